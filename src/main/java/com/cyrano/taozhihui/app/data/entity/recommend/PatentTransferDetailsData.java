/*
 * A flat Serializable record made only of public String fields, so dates, price and codes arrive
 * as text and need parsing before comparison or arithmetic.
 */
package com.cyrano.taozhihui.app.data.entity.recommend;

import java.io.Serializable;

/**
 * Unlike the brand classes, it has no status, message or nested wrapper, and all its fields sit at
 * the top level.
 */
public class PatentTransferDetailsData implements Serializable {

    public String id;

    public String patentNum;

    public String imgUrl;

    public String name;

    public String phone;

    public String patentInfo;

    public String type;

    public String typeName;

    public String applicationDate;

    public String announcementDate;

    public String patentDesc;

    public String patentPerson;

    public String patentApplicant;

    public String validityPeriod;

    public String paymentPeriod;

    public String price;

    public String cooperationMode;

    public String createUser;

    public String createUserName;

    public String createDate;

    public String updateUser;

    public String updateUserName;

    public String updateDate;

    public String transactionStatus;

    /**
     * Renaming these fields changes the class shape and its computed serialization version.
     */
    public String catepory;

    public String cateporyName;

}
