/*
 * Describes a paged list of the user's orders: msg and status wrap Data, which holds Page
 * counters, a count and OrderInfo rows. OrderInfo is a non-static inner class, so outside code
 * must build one through an existing MyOrderData, as in outer.new OrderInfo(), and serializing one
 * also writes that outer object.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;
import java.util.List;

public class MyOrderData implements Serializable {

    public String msg;
    public int status;
    public Data data;

    public class Data implements Serializable {
        public Page page;
        public int count;
        public List<OrderInfo> list;
    }

    public class Page implements Serializable {
        public int numberOfPages;
        public int pageSize;
        public int currentPage;
        public int totalPage;
        public int totalRecord;
    }


    public class OrderInfo implements Serializable {

        /**
         * Leaves every String null and every number zero, for code that fills the fields one by
         * one.
         */
        public OrderInfo() {
        }

        /**
         * Copies each of its 25 arguments into the field of the same name with no checks, so nulls
         * pass straight through. Arguments are matched by position, and their order differs from
         * the field list: tradeMarkLogo is the 13th argument, after createUserId, and payUserId
         * the 14th, although both fields are declared near the top. Because most arguments are
         * Strings, swapping two of them still compiles and silently stores values in the wrong
         * fields.
         */
        public OrderInfo(String orderId, String tradeMarkId, String merchantId, String merchantName, String tradeMarkName, String tradeMarkCategoryName, String tradeMarkRegNo, String tradeMarkAmount, String tradeMarkBigAmount, String amount, int status, String createUserId, String tradeMarkLogo, String payUserId, long createTime, long paymentTime, String paymentType, String paymentTransactionId, String orderType, String orderCreateType, String wantBuyId, String isBalance, String telNo, String tradeMarkCategoryId, String createTimeStr) {
            this.orderId = orderId;
            this.tradeMarkId = tradeMarkId;
            this.merchantId = merchantId;
            this.tradeMarkLogo = tradeMarkLogo;
            this.merchantName = merchantName;
            this.tradeMarkName = tradeMarkName;
            this.tradeMarkCategoryName = tradeMarkCategoryName;
            this.tradeMarkRegNo = tradeMarkRegNo;
            this.tradeMarkAmount = tradeMarkAmount;
            this.tradeMarkBigAmount = tradeMarkBigAmount;
            this.amount = amount;
            this.status = status;
            this.createUserId = createUserId;
            this.createTime = createTime;
            this.paymentTime = paymentTime;
            this.paymentType = paymentType;
            this.paymentTransactionId = paymentTransactionId;
            this.orderType = orderType;
            this.payUserId = payUserId;
            this.orderCreateType = orderCreateType;
            this.wantBuyId = wantBuyId;
            this.isBalance = isBalance;
            this.telNo = telNo;
            this.tradeMarkCategoryId = tradeMarkCategoryId;
            this.createTimeStr = createTimeStr;
        }

        public String orderId;
        public String tradeMarkId;
        public String merchantId;
        public String tradeMarkLogo;
        public String merchantName;
        public String tradeMarkName;
        public String tradeMarkCategoryName;
        public String tradeMarkRegNo;
        public String tradeMarkAmount;
        public String tradeMarkBigAmount;
        public String amount;
        /**
         * An int here, while amounts and ids stay text.
         */
        public int status;
        public String createUserId;
        /**
         * createTime and paymentTime are numeric; createTimeStr holds a separate text form that
         * the constructor never derives from createTime.
         */
        public long createTime;
        public long paymentTime;
        public String paymentType;
        public String paymentTransactionId;
        public String orderType;
        public String payUserId;
        public String orderCreateType;
        public String wantBuyId;
        public String isBalance;
        public String telNo;
        public String tradeMarkCategoryId;
        public String createTimeStr;

    }
}
