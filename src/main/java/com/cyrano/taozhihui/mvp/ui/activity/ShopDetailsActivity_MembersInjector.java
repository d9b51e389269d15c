package com.cyrano.taozhihui.mvp.ui.activity;

import a.b;

import com.jess.arms.a.c;
import com.cyrano.taozhihui.mvp.presenter.ShopDetailsPresenter;

import javax.a.a_2;

/**
 * Hands the activity a presenter from the provider. The provider is asked again on every
 * injectMembers call.
 */
public final class ShopDetailsActivity_MembersInjector implements b<ShopDetailsActivity> {
    private final a_2<ShopDetailsPresenter> mPresenterProvider;

    public ShopDetailsActivity_MembersInjector(a_2<ShopDetailsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static b<ShopDetailsActivity> create(a_2<ShopDetailsPresenter> mPresenterProvider) {
        return new ShopDetailsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShopDetailsActivity instance) {
        c.a(instance, mPresenterProvider.get());
    }
}
