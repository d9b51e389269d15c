/*
 * Supplies BuyContract.View by returning the view held by BuyModule, querying the module on every
 * get.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.BuyContract;

public final class BuyModule_ProvideBuyViewFactory implements Factory<BuyContract.View> {
  private final BuyModule module;

  public BuyModule_ProvideBuyViewFactory(BuyModule module) {
    this.module = module;
  }

  @Override
  public BuyContract.View get() {
    // If the module was given a null view, this throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.provideBuyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyContract.View> create(BuyModule module) {
    return new BuyModule_ProvideBuyViewFactory(module);
  }

  /** Proxies {@link BuyModule#provideBuyView()}. */
  public static BuyContract.View proxyProvideBuyView(BuyModule instance) {
    return instance.provideBuyView();
  }
}
