/*
 * Wraps a single order's details directly in data, with no page or list around it. OrderInfo adds
 * orderAmount and phoneNum beyond the list row in MyOrderData and has no constructors, so its
 * fields are set one at a time.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class MyOrderDetailData implements Serializable {

    public String msg;
    public int status;
    public OrderInfo data;


    public class OrderInfo implements Serializable {
        public String orderId;
        public String tradeMarkId;
        public String merchantId;
        public String tradeMarkLogo;
        public String merchantName;
        public String tradeMarkName;
        public String tradeMarkCategoryName;
        /**
         * Ids, amounts and the registration number are all text; only status, createTime and
         * paymentTime are numeric.
         */
        public String tradeMarkRegNo;
        public String tradeMarkAmount;
        public String tradeMarkBigAmount;
        public String amount; //订单金额
        public int status; //订单状态
        public String createUserId;
        public long createTime; //订单创建时间
        public String createTimeStr;
        public long paymentTime;//付款完成时间
        public String paymentType;//付款类型
        public String paymentTransactionId;
        public String orderType; //订单类型(保证金订单,服务费订单)
        public String orderAmount; //订单金额
        public String isBalance;//是否已扣减余额
        public String telNo;
        public String tradeMarkCategoryId;
        public String wantBuyId; //想买id
        public String payUserId;//付款人ID
        public String phoneNum; //电话号码
        public String orderCreateType; //订单创建类型

    }

}
