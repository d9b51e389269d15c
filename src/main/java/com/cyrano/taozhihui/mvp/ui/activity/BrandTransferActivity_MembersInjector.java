package com.cyrano.taozhihui.mvp.ui.activity;

import a.b;

import com.jess.arms.a.c;
import com.cyrano.taozhihui.mvp.presenter.BrandTransferPresenter;

import javax.a.a_2;

public final class BrandTransferActivity_MembersInjector implements b<BrandTransferActivity> {
  private final a_2<BrandTransferPresenter> mPresenterProvider;

  public BrandTransferActivity_MembersInjector(a_2<BrandTransferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b<BrandTransferActivity> create(a_2<BrandTransferPresenter> mPresenterProvider) {
    return new BrandTransferActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandTransferActivity instance) {
    // The presenter is taken from the provider once per injectMembers call, at injection time, and
    // handed with the activity to c.a.
    c.a(instance, mPresenterProvider.get());
  }
}
