package com.cyrano.taozhihui.mvp.ui.activity;

import a.b;

import com.jess.arms.a.c;
import com.cyrano.taozhihui.mvp.presenter.HomePresenter;

import javax.a.a_2;

public final class HomeActivity_MembersInjector implements b<HomeActivity> {
  private final a_2<HomePresenter> mPresenterProvider;

  public HomeActivity_MembersInjector(a_2<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b<HomeActivity> create(a_2<HomePresenter> mPresenterProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A presenter is pulled from the provider on every injectMembers call and passed with the
    // activity to c.a.
    c.a(instance, mPresenterProvider.get());
  }
}
