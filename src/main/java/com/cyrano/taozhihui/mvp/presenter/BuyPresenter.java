/*
 * Loads pages of buy listings from the model, either unfiltered or filtered by several screening
 * criteria, and passes the results to the view. Both loaders request a fixed page size of 10,
 * retry failures, show a loading indicator around the request and bind to the view's lifecycle.
 * Each response is delivered on the main thread to setData. setData forwards the inner data when
 * status is 1 and only logs when status is 3.
 */
package com.cyrano.taozhihui.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.cyrano.taozhihui.mvp.contract.BuyContract;
import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

public class BuyPresenter extends BasePresenter<BuyContract.Model, BuyContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public BuyPresenter(BuyContract.Model model, BuyContract.View rootView, RxErrorHandler handler,
                        Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * page is passed through unchanged with a page size of 10. Which page number counts as the
     * first is decided by the model.
     */
    public void LoadData(final boolean pullToRefresh, int page) {
        mModel.getHomeBuyData(pullToRefresh, page, 10)
                .retryWhen(new RetryWithDelay(3, 2)) //如果失败, 子绘制重试 3 次, 并且每次延迟 2 秒后重新请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .doFinally(() -> mRootView.hideLoading())  //隐藏进度条
                .observeOn(AndroidSchedulers.mainThread())//指定线程
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<HomeBuy>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBuy list) {
                        setData(list);
                    }
                });
    }


    /**
     * Screening values are forwarded to getHomeBuyDataByScreen in the same order, with the page
     * size 10 inserted after page. The strings are passed exactly as given, including null or
     * empty values.
     */
    public void LoadDataByScreen(final boolean pullToRefresh, int page, String firsttype, String topsort, String tradetype, String seller, String buyer, int sellerlevel) {
        mModel.getHomeBuyDataByScreen(pullToRefresh, page, 10, firsttype, topsort, tradetype, seller, buyer,sellerlevel)
                .retryWhen(new RetryWithDelay(3, 2)) //如果失败, 子绘制重试 3 次, 并且每次延迟 2 秒后重新请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .doFinally(() -> mRootView.hideLoading())  //隐藏进度条
                .observeOn(AndroidSchedulers.mainThread())//指定线程
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<HomeBuy>(mErrorHandler) {
                    // Runs only after retryWhen has given up, so the message appears once per
                    // failed load and not once per attempt. The shared error handler runs first
                    // through super, then the fixed message is shown for every error that reaches
                    // here, whatever its cause.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("网络请求400");
                    }
                    @Override
                    public void onNext(HomeBuy list) {
                        setData(list);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Status 1 passes the inner data to the view. Status 3 is only logged as not logged in. Any
     * other status is ignored, so in both of those cases the view keeps its previous list.
     */
    public void setData(HomeBuy list) {
        if (list.status ==1) {

            HomeBuy.Data data = list.data;
            mRootView.setDatas(data);
        }else if (list.status==3){
            Timber.i("用户未登录");
        }
    }
}
