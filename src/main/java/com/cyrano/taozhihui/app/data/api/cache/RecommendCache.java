package com.cyrano.taozhihui.app.data.api.cache;

import com.cyrano.taozhihui.app.data.entity.recommend.IndexData;

import io.reactivex.Observable;
import io.rx_cache2.b;
import io.rx_cache2.h;
import io.rx_cache2.j;
import io.rx_cache2.n;

import java.util.concurrent.TimeUnit;

/**
 * Using RxCache
 */
public interface RecommendCache {

    @j(a = 60L, b = TimeUnit.HOURS)
    Observable<n<IndexData>> getRecommendIndexData(Observable<IndexData> cache, b evictProvider, h dynamicKey);

}
