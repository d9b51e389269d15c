/*
 * Maps a home-page response. Data holds banners and two named columns, each a list of BrandInfo
 * groups that in turn list Brand items with id, trademarkId and price.
 */
package com.cyrano.taozhihui.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeRem implements Serializable {

    public Data data;
    public String msg;
    public int status;

    public class Data implements Serializable {
        /**
         * Only these two column key pairs are read. Keys for any further column in the reply are
         * ignored by Gson.
         */
        @SerializedName(value = "column1Name")
        public String columnName_1;
        public List<Banner> bannerList;
        @SerializedName(value = "column1list")
        public List<BrandInfo> columnlist_1;
        @SerializedName(value = "column2Name")
        public String columnName_2;
        @SerializedName(value = "column2list")
        public List<BrandInfo> columnlist_2;
    }

    public class BrandInfo implements Serializable {
        public String logo;
        /**
         * columnClassIdStr is an int here but a String in the nested Brand, so the same key is
         * read as a number at this level and as text below.
         */
        public int columnClassIdStr;
        public String columnClassNameStr;
        public int columnType;
        public int indexs;
        public List<Brand> list;

        public class Brand  implements Serializable {
            public String logo;
            public int trademarkId;
            public String columnClassIdStr;
            public String columnClassNameStr;
            public int columnType;
            public String price;
            public int status;
            public int id;
        }
    }

    public class Banner implements Serializable {
        public int id;
        public int bannerType;
        public String bannerLogoUrl;
    }
}
