/*
 * Describes a paged message list: msg and status wrap Data, which carries Page counters, Message
 * rows and an unread total.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;
import java.util.List;

public class MessageData {

    public String msg;
    public int status;
    public Data data;

    public class Data {
        public Page page;
        public List<Message> list;
        public int unReadNum; //未读消息数量
    }

    public class Page implements Serializable {
        public int numberOfPages;
        public int pageSize;
        public int currentPage;
        public int totalPage;
        public int totalRecord;
    }

    public class Message {
        public int id;
        public int userId;
        public String type;
        public String content;
        public long createTime;
        public String createTimeStr;
        /**
         * isRead is an int flag and readTime is text; the values they take come from whoever fills
         * the object, not from this class.
         */
        public int isRead;
        public String readTime;
    }
}
