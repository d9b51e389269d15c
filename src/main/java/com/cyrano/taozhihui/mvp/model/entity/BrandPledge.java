/*
 * Holds a brand list response. status and msg sit beside a Data payload that pairs paging figures
 * with a list of Brand rows.
 */
package com.cyrano.taozhihui.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>品牌质押列表</p>
 *
 *
 */
public class BrandPledge implements Serializable {

    public int status;
    public String msg;
    public Data data;


    public class Data implements Serializable {
        public Page page;
        public List<Brand> list;
    }

    /**
     * Every Brand value is a String, so numbers and times such as createTime or fromNum arrive as
     * text and need parsing by the caller.
     */
    public class Brand implements Serializable {
        public String pageSize;
        public String createTimeStart;
        public String updateTime;
        public String createUser;
        public String updateUser;
        public String createTimeEnd;
        public String name;
        public String fromNum;
        public String description;
        public String id;
        public String type;
        public String createTime;
        public String status;
        public String logo;
    }

    /**
     * Paging values are ints. If no page object is filled, page stays null rather than holding
     * zeros.
     */
    public class Page implements Serializable {
        public int numberOfPages;
        public int pageSize;
        public int totalRecord;
        public int currentPage;
        public int totalPage;
    }
}
