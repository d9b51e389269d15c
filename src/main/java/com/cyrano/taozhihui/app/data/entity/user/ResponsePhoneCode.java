/*
 * Carries the reply to a phone code request, with the code as text in data.code.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class ResponsePhoneCode implements Serializable {

    public String msg;
    public int status;

    public  CoderResult data;

    public class CoderResult implements Serializable {
        public String code;

    }

}
