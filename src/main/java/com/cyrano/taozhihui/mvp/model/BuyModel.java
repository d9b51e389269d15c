/*
 * Wraps the HomeBuy listing request on HomeBuyService in RxJava Observables, in two forms. One is
 * a plain paged query; the other also sends filter fields and a sort value. Construction registers
 * a base URL under the domain key "homeBuy" with the process-wide RetrofitUrlManager, so service
 * methods tagged with that domain resolve against it. Both getters return an Observable that
 * subscribes to the Retrofit call only when the caller subscribes.
 */
package com.cyrano.taozhihui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyrano.taozhihui.app.data.api.service.HomeBuyService;
import com.cyrano.taozhihui.mvp.contract.BuyContract;
import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class BuyModel extends BaseModel implements BuyContract.Model {
    private Gson mGson;
    private Application mApplication;

    public BuyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
        // putDomain writes into a shared singleton map. A later putDomain with the same key from
        // any class replaces this base URL for every request that uses it.
        RetrofitUrlManager.getInstance().putDomain("homeBuy","http://server.example/");
    }

    @Override
    public Observable<HomeBuy> getHomeBuyData(boolean update, int pageNum, int pageSize) {
        // pageNum and pageSize go straight to the service, with no range check here.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeBuyService.class).getHomeBuyData(pageNum, pageSize))
                .flatMap(new Function<Observable<HomeBuy>, ObservableSource<HomeBuy>>() {
                    @Override
                    public ObservableSource<HomeBuy> apply(@NonNull Observable<HomeBuy> buyObservable) throws Exception {
                        return buyObservable;
                    }
                });
    }

    @Override
    public Observable<HomeBuy> getHomeBuyDataByScreen(boolean update, int pageNum, int pageSize, String area, String stockType, String assetCategory, String buyType, String tel, int sort) {
        // The service overload takes the values in a different order from this method: the five
        // filters and sort first, then pageNum and pageSize last.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeBuyService.class).getHomeBuyData(area, stockType, assetCategory, buyType, tel, sort, pageNum, pageSize))
                .flatMap(new Function<Observable<HomeBuy>, ObservableSource<HomeBuy>>() {
                    @Override
                    public ObservableSource<HomeBuy> apply(@NonNull Observable<HomeBuy> buyObservable) throws Exception {
                        return buyObservable;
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
