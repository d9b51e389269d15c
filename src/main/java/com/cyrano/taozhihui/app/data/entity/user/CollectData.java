/*
 * Describes a paged list of collected items together with an unread total, as msg and status
 * wrapped around a Data that holds Page counters and Collect rows.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;
import java.util.List;

public class CollectData {

    public String msg;
    public int status;
    public Data data;

    /**
     * Unlike Page, neither Data nor Collect implements Serializable.
     */
    public class Data {
        public Page page;
        public List<Collect> list;
        public int unReadNum; //未读数量
    }

    public class Page implements Serializable {
        public int numberOfPages;
        public int pageSize;
        public int currentPage;
        public int totalPage;
        public int totalRecord;
    }

    public class Collect {
        public int id;
        public String createUserId;
        public String shopId;

        public String trademarkId;
        public int type;
        public String name;
        public String logo;
        public long createTime;

        public int publishType;
        public String targetId; //收藏时使用的id
    }
}
