package com.cyrano.taozhihui.mvp.presenter;

import a.a.b;

import android.app.Application;

import com.jess.arms.http.imageloader.c;
import com.cyrano.taozhihui.mvp.contract.PatentTransferContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PatentTransferPresenter in two stages: the two-argument constructor, then four field
 * writes through PatentTransferPresenter_MembersInjector.
 */
public final class PatentTransferPresenter_Factory implements b<PatentTransferPresenter> {
  private final a_2<PatentTransferContract.Model> modelProvider;

  private final a_2<PatentTransferContract.View> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c> mImageLoaderProvider;

  private final a_2<com.jess.arms.c.c> mAppManagerProvider;

  public PatentTransferPresenter_Factory(
      a_2<PatentTransferContract.Model> modelProvider,
      a_2<PatentTransferContract.View> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c> mImageLoaderProvider,
      a_2<com.jess.arms.c.c> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public PatentTransferPresenter get() {
    // Every get() call makes a new presenter and calls get() once on each of the six fields, model
    // and view first.
    PatentTransferPresenter instance = new PatentTransferPresenter(modelProvider.get(), rootViewProvider.get());
    // The injected fields are written only after the constructor returns, so the constructor
    // cannot read them.
    PatentTransferPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PatentTransferPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PatentTransferPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PatentTransferPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the six arguments. Nothing is read from them until get() runs.
   */
  public static b<PatentTransferPresenter> create(
      a_2<PatentTransferContract.Model> modelProvider,
      a_2<PatentTransferContract.View> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c> mImageLoaderProvider,
      a_2<com.jess.arms.c.c> mAppManagerProvider) {
    return new PatentTransferPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter with only model and view set. The caller must fill the four injected
   * fields before using them.
   */
  public static PatentTransferPresenter newPatentTransferPresenter(PatentTransferContract.Model model, PatentTransferContract.View rootView) {
    return new PatentTransferPresenter(model, rootView);
  }
}
