/*
 * Holds WeChat payment parameters returned in data. Most keys keep their snake_case spellings,
 * while timeStamp and paySign are camelCase, and every value, the timestamp included, is text.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class WeChatPayData implements Serializable {

    public String msg;
    public int status;
    public WeChatInfo data;

    public class WeChatInfo implements Serializable {

        public String appid;
        public String mch_id;
        public String nonce_str;
        public String prepay_id;
        public String result_code;
        public String return_code;
        public String return_msg;
        public String sign;
        public String trade_type;
        public String timeStamp;
        public String paySign;

    }

}
