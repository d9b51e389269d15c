/*
 * Hands Dagger the ShopHomeContract.View stored in a ShopHomeModule and needs only that module.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.ShopHomeContract;

public final class ShopHomeModule_ProvideShopHomeViewFactory implements Factory<ShopHomeContract.View> {
  private final ShopHomeModule module;

  public ShopHomeModule_ProvideShopHomeViewFactory(ShopHomeModule module) {
    this.module = module;
  }

  @Override
  public ShopHomeContract.View get() {
    // A module constructed with a null view makes this call throw NullPointerException every time.
    return Preconditions.checkNotNull(
        module.provideShopHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopHomeContract.View> create(ShopHomeModule module) {
    return new ShopHomeModule_ProvideShopHomeViewFactory(module);
  }

  /** Proxies {@link ShopHomeModule#provideShopHomeView()}. */
  public static ShopHomeContract.View proxyProvideShopHomeView(ShopHomeModule instance) {
    // Returns the module's view without the null check.
    return instance.provideShopHomeView();
  }
}
