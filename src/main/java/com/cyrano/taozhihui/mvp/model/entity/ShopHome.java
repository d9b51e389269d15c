/*
 * Maps a shop home response. Data carries the shop record, collect state and size, a list of
 * ColumnList entries whose subList holds Column items, and trademarkList with NewColumn rows. Most
 * leaf values are text, so numbers and flags need parsing by the caller.
 */
package com.cyrano.taozhihui.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <p>店铺首页</p>
 *
 *
 */
public class ShopHome implements Serializable {

    public Data data;
    public String msg;
    public int status;

    public class Data implements Serializable {
        @SerializedName(value = "list")
        public List<ColumnList> columnList;
        /**
         * totalSize and isCollect are ints that stay 0 when absent, so a missing flag reads the
         * same as a zero one.
         */
        public int totalSize;
        public int isCollect;
        public ShopDetail shop;
        public List<NewColumn> trademarkList;
    }

    /**
     * ColumnList and Column share every field name. subList is a list of Column here but a String
     * in Column, so only one level of nesting is read as objects.
     */
    public class ColumnList implements Serializable {
        public String price;
        public String trademarkId;
        public String columnName;
        public String shopId;
        public String trLogo;
        public String nums;
        public String index;
        public String id;
        public String indexs;
        public String status;
        public String bigSalePrice;
        public String bigSaleStatus;
        public String isShow;
        public String trName;
        public String publishType;
        /**
         * Null when the entry has no subList, so check it before iterating.
         */
        public List<Column> subList;
    }

    /**
     * Same fields as ShopDetailsDes.ShopDetailsInfo. Keep the two in step if the reply's shop
     * object changes.
     */
    public class ShopDetail implements Serializable {
        public String shopSlogan;
        public String shopType;
        public String shopBanners;
        public String createTime;
        public String createUser;
        public String updateTime;
        public String shopName;
        public String shopLogo;
        public String userId;
        public String id;
        public String shopId;
        public String isCheck;
        public String version;
        public String updateUser;
        public String shopDetail;
        public String shopStatus;
        public String shopPhoneBanners;
    }

    public class Column implements Serializable {
        public String price;
        public String trademarkId;
        public String columnName;
        public String shopId;
        public String trLogo;
        public String nums;
        public String index;
        public String id;
        public String indexs;
        public String status;
        public String bigSalePrice;
        public String bigSaleStatus;
        public String isShow;
        public String trName;
        public String publishType;
        public String subList;
    }

    /**
     * Carries the trademark listing fields also seen in HomeSearch.Brand, including shopId and
     * shopName. Values such as price and createTime are text.
     */
    public class NewColumn implements Serializable {
        public String updateTime;
        public String status;
        public String className;
        public String publishType;
        public String description;
        public String id;
        public String categoryLevel2Id;
        public String pledge;
        public String bigSalePrice;
        public String source;
        public String category;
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
        public String useRange;
        public String checkNo;
        public String price;
        public String licenseType;
        public String updateUser;
        public String deadlineDesc;
        public String onSheflTime;
        public String categoryCode;
        public String shield;
        public String typeId;
        public String categoryLevel2Name;
        public String shopId;
        public String shopName;
        public String regNoticeDate;
        public String pv;
        public String bigSaleStatus;
        public String version;
        public String classNo;
        public String name;
        public String createTime;
        public String checkDate;
    }
}
