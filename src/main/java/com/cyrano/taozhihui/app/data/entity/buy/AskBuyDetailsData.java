/*
 * Describes the response to a want-buy detail request: a top-level status code and message beside
 * a data payload. The payload holds one want-buy record and a list of audit entries for it. Every
 * scalar field in the nested records is a String, including counts, ids and times, so callers
 * parse numbers themselves.
 */
package com.cyrano.taozhihui.app.data.entity.buy;

import java.io.Serializable;
import java.util.List;

public class AskBuyDetailsData implements Serializable{

    /**
     * One audit entry, tied to its want-buy record through wantBuyId.
     */
    public class AuditList implements Serializable{
        public String id;
        public String wantBuyId;
        public String auditOpinion;
        public String auditUserId;
        public String auditUserName;
        public String auditResult;
        public String auditTime;
        public String auditTimeStr;
    }

    public class AskBuyInfo implements Serializable{
        public String id;
        public String trademarkId;
        public String keyWord;
        public String brandType;
        public String brandCategoryId;
        public String brandNumberWords;
        public String brandUse;
        public String brandRegYear;
        public String brandRegYearStr;
        public String createUserId;
        public String createTime;
        public String createTimeStr;
        public String createUserName;
        public String status;
        public String statusStr;
        public String budget;
        public String isTender;
        public String details;
        public String sheild;
        public String auditPassTime;
        public String auditPassTimeStr;
        public String tenderTime;
        public String tenderCount;
        public String pv;
        public String auditOpinion;
        public String geiBidCount;
        public String waitSelectNumber;
        public String orderId;
        public String orderCount;
        public String updateTime;
        public String updateTimeStr;
    }

    /**
     * wantBuy holds the single record and auditList holds its audit entries; either stays null if
     * not set.
     */
    public class Data implements Serializable{
        public AskBuyInfo wantBuy;
        public List<AuditList> auditList;
    }

    /**
     * status and msg are read beside this payload to judge the result.
     */
    public Data data;
    public int status;
    public String msg;

}
