/*
 * Holds a search result response. Data couples paging figures with tmList, a list of Brand rows
 * whose values all arrive as text.
 */
package com.cyrano.taozhihui.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>首页搜索结果列表</p>
 *
 *
 */
public class HomeSearch implements Serializable {

    public Data data;
    public String msg;
    public int status;

    public class Data implements Serializable {
        public Page page;
        /**
         * Rows sit under tmList, not list as in BrandPledge.Data. Reading this reply with that
         * class would leave the rows null.
         */
        public List<Brand> tmList;
    }

    public class Brand implements Serializable {
        public String updateTime;               //  更新时间
        public String description;
        public String logo;
        public String shopName;                 //  店铺名字
        public String id;
        public String defaultLogo;              //  默认图[0]
        public String typeId;                   //  品牌类型ID
        public String typeName;                 //  品牌类型名字
        public String category;
        public String categoryLevel2Id;
        public String name;
        public String shopId;
        public String categoryLevel2Name;
        public String categoryName;
        public String categoryCode;
        public String className;
        public String classNo;
        /**
         * regNo, price, pv and other numeric-looking values are Strings, so sorting or arithmetic
         * needs explicit parsing and a null check.
         */
        public String regNo;
        public String pledge;
        public String source;
        /**
         * onSheflTime is matched to its key by exact spelling, like every unannotated field here.
         */
        public String onSheflTime;
        public String expireDate;
        public String nameChars;
        public String tmi;
        public String createTime;
        public String price;
        public String demoDescription;
        public String shield;
        public String bigSalePrice;
        public String createUser;
        public String publishType;
        public String bigSaleStatus;
        public String checkNo;
        public String mortgage;
        public String status;
        public String updateUser;
        public String useRange;
        public String licenseType;
        public String checkDate;
        public String pv;
        public String regNoticeDate;
        public String regNoticeNo;
        public String deadlineDesc;
        public String version;

    }

    /**
     * Paging values are ints that stay 0 when a key is absent.
     */
    public class Page implements Serializable {
        public int numberOfPages;
        public int pageSize;
        public int totalRecord;
        public int currentPage;
        public int totalPage;
    }
}
