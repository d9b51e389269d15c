/*
 * Fetches three per-user results from UserService as RxJava Observables, each keyed by a user id:
 * a UserCollectCount, an unread-message MsgStatusData and an OrgInfoData. Construction maps the
 * domain key "user" to a base URL in the shared RetrofitUrlManager, and the service's tagged
 * requests rely on that mapping. Each getter builds the Retrofit call when invoked. It returns an
 * outer Observable that subscribes to that call only when the caller subscribes, passing its items
 * and errors through unchanged. The Gson and Application references are kept until onDestroy
 * clears them.
 */
package com.cyrano.taozhihui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.MsgStatusData;
import com.cyrano.taozhihui.app.data.entity.user.OrgInfoData;
import com.cyrano.taozhihui.app.data.entity.user.UserCollectCount;
import com.cyrano.taozhihui.mvp.contract.MyContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class MyModel extends BaseModel implements MyContract.Model {
    private Gson mGson;
    private Application mApplication;

    public MyModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;

        // The mapping is set in the constructor, so it exists before any getter on this instance
        // can run. It lives in a process-wide singleton, so the last class to register "user"
        // decides the base URL for every such request.
        RetrofitUrlManager.getInstance().putDomain("user" , "http://server.example/");
    }

    @Override
    public Observable<UserCollectCount> getCollectCount(String userId) {
        // userId is forwarded to the service unchanged; a null or empty id is not checked here.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(UserService.class).requestCollectCount(userId))
                .flatMap(new Function<Observable<UserCollectCount>, ObservableSource<UserCollectCount>>() {
                    @Override
                    public ObservableSource<UserCollectCount> apply(@NonNull Observable<UserCollectCount> userCollectCountObservable) throws Exception {
                        return userCollectCountObservable;
                    }
                });
    }

    @Override
    public Observable<MsgStatusData> getMsgCount(String userId) {
        // The call is built eagerly, but the unread-message request is subscribed only through the
        // flatMap when the result is subscribed.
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
    public Observable<OrgInfoData> getOrgInfo(String userId) {
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(UserService.class).requestOrgInfo(userId))
                .flatMap(new Function<Observable<OrgInfoData>, ObservableSource<OrgInfoData>>() {
                    @Override
                    public ObservableSource<OrgInfoData> apply(@NonNull Observable<OrgInfoData> orgInfoDataObservable) throws Exception {
                        return orgInfoDataObservable;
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
