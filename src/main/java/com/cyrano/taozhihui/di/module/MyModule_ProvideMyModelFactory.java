/*
 * Supplies MyContract.Model by fetching a MyModel from its provider and routing it through
 * MyModule.provideMyModel on every get, without caching.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.MyContract;
import com.cyrano.taozhihui.mvp.model.MyModel;

import javax.inject.Provider;

public final class MyModule_ProvideMyModelFactory implements Factory<MyContract.Model> {
  private final MyModule module;

  private final Provider<MyModel> modelProvider;

  public MyModule_ProvideMyModelFactory(MyModule module, Provider<MyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyContract.Model get() {
    // A null result becomes a NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        module.provideMyModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyContract.Model> create(
      MyModule module, Provider<MyModel> modelProvider) {
    return new MyModule_ProvideMyModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyModule#provideMyModel(MyModel)}. */
  public static MyContract.Model proxyProvideMyModel(MyModule instance, MyModel model) {
    // Direct module call without the null check that get performs.
    return instance.provideMyModel(model);
  }
}
