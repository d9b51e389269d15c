/*
 * Supplies RemContract.View by returning the view held by RemModule, querying the module on every
 * get.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.RemContract;

public final class RemModule_ProvideRemViewFactory implements Factory<RemContract.View> {
  private final RemModule module;

  public RemModule_ProvideRemViewFactory(RemModule module) {
    this.module = module;
  }

  @Override
  public RemContract.View get() {
    // If the module was given a null view, this throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.provideRemView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemContract.View> create(RemModule module) {
    return new RemModule_ProvideRemViewFactory(module);
  }

  /** Proxies {@link RemModule#provideRemView()}. */
  public static RemContract.View proxyProvideRemView(RemModule instance) {
    return instance.provideRemView();
  }
}
