// Stand-in for MVPArms (com.jess.arms): hands out one Retrofit service and one RxCache provider per interface.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final RxCache mRxCache = new RxCache();
    /**
     * These are plain HashMaps that keep every service for the manager's whole life, whereas
     * MVPArms keeps them in bounded caches made by its Cache.Factory.
     */
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServiceCache = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object retrofitService = mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        return (T) retrofitService;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object cacheService = mCacheServiceCache.get(cache);
        if (cacheService == null) {
            cacheService = mRxCache.using(cache);
            mCacheServiceCache.put(cache, cacheService);
        }
        return (T) cacheService;
    }
}
