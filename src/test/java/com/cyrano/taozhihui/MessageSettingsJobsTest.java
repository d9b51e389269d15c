/*
 * Drives the app end to end under Robolectric. Each test builds an AppDriver, which backs the app
 * with a stub backend whose Store the assertions read afterwards, and tearDown stops it. Screens
 * are reached the way a user reaches them: by clicking views on a home tab and following the
 * started activity with driver.follow(). Shared helpers find a tab's fragment view by its TABS
 * tag, open the notifications as a logged-in user, plant a cache file of a chosen size, and check
 * that a web screen requested a backend path that really serves the expected heading. Toasts and
 * dialogs are read through Robolectric shadows, so every check sees only the latest one.
 */
package com.cyrano.taozhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyrano.taozhihui.app.ui.activity.AboutUsActivity;
import com.cyrano.taozhihui.app.ui.activity.FeedBackActivity;
import com.cyrano.taozhihui.app.ui.activity.LoginActivity;
import com.cyrano.taozhihui.app.ui.activity.MessageDetailsActivity;
import com.cyrano.taozhihui.app.ui.activity.NotificationActivity;
import com.cyrano.taozhihui.app.ui.activity.RegisterActivity;
import com.cyrano.taozhihui.app.ui.activity.SettingActivity;
import com.cyrano.taozhihui.app.ui.activity.WebViewActivity;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.mvp.ui.widget.MyFragmentTabHost;
import com.cyrano.taozhihui.testing.AppDriver;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backendstub.Store;

/** Notifications, reading a message, settings, feedback and the web pages, each from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingsJobsTest {
    private static final String PHONE = "13800138000";
    /**
     * Fragment tags of the home tabs, indexed by tab position. currentTab looks a fragment up by
     * TABS[tab] right after setCurrentTab(tab), so this order must match the tab host's order;
     * index 3 is the tab used for login, settings and notifications.
     */
    private static final String[] TABS = {"首页", "求购", "查询", "我的"};
    /**
     * Created fresh in setUp and stopped in tearDown, so no backend or login state carries over
     * between tests.
     */
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void notificationsShowUnreadAndReadingMarksItRead() {
        NotificationActivity screen = notifications();
        // The tab layout's first child is the strip of tab views. In each tab view the second
        // child is the unread dot; the second tab view is clicked later to open the reminders.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tablayout)).getChildAt(0);
        for (int i = 0; i < 2; i++) {
            assertTrue("unread dot on tab " + i, ((ViewGroup) tabs.getChildAt(i)).getChildAt(1).isShown());
        }
        List<String> texts = AppDriver.texts(screen);
        // indexOf returns -1 for a missing text, so this order check only holds because both
        // timestamps are expected on screen.
        assertTrue(texts.toString(), texts.indexOf("2024-05-09 18:00") < texts.indexOf("2023-06-01 10:21")); // newest first
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(unread(list, 0)); // id 3
        assertFalse(unread(list, 2)); // id 1, read
        // The click marks the row read locally right away: after idling, the dot is gone before
        // the detail screen has loaded.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.idle();
        assertFalse(unread(list, 0));
        MessageDetailsActivity detail = driver.follow();
        driver.waitForText("2024-05-09 18:00");
        assertTrue(AppDriver.texts(detail).containsAll(List.of("详情", "平台将于本周六凌晨两点至四点进行系统维护，届时部分服务暂停。")));
        // The store's flag shows that the server recorded the read, and not just that the list
        // redrew the row.
        assertEquals(1, message(3).isRead);
        driver.back();
        tabs.getChildAt(1).performClick(); // reminders
        driver.waitForText("收到新的报价");
    }

    @Test
    public void settingsClearCacheAboutAndLogout() throws Exception {
        driver.loginAs(PHONE);
        SharedPreferenceUtil.getInstance().putString("NICK_NAME", "张三");
        View my = home(3);
        // 2560 bytes shows as 2.5KB (2560 / 1024 = 2.5), the size asserted below. The file is
        // written before settings opens, so settings measures it.
        File cached = cacheFile(2560);
        my.findViewById(R.id.rl_my_setting).performClick();
        SettingActivity settings = driver.follow();
        assertTrue(AppDriver.texts(settings).containsAll(List.of("设置", "2.5KB", "退出登录")));

        settings.findViewById(R.id.rl_setting_clear_cache).performClick();
        // getLatestDialog returns the most recently shown dialog, here the confirmation opened by
        // the click above.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存吗？", text(confirm, R.id.tv_dialog_title));
        confirm.findViewById(R.id.tv_dialog_ok).performClick();
        driver.idle();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // Both the label and the file are checked, because the label alone would not show that the
        // folder on disk was emptied.
        assertTrue(AppDriver.texts(settings).contains("0KB"));
        assertFalse(cached.exists());

        settings.findViewById(R.id.rl_setting_about_us).performClick();
        AboutUsActivity about = driver.follow();
        assertEquals(List.of("关于我们", "知产商城", "版本 1.0"), AppDriver.texts(about));
        about.findViewById(R.id.iv_about_back).performClick();
        // The back arrow finishes the about screen and returns to the same SettingActivity
        // instance, not to a new one.
        assertEquals(settings, driver.current());

        settings.findViewById(R.id.text_exit).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", text(exit, R.id.tv_dialog_title));
        exit.findViewById(R.id.tv_dialog_ok).performClick();
        driver.idle();
        assertTrue(settings.isFinishing());
        // Each of these session keys must be empty after logout. PHONE_NUM is checked separately
        // below because it is kept.
        for (String key : new String[]{"TOKEN", "NICK_NAME", "PASSWORD", "PRIVACY_NAME", "ATTESTATION", "USER_HEARD_URL", "PUBLIC_PASSWORD"}) {
            assertEquals(key, "", SharedPreferenceUtil.getInstance().getString(key, ""));
        }
        assertEquals(PHONE, SharedPreferenceUtil.getInstance().getString("PHONE_NUM", ""));
        // my is the tab view captured before settings opened; HomeActivity stayed alive
        // underneath, so that view still handles clicks.
        assertTrue(driver.current() instanceof HomeActivity);
        my.findViewById(R.id.iv_message).performClick(); // logged out: the message icon asks for a login
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.follow() instanceof LoginActivity);
    }

    @Test
    public void feedbackIsStored() {
        driver.loginAs(PHONE);
        home(3).findViewById(R.id.rl_my_setting).performClick();
        driver.follow().findViewById(R.id.rl_setting_feedback).performClick();
        FeedBackActivity feedback = driver.follow();
        assertTrue(AppDriver.texts(feedback).containsAll(List.of("意见反馈", "提交", "0/200")));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加专利分类筛选");
        // The counter shows the entered length: the ten-character text gives 10/200.
        assertTrue(AppDriver.texts(feedback).contains("10/200"));
        feedback.findViewById(R.id.toolbar_right).performClick();
        // The send is asynchronous, so the test polls until the screen finishes and only then
        // reads the toast and the store.
        driver.waitFor("the feedback to be sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        Store.Feedback stored = driver.server.store().feedbacks().get(0);
        assertEquals("希望增加专利分类筛选", stored.content);
        assertEquals(PHONE, stored.phoneNum);
        // The stored feedback is tied to the logged-in user's id, while the logged-out case
        // further down stores a null userId.
        assertEquals(driver.server.store().userByPhone(PHONE).id, stored.userId);
    }

    @Test
    public void webPagesLoadFromTheBackendAndNewsCanBeShared() throws Exception {
        View rem = home(0);
        RecyclerView news = rem.findViewById(R.id.rv_news);
        // The news rows arrive from the backend after the tab shows.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // test waits for children first.
        driver.waitFor("the news rows", () -> news.getChildCount() > 0);
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebViewActivity page = driver.follow();
        page(page, "资讯详情", "homePage/showView.do?id=1", "商标转让需要注意哪些问题");
        View share = page.findViewById(R.id.toolbar_right);
        // Only the news page offers sharing; the assessment page below asserts the same button is
        // hidden.
        assertTrue(share.isShown());
        share.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("分享到", text(sheet, R.id.tv_dialog_title));
        sheet.findViewById(R.id.tv_share_wx).performClick();
        // Neither share target is installed under Robolectric, so each choice ends in a
        // not-installed toast. The sheet stays open until cancel closes it.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.tv_share_kj).performClick();
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.tv_dialog_cancel).performClick();
        assertEquals("已取消分享", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        page.findViewById(R.id.toolbar_left).performClick();
        driver.current();

        rem.findViewById(R.id.ll_rem_assess).performClick();
        page = driver.follow();
        page(page, "资产评估", "staticsPages/zcpg.do", "商标评估");
        assertFalse(page.findViewById(R.id.toolbar_right).isShown());
        driver.back();
        rem.findViewById(R.id.ll_rem_sell).performClick();
        page(driver.follow(), "我要卖", "staticsPages/pcRegister.do", "我要卖商标");
        driver.back();

        ((MyFragmentTabHost) driver.current().findViewById(R.id.main_tab)).setCurrentTab(3); // the agreement, from sign-up
        driver.idle();
        // The login name line opens login when logged out. The toolbar link on login leads to
        // sign-up, which links to the agreement.
        currentTab(3).findViewById(R.id.tv_my_login_name).performClick();
        LoginActivity login = driver.follow();
        login.findViewById(R.id.toolbar_right).performClick();
        RegisterActivity register = driver.follow();
        register.findViewById(R.id.register_expert_protocol_tv).performClick();
        page(driver.follow(), "用户协议", "xy.jsp", "用户协议");
    }

    @Test
    public void notificationsWithAnExpiredSessionOrNoNetwork() {
        NotificationActivity screen = notifications();
        SharedPreferenceUtil.getInstance().putString("TOKEN", "expired"); // a session the server no longer knows
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        MessageDetailsActivity detail = driver.follow();
        // The server rejects the stale token, so the detail shows this toast instead of the
        // message body, and the message stays unread in the store.
        toast("用户未登录");
        assertFalse(AppDriver.texts(detail).contains("2024-05-09 18:00"));
        assertEquals(0, message(3).isRead);
        driver.back();
        // Cleared so that the next toast wait cannot match the identical toast already shown
        // above.
        ShadowToast.reset();
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1).performClick();
        toast("用户未登录");
        // Fragment index 1 in the manager is taken as the reminders fragment that the tab click
        // above showed.
        View reminders = screen.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(0, ((RecyclerView) reminders.findViewById(R.id.recyclerView)).getChildCount());
        // With the backend stopped, the retry from the empty layout fails and shows the generic
        // error text.
        driver.server.stop();
        reminders.findViewById(R.id.layout_empty).performClick(); // retry
        driver.waitForText("页面出错了，请联系客服");
    }

    @Test
    public void settingsAndFeedbackWithoutLogin() throws Exception {
        View my = home(3);
        // 1024 bytes shows as 1.0KB. Cancelling the dialog must leave both the file and that label
        // as they were.
        File cached = cacheFile(1024);
        my.findViewById(R.id.rl_my_setting).performClick();
        SettingActivity settings = driver.follow();
        // Without a login, the logout entry is hidden.
        assertFalse(settings.findViewById(R.id.text_exit).isShown());
        settings.findViewById(R.id.rl_setting_clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        driver.idle();
        assertTrue(cached.exists());
        assertTrue(AppDriver.texts(settings).contains("1.0KB"));

        settings.findViewById(R.id.rl_setting_feedback).performClick();
        FeedBackActivity feedback = driver.follow();
        EditText content = feedback.findViewById(R.id.et_content);
        View send = feedback.findViewById(R.id.toolbar_right);
        send.performClick();
        // An empty field is stopped by the form itself. The whitespace-only text below passes that
        // check and reaches the server, which refuses it, so nothing is stored.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        content.setText("   ");
        send.performClick();
        toast("反馈内容不能为空"); // the server's refusal
        assertFalse(feedback.isFinishing());
        assertTrue(driver.server.store().feedbacks().isEmpty());
        content.setText("页面加载很快");
        send.performClick();
        driver.waitFor("the feedback to be sent", feedback::isFinishing);
        Store.Feedback stored = driver.server.store().feedbacks().get(0);
        assertEquals("页面加载很快", stored.content);
        // Feedback sent without a login is stored with no user id.
        assertEquals(null, stored.userId);
    }

    /** Asserts the screen's title, and that its WebView was asked to load that page of the backend, which serves it. */
    private void page(Activity page, String title, String path, String heading) throws Exception {
        assertEquals(title, ((android.widget.TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(driver.server.getBaseUrl() + path, url);
        // The shadow WebView only records the requested URL, so the page is fetched again over
        // HTTP to prove the backend serves that heading at that path.
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h1>" + heading + "</h1>"));
        }
    }

    /** A returning user on the home screen, on the given tab: that tab's view. */
    /** The notifications' way in: logged in, the my tab shows the unread dot, and its message icon opens the notifications. */
    private NotificationActivity notifications() {
        // Logs in first so the tab can show the unread dot. The dot appears only after the unread
        // state loads, which is why the helper waits before clicking the message icon.
        driver.loginAs(PHONE);
        View my = home(3);
        driver.waitFor("the unread dot", () -> my.findViewById(R.id.view_red_dot).isShown());
        my.findViewById(R.id.iv_message).performClick();
        NotificationActivity screen = driver.follow();
        // Waiting for a message title ensures the first page of the list has loaded before callers
        // read its rows.
        driver.waitForText("系统维护");
        return screen;
    }

    private View home(int tab) {
        // openHome starts HomeActivity. Switching the tab host and then idling lets the tab's
        // fragment attach, so currentTab can find its view.
        HomeActivity home = driver.openHome();
        ((MyFragmentTabHost) home.findViewById(R.id.main_tab)).setCurrentTab(tab);
        driver.idle();
        return currentTab(tab);
    }

    private View currentTab(int tab) {
        // Looks up the fragment on whichever HomeActivity is current, so this also works after
        // navigating back to home.
        return ((HomeActivity) driver.current()).getSupportFragmentManager().findFragmentByTag(TABS[tab]).getView();
    }

    /** A file of that size in the cache folder the settings screen measures. */
    private File cacheFile(int size) throws Exception {
        // The external cache dir is the folder the settings screen sizes and clears. The file sits
        // in a subfolder, so the clear test shows that subfolders are emptied too.
        File cached = new File(driver.app.getExternalCacheDir(), "img/cover.png");
        cached.getParentFile().mkdirs();
        // The bytes are all zero; only the length matters to the size label.
        Files.write(cached.toPath(), new byte[size]);
        return cached;
    }

    private void toast(String text) {
        // Polls because the toast comes from an asynchronous reply. It compares the latest toast,
        // so an earlier toast with the same text would satisfy it at once.
        driver.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean unread(RecyclerView list, int row) {
        // view_msg is the row's unread marker: visible means unread.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.view_msg).getVisibility() == View.VISIBLE;
    }

    private Store.Message message(int id) {
        // get() throws if no message has that id, which fails the test instead of returning null.
        return driver.server.store().messages().stream().filter(m -> m.id == id).findFirst().get();
    }

    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
