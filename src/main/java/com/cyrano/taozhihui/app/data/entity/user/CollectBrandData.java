/*
 * Describes a paged list of collected brands: msg and status wrap Data, which pairs Page counters
 * with Brand rows. There is no logic, only public fields that stay null or zero until filled.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;
import java.util.List;

public class CollectBrandData implements Serializable {

    public String msg;
    public int status;
    public Data data;

    public class Data implements Serializable {
        public Page page;
        public List<Brand> list;
    }

    public class Page implements Serializable {
        public int numberOfPages;
        public int pageSize;
        public int currentPage;
        public int totalPage;
        public int totalRecord;
    }

    public class Brand implements Serializable {
        public int id;
        public String createUserId;
        public String shopId;
        public String trademarkId;
        public int type;
        public String name;
        public String logo;
        /**
         * A numeric timestamp; no formatted text copy is kept beside it.
         */
        public long createTime;
        /**
         * Unlike CollectData.Collect, each Brand also carries this count.
         */
        public int trademarkCount;

        public int publishType;
        public String targetId; //收藏时使用的id
    }
}
