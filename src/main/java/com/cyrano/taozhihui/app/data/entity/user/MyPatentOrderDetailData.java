/*
 * Wraps a four-field order summary in msg and status; amount and phone are text, while createTime
 * is numeric.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class MyPatentOrderDetailData implements Serializable {

    public String msg;
    public int status;
    public OrderInfo data;

    public class OrderInfo implements Serializable {

        public String orderId;
        public String orderAmount; //订单金额
        public String phoneNum; //电话号码
        public long createTime; //订单创建时间
    }

}
