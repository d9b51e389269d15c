package com.cyrano.taozhihui.mvp.ui.fragment;

import a.b;

import com.jess.arms.a.e;
import com.cyrano.taozhihui.mvp.presenter.ShopHomePresenter;

import javax.a.a_2;

public final class ShopHomeFragment_MembersInjector implements b<ShopHomeFragment> {
  private final a_2<ShopHomePresenter> mPresenterProvider;

  public ShopHomeFragment_MembersInjector(a_2<ShopHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b<ShopHomeFragment> create(a_2<ShopHomePresenter> mPresenterProvider) {
    return new ShopHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopHomeFragment instance) {
    // Each injection takes one presenter from the provider and passes it, with the fragment, to
    // e.a.
    e.a(instance, mPresenterProvider.get());
  }
}
