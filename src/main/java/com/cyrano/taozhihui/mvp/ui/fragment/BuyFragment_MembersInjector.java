package com.cyrano.taozhihui.mvp.ui.fragment;

import a.b;

import com.jess.arms.a.e;
import com.cyrano.taozhihui.mvp.presenter.BuyPresenter;

import javax.a.a_2;

/**
 * Supplies BuyFragment's presenter during injection.
 */
public final class BuyFragment_MembersInjector implements b<BuyFragment> {
  private final a_2<BuyPresenter> mPresenterProvider;

  public BuyFragment_MembersInjector(a_2<BuyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b<BuyFragment> create(a_2<BuyPresenter> mPresenterProvider) {
    return new BuyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BuyFragment instance) {
    // The provider is queried on every injectMembers call, and its result is passed to e.a
    // together with the fragment.
    e.a(instance, mPresenterProvider.get());
  }
}
