/*
 * Shows a welcome image fading from 30% to full opacity over ANIMATION_TIME, then after a fixed
 * delay routes to the home page and finishes itself, so back does not return to it.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;

/**
 * 启动页
 */

@Route(path = "/splash/page")
public class SplashActivity extends MainSupportActivity {

    /**
     * 动画时间
     */
    public static final int ANIMATION_TIME = 1500;

    /**
     * 欢迎图
     */
    @BindView(R.id.iv_welcome)
    ImageView welcomeImageView;

    private Handler handler;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AlphaAnimation aa = new AlphaAnimation(.3f, 1f);
        aa.setDuration(ANIMATION_TIME);
        welcomeImageView.startAnimation(aa);
        welcomeImageView.setImageResource(R.mipmap.welcome);

        // The 1800 ms delay outlasts the 1500 ms fade, so navigation starts about 300 ms after the
        // image is fully shown.
        go2Home();
    }


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        // Drops the pending navigation if the screen is destroyed first; handler is null only when
        // initData never ran.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void go2Home() {

        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                ARouter.getInstance().build("/home/page").navigation();
                // Finishing removes the splash screen from the back stack once the home route has
                // been started.
                finish();
            }
        }, 1800L);
    }

}
