/*
 * Injects a RemFragment by taking a fresh presenter from the provider on each injectMembers call
 * and storing it in the fragment's mPresenter field through the base fragment injector.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.cyrano.taozhihui.mvp.presenter.RemPresenter;

import javax.inject.Provider;

public final class RemFragment_MembersInjector implements MembersInjector<RemFragment> {
    private final Provider<RemPresenter> mPresenterProvider;

    public RemFragment_MembersInjector(Provider<RemPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RemFragment> create(Provider<RemPresenter> mPresenterProvider) {
        return new RemFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RemFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
