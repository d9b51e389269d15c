/*
 * Default timeouts in milliseconds that OkhttpClientFactory uses when a caller passes a time of
 * zero or less, plus a retry count and a retry delay.
 */
package com.cyrano.taozhihui.app.data.api;

public class RetrofitConfig {

    /**
     * 网络连接超时 5000 毫秒
     */
    public static final long CONNECT_TIME_OUT = 5000;

    /**
     * 网络读取超时 5000 毫秒
     */
    public static final long READ_TIME_OUT = 5000;

    /**
     * 网络写入超时 5000 毫秒
     */
    public static final long WRITE_TIME_OUT = 5000;

    /**
     * 错误连接重试次数
     */
    public static final int RETRY_COUNT = 3;
    /**
     * 错误连接重试延时时间：时间为毫秒
     */
    public static final long RETRY_DELAY_MILLS = 3 * 1000;

}
