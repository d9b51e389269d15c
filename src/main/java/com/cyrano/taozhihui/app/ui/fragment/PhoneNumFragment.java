/*
 * Defines a fragment with no state of its own: setData, initData and setupFragmentComponent do
 * nothing, and initView returns null, so no view is created and passed data is ignored.
 */
package com.cyrano.taozhihui.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.cyrano.taozhihui.app.base.MainSupportFragment;

public class PhoneNumFragment extends MainSupportFragment {
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        return null;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

}
