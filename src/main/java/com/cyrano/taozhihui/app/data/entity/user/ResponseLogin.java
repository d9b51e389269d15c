/*
 * Describes a login reply: data holds the session token, a collect count, the user record, an
 * address and an organization name. LoginResult, UserInfo and Address are sibling inner classes,
 * so each instance belongs to an outer ResponseLogin.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class ResponseLogin implements Serializable {

    public String msg;
    public int status;

    public LoginResult data;

    public class LoginResult implements Serializable {

        public String token;
        public int collectCount;
        public UserInfo user;
        /**
         * A structured record, distinct from the plain String address inside UserInfo.
         */
        public Address address;
        public String orgName;
    }

    public class UserInfo implements Serializable {
        public String id;
        public String nickname;
        public String phoneNum;
        public String address;
        public String password;
        public String type;
        public String picture;
        public String orgId;
        /**
         * isOrg, orgStatus and orgType are text flags, and their allowed values are not defined
         * here.
         */
        public String isOrg;

        public String orgStatus;
        public String isAdminCreate;
        public String privacyName; //实名制姓名
        public String registerPhoneNum;

        public String registerDate;
        public String updateUser;
        public String updateUserId;
        public String updateDate;
        public String status;
        public String orgType;
        public String privacyName1;
        public String orgName;//公司名称
    }

    public class Address implements Serializable {

        public String id;
        public String consumerUserId;
        public String name;
        public String phoneNum;
        public String address;

    }
}
