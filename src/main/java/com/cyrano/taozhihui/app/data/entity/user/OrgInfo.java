package com.cyrano.taozhihui.app.data.entity.user;

/**
 * Every field is a String, so the numeric codes listed below for type, status and isAdminCreate
 * are compared as text with equals, not ==.
 */
public class OrgInfo {

//type 类型：1 企业用户，2 个人用户
//shopName 公司名称,个人 不可为空
//isAdminCreate 是否管理员在后台创建，1：是。0：否
//position 职位，如：总经理、销售经理等
//email 电邮
//shopSlogan 口号
//phoneNum 手机号码
//phoneNum1 常用手机号码1
//status 1：待审批，2：通过，3：驳回

    public String type;
    public String isAdminCreate;
    public String consumerUserId;
    public String name;
    public String orgImg;
    public String position;
    public String email;
    public String shopSlogan;
    public String phoneNum;
    public String phoneNum1;
    public String status;
    public String orgName;
    public String id;
    public String shopName;
    public String idCard;
    public String idCardPositive;
    public String idCardInverse;
    public String orgCode;
    public String telephone;
    public String createTime;
    public String updateTime;

}
