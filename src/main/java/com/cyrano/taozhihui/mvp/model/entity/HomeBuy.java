/*
 * Describes a list response. Data pairs paging figures with BuyInfo rows, each carrying budget,
 * counts, status, audit and timing values.
 */
package com.cyrano.taozhihui.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>首页求购列表</p>
 *
 *
 */
public class HomeBuy implements Serializable {

    public Data data;
    public String msg;
    public int status;

    public class Data implements Serializable {
        public Page page;
        public List<BuyInfo> list;
    }

    public class BuyInfo implements Serializable {
        /**
         * Only updateTime and auditPassTime are longs, and an absent one stays 0. Other times,
         * including createTime and the Str companions, come as text.
         */
        public long updateTime;
        public String brandType;
        public String brandRegYear;
        public String budget;
        public String orderCount;
        public String tenderCount;
        public String createTime;
        public String createUserId;
        public String sheild;
        public String isTender;
        public String createTimeStr;
        public String status;
        public String statusStr;
        public String id;
        public String pv;
        public String tenderTime;
        public String createUserName;
        public String details;
        public String orderId;
        public String geiBidCount;
        public String updateTimeStr;
        public String brandCategoryId;
        public String waitSelectNumber;
        public String brandNumberWords;
        public String keyWord;
        public String brandUse;
        public String trademarkId;
        public String auditPassTimeStr; // 审核通过时间信息
        public String auditOpinion; // 审核信息
        public long auditPassTime; // 审核通过时间
        public String brandRegYearStr; // 品牌使用时间信息
    }

    /**
     * Same shape as BrandPledge.Page and HomeSearch.Page, but a distinct inner type, so values
     * must be copied across.
     */
    public class Page implements Serializable {
        public int numberOfPages;
        public int pageSize;
        public int totalRecord;
        public int currentPage;
        public int totalPage;
    }
}
