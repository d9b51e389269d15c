/*
 * RxCache providers for home-page data, each kept for 60 hours. Every method wraps a network
 * Observable and returns a Reply, and its EvictProvider can force a fresh fetch.
 */
package com.cyrano.taozhihui.app.data.api.cache;

import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;
import com.cyrano.taozhihui.mvp.model.entity.HomeNews;
import com.cyrano.taozhihui.mvp.model.entity.HomeRem;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

/**
 * Using RxCache
 */
public interface HomeRemCache {

    @LifeCache(duration = 60L, timeUnit = TimeUnit.HOURS)
    Observable<Reply<HomeRem>> getHomeRemData(Observable<HomeRem> Homes, EvictProvider evictProvider);

    /**
     * The DynamicKey stores a separate cached HomeNews entry per key value, so different keys do
     * not overwrite each other.
     */
    @LifeCache(duration = 60L, timeUnit = TimeUnit.HOURS)
    Observable<Reply<HomeNews>> getHomeNewsData(Observable<HomeNews> news,DynamicKey dynamicKey, EvictProvider evictProvider);

    @LifeCache(duration = 60L, timeUnit = TimeUnit.HOURS)
    Observable<Reply<BrandTransfer>> getBrandTransferData(Observable<BrandTransfer> Homes, EvictProvider evictProvider);

    /**
     * This returns the same BrandTransfer type as getBrandTransferData, but RxCache keys entries
     * by provider method, so the two results are cached separately.
     */
    @LifeCache(duration = 60L, timeUnit = TimeUnit.HOURS)
    Observable<Reply<BrandTransfer>> getBrandPermitData(Observable<BrandTransfer> Homes, EvictProvider evictProvider);

}
