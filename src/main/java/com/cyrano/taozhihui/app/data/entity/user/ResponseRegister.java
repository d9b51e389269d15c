/*
 * A registration reply whose only payload is a token string in data.token.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class ResponseRegister implements Serializable {

    public String msg;
    public int status;

    public RegisterResult data;

    public class RegisterResult implements Serializable {

        public String token;

    }

}
