package com.cyrano.taozhihui.app.data.api.cache;

import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;

import io.reactivex.Observable;
import io.rx_cache2.h;
import io.rx_cache2.j;
import io.rx_cache2.n;

import java.util.concurrent.TimeUnit;

/**
 * Using RxCache
 */
public interface HomeBuyCache {

    @j(a = 60L, b = TimeUnit.HOURS)
    Observable<n<HomeBuy>> getHomeBuyData(Observable<HomeBuy> Homes, h dynamicKey);

}
