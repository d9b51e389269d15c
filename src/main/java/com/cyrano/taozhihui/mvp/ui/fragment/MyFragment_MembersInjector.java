/*
 * Dagger members injector for MyFragment. create wraps a MyPresenter provider, and each
 * injectMembers call takes one presenter from that provider and hands it to the base fragment
 * injector, which assigns it as the fragment's presenter.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.cyrano.taozhihui.mvp.presenter.MyPresenter;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // The provider is asked again on every call, so whether injected fragments share a presenter
    // depends on that provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
