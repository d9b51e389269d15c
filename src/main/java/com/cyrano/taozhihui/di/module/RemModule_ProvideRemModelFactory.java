/*
 * Supplies RemContract.Model by pulling a RemModel from its provider and routing it through
 * RemModule.provideRemModel on every get, with no caching of its own.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.RemContract;
import com.cyrano.taozhihui.mvp.model.RemModel;

import javax.inject.Provider;

public final class RemModule_ProvideRemModelFactory implements Factory<RemContract.Model> {
  private final RemModule module;

  private final Provider<RemModel> modelProvider;

  public RemModule_ProvideRemModelFactory(RemModule module, Provider<RemModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RemContract.Model get() {
    // A null result raises NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideRemModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemContract.Model> create(
      RemModule module, Provider<RemModel> modelProvider) {
    return new RemModule_ProvideRemModelFactory(module, modelProvider);
  }

  /** Proxies {@link RemModule#provideRemModel(RemModel)}. */
  public static RemContract.Model proxyProvideRemModel(RemModule instance, RemModel model) {
    // Bypasses the null check performed in get.
    return instance.provideRemModel(model);
  }
}
