/*
 * RxCache provider that caches a GetAllListData result from the wrapped Observable for 60 hours.
 * The EvictProvider can force a reload.
 */
package com.cyrano.taozhihui.app.data.api.cache;

import com.cyrano.taozhihui.app.data.entity.live.GetAllListData;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

/**
 * Using RxCache
 */
public interface LiveCache {

    @LifeCache(duration = 60L, timeUnit = TimeUnit.HOURS)
    Observable<Reply<GetAllListData>> getLiveIndexList(Observable<GetAllListData> cache, EvictProvider evictProvider);
}
