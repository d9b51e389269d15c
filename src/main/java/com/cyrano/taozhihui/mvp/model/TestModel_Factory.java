/*
 * Gives Dagger TestModel objects. Three providers are stored at construction. Each get() pulls a
 * repository manager, a Gson and an Application from them, in that order, and returns a newly
 * built TestModel.
 */
package com.cyrano.taozhihui.mvp.model;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class TestModel_Factory implements Factory<TestModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TestModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TestModel get() {
    // A separate model comes out of each call. Any sharing of its dependencies comes from how the
    // supplied providers behave.
    return new TestModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<TestModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TestModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
