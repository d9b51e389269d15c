/*
 * Supplies ShopDetailsModel objects to Dagger. The constructor and create both keep three
 * providers in final fields. Each get() call asks every provider once and builds a new model from
 * the results.
 */
package com.cyrano.taozhihui.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ShopDetailsModel_Factory implements Factory<ShopDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShopDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShopDetailsModel get() {
    // Arguments go in the order the ShopDetailsModel constructor takes them: repository manager,
    // Gson, then Application. A fresh model comes back on every call. Whether its dependencies are
    // shared between calls depends only on the providers passed in.
    return new ShopDetailsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ShopDetailsModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShopDetailsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
