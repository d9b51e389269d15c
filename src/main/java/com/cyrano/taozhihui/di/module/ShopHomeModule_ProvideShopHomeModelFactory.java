package com.cyrano.taozhihui.di.module;

import a.a.b;
import a.a.d;

import com.cyrano.taozhihui.mvp.contract.ShopHomeContract;
import com.cyrano.taozhihui.mvp.model.ShopHomeModel;

import javax.a.a_2;

/**
 * provideShopHomeModel returns its argument unchanged, so this hands out whatever modelProvider
 * returns.
 */
public final class ShopHomeModule_ProvideShopHomeModelFactory implements b<ShopHomeContract.Model> {
  private final ShopHomeModule module;

  private final a_2<ShopHomeModel> modelProvider;

  public ShopHomeModule_ProvideShopHomeModelFactory(
      ShopHomeModule module, a_2<ShopHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopHomeContract.Model get() {
    // Calls modelProvider.get() once per get(), then passes the result to d.a with the null
    // message.
    return d.a(
        module.provideShopHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b<ShopHomeContract.Model> create(
      ShopHomeModule module, a_2<ShopHomeModel> modelProvider) {
    return new ShopHomeModule_ProvideShopHomeModelFactory(module, modelProvider);
  }

  /** Proxies {@link ShopHomeModule#provideShopHomeModel(ShopHomeModel)}. */
  public static ShopHomeContract.Model proxyProvideShopHomeModel(
      ShopHomeModule instance, ShopHomeModel model) {
    // Uses the given model rather than the provider, and bypasses d.a.
    return instance.provideShopHomeModel(model);
  }
}
