package com.cyrano.taozhihui.mvp.presenter;

import a.a.b;

import android.app.Application;

import com.jess.arms.http.imageloader.c;
import com.cyrano.taozhihui.mvp.contract.RemContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RemPresenter entirely through its six-argument constructor, with no later field writes.
 */
public final class RemPresenter_Factory implements b<RemPresenter> {
  private final a_2<RemContract.Model> modelProvider;

  private final a_2<RemContract.View> rootViewProvider;

  private final a_2<RxErrorHandler> handlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c> imageLoaderProvider;

  private final a_2<com.jess.arms.c.c> appManagerProvider;

  public RemPresenter_Factory(
      a_2<RemContract.Model> modelProvider,
      a_2<RemContract.View> rootViewProvider,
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
  public RemPresenter get() {
    // Every call creates a new presenter and calls get() once on each field, in the order the
    // constructor's parameters expect.
    return new RemPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static b<RemPresenter> create(
      a_2<RemContract.Model> modelProvider,
      a_2<RemContract.View> rootViewProvider,
      a_2<RxErrorHandler> handlerProvider,
      a_2<Application> applicationProvider,
      a_2<c> imageLoaderProvider,
      a_2<com.jess.arms.c.c> appManagerProvider) {
    // Only stores the six arguments. Nothing is read from them until get() runs.
    return new RemPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
