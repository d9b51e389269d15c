/*
 * Builds BrandTransferPresenter instances for Dagger from six providers, one per constructor
 * argument. The constructor and the static create method only store the providers; nothing is
 * resolved until get is called. Each get asks every provider anew and returns a new presenter, so
 * whether dependencies are shared depends on how the providers are scoped.
 */
package com.cyrano.taozhihui.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.cyrano.taozhihui.mvp.contract.BrandTransferContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BrandTransferPresenter_Factory
    implements Factory<BrandTransferPresenter> {
  private final Provider<BrandTransferContract.Model> modelProvider;

  private final Provider<BrandTransferContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public BrandTransferPresenter_Factory(
      Provider<BrandTransferContract.Model> modelProvider,
      Provider<BrandTransferContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BrandTransferPresenter get() {
    // Arguments follow the presenter constructor's order: model, view, error handler, application,
    // image loader, app manager. Changing that constructor means changing this call and both
    // parameter lists in this class.
    return new BrandTransferPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns the Factory interface type, so
   * callers do not depend on this concrete class.
   */
  public static Factory<BrandTransferPresenter> create(
      Provider<BrandTransferContract.Model> modelProvider,
      Provider<BrandTransferContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new BrandTransferPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
