/*
 * Holds one want-to-buy request as a flat set of public fields with no behaviour. Nearly every
 * value, including counts, budget and flags, is kept as text, so it must be parsed before it is
 * used in arithmetic or comparisons.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class AskBuyInfo implements Serializable {

    public String id;
    public String budget;
    public String brandType;
    public String brandNumberWords;
    public String geiBidCount;
    public String waitSelectNumber;
    public String tenderTime;
    public String createUserId;
    public String isTender;
    public String status;
    public String createTime;
    public String createTimeStr;
    public String pv;
    public String keyWord;
    public String tenderCount;
    public String orderCount;
    public String details;
    public String trademarkId;
    public String brandCategoryId;

    public String auditOpinion;
    public String auditPassTime;
    public String sheild;
    public String statusStr;
    public String brandRegYear;
    public String brandRegYearStr;
    public String brandUse;
    /**
     * The only numeric field in the class; it sits beside the text updateTimeStr, while createTime
     * is itself a String.
     */
    public long updateTime;
    public String updateTimeStr;
    public String createUserName;
    public String auditPassTimeStr;
    public String orderId;

}
