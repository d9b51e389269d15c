/*
 * Shows the settings screen: feedback and about-us navigation, clearing the cache, and logging
 * out. Taps go through onClick to a lazily built confirmation dialog for cache or logout. onStart
 * refreshes the title, hides the logout button when no token is stored and shows the current cache
 * size. It relies on initData having already run setListener to find the toolbar title.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.utils.DataCleanManager;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import java.io.File;

@Route(path = "/user/setting")
public class SettingActivity extends MainSupportActivity implements View.OnClickListener {

    @BindView(R.id.text_exit)
    TextView text_exit;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    private TextView toolbar_title;
    private ChooseDialog mDialog;
    private ChooseDialog mExitedDialog;

    /**
     * Looks up the toolbar title, which onStart sets every time the screen starts.
     */
    private void setListener() {
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
    }

    @OnClick({R.id.rl_setting_feedback,
            R.id.rl_setting_about_us,
            R.id.rl_setting_clear_cache,
            R.id.text_exit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 意见反馈
            case R.id.rl_setting_feedback:
                ARouter.getInstance()
                        .build("/user/setting/feedback")
                        .navigation();
                break;
            //关于我们
            case R.id.rl_setting_about_us:
                ARouter.getInstance()
                        .build("/user/setting/about/us")
                        .navigation();
                break;
            // 清除缓存
            case R.id.rl_setting_clear_cache:
                showDialog(getResources().getString(R.string.text_dialog_clear_cache));
                break;
            case R.id.text_exit: //退出登录
                showExitedDialog(getResources().getString(R.string.text_dialog_exit_login));
                break;
        }
    }

    /**
     * Creates the cache dialog once and keeps its first title. Its button listeners are replaced
     * on every call, so repeated taps reuse the same dialog.
     */
    private void showDialog(String title) {
        if (mDialog == null) {
            mDialog = new ChooseDialog(this, R.style.CommonDialog, R.layout.dialog_layout_bid_history);
            mDialog.setTitleText(title);
        }
        mDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除缓存
                DataCleanManager.deleteFolderFile(getExternalCacheDir().getAbsolutePath(), false);
                ToastUtils.showShortToast(R.string.text_my_clear_cache);
                //清除本地图片缓存
                new Thread() {
                    public void run() {
                        super.run();
                        Glide.get(getApplicationContext()).clearDiskCache();
                    }
                }.start();
                // The label is set directly instead of measuring the directory again, since the
                // image cache is still being cleared in the background.
                tv_cache_size.setText("0KB");
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Same lazy dialog pattern as showDialog, for logging out.
     */
    private void showExitedDialog(String title) {
        if (mExitedDialog == null) {
            mExitedDialog = new ChooseDialog(this, R.style.CommonDialog, R.layout.dialog_layout_bid_history);
            mExitedDialog.setTitleText(title);
        }
        mExitedDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExitedDialog.dismiss();
            }
        });
        mExitedDialog.setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout writes empty strings rather than removing the keys; onStart treats an
                // empty TOKEN as logged out and hides the exit button.
                SharedPreferenceUtil.getInstance().putString("TOKEN", "");
                SharedPreferenceUtil.getInstance().putString("NICK_NAME", "");
                SharedPreferenceUtil.getInstance().putString("PASSWORD", "");
                SharedPreferenceUtil.getInstance().putString("PRIVACY_NAME", "");
                SharedPreferenceUtil.getInstance().putString("ATTESTATION", "");
                SharedPreferenceUtil.getInstance().putString("USER_HEARD_LOCA", "");
                SharedPreferenceUtil.getInstance().putString("USER_HEARD_URL", "");
                SharedPreferenceUtil.getInstance().putString("PUBLIC_PASSWORD", "");
                mExitedDialog.dismiss();
                finish();
            }
        });
        mExitedDialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        setListener();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        //初始化标题
        toolbar_title.setText(R.string.text_title_setting);
        // The exit button is only hidden here; nothing in this class makes it visible again.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            text_exit.setVisibility(View.GONE);
        }
        File imageFile2 = getExternalCacheDir();
        String size = null;
        // Any failure while measuring the cache is ignored, and the label keeps its previous text.
        try {
            size = DataCleanManager.getCacheSize(imageFile2);
            tv_cache_size.setText(size);
        } catch (Exception e) {

        }
    }

}
