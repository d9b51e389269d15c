/*
 * Supplies BrandTransferContract.Model by taking a BrandTransferModel from its provider and
 * passing it through BrandTransferModule.provideBrandTransferModel. Nothing is cached here, so
 * each get returns whatever the model provider yields at that moment.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.BrandTransferContract;
import com.cyrano.taozhihui.mvp.model.BrandTransferModel;

import javax.inject.Provider;

public final class BrandTransferModule_ProvideBrandTransferModelFactory
    implements Factory<BrandTransferContract.Model> {
  private final BrandTransferModule module;

  private final Provider<BrandTransferModel> modelProvider;

  public BrandTransferModule_ProvideBrandTransferModelFactory(
      BrandTransferModule module, Provider<BrandTransferModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BrandTransferContract.Model get() {
    // A null from the module method is turned into a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideBrandTransferModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandTransferContract.Model> create(
      BrandTransferModule module, Provider<BrandTransferModel> modelProvider) {
    // Just stores both arguments; neither the module nor the provider is called until get.
    return new BrandTransferModule_ProvideBrandTransferModelFactory(module, modelProvider);
  }

  /** Proxies {@link BrandTransferModule#provideBrandTransferModel(BrandTransferModel)}. */
  public static BrandTransferContract.Model proxyProvideBrandTransferModel(
      BrandTransferModule instance, BrandTransferModel model) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideBrandTransferModel(model);
  }
}
