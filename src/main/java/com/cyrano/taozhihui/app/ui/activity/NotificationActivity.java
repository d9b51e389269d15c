/*
 * Shows a two-tab notification screen in which a tab bar and a ViewPager each hold one
 * MessageFragment per title. Listeners in both directions keep the tab bar and the pager in step.
 * Unread counts injected from the Intent decide which tabs get a dot, so injection has to happen
 * before initTab. The titles array, the fragment list, the tab entities and the adapter all share
 * one index order.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.ui.adapter.MyPagerAdapter;
import com.cyrano.taozhihui.app.ui.fragment.MessageFragment;
import com.cyrano.taozhihui.mvp.model.entity.TabEntity;

import java.util.ArrayList;

/**
 * 通知
 */

@Route(path = "/user/setting/notification")
public class NotificationActivity extends MainSupportActivity {

    @BindView(R.id.tablayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Resolved through MainApplication.getAppContext() when the activity object is built, so that
     * context must exist by then. The order of this array fixes the order of both tabs and pages.
     */
    private String[] mTitles = {MainApplication.getAppContext().getResources().getString(R.string.text_title_system_msg), MainApplication.getAppContext().getResources().getString(R.string.text_title_change_notification)};
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    int unReadOrderMessageCount;
    int unReadSystemMessageCount;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain tablayout, viewpager and iv_back, because the binding requires
        // all three.
        return R.layout.activity_my_collect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before initTab, which reads the injected unread counts.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        // Fragments are added in mTitles order, so page i matches tab i.
        mFragments.add(MessageFragment.getInstance(mTitles[0]));
        mFragments.add(MessageFragment.getInstance(mTitles[1]));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(mAdapter);

        initTab();
        setListener();
    }


    private void initTab() {
        mTabEntities.add(new TabEntity(mTitles[0], R.mipmap.ic_shop_tab_focus, 0));
        mTabEntities.add(new TabEntity(mTitles[1], R.mipmap.ic_shop_tab_focus, 0));
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setClickable(false);
        mTabLayout.requestFocus();
        //显示未读红色圆点
        if (unReadOrderMessageCount > 0) {
            // The order-message count marks tab 1 and the system-message count marks tab 0. For
            // example, counts of 3 and 0 show a dot only on tab 1.
            mTabLayout.showDot(1);
        }
        if (unReadSystemMessageCount > 0) {
            mTabLayout.showDot(0);
        }
    }

    private void setListener() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager. The pager listener below then sets the tab, which
                // keeps both in sync.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the selected tab, the reverse of the tab listener above.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
