/*
 * Loads a shop's detail page and sends shop collect requests. Work runs on the IO scheduler,
 * results arrive on the main thread, and each subscription is tied to the view's lifecycle.
 * LoadAllData feeds its ShopHome response into setAllData, which calls separate view setters for
 * the whole data block, the trademark list, the column list and the shop description. Both request
 * methods show a loading indicator when subscribed and hide it when the stream ends.
 */
package com.cyrano.taozhihui.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.mvp.contract.ShopDetailsContract;
import com.cyrano.taozhihui.mvp.model.entity.ShopHome;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsContract.Model, ShopDetailsContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public ShopDetailsPresenter(ShopDetailsContract.Model model, ShopDetailsContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * description:加载店铺数据
     *
     * @param isRefresh 是否刷新
     * @param shopId    店铺ID
     * @param column    栏目
     */
    public void LoadAllData(boolean isRefresh, String shopId, String column) {
        // shopId and column are passed to the model as given. The request is retried up to 3
        // times, 2 seconds apart, before an error reaches onError.
        mModel.getAllData(isRefresh, shopId, column).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ShopHome>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the view shows a fixed message. A
                        // failed request therefore both reports through RxErrorHandler and shows
                        // text on screen.
                        super.onError(e);
                        mRootView.showMessage("网络请求500");
                    }

                    @Override
                    public void onNext(ShopHome shopHome) {
                        setAllData(shopHome);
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


    public void setAllData(ShopHome shopHome) {
        // A status other than 1 shows the same message used for a network failure, so the view
        // cannot tell the two apart. For status 1 each setter has its own guard: setAllColumn
        // needs only non-null data, while the list setters also need a non-empty list. So data
        // with an empty trademarkList still reaches setAllColumn but not setNewColumn.
        if (shopHome.status == 1) {
            ShopHome.Data dataAll = shopHome.data;
            if (dataAll != null) {
                mRootView.setAllColumn(dataAll);
            }
            if (dataAll != null && dataAll.trademarkList != null && dataAll.trademarkList.size() > 0) {
                mRootView.setNewColumn(dataAll.trademarkList);
            }
            if (dataAll != null && dataAll.columnList != null && dataAll.columnList.size() > 0) {
                mRootView.setColumn(dataAll.columnList);
            }
            if (dataAll != null && dataAll.shop != null) {
                mRootView.setShopDetailDes(dataAll.shop);

            }
        } else {
            mRootView.showMessage("网络请求500");
        }
    }

    /**
     * description:店铺收藏
     *
     * @param userId
     */
    public void requestShopCollect(String userId, String shopID, String status) {
        // Unlike LoadAllData, this request has no retry, so a failure goes to the error handler
        // once. isCollectStatus is called only from onNext, so a failure leaves the view's collect
        // state untouched.
        mModel.requestCollect(userId, shopID, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseData>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        // Only status 1 counts: the view then flips its collect state.
                        if (responseData.status == 1) {
                            mRootView.isCollectStatus(true);//判定这个店铺收藏了
                        }

                    }
                });

    }
}
