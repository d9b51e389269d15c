/*
 * Provides a fragment on the app's base fragment class whose four members do nothing: initView
 * returns null, so no view is created, and initData, setupFragmentComponent and setData ignore
 * their arguments.
 */
package com.cyrano.taozhihui.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.cyrano.taozhihui.app.base.MainSupportFragment;

public class AddressFragment extends MainSupportFragment {


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    public void setData(Object data) {

    }
}
