/*
 * A minimal reply in which data is a bare String, for calls with no structured payload.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class ResponseBaseData implements Serializable {

    public String msg;

    public String data;

    public int status;

}
