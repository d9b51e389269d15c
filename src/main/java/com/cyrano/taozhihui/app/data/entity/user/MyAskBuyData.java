/*
 * Describes a paged list of the user's want-to-buy requests, with a count beside the Page counters
 * and the rows.
 */
package com.cyrano.taozhihui.app.data.entity.user;

import java.io.Serializable;
import java.util.List;

public class MyAskBuyData implements Serializable {

    public String msg;
    public int status;
    public AskBuyData data;

    public class AskBuyData implements Serializable {
        public int count;
        public Page page;
        /**
         * AskBuyInfo here resolves to the nested five-field class below, not to the top-level
         * AskBuyInfo in this package.
         */
        public List<AskBuyInfo> list;
    }

    public class Page implements Serializable {
        public int numberOfPages;
        public int pageSize;
        public int currentPage;
        public int totalPage;
        public int totalRecord;
    }


    /**
     * The member type shadows the top-level class of the same name everywhere inside MyAskBuyData.
     */
    public class AskBuyInfo implements Serializable {
        public String keyWord;
        public String id;
        public String brandCategoryId;
        public String budget;
        public String status;
    }

}
