/*
 * RxCache provider for IndexData, kept for 60 hours. Each DynamicKey value gets its own cached
 * entry, and the EvictProvider can drop it to fetch again.
 */
package com.cyrano.taozhihui.app.data.api.cache;

import com.cyrano.taozhihui.app.data.entity.recommend.IndexData;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

/**
 * Using RxCache
 */
public interface RecommendCache {

    @LifeCache(duration = 60L, timeUnit = TimeUnit.HOURS)
    Observable<Reply<IndexData>> getRecommendIndexData(Observable<IndexData> cache, DynamicKey dynamicKey, EvictProvider evictProvider);

}
