/*
 * Supplies a ShopDetailsActivity with its presenter. The injector keeps a
 * Provider<ShopDetailsPresenter>, and each injectMembers call takes one value from it and passes
 * that value, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.cyrano.taozhihui.mvp.presenter.ShopDetailsPresenter;

import javax.inject.Provider;

public final class ShopDetailsActivity_MembersInjector implements MembersInjector<ShopDetailsActivity> {
    private final Provider<ShopDetailsPresenter> mPresenterProvider;

    public ShopDetailsActivity_MembersInjector(Provider<ShopDetailsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShopDetailsActivity> create(Provider<ShopDetailsPresenter> mPresenterProvider) {
        return new ShopDetailsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShopDetailsActivity instance) {
        // get() is called on every injection, so whether activities share one presenter depends on
        // the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
