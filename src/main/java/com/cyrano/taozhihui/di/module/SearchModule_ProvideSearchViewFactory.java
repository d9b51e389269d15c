package com.cyrano.taozhihui.di.module;

import a.a.b;
import a.a.d;

import com.cyrano.taozhihui.mvp.contract.SearchContract;

/**
 * Unlike the model factory, this one takes no provider, so the view comes only from the module
 * passed in.
 */
public final class SearchModule_ProvideSearchViewFactory implements b<SearchContract.View> {
  private final SearchModule module;

  public SearchModule_ProvideSearchViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    // The null message is passed along with the module's view.
    return d.a(module.provideSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b<SearchContract.View> create(SearchModule module) {
    return new SearchModule_ProvideSearchViewFactory(module);
  }

  /** Proxies {@link SearchModule#provideSearchView()}. */
  public static SearchContract.View proxyProvideSearchView(SearchModule instance) {
    return instance.provideSearchView();
  }
}
