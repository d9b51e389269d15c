/*
 * Pairs a status and message with a Data object that bundles one Brand, one BrandType and one
 * ShopDetail, plus two flags and a count. All four nested types are non-static inner classes with
 * public fields and no methods. Whatever fills them sets the fields directly, and readers must
 * expect any reference that was not set to be null.
 */
package com.cyrano.taozhihui.app.data.entity.recommend;

import java.io.Serializable;

/**
 * The serialization version of each class here is computed by the JVM from its shape, so adding,
 * removing or renaming fields stops older serialized copies from being read.
 */
public class BrandTransferDetailsData implements Serializable {

    public int status;

    public String msg;

    public class Data implements Serializable {

        public Brand tm;

        public BrandType cf;

        public ShopDetail shop;

        /**
         * This count is kept as a String, so callers must parse it before any arithmetic.
         */
        public String shopTmTotal;

        /**
         * Both flags default to false when never set, so an unset flag reads the same as false.
         */
        public boolean isCollect;

        public boolean exists;

    }

    public class Brand implements Serializable {

        public String id;

        public int source;

        public String name;

        /**
         * Times in Brand are longs, unlike the String times in BrandType and ShopDetail, so code
         * cannot handle the two the same way.
         */
        public long createTime;

        public String createUser;

        /**
         * typeId is a String while BrandType.id is an int, so matching the two needs a conversion.
         */
        public String typeId;

        public String shopId;

        public String logo;

        public String category;

        /**
         * Both prices are Strings, so comparing or summing them needs parsing first.
         */
        public String price;

        public long expireDate;

        public String version;

        public String shopName;

        public long updateTime;

        public String updateUser;

        public String regNo;

        public String regNoticeNo;

        public String shield;

        public String checkNo;

        public long checkDate;

        public String className;

        public long regNoticeDate;

        public String licenseType;

        public String nameChars;

        public long onSheflTime;

        public int status;

        public String tmi;

        public String pledge;

        public String mortgage;

        public String typeName;

        public String publishType;

        public String bigSaleStatus;

        public String description;

        public String deadlineDesc;

        public String bigSalePrice;

        public String pv;

        public String categoryLevel2Id;

        public String defaultLogo;

        public String categoryCode;

        public String categoryLevel2Name;

        public String categoryName;

        public String classNo;

        public String useRange;

        public String demoDescription;

    }

    /**
     * Numeric fields here default to 0 when unset, which cannot be told apart from a real 0.
     */
    public class BrandType implements Serializable {

        public int id;

        public String classNo;

        public String className;

        public String createName;

        public String createTime;

        public String createUser;

        public int fromNum;

        public String isIndex;

        public String listClass;

        public int pageSize;

        public String parentId;

        public String selClassName;

        public String showIndex;

        public int status;

        public String subIdStr;

        public String subNameStr;

        public String updateName;

        public String updateTime;

        public String updateUser;

    }

    /**
     * Every field in ShopDetail is a String, including its times.
     */
    public class ShopDetail implements Serializable {

        public String id;

        public String userId;

        public String shopName;

        public String shopLogo;

        public String shopType;

        public String shopAddress;

        public String shopDetail;

        public String createTime;

        public String createUser;

        public String updateTime;

        public String updateUser;

        public String version;

        public String shopStatus;

        public String shopPhoneBanners;

        public String shopSlogan;

        public String shopBanners;

        public String isCheck;

    }


    /**
     * This stays null until assigned, and so do tm, cf and shop inside it.
     */
    public Data data;

}
