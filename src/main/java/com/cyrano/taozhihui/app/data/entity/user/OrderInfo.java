/*
 * Top-level order record with the same 25 fields and the same constructor as
 * MyOrderData.OrderInfo, but usable without any enclosing object and not Serializable. It offers
 * two ways to build one: an empty constructor that leaves Strings null and numbers zero, and one
 * that sets every field at once.
 */
package com.cyrano.taozhihui.app.data.entity.user;

public class OrderInfo {

    public OrderInfo() {
    }

    /**
     * Assigns each argument to the same-named field without checks. Position matters because the
     * order departs from the field list: the 13th argument is tradeMarkLogo and the 14th is
     * payUserId, both placed after createUserId. Since most arguments are Strings, a call with the
     * order wrong still compiles.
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
     * Only status, createTime and paymentTime are numeric; every amount is text.
     */
    public int status;
    public String createUserId;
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
    /**
     * Set only by the caller; nothing keeps it in step with createTime.
     */
    public String createTimeStr;

}
