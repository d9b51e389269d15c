/*
 * Supplies BrandTransferContract.View by asking BrandTransferModule for the view it was
 * constructed with. The module is queried again on every get.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.BrandTransferContract;

public final class BrandTransferModule_ProvideBrandTransferViewFactory
    implements Factory<BrandTransferContract.View> {
  private final BrandTransferModule module;

  public BrandTransferModule_ProvideBrandTransferViewFactory(BrandTransferModule module) {
    this.module = module;
  }

  @Override
  public BrandTransferContract.View get() {
    // A module built with a null view makes get throw NullPointerException rather than return
    // null.
    return Preconditions.checkNotNull(
        module.provideBrandTransferView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandTransferContract.View> create(BrandTransferModule module) {
    return new BrandTransferModule_ProvideBrandTransferViewFactory(module);
  }

  /** Proxies {@link BrandTransferModule#provideBrandTransferView()}. */
  public static BrandTransferContract.View proxyProvideBrandTransferView(
      BrandTransferModule instance) {
    // Unlike get, returns null unchanged if the module holds no view.
    return instance.provideBrandTransferView();
  }
}
