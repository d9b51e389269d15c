package com.cyrano.taozhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.taozhihui.app.ui.activity.LoginActivity;
import com.cyrano.taozhihui.app.ui.activity.NotificationActivity;
import com.cyrano.taozhihui.app.ui.activity.SearchBrandActivity;
import com.cyrano.taozhihui.app.ui.activity.WebViewActivity;
import com.cyrano.taozhihui.mvp.ui.activity.BrandPledgeActivity;
import com.cyrano.taozhihui.mvp.ui.activity.BrandTransferActivity;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.mvp.ui.activity.PatentTransferActivity;
import com.cyrano.taozhihui.mvp.ui.activity.ProductDetailsActivity;
import com.cyrano.taozhihui.testing.AppDriver;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The home tab (banner, hot columns, news, quick entries, notifications). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {
    private static final List<String> BATCH_1 = Arrays.asList("商标转让需要注意哪些问题", "商标许可备案流程详解", "专利转让与专利许可有何区别");
    private AppDriver driver;
    private HomeActivity home;
    private View tab;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Banner, both hot columns (server titles, class, tiles) and three news; the dot shows unread messages. */
    @Test
    public void homePageShowsBannerColumnsNewsAndUnreadDot() {
        driver.loginAs("13800138000");
        openHome();
        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("热门转让", "热门许可", "25 服装鞋帽", "¥28000", "¥39800", "议价")));
        assertEquals(BATCH_1, news());
        assertEquals(3, ((ViewPager) ((ViewGroup) find(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        driver.waitFor("the unread dot", () -> find(R.id.view_red_dot).isShown()); // its count comes by its own request
    }

    /** Pulling the page down reloads it, news from the first batch again. */
    @Test
    public void pullToRefreshReloadsFromTheFirstNews() {
        openHome();
        find(R.id.tv_rem_reset_news).performClick();
        driver.waitFor("the second news batch", () -> !news().equals(BATCH_1));
        driver.pullDown(find(R.id.refreshView));
        driver.waitFor("the first news batch again", () -> news().equals(BATCH_1));
    }

    /** "换一换" shows the section's next class column and wraps to the first. */
    @Test
    public void changeCyclesAHotColumn() {
        openHome();
        TextView title = (TextView) find(R.id.tv_rem_zr_title);
        List<String> seen = new ArrayList<>();
        while (!seen.contains(title.getText().toString())) {
            seen.add(title.getText().toString());
            RecyclerView tiles = (RecyclerView) find(R.id.rv_hot_transfer);
            assertTrue(tiles.getAdapter().getItemCount() > 0 && tiles.getAdapter().getItemCount() <= 6);
            find(R.id.tv_rem_reset_transfer).performClick();
            driver.idle();
        }
        assertEquals("25 服装鞋帽", seen.get(0));
        assertEquals(seen.get(0), title.getText().toString());
        assertTrue(seen.toString(), seen.size() > 1);
    }

    /** "换一换" on the news loads the next three; after a short batch it starts from the first again. */
    @Test
    public void nextNewsBatchesWrap() {
        openHome();
        find(R.id.tv_rem_reset_news).performClick();
        driver.waitFor("news 4-6", () -> news().get(0).equals("知识产权质押融资助力中小企业发展"));
        assertEquals(3, news().size());
        find(R.id.tv_rem_reset_news).performClick();
        driver.waitFor("news 7-8", () -> news().get(0).equals("商标续展应在何时办理"));
        assertEquals(2, news().size());
        find(R.id.tv_rem_reset_news).performClick();
        driver.waitFor("news 1-3", () -> news().equals(BATCH_1));
    }

    /** A news row opens the web screen on that article. */
    @Test
    public void newsRowOpensTheArticle() {
        openHome();
        ((RecyclerView) find(R.id.rv_news)).getChildAt(1).performClick();
        WebViewActivity web = (WebViewActivity) driver.follow();
        assertTrue(AppDriver.texts(web).contains("资讯详情"));
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/homePage/showView.do?id=2"));
    }

    /** A hot tile opens that trademark's detail screen. */
    @Test
    public void tileOpensTheTrademark() {
        openHome();
        ((RecyclerView) find(R.id.rv_hot_transfer)).getChildAt(0).performClick();
        Activity detail = driver.follow();
        assertTrue(detail instanceof ProductDetailsActivity);
        driver.waitForText("云朵");
    }

    /** The column's class title opens the trademark search preset to that class. */
    @Test
    public void columnTitleOpensSearchOfItsClass() {
        openHome();
        find(R.id.tv_rem_xk_title).performClick();
        Activity search = driver.follow();
        assertTrue(search instanceof SearchBrandActivity);
        driver.waitForText("云朵"); // a class-25 trademark
        for (String t : AppDriver.texts(search)) {
            if (t.matches("\\d+ \\S+")) assertEquals("25 服装鞋帽", t); // the class tab and every row's class
        }
    }

    /** The quick entries open transfer, permit, pledge, patents, sell, assessment and the price searches. */
    @Test
    public void quickEntriesOpenTheirScreens() {
        openHome();
        Object[][] entries = {
                {R.id.ll_rem_transfer, BrandTransferActivity.class, "商标转让"},
                {R.id.ll_rem_permit, BrandTransferActivity.class, "商标许可"},
                {R.id.ll_rem_pledge, BrandPledgeActivity.class, "著作权"},
                {R.id.ll_rem_more, PatentTransferActivity.class, "专利转让"},
                {R.id.ll_rem_sell, WebViewActivity.class, "pcRegister.do"},
                {R.id.ll_rem_assess, WebViewActivity.class, "zcpg.do"},
                {R.id.iv_rem_sale_1, SearchBrandActivity.class, "1万以下"},
                {R.id.iv_rem_sale_2, SearchBrandActivity.class, "1万-3万"},
                {R.id.iv_rem_sale_3, SearchBrandActivity.class, "3万-5万"}};
        for (Object[] e : entries) {
            find((Integer) e[0]).performClick();
            Activity screen = driver.follow();
            assertEquals(e[1], screen.getClass());
            String shown = screen instanceof WebViewActivity
                    ? shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl() : AppDriver.texts(screen).toString();
            if (screen instanceof SearchBrandActivity) { // the tile reads the price range the search is preset to
                assertEquals(e[2], ((TextView) find((Integer) e[0])).getText().toString());
                assertTrue(shown, shown.contains("特价")); // and the special-number filter is on
            }
            assertTrue(e[2] + " not in " + shown, shown.contains((String) e[2]));
            screen.finish();
            driver.current();
            driver.dropStarts();
        }
    }

    /** Logged in, the message icon opens the notifications with the unread counts. */
    @Test
    public void messageIconOpensNotificationsWhenLoggedIn() {
        driver.loginAs("13800138000");
        openHome();
        find(R.id.iv_message).performClick();
        Activity screen = driver.follow();
        assertTrue(screen instanceof NotificationActivity);
        String newest = "平台将于本周六凌晨两点至四点进行系统维护，届时部分服务暂停。";
        assertTrue(driver.server.store().messages().stream().anyMatch(m -> m.userId == 1001 && m.content.equals(newest)));
        driver.waitForText(newest);
    }

    /** The message icon and the login's results: logged out, the icon asks to log in; after login, result 103 reaches the my tab, which opens them. */
    @Test
    public void messageIconAsksToLogInThenOpensNotifications() {
        openHome();
        tabHost().setCurrentTab(3); // the my tab, as a user looks there first
        driver.idle();
        tabHost().setCurrentTab(0);
        driver.idle();
        find(R.id.iv_message).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        LoginActivity login = (LoginActivity) driver.follow();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900139000");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.text_login).performClick();
        driver.waitFor("the login", login::isFinishing);
        assertFalse(SharedPreferenceUtil.getInstance().getString("TOKEN", "").isEmpty());
        driver.current();
        Activity screen = driver.follow();
        assertTrue(String.valueOf(screen), screen instanceof NotificationActivity);
    }

    /** The message icon before the my tab exists: the login result has no taker, so home stays; back on it, the new token shows the dot. */
    @Test
    public void loginFromHomeWithoutMyTabReturnsHomeWithDot() {
        openHome();
        assertFalse(find(R.id.view_red_dot).isShown());
        find(R.id.iv_message).performClick();
        LoginActivity login = (LoginActivity) driver.follow();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.text_login).performClick();
        driver.waitFor("the login", login::isFinishing);
        assertEquals(home, driver.current());
        driver.waitFor("the unread dot", () -> find(R.id.view_red_dot).isShown());
        assertNull(driver.follow()); // no notification screen: the result found no my tab
    }

    /** Network failure: while the server drops every connection the hot sections stay hidden; a retry loads them. */
    @Test
    public void droppedConnectionsThenRetryLoads() throws IOException {
        String backend = System.getProperty("backend.url");
        AtomicInteger tries = new AtomicInteger();
        try (ServerSocket dead = new ServerSocket(0)) {
            Thread dropper = new Thread(() -> {
                try {
                    while (true) {
                        dead.accept().close();
                        tries.incrementAndGet();
                    }
                } catch (IOException closed) {
                    // the test is done with it
                }
            });
            dropper.setDaemon(true);
            dropper.start();
            System.setProperty("backend.url", "http://127.0.0.1:" + dead.getLocalPort() + "/");
            home = driver.openHome();
            tab = home.getSupportFragmentManager().findFragmentByTag("首页").getView();
            driver.waitFor("the first tries", () -> tries.get() >= 2);
            driver.idle();
            assertFalse(find(R.id.ll_hot_rem_zr).isShown());
            assertFalse(find(R.id.ll_hot_rem_zx).isShown());
            System.setProperty("backend.url", backend);
            driver.waitFor("the retried home data", () -> find(R.id.ll_hot_rem_zr).isShown() && news().equals(BATCH_1));
        }
    }

    private void openHome() {
        home = driver.openHome();
        tab = home.getSupportFragmentManager().findFragmentByTag("首页").getView();
        driver.waitFor("the home tab's columns and news", () -> find(R.id.ll_hot_rem_xk).isShown() && news().size() == 3);
    }

    private View find(int id) {
        return tab.findViewById(id);
    }

    private android.widget.TabHost tabHost() {
        return home.findViewById(R.id.main_tab);
    }

    private List<String> news() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = (RecyclerView) find(R.id.rv_news);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_news_title)).getText().toString());
        }
        return titles;
    }
}
