/*
 * Builds Retrofit service proxies that parse JSON with Gson and return RxJava 2 types, running
 * over OkHttp clients from OkhttpClientFactory. A lazily created singleton is also exposed,
 * although both create methods are static and use no instance state.
 */
package com.cyrano.taozhihui.app.data.api;

import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {
    public static final NetWorkManager getInstance(){
        return NetWorkManagerHolder.INSTANCE;
    }

    /**
     * The JVM loads the holder class only on the first getInstance call, so INSTANCE is created
     * lazily and exactly once.
     */
    private static class NetWorkManagerHolder{
        private static final NetWorkManager INSTANCE = new NetWorkManager();
    }

    /**
     * Passing 0 as the time makes the factory fall back to RetrofitConfig's default connect, read
     * and write timeouts.
     */
    public static <T> T create(String baseUrl, final Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkhttpClientFactory.create(0))
                .build()
                .create(service);
    }

    /**
     * A time above zero sets all three timeouts in milliseconds. The given interceptor runs after
     * backend rerouting and before logging.
     */
    public static <T> T create(String baseUrl, final Class<T> service, Interceptor interceptor, long time) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkhttpClientFactory.create(interceptor, time))
                .build()
                .create(service);
    }
}
