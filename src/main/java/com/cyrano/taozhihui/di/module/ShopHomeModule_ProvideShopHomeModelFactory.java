/*
 * Produces a ShopHomeContract.Model for Dagger by taking a ShopHomeModel from modelProvider. The
 * model is passed through ShopHomeModule.provideShopHomeModel, which returns it as is, and a null
 * result is rejected.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.ShopHomeContract;
import com.cyrano.taozhihui.mvp.model.ShopHomeModel;

import javax.inject.Provider;

public final class ShopHomeModule_ProvideShopHomeModelFactory implements Factory<ShopHomeContract.Model> {
  private final ShopHomeModule module;

  /**
   * Asked once on every get(), because this factory holds no instance of its own.
   */
  private final Provider<ShopHomeModel> modelProvider;

  public ShopHomeModule_ProvideShopHomeModelFactory(
      ShopHomeModule module, Provider<ShopHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopHomeContract.Model get() {
    // The provider is called before the module. A null reaching this check ends in
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideShopHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopHomeContract.Model> create(
      ShopHomeModule module, Provider<ShopHomeModel> modelProvider) {
    return new ShopHomeModule_ProvideShopHomeModelFactory(module, modelProvider);
  }

  /** Proxies {@link ShopHomeModule#provideShopHomeModel(ShopHomeModel)}. */
  public static ShopHomeContract.Model proxyProvideShopHomeModel(
      ShopHomeModule instance, ShopHomeModel model) {
    // Static path with no provider and no null check.
    return instance.provideShopHomeModel(model);
  }
}
