/*
 * Hosts the app's main screen: a FragmentTabHost whose tabs are built from the MainTab enum, each
 * tab tied to the fragment class its entry names. Other screens steer it through EventBus.
 * onUserEvent records a tab index in flag for codes 256, 512, 768 and 1024, or shows a snackbar
 * for codes 1 to 4. onResume then switches to the recorded tab and clears flag. Activity results
 * are routed to tab fragments found by tag, and the tag is the tab's title string. Back must be
 * pressed twice within two seconds to leave the app.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.Preconditions;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.di.component.DaggerHomeComponent;
import com.cyrano.taozhihui.di.module.HomeModule;
import com.cyrano.taozhihui.mvp.contract.HomeContract;
import com.cyrano.taozhihui.mvp.presenter.HomePresenter;
import com.cyrano.taozhihui.mvp.ui.fragment.BuyFragment;
import com.cyrano.taozhihui.mvp.ui.fragment.MyFragment;
import com.cyrano.taozhihui.mvp.ui.fragment.RemFragment;
import com.cyrano.taozhihui.mvp.ui.fragment.SearchFragment;
import com.cyrano.taozhihui.mvp.ui.widget.MainTab;
import com.cyrano.taozhihui.mvp.ui.widget.MyFragmentTabHost;
import com.cyrano.taozhihui.utils.SystemMessage;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.zhy.autolayout.AutoFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/page")
public class HomeActivity extends MainSupportActivity<HomePresenter> implements
        HomeContract.View {
    @BindView(R.id.main_content)
    AutoFrameLayout main_content;
    @BindView(R.id.main_tab)
    MyFragmentTabHost main_tab;
    /**
     * Filled in initTabs from MainTab.values(). onActivityResult indexes it at 0 to 3, so it needs
     * at least four entries and must be filled before any result arrives.
     */
    private MainTab[] tabs;
    /**
     * Tab index to select on the next onResume, or -1 for none; only onUserEvent sets it to a tab
     * index.
     */
    private int flag = -1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events arrive even while another
        // screen covers this one. A tab change sent then is held in flag until this activity
        // resumes.
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        //第一步：将Activity与FragmentTabHost绑定，并制定容器ID
        main_tab.setup(this, getSupportFragmentManager(), R.id.main_content);
        // 第二步：去掉FragmentTabHost底部的分隔线。
        if (android.os.Build.VERSION.SDK_INT > 10) {
            // LinearLayout.setShowDividers exists from API 11, which is why the call is guarded by
            // SDK_INT > 10.
            main_tab.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        initTabs();
        // The screen opens on the first MainTab entry.
        main_tab.setCurrentTab(0);
    }

    /**
     * 初始化选项卡
     */
    private void initTabs() {

        tabs = MainTab.values();
        int sut = tabs.length;

        // 第三步：实例化标签
        for (int i = 0; i < sut; i++) {
            MainTab mainTab = tabs[i];
            // The tab's tag is its title string. onActivityResult looks fragments up by the same
            // string, so the tag and the title must stay equal.
            TabHost.TabSpec tabSpec = main_tab.newTabSpec(getString(mainTab.getResName()));// 标签对象
            // 设置标签图标和文本
            View indicator = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_indicator, null);
            TextView title = (TextView) indicator.findViewById(R.id.tab_title);
            // The icon is drawn above the title text, since the second argument is the top
            // drawable.
            title.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(mainTab.getResIcon()), null, null);
            title.setText(getString(mainTab.getResName()));
            tabSpec.setIndicator(indicator);
            // 设置内容
            tabSpec.setContent(new TabHost.TabContentFactory() {
                // Each call returns a new empty View. The tab's real content is the fragment class
                // given to addTab below.
                public View createTabContent(String tag) {
                    return new View(HomeActivity.this);
                }
            });
            // 添加选项卡
            Bundle b = new Bundle();
            // The fragment's arguments carry the same title string under the key "index".
            b.putString("index", getString(mainTab.getResName()));
            main_tab.addTab(tabSpec, mainTab.getClz(), b);
        }
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    public void killMyself() {
        finish();
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
     * been none yet.
     */
    private long time = 0;

    @Override
    public void onBackPressedSupport() {
        // A first press, or one made more than 2000 ms after the last toast, only shows the toast
        // and restarts the window. For example, presses at 10000 and 11500 ms exit the app, while
        // presses at 10000 and 12500 ms show the toast again.
        if (System.currentTimeMillis() - time > 2000) {
            ToastUtils.showShortToast(R.string.text_toast_next_exit);
            time = System.currentTimeMillis();
        } else {
            // This ends the whole process rather than only finishing this activity.
            System.exit(0);
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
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
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        timber.log.Timber.d("onRestart");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result codes 101-108 are handed on to the "my" tab
        if (resultCode == 101 || resultCode == 102 || resultCode == 103 || resultCode == 104 || resultCode == 105 || resultCode == 106 || resultCode == 107 || resultCode == 108) {
            // The fragment of tab 3 is found by its title tag. If no fragment has that tag, the
            // result code is ignored.
            MyFragment currentFragment = (MyFragment) (getSupportFragmentManager().findFragmentByTag(getString(tabs[3].getResName())));
            if (currentFragment != null)
                currentFragment.goToActivity(resultCode);
        } else {
            switch (resultCode) {
                case 100:
                    RemFragment remFragment = (RemFragment) (getSupportFragmentManager().findFragmentByTag(getString(tabs[0].getResName())));
                    break;
                // Code 200 passes the returned "keyWord" extra to the fragment of tab 1.
                case 200:
                    String keyWord = data.getStringExtra("keyWord");
                    BuyFragment fragment = (BuyFragment) (getSupportFragmentManager().findFragmentByTag(getString(tabs[1].getResName())));
                    fragment.setKeyWord(keyWord);
                    break;
                case 300:
                    SearchFragment searchFragment = (SearchFragment) (getSupportFragmentManager().findFragmentByTag(getString(tabs[2].getResName())));
                    break;
                case 400:
                    MyFragment currentFragment = (MyFragment) (getSupportFragmentManager().findFragmentByTag(getString(tabs[3].getResName())));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        timber.log.Timber.d("onResume");
        // The tab is switched here rather than in onUserEvent, so the change is applied when this
        // screen is shown again. Resetting flag to -1 makes the switch happen only once.
        if (flag != -1) {
            main_tab.setCurrentTab(flag);
            flag = -1;
        }
    }

    /**
     * Events are delivered on the main thread, so flag is written on the same thread that reads it
     * in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(SystemMessage message) {
        // Codes 256, 512, 768 and 1024 select tab indexes 0, 1, 2 and 3. Codes 2 and 3 show the
        // same text, and any other code does nothing.
        switch (message.msg) {
            case 256:
                flag = 0;
                break;

            case 512:
                flag = 1;
                break;

            case 768:
                flag = 2;
                break;

            case 1024:
                flag = 3;
                break;

            case 1:
                com.jess.arms.utils.ArmsUtils.snackbarText(getResources().getString(R.string.connect_error_check));
                break;

            case 2:
                com.jess.arms.utils.ArmsUtils.snackbarText(getResources().getString(R.string.connect_wifi));
                break;

            case 3:
                com.jess.arms.utils.ArmsUtils.snackbarText(getResources().getString(R.string.connect_wifi));
                break;

            case 4:
                com.jess.arms.utils.ArmsUtils.snackbarText(getResources().getString(R.string.connect_mobile));
                break;

        }
    }
}
