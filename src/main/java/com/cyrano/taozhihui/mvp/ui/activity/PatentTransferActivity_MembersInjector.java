/*
 * Gives PatentTransferActivity its presenter: create wraps a Provider, and each injectMembers call
 * takes a presenter from that provider and stores it through the base activity's injector.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.cyrano.taozhihui.mvp.presenter.PatentTransferPresenter;

import javax.inject.Provider;

public final class PatentTransferActivity_MembersInjector implements MembersInjector<PatentTransferActivity> {
    /**
     * Provider asked for a presenter on each injection; whether the same instance comes back
     * depends on how it was bound.
     */
    private final Provider<PatentTransferPresenter> mPresenterProvider;

    public PatentTransferActivity_MembersInjector(Provider<PatentTransferPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PatentTransferActivity> create(Provider<PatentTransferPresenter> mPresenterProvider) {
        return new PatentTransferActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PatentTransferActivity instance) {
        // Stores the presenter in the mPresenter field declared by the base activity, which the
        // activity calls to load data.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
