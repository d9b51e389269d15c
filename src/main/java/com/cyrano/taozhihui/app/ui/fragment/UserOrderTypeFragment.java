/*
 * Hosts the order lists as a tabbed pager, with one UserOrderFragment per status title and all of
 * them sharing the orderType given at creation. initView inflates or reuses the root view.
 * initData, on its first run only, builds the child fragments, attaches them to the ViewPager
 * through MyPagerAdapter and links the SlidingTabLayout to the pager. setData forwards a reload
 * request to the first two tabs.
 */
package com.cyrano.taozhihui.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.app.ui.adapter.MyPagerAdapter;

import java.util.ArrayList;

public class UserOrderTypeFragment extends MainSupportFragment {
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.tablayout)
    SlidingTabLayout mTab;

    private String mTitle;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private int orderType = 1;

    /**
     * Resolved from the application context when the fragment object is constructed. The order of
     * these strings fixes the tab order, and each child turns its title into a status filter
     * through getStatus.
     */
    private String[] mTitles = {
            MainApplication.getAppContext().getResources().getString(R.string.text_title_buy_status_all),
            MainApplication.getAppContext().getResources().getString(R.string.text_pay_state_no_pay),
            MainApplication.getAppContext().getResources().getString(R.string.text_pay_state_ok_pay),
            MainApplication.getAppContext().getResources().getString(R.string.text_pay_state_finish_order),
            MainApplication.getAppContext().getResources().getString(R.string.text_pay_state_cancel_pay)
    };
    private boolean isFirstLoad = true;

    public static UserOrderTypeFragment getInstance(String title, int orderType) {
        UserOrderTypeFragment sf = new UserOrderTypeFragment();
        sf.mTitle = title;
        sf.orderType = orderType;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("orderType", orderType);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Guarded so that a repeated call does not add a second set of five child fragments to
        // mFragments.
        if (isFirstLoad) {
            for (String title : mTitles) {
                mFragments.add(UserOrderFragment.getInstance(title, orderType));
            }
            mAdapter = new MyPagerAdapter(getChildFragmentManager(),
                    mFragments, mTitles);
            vp = (ViewPager) view.findViewById(R.id.viewpager);
            mTab = (SlidingTabLayout) view.findViewById(R.id.tablayout);
            vp.setAdapter(mAdapter);
            // Keeps one page on each side of the current tab alive, so neighbouring order lists
            // are kept while the user swipes.
            vp.setOffscreenPageLimit(1);
            mTab.setViewPager(vp, mTitles);
            isFirstLoad = false;
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            orderType = getArguments().getInt("orderType");
        }
        if (container == null) {
            return null;
        }
        // The root view is reused; it is first removed from its old parent, because a View that
        // already has a parent cannot be added to another.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_user_order_type, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Indices 0 and 1 are the first two titles in mTitles; each child reloads only if its adapter
     * already exists. Calling this before initData has filled mFragments throws
     * IndexOutOfBoundsException.
     */
    public void setData(Object data) {
        ((UserOrderFragment) mFragments.get(0)).setData(true);
        ((UserOrderFragment) mFragments.get(1)).setData(true);
    }
}
