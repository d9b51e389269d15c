/*
 * Sets the presenter on a ShopHomeFragment. Each injectMembers call takes a value from the stored
 * provider and passes it to the base fragment's injector, which assigns the presenter field.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.cyrano.taozhihui.mvp.presenter.ShopHomePresenter;

import javax.inject.Provider;

public final class ShopHomeFragment_MembersInjector implements MembersInjector<ShopHomeFragment> {
  private final Provider<ShopHomePresenter> mPresenterProvider;

  public ShopHomeFragment_MembersInjector(Provider<ShopHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopHomeFragment> create(Provider<ShopHomePresenter> mPresenterProvider) {
    return new ShopHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
