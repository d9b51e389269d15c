/*
 * Fetches the user's collection count, message status and organization info for a token, each as
 * an independent request, and pushes the results to the view. All three methods follow one
 * pattern. They run on an io thread, deliver on the main thread and bind to the view's lifecycle.
 * On any response whose status is not 1, they clear the saved token and mark the app as logged
 * out. None of them retries or shows a loading indicator.
 */
package com.cyrano.taozhihui.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.data.entity.user.MsgStatusData;
import com.cyrano.taozhihui.app.data.entity.user.OrgInfoData;
import com.cyrano.taozhihui.app.data.entity.user.UserCollectCount;
import com.cyrano.taozhihui.mvp.contract.MyContract;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyPresenter extends BasePresenter<MyContract.Model, MyContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public MyPresenter(MyContract.Model model, MyContract.View rootView, RxErrorHandler handler,
                       Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    public void getCollectCount(String token) {
        mModel.getCollectCount(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserCollectCount>(mErrorHandler) {
                    @Override
                    public void onNext(UserCollectCount data) {
                        // Any status other than 1 is treated as an invalid session. The stored
                        // token is overwritten with an empty string and the global login flag is
                        // cleared. The view is not updated, and later reads of the token or the
                        // login flag see the user as logged out.
                        if (data.status==1){
                            mRootView.setCollectData(data);
                        }else {
                            SharedPreferenceUtil.getInstance().putString("TOKEN", "");
                            MainApplication.getInstance().setLoginStatus(false);
                        }
                    }
                });
    }

    /**
     * Same logout rule as getCollectCount. Because the three requests run independently, a bad
     * status from any one of them logs the user out even if the others succeed.
     */
    public void getMsgCount(String token) {
        mModel.getMsgCount(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MsgStatusData>(mErrorHandler) {
                    @Override
                    public void onNext(MsgStatusData msgData) {
                        if (msgData.status==1){
                            mRootView.setMsgStatus(msgData);
                        }else {
                            SharedPreferenceUtil.getInstance().putString("TOKEN", "");
                            MainApplication.getInstance().setLoginStatus(false);
                        }
                    }
                });
    }

    /**
     * Same pattern for organization info. There is no retry, so a single network failure leaves
     * the view without this data until the method is called again.
     */
    public void getOrgInfo(String token) {
        mModel.getOrgInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrgInfoData>(mErrorHandler) {
                    @Override
                    public void onNext(OrgInfoData data) {
                        if (data.status==1){
                            mRootView.setOrgInfo(data);
                        }else {
                            SharedPreferenceUtil.getInstance().putString("TOKEN", "");
                            MainApplication.getInstance().setLoginStatus(false);
                        }
                    }
                });
    }




    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
