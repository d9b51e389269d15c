/*
 * Builds ShopHomePresenter instances for Dagger. The six providers are stored once, and each get()
 * call pulls one value from every provider and passes them to a new presenter. Nothing is cached
 * here, so two get() calls give two separate presenters. The static create method is a second way
 * to build the factory and takes the same providers in the same order.
 */
package com.cyrano.taozhihui.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.cyrano.taozhihui.mvp.contract.ShopHomeContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopHomePresenter_Factory implements Factory<ShopHomePresenter> {
  /**
   * The providers keep the same order in the fields, the constructor and create as the parameters
   * of the ShopHomePresenter constructor: model, view, error handler, application, image loader,
   * app manager.
   */
  private final Provider<ShopHomeContract.Model> modelProvider;

  private final Provider<ShopHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public ShopHomePresenter_Factory(
      Provider<ShopHomeContract.Model> modelProvider,
      Provider<ShopHomeContract.View> rootViewProvider,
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
  public ShopHomePresenter get() {
    // Each provider is asked in argument order. If one of them throws, no presenter is built.
    return new ShopHomePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<ShopHomePresenter> create(
      Provider<ShopHomeContract.Model> modelProvider,
      Provider<ShopHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new ShopHomePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
