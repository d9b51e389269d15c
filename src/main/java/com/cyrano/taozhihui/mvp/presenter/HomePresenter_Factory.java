package com.cyrano.taozhihui.mvp.presenter;

import a.a.b;

import android.app.Application;

import com.jess.arms.http.imageloader.c;
import com.cyrano.taozhihui.mvp.contract.HomeContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds HomePresenter from six providers, passed on in the order of the constructor parameters.
 */
public final class HomePresenter_Factory implements b<HomePresenter> {
  private final a_2<HomeContract.Model> modelProvider;

  private final a_2<HomeContract.View> rootViewProvider;

  private final a_2<RxErrorHandler> handlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c> imageLoaderProvider;

  private final a_2<com.jess.arms.c.c> appManagerProvider;

  /**
   * The providers are only stored here. Nothing is resolved until get is called.
   */
  public HomePresenter_Factory(
      a_2<HomeContract.Model> modelProvider,
      a_2<HomeContract.View> rootViewProvider,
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
  public HomePresenter get() {
    // Each call creates a new presenter and queries every provider again, so callers never share a
    // presenter instance.
    return new HomePresenter(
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
  public static b<HomePresenter> create(
      a_2<HomeContract.Model> modelProvider,
      a_2<HomeContract.View> rootViewProvider,
      a_2<RxErrorHandler> handlerProvider,
      a_2<Application> applicationProvider,
      a_2<c> imageLoaderProvider,
      a_2<com.jess.arms.c.c> appManagerProvider) {
    return new HomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
