/*
 * Hands Dagger the SearchContract.View held by a SearchModule and needs no other dependency.
 */
package com.cyrano.taozhihui.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cyrano.taozhihui.mvp.contract.SearchContract;

public final class SearchModule_ProvideSearchViewFactory implements Factory<SearchContract.View> {
  private final SearchModule module;

  public SearchModule_ProvideSearchViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    // Each call reads the view from the module again, and a null view throws NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNull(module.provideSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.View> create(SearchModule module) {
    return new SearchModule_ProvideSearchViewFactory(module);
  }

  /** Proxies {@link SearchModule#provideSearchView()}. */
  public static SearchContract.View proxyProvideSearchView(SearchModule instance) {
    // Unlike get(), returns whatever the module gives, null included.
    return instance.provideSearchView();
  }
}
