/*
 * Wraps one organization profile as data.org, so readers go through two levels, data and then org,
 * and either can be null until it is filled.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class OrgInfoData implements Serializable {

    public String msg;
    public int status;
    public Data data;

    public class Data implements Serializable {
        public Org org;
    }

    public class Org implements Serializable {
        public String id;
        public String consumerUserId;
        public String type;
        public String name;
        public String orgImg;
        public String position;
        public String email;
        public String shopSlogan;
        public String isAdminCreate;
        public String phoneNum;
        public String phoneNum1;
        public String createTime;
        public String updateTime;
        public String status;
        public String orgName;
        public String shopName;
        public String orgCode;
        public String telephone;

        /**
         * idCard and the two fields after it are plain text, like every other field here,
         * including createTime and updateTime.
         */
        public String idCard;
        public String idCardInverse;
        public String idCardPositive;
    }


}
