/*
 * Maps a brand transfer page response. Data carries banner entries and a list of column groups,
 * and each column pairs a Type record with the BrandInfo items listed under it. Every leaf value
 * is a String except the column's int no, so callers convert text themselves.
 */
package com.cyrano.taozhihui.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class BrandTransfer implements Serializable {

    /**
     * Stays null unless filled from the response, so check it before reading bannerList or
     * columns.
     */
    public Data data;
    public int status;
    public String msg;


    public class Data implements Serializable {
        public List<Banner> bannerList;
        public List<column> columns;
    }

    public class Banner implements Serializable {
        public String id;
        public String bannerType;
        public String updateTime;
        public String createUser;
        /**
         * Banner fields are matched to reply keys by name, so renaming one, such as upadteUser,
         * stops it from being filled.
         */
        public String upadteUser;
        public String createTime;
        public String bannerLogoUrl;
        public String status;
        public String bannerCount;
    }

    public class column implements Serializable {
        /**
         * no is the only int in this group. When absent it stays 0, so 0 cannot tell a missing
         * number from a real zero.
         */
        public int no;
        /**
         * cf holds the Type record for this column and tmList its BrandInfo items. Both stay null
         * when the column arrives without them.
         */
        public Type cf;
        public List<BrandInfo> tmList;
    }

    public class Type implements Serializable {
        public String updateTime;
        public String createUser;
        public String updateUser;
        public String listClass;
        public String id;
        public String selClassName;
        public String fromNum;
        public String className;
        public String classNo;
        public String updateName;
        public String status;
        public String createName;
        public String subIdStr;
        public String parentId;
        public String createTime;
        public String isIndex;
        public String showIndex;
        public String subNameStr;
        public String pageSize;
    }

    /**
     * Shares most of its fields with HomeSearch.Brand and ShopHome.NewColumn. A field added to the
     * reply's trademark object may need adding in each.
     */
    public class BrandInfo implements Serializable {
        public String updateTime;
        public String status;
        public String checkDate;
        public String className;
        public String publishType;
        public String shopId;
        public String description;
        public String onSheflTime;
        public String categoryLevel2Id;
        public String pledge;
        public String shopName;
        public String source;
        public String category;
        public String id;
        public String bigSalePrice;
        public String typeName;
        public String tmi;
        public String regNo;
        public String createUser;
        public String defaultLogo;
        public String expireDate;
        public String demoDescription;
        public String regNoticeNo;
        public String nameChars;
        public String logo;
        public String mortgage;
        public String categoryName;
        public String licenseType;
        public String checkNo;
        public String price;
        public String deadlineDesc;
        public String useRange;
        public String updateUser;
        public String createTime;
        public String categoryCode;
        public String shield;
        public String typeId;
        public String categoryLevel2Name;
        public String regNoticeDate;
        public String pv;
        public String bigSaleStatus;
        public String version;
        public String name;
        public String classNo;
    }
}
