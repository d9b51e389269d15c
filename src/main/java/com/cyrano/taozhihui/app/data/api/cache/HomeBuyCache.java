/*
 * RxCache provider for HomeBuy data: it wraps a network Observable, keeps its result for 60 hours,
 * and the EvictProvider lets a caller force a refresh.
 */
package com.cyrano.taozhihui.app.data.api.cache;

import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

/**
 * Using RxCache
 */
public interface HomeBuyCache {

    @LifeCache(duration = 60L, timeUnit = TimeUnit.HOURS)
    Observable<Reply<HomeBuy>> getHomeBuyData(Observable<HomeBuy> Homes, EvictProvider evictProvider);

}
