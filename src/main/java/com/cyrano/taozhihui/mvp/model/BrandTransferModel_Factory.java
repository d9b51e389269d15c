/*
 * Dagger factory that builds a BrandTransferModel by constructor injection, drawing a repository
 * manager, a Gson and an Application from three providers. Each get() call asks every provider
 * again and constructs a new model, so any sharing of instances depends only on the providers
 * passed in.
 */
package com.cyrano.taozhihui.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class BrandTransferModel_Factory implements Factory<BrandTransferModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BrandTransferModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BrandTransferModel get() {
    // Arguments follow the constructor's order: repository manager, Gson, Application.
    return new BrandTransferModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<BrandTransferModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BrandTransferModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
