/*
 * Holds a news list response. Data gives a count and the New entries, whose createTime and
 * updateTime are longs while the rest is text.
 */
package com.cyrano.taozhihui.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeNews implements Serializable{

    public Data data;
    public String msg;
    public int status;

    public class Data implements Serializable {
        public int count;
        /**
         * The reply's inforList key fills news, so the Java name may change but the key may not.
         */
        @SerializedName(value = "inforList")
        public List<New> news;

        public class New implements Serializable  {
            public int id;
            public String informationHead;
            public String informationContent;
            public String informationFrom;
            public long createTime;
            public String coverPath;
            public long updateTime;
        }
    }
}
