/*
 * Supplies HomeContract.View by returning the view the HomeModule holds, asking the module again
 * on each get.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.HomeContract;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    // A module constructed with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }

  /** Proxies {@link HomeModule#provideHomeView()}. */
  public static HomeContract.View proxyProvideHomeView(HomeModule instance) {
    return instance.provideHomeView();
  }
}
