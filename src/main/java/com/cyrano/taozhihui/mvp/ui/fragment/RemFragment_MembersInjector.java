package com.cyrano.taozhihui.mvp.ui.fragment;

import a.b;

import com.jess.arms.a.e;
import com.cyrano.taozhihui.mvp.presenter.RemPresenter;

import javax.a.a_2;

public final class RemFragment_MembersInjector implements b<RemFragment> {
    private final a_2<RemPresenter> mPresenterProvider;

    public RemFragment_MembersInjector(a_2<RemPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static b<RemFragment> create(a_2<RemPresenter> mPresenterProvider) {
        return new RemFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RemFragment instance) {
        // Each injection takes one presenter from mPresenterProvider and passes it together with
        // the fragment to e.a.
        e.a(instance, mPresenterProvider.get());
    }
}
