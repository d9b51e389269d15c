/*
 * Provides ShopHome data and a collect request through ShopService. Each is wrapped in an RxJava
 * Observable that subscribes to the Retrofit call only when the caller subscribes. The constructor
 * maps the "homeRem" domain key in the shared RetrofitUrlManager. RemModel maps the same key to
 * the same URL string, so building either model leaves that mapping in place.
 */
package com.cyrano.taozhihui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyrano.taozhihui.app.data.api.service.ShopService;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.mvp.contract.ShopDetailsContract;
import com.cyrano.taozhihui.mvp.model.entity.ShopHome;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class ShopDetailsModel extends BaseModel implements ShopDetailsContract.Model {

    private Gson mGson;
    private Application mApplication;

    public ShopDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;

        // This writes to a process-wide map, so the value affects every service method tagged
        // "homeRem", not only ShopService.
        RetrofitUrlManager.getInstance().putDomain("homeRem" ,"http://server.example/");
    }

    @Override
    public Observable<ShopHome> getAllData(boolean update,String id,String uId) {
        // id and uId go to the service in that order, with no null or empty check here.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(ShopService.class).getShopHomeData(id,uId))
                .flatMap(new Function<Observable<ShopHome>, ObservableSource<ShopHome>>() {
                    @Override
                    public ObservableSource<ShopHome> apply(@NonNull Observable<ShopHome> shopHomeObservable) throws Exception {
                        return shopHomeObservable;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears only this class's own references after the base teardown; the getters obtain the
        // service through the repository manager, not through these fields.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseData> requestCollect(String merchantId, String uId, String type) {
        // merchantId, uId and type are forwarded unchanged. The ResponseData is emitted exactly as
        // the service returns it, with no check of its contents here.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(ShopService.class).requestShopCollect(merchantId,uId,type))
                .flatMap(new Function<Observable<ResponseData>, ObservableSource<ResponseData>>() {
                    @Override
                    public ObservableSource<ResponseData> apply(@NonNull Observable<ResponseData> responseDataObservable) throws Exception {
                        return responseDataObservable;
                    }
                });
    }
}
