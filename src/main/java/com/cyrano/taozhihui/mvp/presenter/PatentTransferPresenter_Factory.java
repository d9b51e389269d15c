/*
 * Builds PatentTransferPresenter instances for Dagger. get() first constructs the presenter from a
 * model and a view, then sets its four other collaborators through the static setters of
 * PatentTransferPresenter_MembersInjector. Each get() call asks every provider again, so whether
 * instances are shared depends on how those providers are scoped. create() wraps six providers in
 * a new factory, and newPatentTransferPresenter builds a bare presenter with no field injection.
 */
package com.cyrano.taozhihui.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.cyrano.taozhihui.mvp.contract.PatentTransferContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PatentTransferPresenter_Factory implements Factory<PatentTransferPresenter> {
  private final Provider<PatentTransferContract.Model> modelProvider;

  private final Provider<PatentTransferContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> mAppManagerProvider;

  public PatentTransferPresenter_Factory(
      Provider<PatentTransferContract.Model> modelProvider,
      Provider<PatentTransferContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public PatentTransferPresenter get() {
    // Construction must come first because the setters need an existing instance. The error
    // handler, application, image loader and app manager are assigned only after the constructor
    // returns, so the constructor body cannot use them.
    PatentTransferPresenter instance = new PatentTransferPresenter(modelProvider.get(), rootViewProvider.get());
    PatentTransferPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PatentTransferPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PatentTransferPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PatentTransferPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static Factory<PatentTransferPresenter> create(
      Provider<PatentTransferContract.Model> modelProvider,
      Provider<PatentTransferContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> mAppManagerProvider) {
    return new PatentTransferPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Only the constructor runs here. The four injected fields stay unset until a caller applies the
   * members injector or its static setters.
   */
  public static PatentTransferPresenter newPatentTransferPresenter(PatentTransferContract.Model model, PatentTransferContract.View rootView) {
    return new PatentTransferPresenter(model, rootView);
  }
}
