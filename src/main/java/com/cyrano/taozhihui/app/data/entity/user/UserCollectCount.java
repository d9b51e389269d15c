/*
 * Wraps a single int count in data, which stays zero until it is set.
 */
package com.cyrano.taozhihui.app.data.entity.user;

/**
 * 用户收藏数量
 */

public class UserCollectCount {

    public String msg;
    public int status;
    public Data data;

    public class Data {
        public int count;
    }
}
