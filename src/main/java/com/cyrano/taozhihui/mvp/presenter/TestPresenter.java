/*
 * Hands the model and view to BasePresenter and keeps the error handler, application, image loader
 * and app manager for its own use. onDestroy lets the base class tear down first and then drops
 * these four references.
 */
package com.cyrano.taozhihui.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.cyrano.taozhihui.mvp.contract.TestContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TestPresenter extends BasePresenter<TestContract.Model, TestContract.View> {
  private RxErrorHandler mErrorHandler;
  private Application mApplication;
  private ImageLoader mImageLoader;
  private com.jess.arms.integration.AppManager mAppManager;

  /**
   * Arguments arrive in the order that TestPresenter_Factory.get() passes them.
   */
  public TestPresenter(TestContract.Model model, TestContract.View rootView
      , RxErrorHandler handler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
    super(model, rootView);
    this.mErrorHandler = handler;
    this.mApplication = application;
    this.mImageLoader = imageLoader;
    this.mAppManager = appManager;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // After onDestroy the presenter no longer holds the application or the other shared objects,
    // and any later use of these fields finds null.
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }
}
