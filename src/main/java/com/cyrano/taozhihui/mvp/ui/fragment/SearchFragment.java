/*
 * Shows the search tab's layout and routes a tap on its entry row to the /search/brand page
 * through ARouter. setupFragmentComponent builds a DaggerSearchComponent from the app component
 * and a SearchModule holding this fragment, then injects the presenter. The loading, data and
 * finish hooks are empty, so showMessage and launchActivity are the view methods that act.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.di.component.DaggerSearchComponent;
import com.cyrano.taozhihui.di.module.SearchModule;
import com.cyrano.taozhihui.mvp.contract.SearchContract;
import com.cyrano.taozhihui.mvp.presenter.SearchPresenter;

/**
 * The search tab of the home screen: its search row opens the trademark search.
 */
public class SearchFragment extends MainSupportFragment<SearchPresenter> implements SearchContract.View {

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout parameters, and the caller adds
        // the returned view.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        view.findViewById(R.id.tv_search_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path must match a route registered with ARouter for navigation to reach a
                // page.
                ARouter.getInstance().build("/search/brand").navigation();
            }
        });
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public void setData(Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // This fragment goes into SearchModule as the view, so the injected presenter reports back
        // to it; each call builds a new component.
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    public void killMyself() {
    }
}
