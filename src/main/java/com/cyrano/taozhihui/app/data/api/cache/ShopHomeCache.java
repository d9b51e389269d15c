/*
 * RxCache provider for ShopHome data with a shorter 30-minute lifetime. Each DynamicKey value is
 * cached separately, and the EvictProvider can force a refresh.
 */
package com.cyrano.taozhihui.app.data.api.cache;

import com.cyrano.taozhihui.mvp.model.entity.ShopHome;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

/**
 * Using RxCache
 */
public interface ShopHomeCache {

    @LifeCache(duration = 30L, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<ShopHome>> getShopHomeData(Observable<ShopHome> home, DynamicKey dynamicKey, EvictProvider evictProvider);
}
