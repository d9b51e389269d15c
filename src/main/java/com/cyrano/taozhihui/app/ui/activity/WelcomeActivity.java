/*
 * Starts the app in one of two modes picked by the welcome flag from SharedPreferenceUtil. When
 * the flag is true it shows a three-page image guide with dot indicators and a go button on the
 * last page; tapping it clears the flag, navigates to /home/page and closes. Otherwise it fades in
 * a splash image and posts a delayed jump to /home/page, which onDestroy cancels if the activity
 * ends first. initView and initData each read the flag and must see the same value, since the
 * views looked up have to exist in the inflated layout; the flag changes only when the guide is
 * left.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.ui.adapter.GuideAdapter;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;

import java.util.ArrayList;

public class WelcomeActivity extends MainSupportActivity implements ViewPager.OnPageChangeListener {

    /**
     * Fade length in milliseconds; the splash waits ANIMATION_TIME + 300 = 1800 ms before going
     * home, so the fade ends first.
     */
    public static final int ANIMATION_TIME = 1500;
    ViewPager viewPager;
    ImageView iv_1;
    ImageView iv_2;
    ImageView iv_3;
    TextView tv_go;

    ImageView welcomeImageView;
    private Handler mHandler;


    @Override
    public int initView(Bundle savedInstanceState) {
        // Picks the guide layout when the flag is true and the splash layout otherwise; initData
        // repeats the check to look up views from that same layout.
        return SharedPreferenceUtil.getInstance().getWelCome() ? R.layout.activity_welcome : R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (SharedPreferenceUtil.getInstance().getWelCome()) {
            iv_1 = (ImageView) findViewById(R.id.iv_1);
            iv_2 = (ImageView) findViewById(R.id.iv_2);
            iv_3 = (ImageView) findViewById(R.id.iv_3);
            tv_go = (TextView) findViewById(R.id.text_go);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            ImageView imageView1 = new ImageView(this);
            imageView1.setImageResource(R.mipmap.guide_1);
            imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView imageView2 = new ImageView(this);
            imageView2.setImageResource(R.mipmap.guide_2);
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView imageView3 = new ImageView(this);
            imageView3.setImageResource(R.mipmap.guide_3);
            imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
            // List order sets page positions 0 to 2, which onPageSelected pairs with the dots iv_1
            // to iv_3.
            ArrayList<ImageView> views = new ArrayList<>();
            views.add(imageView1);
            views.add(imageView2);
            views.add(imageView3);
            GuideAdapter guideAdapter = new GuideAdapter(views);
            viewPager.setAdapter(guideAdapter);
            viewPager.setOnPageChangeListener(this);
            tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cleared before leaving, so every later launch takes the splash path.
                    SharedPreferenceUtil.getInstance().setWelCome(false);
                    ARouter.getInstance().build("/home/page").navigation();
                    finish();
                }
            });
        } else {
            welcomeImageView = (ImageView) findViewById(R.id.iv_welcome);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
            alphaAnimation.setDuration(ANIMATION_TIME);
            welcomeImageView.startAnimation(alphaAnimation);
            welcomeImageView.setImageResource(R.mipmap.welcome);
            go2Home();
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        // mHandler stays null on the guide path; clearing all callbacks stops the pending jump
        // home if the splash is closed within the 1800 ms.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void go2Home() {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                //跳转home页面
                ARouter.getInstance().build("/home/page").navigation();
                finish();
            }
        }, ANIMATION_TIME + 300);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 to 2 exist, and the go button shows only on the last page. This fires
        // only on a page change, so the state before the first swipe comes from the layout.
        switch (position) {
            case 0:
                tv_go.setVisibility(View.GONE);
                iv_1.setImageResource(R.drawable.ball_focus);
                iv_2.setImageResource(R.drawable.ball_normal);
                iv_3.setImageResource(R.drawable.ball_normal);
                break;
            case 1:
                tv_go.setVisibility(View.GONE);
                iv_1.setImageResource(R.drawable.ball_normal);
                iv_2.setImageResource(R.drawable.ball_focus);
                iv_3.setImageResource(R.drawable.ball_normal);
                break;
            case 2:
                tv_go.setVisibility(View.VISIBLE);
                iv_1.setImageResource(R.drawable.ball_normal);
                iv_2.setImageResource(R.drawable.ball_normal);
                iv_3.setImageResource(R.drawable.ball_focus);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
