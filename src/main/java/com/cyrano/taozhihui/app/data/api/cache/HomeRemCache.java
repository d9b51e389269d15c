package com.cyrano.taozhihui.app.data.api.cache;

import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;
import com.cyrano.taozhihui.mvp.model.entity.HomeNews;
import com.cyrano.taozhihui.mvp.model.entity.HomeRem;

import io.reactivex.Observable;
import io.rx_cache2.b;
import io.rx_cache2.h;
import io.rx_cache2.j;
import io.rx_cache2.n;

import java.util.concurrent.TimeUnit;

/**
 * Using RxCache
 */
public interface HomeRemCache {

    @j(a = 60L, b = TimeUnit.HOURS)
    Observable<n<HomeRem>> getHomeRemData(Observable<HomeRem> Homes, h dynamicKey);

    @j(a = 60L, b = TimeUnit.HOURS)
    Observable<n<HomeNews>> getHomeNewsData(Observable<HomeNews> news,b evictProvider, h dynamicKey);

    @j(a = 60L, b = TimeUnit.HOURS)
    Observable<n<BrandTransfer>> getBrandTransferData(Observable<BrandTransfer> Homes, h dynamicKey);

    @j(a = 60L, b = TimeUnit.HOURS)
    Observable<n<BrandTransfer>> getBrandPermitData(Observable<BrandTransfer> Homes, h dynamicKey);

}
