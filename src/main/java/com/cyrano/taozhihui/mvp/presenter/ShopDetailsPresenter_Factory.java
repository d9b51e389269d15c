/*
 * Creates ShopDetailsPresenter objects for Dagger. The six providers passed to the constructor or
 * to create() are kept in final fields. Each get() resolves all of them and calls the presenter's
 * six-argument constructor, so the presenter receives every dependency at construction and needs
 * no later injection step.
 */
package com.cyrano.taozhihui.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.cyrano.taozhihui.mvp.contract.ShopDetailsContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopDetailsPresenter_Factory implements Factory<ShopDetailsPresenter> {
  private final Provider<ShopDetailsContract.Model> modelProvider;

  private final Provider<ShopDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public ShopDetailsPresenter_Factory(
      Provider<ShopDetailsContract.Model> modelProvider,
      Provider<ShopDetailsContract.View> rootViewProvider,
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
  public ShopDetailsPresenter get() {
    // Providers are resolved in the constructor's parameter order. A provider that throws stops
    // get() before the presenter is built.
    return new ShopDetailsPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It resolves no provider, so calling it does not touch
   * any dependency.
   */
  public static Factory<ShopDetailsPresenter> create(
      Provider<ShopDetailsContract.Model> modelProvider,
      Provider<ShopDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new ShopDetailsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
