/*
 * Describes a paged reply of bid records: msg and status wrap a Data that holds Page counters and
 * a list of BidInfo rows. The nested types are non-static inner classes, so each instance is tied
 * to an enclosing BidHistoryListData, and serializing one also writes that wrapper.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;
import java.util.List;

public class BidHistoryListData implements Serializable {

    public String msg;
    public int status;
    public Data data;

    public class Data implements Serializable {
        public Page page;
        /**
         * Stays null until it is filled, since nothing here supplies an empty list by default.
         */
        public List<BidInfo> list;
    }

    public class Page implements Serializable {
        public int numberOfPages;
        public int pageSize;
        public int currentPage;
        public int totalPage;
        public int totalRecord;
    }

    public class BidInfo implements Serializable {

        public String orderId;
        public String id;
        public String wangBuyUserId;
        public String  wangBuyTime;
        public String tradeMarkRegNo;
        /**
         * The only numeric field in a row; every other value, prices and counts included, is text.
         */
        public int tenderResult;
        public String tenderResultTime;

        public String tradeMarkName;
        public String tradeMarkType;
        public String tradeMarkUrl;
        public String tradeMarkCategory;
        public String tradeMarkSource;
        public String tradeMarkPrice;
        public String tradeMarkBigPrice;

        public String alreadTenderNumber;
        public String shopId;
        public String shopName;
        public String trademarkId;
        public String keyWord;
        public String categoryName;
        public String budget;
        public String wantBuyId;
        public String tenderUserId;
        public String tenderTime;
        public String tenderTimeStr;
        public String orderStatus;
        public String bigSalestatus;
    }
}
