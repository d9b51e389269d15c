package com.cyrano.taozhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrano.taozhihui.app.ui.activity.SplashActivity;
import com.cyrano.taozhihui.app.ui.activity.WelcomeActivity;
import com.cyrano.taozhihui.mvp.ui.activity.BrandPledgeActivity;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.testing.AppDriver;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.SystemMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/** The splash, the first-run guide, and the home screen's bottom tabs, Back key and events. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {
    private static final String[] TABS = {"首页", "求购", "查询", "我的"};
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The splash, opened by its route, fades its image in and opens the home screen after 1.8 s. */
    @Test
    public void splashFadesInThenGoesHome() {
        ARouter.getInstance().build("/splash/page").navigation(driver.app);
        long start = SystemClock.uptimeMillis();
        Activity splash = driver.follow();
        assertTrue(splash instanceof SplashActivity);
        assertFadesInThenGoesHome(splash, start);
    }

    /** The first launch shows the guide; "go" on its last page stores the flag and opens home. */
    @Test
    public void firstLaunchShowsGuideThenHome() {
        Activity welcome = driver.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        ViewPager pager = welcome.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(R.mipmap.guide_1, shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId());
        View go = welcome.findViewById(R.id.text_go);
        assertDots(welcome, 0);
        pager.setCurrentItem(1);
        driver.idle();
        assertDots(welcome, 1);
        assertFalse(go.isShown());
        pager.setCurrentItem(2);
        driver.idle();
        assertDots(welcome, 2);
        assertTrue(go.isShown());
        assertEquals("立即体验", ((TextView) go).getText().toString());

        go.performClick();
        assertFalse(SharedPreferenceUtil.getInstance().getWelCome());
        assertTrue(welcome.isFinishing());
        driver.followTo(HomeActivity.class);
    }

    /** A later launch shows the splash image instead of the guide, then home. */
    @Test
    public void laterLaunchShowsSplashThenHome() {
        SharedPreferenceUtil.getInstance().setWelCome(false);
        long start = SystemClock.uptimeMillis();
        Activity welcome = driver.launch();
        assertNull(welcome.findViewById(R.id.viewpager));
        assertFadesInThenGoesHome(welcome, start);
    }

    /** Four bottom tabs; selecting one (what a tap on it does) shows its fragment and hides the others. */
    @Test
    public void selectingATabShowsItsFragment() {
        HomeActivity home = openHome();
        assertTrue(AppDriver.texts(home).containsAll(Arrays.asList(TABS)));
        assertShows(home, 0);
        for (int i : new int[]{1, 2, 3, 0}) {
            tabHost(home).setCurrentTab(i);
            assertShows(home, i);
        }
    }

    /** Back once warns; the warning arms a 2 s window in which a second Back exits the process. */
    @Test
    public void backOnceWarnsAndOpensTheTwoSecondExitWindow() throws Exception {
        HomeActivity home = openHome();
        driver.back();
        assertEquals(home.getString(R.string.text_toast_next_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A second press within the window calls System.exit(0), which would end the test JVM: it is not pressed.
        // The window is checked instead: the press time is kept, and a press after 2 s warns again.
        Field time = HomeActivity.class.getDeclaredField("time");
        time.setAccessible(true);
        long pressed = time.getLong(home);
        long now = System.currentTimeMillis();
        assertTrue(now - pressed >= 0 && now - pressed <= 2000);
        time.setLong(home, now - 2001);
        ShadowToast.reset();
        driver.back();
        assertEquals(home.getString(R.string.text_toast_next_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(time.getLong(home) >= now);
        assertFalse(home.isFinishing());
    }

    /** SystemMessage 256..1024 posted while another screen covers home select that tab when home is back. */
    @Test
    public void tabEventsApplyOnResume() {
        HomeActivity home = openHome();
        int[] codes = {1024, 768, 512, 256};
        int[] tab = {3, 2, 1, 0};
        for (int i = 0; i < codes.length; i++) {
            home.findViewById(R.id.ll_rem_pledge).performClick(); // the home tab's own view stays in the tree
            assertTrue(driver.follow() instanceof BrandPledgeActivity);
            EventBus.getDefault().post(new SystemMessage(codes[i]));
            driver.idle();
            assertEquals("applied before resume", i == 0 ? 0 : tab[i - 1], tabHost(home).getCurrentTab());
            driver.back();
            assertShows(home, tab[i]);
        }
    }

    /** Connection changes reach home as SystemMessage 1..4 and show their message at once. */
    @Test
    public void connectionChangesShowTheirMessage() {
        HomeActivity home = openHome();
        ConnectivityManager cm = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Object[][] cases = {
                {null, R.string.connect_error_check},
                {ConnectivityManager.TYPE_WIFI, R.string.connect_wifi},
                {ConnectivityManager.TYPE_MOBILE, R.string.connect_mobile},
                {ConnectivityManager.TYPE_ETHERNET, R.string.connect_wifi}};
        for (Object[] c : cases) {
            ShadowToast.reset();
            shadowOf(cm).setActiveNetworkInfo(c[0] == null ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, (Integer) c[0], 0, true, NetworkInfo.State.CONNECTED));
            driver.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            driver.idle();
            assertEquals(home.getString((Integer) c[1]), ShadowToast.getTextOfLatestToast());
        }
        assertShows(home, 0);
    }

    private HomeActivity openHome() {
        return driver.openHome();
    }

    /** The image fades from 30 % to full over 1.5 s (the looper clock runs the frames); home opens at 1.8 s. */
    private void assertFadesInThenGoesHome(Activity splash, long start) {
        ImageView image = splash.findViewById(R.id.iv_welcome);
        assertEquals(R.mipmap.welcome, shadowOf(image.getDrawable()).getCreatedFromResId());
        AlphaAnimation fade = (AlphaAnimation) shadowOf(image).getAnimations().get(0);
        assertEquals(1500, fade.getDuration());
        Transformation t = new Transformation();
        fade.setStartTime(0);
        fade.getTransformation(0, t);
        assertEquals(0.3f, t.getAlpha(), 0.001f);
        fade.getTransformation(1500, t);
        assertEquals(1f, t.getAlpha(), 0.001f);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1750 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(driver.app).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(driver.app).peekNextStartedActivity();
        assertNotNull("nothing opened after 1.8 s", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        driver.followTo(HomeActivity.class);
    }

    private static void assertDots(Activity welcome, int focused) {
        int[] dots = {R.id.iv_1, R.id.iv_2, R.id.iv_3};
        for (int i = 0; i < dots.length; i++) {
            ImageView dot = welcome.findViewById(dots[i]);
            assertEquals("dot " + i, i == focused ? R.drawable.ball_focus : R.drawable.ball_normal,
                    shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
    }

    private static TabHost tabHost(HomeActivity home) {
        return home.findViewById(R.id.main_tab);
    }

    private void assertShows(HomeActivity home, int tab) {
        driver.idle();
        assertEquals(tab, tabHost(home).getCurrentTab());
        for (int i = 0; i < TABS.length; i++) {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(TABS[i]);
            if (i == tab) assertTrue(TABS[i] + " not shown", f != null && f.isVisible());
            else assertTrue(TABS[i] + " still shown", f == null || !f.isVisible());
        }
    }
}
