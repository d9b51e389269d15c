/*
 * Assigns the error handler, application, image loader and app manager onto an existing
 * PatentTransferPresenter. injectMembers pulls one value from each provider and hands it to the
 * matching static setter, and the factory calls those same setters directly after construction.
 * The setters write the presenter's fields directly, so those fields must be visible to this
 * package.
 */
package com.cyrano.taozhihui.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PatentTransferPresenter_MembersInjector implements MembersInjector<PatentTransferPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> mAppManagerProvider;

  public PatentTransferPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(PatentTransferPresenter instance) {
    // Fields are set in a fixed order with one provider call each. If a provider throws, the
    // fields after it stay unset.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Returns a new injector on each call. It keeps the providers rather than their values, so
   * values are resolved again at each injectMembers.
   */
  public static MembersInjector<PatentTransferPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> mAppManagerProvider) {
    return new PatentTransferPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * This is a plain assignment with no null check, so passing null clears the field.
   */
  public static void injectMErrorHandler(PatentTransferPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(PatentTransferPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PatentTransferPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PatentTransferPresenter instance, com.jess.arms.integration.AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
