package com.cyrano.taozhihui.mvp.presenter;

import a.b;

import android.app.Application;

import com.jess.arms.http.imageloader.c;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes four fields straight into an existing PatentTransferPresenter. The static helpers assign
 * those fields directly, so the fields must stay visible to this package.
 */
public final class PatentTransferPresenter_MembersInjector implements b<PatentTransferPresenter> {
  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c> mImageLoaderProvider;

  private final a_2<com.jess.arms.c.c> mAppManagerProvider;

  public PatentTransferPresenter_MembersInjector(
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c> mImageLoaderProvider,
      a_2<com.jess.arms.c.c> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Overwrites whatever the four fields held, calling get() once per field on each call.
   */
  @Override
  public void injectMembers(PatentTransferPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static b<PatentTransferPresenter> create(
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c> mImageLoaderProvider,
      a_2<com.jess.arms.c.c> mAppManagerProvider) {
    return new PatentTransferPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static so the factory can reuse the same writes after its own constructor call without
   * creating an injector.
   */
  public static void injectMErrorHandler(PatentTransferPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(PatentTransferPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PatentTransferPresenter instance, c mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PatentTransferPresenter instance, com.jess.arms.c.c mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
