/*
 * Carries message counters: a total count plus separate unread counts for order and system
 * messages, all ints that stay zero until set.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;

public class MsgStatusData implements Serializable {

    public String msg;
    public int status;
    public Data data;

    public class Data implements Serializable {
        public int count;
        public int unReadOrderMessageCount;
        public int unReadSystemMessageCount;
    }

}
