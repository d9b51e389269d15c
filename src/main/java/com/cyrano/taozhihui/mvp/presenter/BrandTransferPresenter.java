/*
 * Fetches brand data from the model on a background thread and hands successful results to the
 * view on the main thread. LoadData picks one of two model queries by a numeric status code. It
 * wraps that query with retry, a loading indicator and lifecycle binding, then passes each result
 * to setData, which forwards only responses whose status is 1. The injected error handler,
 * application, image loader and app manager are held until onDestroy clears them.
 */
package com.cyrano.taozhihui.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.cyrano.taozhihui.mvp.contract.BrandTransferContract;
import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BrandTransferPresenter extends BasePresenter<BrandTransferContract.Model, BrandTransferContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public BrandTransferPresenter(BrandTransferContract.Model model, BrandTransferContract.View rootView, RxErrorHandler handler,
                                  Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * status 1 requests getBrandTransfer and status 2 requests getBrandPermit. Any other value
     * matches no case, so no request is made, no loading indicator appears and the view is left
     * unchanged. Both branches deliver the same BrandTransfer type to setData.
     */
    public void LoadData(final boolean pullToRefresh, int status) {
        switch (status){
            case 1:
                mModel.getBrandTransfer(pullToRefresh)
                        .retryWhen(new RetryWithDelay(3, 2)) //如果失败, 子绘制重试 3 次, 并且每次延迟 2 秒后重新请求
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                        .doFinally(() -> mRootView.hideLoading())  //隐藏进度条
                        .observeOn(AndroidSchedulers.mainThread())//指定线程
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                        .subscribe(new ErrorHandleSubscriber<BrandTransfer>(mErrorHandler) {
                            @Override
                            public void onNext(BrandTransfer list) {
                                setData(list);
                            }
                        });
                break;
            case 2:
                // Same pipeline as the status 1 branch; only the model query differs.
                mModel.getBrandPermit(pullToRefresh)
                        .retryWhen(new RetryWithDelay(3, 2)) //如果失败, 子绘制重试 3 次, 并且每次延迟 2 秒后重新请求
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                        .doFinally(() -> mRootView.hideLoading())  //隐藏进度条
                        .observeOn(AndroidSchedulers.mainThread())//指定线程
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                        .subscribe(new ErrorHandleSubscriber<BrandTransfer>(mErrorHandler) {
                            @Override
                            public void onNext(BrandTransfer list) {
                                setData(list);
                            }
                        });
                break;
        }

    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the four injected references are dropped so this
        // presenter no longer holds the Application or the shared helpers once its view is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Only status 1 reaches the view, and only the inner data object is passed on. Any other
     * status is ignored silently, so the view keeps whatever it showed before. Reading status on a
     * null argument would throw.
     */
    public void setData(BrandTransfer list) {
        if (list.status==1){
            BrandTransfer.Data data= list.data;
            mRootView.setDatas(data);
        }
    }
}
