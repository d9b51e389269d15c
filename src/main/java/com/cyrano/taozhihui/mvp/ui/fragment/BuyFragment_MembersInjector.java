/*
 * Dagger members injector for BuyFragment. create wraps a BuyPresenter provider, and each
 * injectMembers call takes one presenter from that provider and passes it to the base fragment
 * injector, which assigns it as the fragment's presenter.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.cyrano.taozhihui.mvp.presenter.BuyPresenter;

import javax.inject.Provider;

public final class BuyFragment_MembersInjector implements MembersInjector<BuyFragment> {
  private final Provider<BuyPresenter> mPresenterProvider;

  public BuyFragment_MembersInjector(Provider<BuyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BuyFragment> create(Provider<BuyPresenter> mPresenterProvider) {
    return new BuyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BuyFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on how
    // that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
