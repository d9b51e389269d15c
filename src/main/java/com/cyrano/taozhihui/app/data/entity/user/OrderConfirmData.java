/*
 * Only msg and status carry information, because Data declares no fields.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class OrderConfirmData implements Serializable {

    public String msg;
    public int status;
    public Data data;

    public class Data implements Serializable {

    }
}
