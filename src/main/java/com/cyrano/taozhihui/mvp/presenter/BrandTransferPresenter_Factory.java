package com.cyrano.taozhihui.mvp.presenter;

import a.a.b;

import android.app.Application;

import com.jess.arms.http.imageloader.c;
import com.cyrano.taozhihui.mvp.contract.BrandTransferContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds BrandTransferPresenter from six providers, passed on in the order of the constructor
 * parameters.
 */
public final class BrandTransferPresenter_Factory
    implements b<BrandTransferPresenter> {
  private final a_2<BrandTransferContract.Model> modelProvider;

  private final a_2<BrandTransferContract.View> rootViewProvider;

  private final a_2<RxErrorHandler> handlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c> imageLoaderProvider;

  private final a_2<com.jess.arms.c.c> appManagerProvider;

  /**
   * The providers are only stored here. No dependency is fetched until get is called.
   */
  public BrandTransferPresenter_Factory(
      a_2<BrandTransferContract.Model> modelProvider,
      a_2<BrandTransferContract.View> rootViewProvider,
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
  public BrandTransferPresenter get() {
    // Each call creates a new presenter and asks every provider again, so no presenter instance is
    // shared between calls.
    return new BrandTransferPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that gives the same result as calling the constructor directly.
   */
  public static b<BrandTransferPresenter> create(
      a_2<BrandTransferContract.Model> modelProvider,
      a_2<BrandTransferContract.View> rootViewProvider,
      a_2<RxErrorHandler> handlerProvider,
      a_2<Application> applicationProvider,
      a_2<c> imageLoaderProvider,
      a_2<com.jess.arms.c.c> appManagerProvider) {
    return new BrandTransferPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
