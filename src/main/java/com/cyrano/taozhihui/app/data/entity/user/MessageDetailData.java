/*
 * Wraps one message with msg and status; its Message mirrors MessageData.Message field for field
 * yet is a distinct type that cannot be assigned to it.
 */
package com.cyrano.taozhihui.app.data.entity.user;

public class MessageDetailData {

    public String msg;
    public int status;
    public Message data;

    public class Message {
        public int id;
        public int userId;
        public String type;
        public String content;
        public long createTime;
        public String createTimeStr;
        public int isRead;
        public String readTime;
    }
}
