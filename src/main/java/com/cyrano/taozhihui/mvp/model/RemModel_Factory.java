/*
 * Dagger factory that builds a RemModel by constructor injection from three providers. Each get()
 * call reads every provider and returns a new model. Every call therefore also re-registers the
 * "homeRem" domain from the RemModel constructor.
 */
package com.cyrano.taozhihui.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class RemModel_Factory implements Factory<RemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RemModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RemModel get() {
    // Provider order matches the RemModel constructor: repository manager, Gson, Application.
    return new RemModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<RemModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RemModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
