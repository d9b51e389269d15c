/*
 * A general reply whose Data gathers unrelated optional strings, such as paths, an invite code and
 * a result text; a given reply may fill any subset of them.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class ResponseData implements Serializable {

    public String msg;
    public int status;
    public Data data;

    public class Data implements Serializable {

        public String allcoverPath;
        public String coverPath; //缩略图
        public String fileName;//源图
        public String picture;
        public String inviteCode;
        public String alipayQrCode;
        public String resultStr;
    }

}
