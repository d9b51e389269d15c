/*
 * Sets BrandTransferActivity's presenter by taking one from the provider and passing it to the
 * base activity's presenter injector. create is a static shorthand for the constructor.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.cyrano.taozhihui.mvp.presenter.BrandTransferPresenter;

import javax.inject.Provider;

public final class BrandTransferActivity_MembersInjector implements MembersInjector<BrandTransferActivity> {
  private final Provider<BrandTransferPresenter> mPresenterProvider;

  public BrandTransferActivity_MembersInjector(Provider<BrandTransferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandTransferActivity> create(Provider<BrandTransferPresenter> mPresenterProvider) {
    return new BrandTransferActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandTransferActivity instance) {
    // The provider is asked again on every injectMembers call; whether that returns a new
    // presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
