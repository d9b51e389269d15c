/*
 * Supplies BuyContract.Model by pulling a BuyModel from its provider and routing it through
 * BuyModule.provideBuyModel on every get, with no caching of its own.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.BuyContract;
import com.cyrano.taozhihui.mvp.model.BuyModel;

import javax.inject.Provider;

public final class BuyModule_ProvideBuyModelFactory implements Factory<BuyContract.Model> {
  private final BuyModule module;

  private final Provider<BuyModel> modelProvider;

  public BuyModule_ProvideBuyModelFactory(BuyModule module, Provider<BuyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BuyContract.Model get() {
    // A null result raises NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideBuyModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyContract.Model> create(
      BuyModule module, Provider<BuyModel> modelProvider) {
    return new BuyModule_ProvideBuyModelFactory(module, modelProvider);
  }

  /** Proxies {@link BuyModule#provideBuyModel(BuyModel)}. */
  public static BuyContract.Model proxyProvideBuyModel(BuyModule instance, BuyModel model) {
    // Bypasses the null check performed in get.
    return instance.provideBuyModel(model);
  }
}
