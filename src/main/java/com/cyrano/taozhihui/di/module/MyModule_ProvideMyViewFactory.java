/*
 * Supplies MyContract.View by returning the view MyModule holds, re-querying the module on every
 * get.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.MyContract;

public final class MyModule_ProvideMyViewFactory implements Factory<MyContract.View> {
  private final MyModule module;

  public MyModule_ProvideMyViewFactory(MyModule module) {
    this.module = module;
  }

  @Override
  public MyContract.View get() {
    // A null view stored in the module makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyContract.View> create(MyModule module) {
    return new MyModule_ProvideMyViewFactory(module);
  }

  /** Proxies {@link MyModule#provideMyView()}. */
  public static MyContract.View proxyProvideMyView(MyModule instance) {
    return instance.provideMyView();
  }
}
