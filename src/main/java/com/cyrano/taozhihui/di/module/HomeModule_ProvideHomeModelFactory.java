/*
 * Supplies HomeContract.Model by fetching a HomeModel from its provider and passing it through
 * HomeModule.provideHomeModel each time get runs. No instance is cached here.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.HomeContract;
import com.cyrano.taozhihui.mvp.model.HomeModel;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    // A null from the module is turned into NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(
        module.provideHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.Model> create(
      HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /** Proxies {@link HomeModule#provideHomeModel(HomeModel)}. */
  public static HomeContract.Model proxyProvideHomeModel(HomeModule instance, HomeModel model) {
    // Calls the module directly and skips get's null check.
    return instance.provideHomeModel(model);
  }
}
