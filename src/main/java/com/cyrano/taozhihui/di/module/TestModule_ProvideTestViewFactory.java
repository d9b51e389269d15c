/*
 * Returns the TestContract.View held by a TestModule to Dagger and has no other dependency.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.TestContract;

public final class TestModule_ProvideTestViewFactory implements Factory<TestContract.View> {
  private final TestModule module;

  public TestModule_ProvideTestViewFactory(TestModule module) {
    this.module = module;
  }

  @Override
  public TestContract.View get() {
    // A module built with a null view makes every call throw NullPointerException.
    return Preconditions.checkNotNull(module.provideTestView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestContract.View> create(TestModule module) {
    return new TestModule_ProvideTestViewFactory(module);
  }

  /** Proxies {@link TestModule#provideTestView()}. */
  public static TestContract.View proxyProvideTestView(TestModule instance) {
    // Same lookup as get(), without the null check.
    return instance.provideTestView();
  }
}
