/*
 * Holds a shop details response. The payload carries a total size, an isCollect int and a
 * ShopDetailsInfo whose shop values are all text.
 */
package com.cyrano.taozhihui.mvp.model.entity;

import java.io.Serializable;

/**
 * <p>店铺详情</p>
 *
 *
 */
public class ShopDetailsDes implements Serializable {

    public int status;
    public String msg;
    public ShopDetailsData data;

    public class ShopDetailsData implements Serializable {
        public int totalSize;
        public ShopDetailsInfo shop;
        public int isCollect;
    }

    /**
     * Identical fields to ShopHome.ShopDetail in a separate type, so a change to the reply's shop
     * object means editing both.
     */
    public class ShopDetailsInfo implements Serializable {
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
}
