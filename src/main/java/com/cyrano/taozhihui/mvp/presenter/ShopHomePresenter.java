/*
 * Keeps a shop home screen's model and view through BasePresenter, plus four helpers passed to the
 * constructor: an error handler, the application, an image loader and an app manager. It holds no
 * request logic. onDestroy runs the base teardown and then sets all four helper fields to null,
 * after which those fields read as null.
 */
package com.cyrano.taozhihui.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.cyrano.taozhihui.mvp.contract.ShopHomeContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ShopHomePresenter extends BasePresenter<ShopHomeContract.Model, ShopHomeContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.integration.AppManager mAppManager;

    public ShopHomePresenter(ShopHomeContract.Model model, ShopHomeContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
