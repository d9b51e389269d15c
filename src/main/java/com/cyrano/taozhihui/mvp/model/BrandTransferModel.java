/*
 * Wraps the two BrandTransfer requests on HomeRemService in RxJava Observables that a presenter
 * can subscribe to. Each getter gets the service from the repository manager and builds the
 * request Observable as soon as it is called. It then returns an outer Observable that flattens
 * into that request, so the request is subscribed only when the caller subscribes. The Gson and
 * Application references are held from construction until onDestroy clears them.
 */
package com.cyrano.taozhihui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyrano.taozhihui.app.data.api.service.HomeRemService;
import com.cyrano.taozhihui.mvp.contract.BrandTransferContract;
import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class BrandTransferModel extends BaseModel implements BrandTransferContract.Model {
    private Gson mGson;
    private Application mApplication;
    public BrandTransferModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
    @Override
    public Observable<BrandTransfer> getBrandPermit(boolean update) {
        // Observable.just receives the request Observable built on this line. The identity flatMap
        // subscribes to it and re-emits its item, error or completion unchanged.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeRemService.class).getBrandPermitData())
                .flatMap(new Function<Observable<BrandTransfer>, ObservableSource<BrandTransfer>>() {
                    @Override
                    public ObservableSource<BrandTransfer> apply(Observable<BrandTransfer> response) throws Exception {
                        return response;
                    }
                });
    }

    @Override
    public Observable<BrandTransfer> getBrandTransfer(boolean update) {
        // Same wrapping as getBrandPermit, but over getBrandTransferData. Both methods emit the
        // same BrandTransfer type, so the caller tells them apart only by which method it called.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeRemService.class).getBrandTransferData())
                .flatMap(new Function<Observable<BrandTransfer>, ObservableSource<BrandTransfer>>() {
                    @Override
                    public ObservableSource<BrandTransfer> apply(Observable<BrandTransfer> response) throws Exception {
                        return response;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. Both fields are then nulled so this model no longer
        // references the Gson instance or the Application after its owner is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
