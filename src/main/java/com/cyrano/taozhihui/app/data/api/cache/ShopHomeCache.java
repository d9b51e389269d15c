package com.cyrano.taozhihui.app.data.api.cache;

import com.cyrano.taozhihui.mvp.model.entity.ShopHome;

import io.reactivex.Observable;
import io.rx_cache2.b;
import io.rx_cache2.h;
import io.rx_cache2.j;
import io.rx_cache2.n;

import java.util.concurrent.TimeUnit;

/**
 * Using RxCache
 */
public interface ShopHomeCache {

    @j(a = 30L, b = TimeUnit.MINUTES)
    Observable<n<ShopHome>> getShopHomeData(Observable<ShopHome> home, b evictProvider, h dynamicKey);
}
