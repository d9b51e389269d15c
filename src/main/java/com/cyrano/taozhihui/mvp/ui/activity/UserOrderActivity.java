/*
 * Shows a user's orders in two tabs, each a UserOrderTypeFragment in one container. At start,
 * ARouter sets type and initTab selects that tab and shows its fragment. Tab clicks call
 * onCheckedChanged, which adds a fragment on first use or shows an existing one and hides the
 * other. Between initData and onDestroy the activity listens on the default EventBus. A
 * SystemMessage with msg 512, or an activity result with resultCode 200, makes the current tab's
 * fragment reload via setData(true).
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.ui.adapter.MyPagerAdapter;
import com.cyrano.taozhihui.app.ui.fragment.UserOrderTypeFragment;
import com.cyrano.taozhihui.mvp.model.entity.TabEntity;
import com.cyrano.taozhihui.utils.SystemMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * 用户订单
 * ================================================
 */
@Route(path = "/user/buy/order")
public class UserOrderActivity extends MainSupportActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tablayout)
    CommonTabLayout mTabLayout;

    private MyPagerAdapter mAdapter;
    /**
     * These titles double as fragment tags, so the two resource strings must differ.
     */
    private String[] mTitles = {MainApplication.getAppContext().getResources().getString(R.string.text_my_buy_order),
    MainApplication.getAppContext().getResources().getString(R.string.text_my_ask_buy_order)};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private UserOrderTypeFragment userBuyFragment;
    private UserOrderTypeFragment userAskBuyFragment;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_order;
    }

    /**
     * Index of the tab shown first, filled from the "type" extra by injection; it stays 0 if the
     * extra is absent.
     */
    int type;

    private void initTab() {
        mTabEntities.add(new TabEntity(mTitles[0], R.mipmap.ic_shop_tab_focus, 0));
        mTabEntities.add(new TabEntity(mTitles[1], R.mipmap.ic_shop_tab_focus, 0));
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setCurrentTab(type);
        switchContent(type);
    }

    private void setListener() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchContent(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void switchContent(int position) {

        onCheckedChanged(position);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before the tabs are built and unregistered in onDestroy, so refresh events
        // arrive for as long as the screen exists.
        EventBus.getDefault().register(this);
        // Must run before initTab so that type holds the requested tab.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initTab();
        setListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any request that returns 200 refreshes the visible tab.
        // For example, with tab 1 current, userAskBuyFragment.setData(true) is called.
        if (resultCode==200) {
            switch (mTabLayout.getCurrentTab()){
                case 0:
                    // Relies on the current tab's fragment having been created or recovered by
                    // onCheckedChanged when that tab was shown.
                    userBuyFragment.setData(true);
                    break;
                case 1:
                    userAskBuyFragment.setData(true);
                    break;

            }

        }
    }


    /**
     * Shows tab checkId and hides the other. Fragments found by tag after recreation are reused
     * rather than added again, and an index other than 0 or 1 leaves both hidden.
     */
    public void onCheckedChanged(int checkId) {
        //开启事务
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (userBuyFragment == null) {
            userBuyFragment = (UserOrderTypeFragment) getSupportFragmentManager().findFragmentByTag(mTitles[0]);
        }
        if (userAskBuyFragment == null) {
            userAskBuyFragment = (UserOrderTypeFragment) getSupportFragmentManager().findFragmentByTag(mTitles[1]);
        }
        //隐藏之前的Fragment
        if (userBuyFragment != null) {
            ft.hide(userBuyFragment);
        }


        if (userAskBuyFragment != null) {
            ft.hide(userAskBuyFragment);
        }


        switch (checkId) {
            case 0:
                if (userBuyFragment == null) {
                    // getInstance gets 1 here and 2 for the other tab, so the two fragments of the
                    // same class are set up differently.
                    userBuyFragment=UserOrderTypeFragment.getInstance(mTitles[0],1);
                    ft.add(R.id.layout_content, userBuyFragment, mTitles[0]);
                } else {
                    ft.show(userBuyFragment);
                }
                break;

            case 1:
                if (userAskBuyFragment == null) {
                    userAskBuyFragment = UserOrderTypeFragment.getInstance(mTitles[1],2);
                    ft.add(R.id.layout_content, userAskBuyFragment, mTitles[1]);
                } else {
                    ft.show(userAskBuyFragment);
                }
                break;
        }

        // Lets the switch through after state is saved; such a change can be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity and its fragments.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread, so the fragment can be updated directly whichever thread
     * posted the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(SystemMessage msg) {
        switch (msg.msg) {
            // order list needs refreshing
            case 512:
                // Only the visible tab's list is refreshed; the hidden fragment is not told about
                // this event.
                switch (mTabLayout.getCurrentTab()){
                    case 0:
                        userBuyFragment.setData(true);
                        break;
                    case 1:
                        userAskBuyFragment.setData(true);
                        break;

                }

                break;
        }
    }
}
