/*
 * Dagger factory for ShopDetailsContract.Model. get() takes a ShopDetailsModel from modelProvider
 * and passes it through ShopDetailsModule.provideShopDetailsActivityModel, which returns it
 * unchanged as the contract type. A null result is rejected.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.ShopDetailsContract;
import com.cyrano.taozhihui.mvp.model.ShopDetailsModel;

import javax.inject.Provider;

public final class ShopDetailsModule_ProvideShopDetailsActivityModelFactory
    implements Factory<ShopDetailsContract.Model> {
  private final ShopDetailsModule module;

  /**
   * Queried once on every get(), because this factory holds no instance of its own.
   */
  private final Provider<ShopDetailsModel> modelProvider;

  public ShopDetailsModule_ProvideShopDetailsActivityModelFactory(
      ShopDetailsModule module, Provider<ShopDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopDetailsContract.Model get() {
    // Throws NullPointerException with the message below if the module returns null, for example
    // when the provider supplied null.
    return Preconditions.checkNotNull(
        module.provideShopDetailsActivityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopDetailsContract.Model> create(
      ShopDetailsModule module, Provider<ShopDetailsModel> modelProvider) {
    return new ShopDetailsModule_ProvideShopDetailsActivityModelFactory(module, modelProvider);
  }

  /** Proxies {@link ShopDetailsModule#provideShopDetailsActivityModel(ShopDetailsModel)}. */
  public static ShopDetailsContract.Model proxyProvideShopDetailsActivityModel(
      ShopDetailsModule instance, ShopDetailsModel model) {
    // Bypasses both the provider and the null check, so a null model comes back as is.
    return instance.provideShopDetailsActivityModel(model);
  }
}
