package com.cyrano.taozhihui.mvp.ui.fragment;

import a.b;

import com.jess.arms.a.e;
import com.cyrano.taozhihui.mvp.presenter.MyPresenter;

import javax.a.a_2;

/**
 * Supplies MyFragment's presenter, which onResume relies on.
 */
public final class MyFragment_MembersInjector implements b<MyFragment> {
  private final a_2<MyPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(a_2<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b<MyFragment> create(a_2<MyPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // The provider is queried on every call, and its result is passed to e.a with the fragment.
    e.a(instance, mPresenterProvider.get());
  }
}
