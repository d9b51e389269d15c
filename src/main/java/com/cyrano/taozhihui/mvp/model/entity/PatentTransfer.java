/*
 * Maps a patent transfer page response. Data holds banners, type entries and a Page. The patent
 * rows sit inside Page.items rather than beside the page as in the other paged entities.
 */
package com.cyrano.taozhihui.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class PatentTransfer implements Serializable {

    public Data data;
    public String msg;
    public int status;

    public class Data implements Serializable {
        public Page page;
        public List<Banner> bannerList;
        public List<Type> types;
    }

    public class Page implements Serializable {
        public int numberOfPages;
        public int pageSize;
        public int totalRecord;
        public int currentPage;
        public int totalPage;
        /**
         * start is text while the other paging values are ints.
         */
        public String start;
        /**
         * If the page object is missing, there are no rows either, since they live only here.
         */
        public List<PatentInfo> items;
    }

    public class PatentInfo implements Serializable {
        public String updateDate;
        public String createDate;
        public String patentDesc;
        public String patentInfo;
        public String patentPerson;
        public String updateUserName;
        public String phone;
        public String createUser;
        public String updateUser;
        public String transactionStatus;
        public String createUserName;
        public String announcementDate;
        public String paymentPeriod;
        public String validityPeriod;
        public String type;
        public String id;
        public String price;
        public String applicationDate;
        public String patentNum;
        public String name;
        /**
         * catepory and cateporyName are matched to reply keys by exact spelling.
         */
        public String catepory;
        public String cooperationMode;
        public String imgUrl;
        public String patentApplicant;
        public String cateporyName;
        public String typeName;
    }

    /**
     * Same fields as BrandTransfer.Banner, including upadteUser, but a distinct inner type.
     */
    public class Banner implements Serializable {
        public String id;
        public String bannerType;
        public String updateTime;
        public String createUser;
        public String upadteUser;
        public String createTime;
        public String bannerLogoUrl;
        public String status;
        public String bannerCount;
    }

    public class Type implements Serializable {
        /**
         * code is the only int here and reads 0 when absent.
         */
        public int code;
        public String name;
    }
}
