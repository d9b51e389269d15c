/*
 * Supplies three backend streams: unread-message MsgStatusData via UserService, a HomeRem payload
 * via HomeRemService, and paged HomeNews via HomeRemService. Only the news stream goes through
 * RxCache: the network Observable is handed to a HomeRemCache provider, which serves stored data
 * or the fresh response per page key. The Reply wrapper is then unwrapped to the bare data. The
 * other two getters pass the Retrofit call through unchanged when subscribed. Construction
 * registers the "homeRem" domain in the shared RetrofitUrlManager.
 */
package com.cyrano.taozhihui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyrano.taozhihui.app.data.api.cache.HomeRemCache;
import com.cyrano.taozhihui.app.data.api.service.HomeRemService;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.MsgStatusData;
import com.cyrano.taozhihui.mvp.contract.RemContract;
import com.cyrano.taozhihui.mvp.model.entity.HomeNews;
import com.cyrano.taozhihui.mvp.model.entity.HomeRem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class RemModel extends BaseModel implements RemContract.Model {


    private Gson mGson;
    private Application mApplication;

    public RemModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;

        // ShopDetailsModel registers the same "homeRem" key. Whichever constructor runs last holds
        // the mapping, so changing the URL here alone is overridden whenever a ShopDetailsModel is
        // built afterwards.
        RetrofitUrlManager.getInstance().putDomain("homeRem" , "http://server.example/");
    }

    @Override
    public Observable<MsgStatusData> getMsgCount(String userId) {
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(UserService.class).requestUnReadMsg(userId))
                .flatMap(new Function<Observable<MsgStatusData>, ObservableSource<MsgStatusData>>() {
                    @Override
                    public ObservableSource<MsgStatusData> apply(@NonNull Observable<MsgStatusData> msgStatusDataObservable) throws Exception {
                        return msgStatusDataObservable;
                    }
                });
    }

    @Override
    public Observable<HomeRem> getRemData(boolean update) {
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeRemService.class).getHomeRemData())
                .flatMap(new Function<Observable<HomeRem>, ObservableSource<HomeRem>>() {
                    @Override
                    public ObservableSource<HomeRem> apply(@NonNull Observable<HomeRem> homeRemObservable) throws Exception {
                        return homeRemObservable;
                    }
                });
    }

    @Override
    public Observable<HomeNews> getRemNewsData(boolean update,int page,int pageSize) {
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeRemService.class).getHomeNewsData(page,pageSize))
                .flatMap(new Function<Observable<HomeNews>, ObservableSource<HomeNews>>()  {
                    // Runs on subscription. RxCache receives the network Observable unsubscribed
                    // and subscribes to it only when it needs fresh data. DynamicKey(page) keeps,
                    // for example, page 1 and page 2 in separate entries. EvictProvider(true)
                    // clears every stored entry of this provider, not only the current page,
                    // before loading.
                    @Override
                    public ObservableSource<HomeNews> apply(@NonNull Observable<HomeNews> homeNewsObservable) throws Exception {
                        // Cached per page; update evicts the cached entry
                        return mRepositoryManager
                                .obtainCacheService(HomeRemCache.class)
                                .getHomeNewsData(homeNewsObservable, new DynamicKey(page), new io.rx_cache2.EvictProvider(update))
                                .map(new Function<Reply<HomeNews>, HomeNews>() {
                                    @Override
                                    public HomeNews apply(Reply<HomeNews> response) throws Exception {
                                        // Reply also carries where the data came from. Only the
                                        // payload is kept, so callers cannot tell cached results
                                        // from network results.
                                        return response.getData();
                                    }
                                });
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
