/*
 * Lets Dagger obtain ShopHomeModel objects. The three providers handed to the constructor or to
 * create stay in final fields. Each get() call asks every provider once and passes what they
 * return to a new ShopHomeModel.
 */
package com.cyrano.taozhihui.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ShopHomeModel_Factory implements Factory<ShopHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShopHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShopHomeModel get() {
    // A new model is built on every call. Whether the repository manager, Gson and Application are
    // shared between models is decided by the providers, not here.
    return new ShopHomeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ShopHomeModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShopHomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
