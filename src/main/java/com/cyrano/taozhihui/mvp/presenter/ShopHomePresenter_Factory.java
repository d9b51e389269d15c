package com.cyrano.taozhihui.mvp.presenter;

import a.a.b;

import android.app.Application;

import com.jess.arms.http.imageloader.c;
import com.cyrano.taozhihui.mvp.contract.ShopHomeContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a ShopHomePresenter on demand. It holds providers rather than instances, so no
 * dependency is fetched until get() is called.
 */
public final class ShopHomePresenter_Factory implements b<ShopHomePresenter> {
  private final a_2<ShopHomeContract.Model> modelProvider;

  private final a_2<ShopHomeContract.View> rootViewProvider;

  private final a_2<RxErrorHandler> handlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c> imageLoaderProvider;

  private final a_2<com.jess.arms.c.c> appManagerProvider;

  public ShopHomePresenter_Factory(
      a_2<ShopHomeContract.Model> modelProvider,
      a_2<ShopHomeContract.View> rootViewProvider,
      a_2<RxErrorHandler> handlerProvider,
      a_2<Application> applicationProvider,
      a_2<c> imageLoaderProvider,
      a_2<com.jess.arms.c.c> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ShopHomePresenter get() {
    // Each call asks all six providers again and builds a new presenter. The argument order must
    // match the ShopHomePresenter constructor.
    return new ShopHomePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static b<ShopHomePresenter> create(
      a_2<ShopHomeContract.Model> modelProvider,
      a_2<ShopHomeContract.View> rootViewProvider,
      a_2<RxErrorHandler> handlerProvider,
      a_2<Application> applicationProvider,
      a_2<c> imageLoaderProvider,
      a_2<com.jess.arms.c.c> appManagerProvider) {
    // Only wraps the providers; nothing is resolved here.
    return new ShopHomePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
