/*
 * Holds app-wide constants: payment SDK identifiers and keys, one mutable static flag, and key
 * strings grouped under ShowMsgActivity.
 */
package com.cyrano.taozhihui.utils;

public class Constants {
    //微信
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_KEY = "YOUR_WX_APP_KEY";

    //支付宝
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    public static final String RSA2_PUBLIC = "YOUR_RSA2_PUBLIC_KEY";
    public static final String PID = "YOUR_ALIPAY_PID";
    public static final String ALI_APP_ID = "YOUR_ALI_APP_ID";

    /**
     * 是否滑动
     */
    public static Boolean isSeekBar=false;


    /**
     * Key strings grouped under the ShowMsgActivity name; the code that stores a value and the
     * code that reads it must use these same constants.
     */
    public static class ShowMsgActivity {
        public static final String STitle = "showmsg_title";
        public static final String SMessage = "showmsg_message";
        public static final String BAThumbData = "showmsg_thumb_data";
    }

}
