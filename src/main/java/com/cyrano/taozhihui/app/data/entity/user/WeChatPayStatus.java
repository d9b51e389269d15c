/*
 * Reports payment status by wrapping an order as data.order. Order repeats the OrderInfo field set
 * but is its own type, so its values must be copied field by field to reach an OrderInfo.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class WeChatPayStatus implements Serializable {


    public String msg;
    public int status;
    public Data data;

    public class Data implements Serializable {
        public Order order;
    }

    public class Order implements Serializable {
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
        public String createUserId;
        public long createTime;
        public long paymentTime;
        public String paymentType;
        public String paymentTransactionId;
        public String orderType;
        public String payUserId;
        public String orderCreateType;
        public String wantBuyId;
        /**
         * Declared among the later fields here, unlike in OrderInfo, but it is still an int and
         * stays zero if it is never set.
         */
        public int status;
        public String isBalance;
        public String telNo;
        public String tradeMarkCategoryId;
        public String createTimeStr;
    }
}
