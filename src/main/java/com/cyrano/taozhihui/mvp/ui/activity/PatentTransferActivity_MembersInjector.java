package com.cyrano.taozhihui.mvp.ui.activity;

import a.b;

import com.jess.arms.a.c;
import com.cyrano.taozhihui.mvp.presenter.PatentTransferPresenter;

import javax.a.a_2;

/**
 * Dagger member injector that hands the activity its presenter.
 */
public final class PatentTransferActivity_MembersInjector implements b<PatentTransferActivity> {
    private final a_2<PatentTransferPresenter> mPresenterProvider;

    public PatentTransferActivity_MembersInjector(a_2<PatentTransferPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static b<PatentTransferActivity> create(a_2<PatentTransferPresenter> mPresenterProvider) {
        return new PatentTransferActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PatentTransferActivity instance) {
        // Takes a presenter from the provider on each injection. Whether it is a new instance
        // depends on the provider.
        c.a(instance, mPresenterProvider.get());
    }
}
