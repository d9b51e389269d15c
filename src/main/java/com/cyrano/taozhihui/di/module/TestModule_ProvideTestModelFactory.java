package com.cyrano.taozhihui.di.module;

import a.a.b;
import a.a.d;

import com.cyrano.taozhihui.mvp.contract.TestContract;
import com.cyrano.taozhihui.mvp.model.TestModel;

import javax.a.a_2;

/**
 * get() pulls a model from modelProvider each time, and provideTestModel returns it unchanged as
 * TestContract.Model.
 */
public final class TestModule_ProvideTestModelFactory implements b<TestContract.Model> {
  private final TestModule module;

  private final a_2<TestModel> modelProvider;

  public TestModule_ProvideTestModelFactory(TestModule module, a_2<TestModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TestContract.Model get() {
    return d.a(
        module.provideTestModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, and both arguments are stored as given.
   */
  public static b<TestContract.Model> create(TestModule module, a_2<TestModel> modelProvider) {
    return new TestModule_ProvideTestModelFactory(module, modelProvider);
  }

  /** Proxies {@link TestModule#provideTestModel(TestModel)}. */
  public static TestContract.Model proxyProvideTestModel(TestModule instance, TestModel model) {
    return instance.provideTestModel(model);
  }
}
