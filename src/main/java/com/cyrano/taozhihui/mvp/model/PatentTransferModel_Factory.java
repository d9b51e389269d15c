/*
 * Dagger factory for PatentTransferModel that combines constructor and field injection. get()
 * builds the model with the repository manager alone, then sets the Gson and Application fields
 * through the injector's static setters. A model returned by get() therefore has both fields set
 * from the providers. Each call reads all three providers and yields a new instance.
 */
package com.cyrano.taozhihui.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PatentTransferModel_Factory implements Factory<PatentTransferModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PatentTransferModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PatentTransferModel get() {
    PatentTransferModel instance =
        newPatentTransferModel(repositoryManagerProvider.get());
    // Field injection has to follow construction, because the setters write into the instance that
    // already exists.
    PatentTransferModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PatentTransferModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<PatentTransferModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PatentTransferModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static construction helper used by get(). It sets no fields, so a model built only through it
   * keeps null Gson and Application fields.
   */
  public static PatentTransferModel newPatentTransferModel(IRepositoryManager repositoryManager) {
    return new PatentTransferModel(repositoryManager);
  }
}
