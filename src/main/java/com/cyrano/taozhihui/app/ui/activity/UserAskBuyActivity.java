/*
 * Builds a tabbed list of purchase requests with one AskBuyFragment per status title, eight in
 * all, wired into a ViewPager and a SlidingTabLayout. A toolbar button leads to the request issue
 * page, or to login when no token is stored. When a returned result carries code 200, the fragment
 * on the selected tab gets setData(true).
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.ui.adapter.MyPagerAdapter;
import com.cyrano.taozhihui.app.ui.fragment.AskBuyFragment;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 求购界面
 */

@Route(path = "/user/ask/buy")
public class UserAskBuyActivity extends MainSupportActivity {

    /**
     * Kept after initData so onActivityResult can fetch the page for the selected tab.
     */
    private MyPagerAdapter mAdapter;

    /***
     * tablayout
     */
    @BindView(R.id.tablayout)
    SlidingTabLayout mTab;

    /***
     * fragment容器
     */
    @BindView(R.id.viewpager)
    ViewPager vp;

    /***
     * fragment集合
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /***
     * 标题
     */
    private String[] mTitles = {MainApplication.getAppContext().getResources().getString(R.string.text_title_buy_status_all),
            MainApplication.getAppContext().getResources().getString(R.string.text_title_buy_status_verify_wait),
            MainApplication.getAppContext().getResources().getString(R.string.text_title_buy_status_verify_failed),
            MainApplication.getAppContext().getResources().getString(R.string.text_title_buy_status_verify_succeed),
            MainApplication.getAppContext().getResources().getString(R.string.text_title_buy_status_bid),
            MainApplication.getAppContext().getResources().getString(R.string.text_title_buy_status_win_bid),
            MainApplication.getAppContext().getResources().getString(R.string.text_title_buy_status_order),
            MainApplication.getAppContext().getResources().getString(R.string.text_title_buy_status_avail)
    };

    /**
     * Guards initData so the listener, fragments and adapter are made only on the first call; a
     * repeat call would otherwise add a second set of eight fragments to mFragments.
     */
    private boolean isFirstLoad = true;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ask_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (isFirstLoad) {
            setListenter();
            // The order of mTitles sets the page order, and each fragment is created with its own
            // title.
            for (String title : mTitles) {
                mFragments.add(AskBuyFragment.getInstance(title));
            }
            mAdapter = new MyPagerAdapter(this.getSupportFragmentManager(), mFragments, mTitles);
            vp.setAdapter(mAdapter);
            // The tab strip gets the same titles array, so tab i and page i share mTitles[i].
            mTab.setViewPager(vp, mTitles);
            isFirstLoad = false;
        }

    }

    private void setListenter(){
        // The toolbar's right text view is found by id rather than bound, so it must exist under
        // that id in the layout.
        TextView tv = (TextView) findViewById(R.id.toolbar_right);
        tv.setText(R.string.text_title_issue_ask_buy);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing TOKEN entry reads as the empty string, so an absent or empty token
                // both send the user to login instead of the issue page.
                String token = SharedPreferenceUtil.getInstance().getString("TOKEN","");
                if (TextUtils.isEmpty(token)){
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    ARouter.getInstance().build("/user/login").navigation();
                    return;
                }

                ARouter.getInstance().build("/issue/ask/buy").navigation();
            }
        });
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 triggers the update; the tab strip's current index picks the page,
        // and the cast holds because every page built in initData is an AskBuyFragment.
        if (resultCode == 200){
            ((AskBuyFragment)mAdapter.getItem(mTab.getCurrentTab())).setData(true);
        }
    }
}
