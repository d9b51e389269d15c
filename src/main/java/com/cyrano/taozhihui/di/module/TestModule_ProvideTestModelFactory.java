/*
 * Dagger factory for TestContract.Model. Each get() fetches a TestModel from modelProvider, hands
 * it to TestModule.provideTestModel and rejects a null result.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.TestContract;
import com.cyrano.taozhihui.mvp.model.TestModel;

import javax.inject.Provider;

public final class TestModule_ProvideTestModelFactory implements Factory<TestContract.Model> {
  private final TestModule module;

  private final Provider<TestModel> modelProvider;

  public TestModule_ProvideTestModelFactory(TestModule module, Provider<TestModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TestContract.Model get() {
    // Nothing is cached, so two calls ask the provider twice. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTestModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestContract.Model> create(TestModule module, Provider<TestModel> modelProvider) {
    return new TestModule_ProvideTestModelFactory(module, modelProvider);
  }

  /** Proxies {@link TestModule#provideTestModel(TestModel)}. */
  public static TestContract.Model proxyProvideTestModel(TestModule instance, TestModel model) {
    // Calls the module directly with the caller's model, skipping the provider and the null check.
    return instance.provideTestModel(model);
  }
}
