/*
 * Dagger factory for ShopDetailsContract.View. It returns the view stored in a ShopDetailsModule
 * and fails fast if that view is null.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.ShopDetailsContract;

public final class ShopDetailsModule_ProvideShopDetailsActivityViewFactory
    implements Factory<ShopDetailsContract.View> {
  private final ShopDetailsModule module;

  public ShopDetailsModule_ProvideShopDetailsActivityViewFactory(ShopDetailsModule module) {
    this.module = module;
  }

  @Override
  public ShopDetailsContract.View get() {
    // The module returns the view given to its constructor. A module built with null therefore
    // makes every get() throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideShopDetailsActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopDetailsContract.View> create(ShopDetailsModule module) {
    return new ShopDetailsModule_ProvideShopDetailsActivityViewFactory(module);
  }

  /** Proxies {@link ShopDetailsModule#provideShopDetailsActivityView()}. */
  public static ShopDetailsContract.View proxyProvideShopDetailsActivityView(
      ShopDetailsModule instance) {
    // Returns the stored view directly, null included, without the check that get() applies.
    return instance.provideShopDetailsActivityView();
  }
}
