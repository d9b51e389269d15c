/*
 * Shows a user's collected brands and collected shops as two tabs over one content container.
 * After ARouter injection sets type from the launch intent, initTab builds the two tab entries,
 * selects tab type and shows its fragment. setListener then wires tab changes and the back icon.
 * Every switch goes through onCheckedChanged, which creates each fragment the first time its tab
 * is shown and finds existing ones by tag. It hides the other fragment instead of replacing it, so
 * a fragment keeps its state while hidden.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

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
import com.cyrano.taozhihui.app.ui.fragment.UserCollectBrandFragment;
import com.cyrano.taozhihui.app.ui.fragment.UserCollectShopFragment;
import com.cyrano.taozhihui.mvp.model.entity.TabEntity;

import java.util.ArrayList;

/**
 * ================================================
 * 用户商品收藏  和  品牌收藏
 * ================================================
 */
@Route(path = "/user/collect")
public class UserCollectActivity extends MainSupportActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tablayout)
    CommonTabLayout mTabLayout;

    private MyPagerAdapter mAdapter;
    /**
     * Read through the application context when the activity object is built. These titles double
     * as fragment tags, so the two strings must differ for findFragmentByTag to tell the fragments
     * apart.
     */
    private String[] mTitles = {MainApplication.getAppContext().getResources().getString(R.string.text_title_brand),
    MainApplication.getAppContext().getResources().getString(R.string.text_title_shop)};

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private UserCollectBrandFragment userCollectBrandFragment;
    private UserCollectShopFragment userCollectShopFragment;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_order;
    }

    /**
     * Index of the tab shown first, written from the "type" extra during injection. 0 selects the
     * brand fragment and 1 the shop fragment.
     */
    int type;

    /**
     * The tab strip is set before the content so the highlighted tab and the visible fragment
     * agree. For example, type 1 highlights the second tab and adds the shop fragment.
     */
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
        // Injection must come before initTab; otherwise type is still 0 when the first tab is
        // chosen.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initTab();
        setListener();
    }



    /**
     * Any index other than 0 or 1 hides both fragments and shows none.
     */
    public void onCheckedChanged(int checkId) {
        //开启事务
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, these fields are null but the fragment manager may
        // still hold the fragments. Recovering them by tag keeps them from being added twice.
        if (userCollectBrandFragment == null) {
            userCollectBrandFragment = (UserCollectBrandFragment) getSupportFragmentManager().findFragmentByTag(mTitles[0]);
        }
        if (userCollectShopFragment == null) {
            userCollectShopFragment = (UserCollectShopFragment) getSupportFragmentManager().findFragmentByTag(mTitles[1]);
        }
        //隐藏之前的Fragment
        if (userCollectBrandFragment != null) {
            // Both fragments are hidden first, then the chosen one is shown or added, so only one
            // is visible after commit.
            ft.hide(userCollectBrandFragment);
        }


        if (userCollectShopFragment != null) {
            ft.hide(userCollectShopFragment);
        }


        switch (checkId) {
            case 0:
                // On the first visit the fragment is created and added to layout_content with its
                // title as tag, which is how the lookups above find it later.
                if (userCollectBrandFragment == null) {
                    userCollectBrandFragment=UserCollectBrandFragment.getInstance(mTitles[0]);
                    ft.add(R.id.layout_content, userCollectBrandFragment, mTitles[0]);
                } else {
                    ft.show(userCollectBrandFragment);
                }
                break;

            case 1:
                if (userCollectShopFragment == null) {
                    userCollectShopFragment = UserCollectShopFragment.getInstance(mTitles[1]);
                    ft.add(R.id.layout_content, userCollectShopFragment, mTitles[1]);
                } else {
                    ft.show(userCollectShopFragment);
                }
                break;
        }

        // commitAllowingStateLoss lets a switch go through even after state has been saved, but
        // such a change may be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }
}
