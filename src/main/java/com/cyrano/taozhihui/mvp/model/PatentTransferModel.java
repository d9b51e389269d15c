/*
 * Serves paged PatentTransfer data from HomeRemService as an RxJava Observable. Unlike the other
 * models in this package, this one receives only the repository manager through its constructor.
 * Its Gson and Application fields are filled by field injection after construction, which is why
 * they are package-private and non-final.
 */
package com.cyrano.taozhihui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyrano.taozhihui.app.data.api.service.HomeRemService;
import com.cyrano.taozhihui.mvp.contract.PatentTransferContract;
import com.cyrano.taozhihui.mvp.model.entity.PatentTransfer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class PatentTransferModel extends BaseModel implements PatentTransferContract.Model {
    // Set by PatentTransferModel_MembersInjector after construction
    Gson mGson;
    Application mApplication;

    public PatentTransferModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PatentTransfer> getPatentTransfer(boolean update, int page, int type) {
        // page and type are passed to the service in that order. The request is subscribed only
        // when the returned Observable is subscribed.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(HomeRemService.class).getPatentTransferData(page, type))
                .flatMap(new Function<Observable<PatentTransfer>, ObservableSource<PatentTransfer>>() {
                    @Override
                    public ObservableSource<PatentTransfer> apply(Observable<PatentTransfer> response) throws Exception {
                        return response;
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
