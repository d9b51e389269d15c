/*
 * Drives the order confirm, commit and details screens through AppDriver against the stub backend,
 * checking what happens when a step is refused. The refusals covered are a missing login token, a
 * trademark someone else already ordered, an order cancelled behind the app's back, an unknown
 * token and a stopped server. Server-side state is prepared with plain HTTP GETs through get, so
 * the UI never sees those requests. Results are read from toasts, the current screen, the app's
 * log and the stub Store. Navigation helpers come from OrderJobsTest.
 */
package com.cyrano.taozhihui;

import static com.cyrano.taozhihui.OrderJobsTest.PHONE;
import static com.cyrano.taozhihui.OrderJobsTest.details;
import static com.cyrano.taozhihui.OrderJobsTest.home;
import static com.cyrano.taozhihui.OrderJobsTest.myOrders;
import static com.cyrano.taozhihui.OrderJobsTest.next;
import static com.cyrano.taozhihui.OrderJobsTest.order;
import static com.cyrano.taozhihui.OrderJobsTest.row;
import static com.cyrano.taozhihui.OrderJobsTest.rows;
import static com.cyrano.taozhihui.OrderJobsTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrano.taozhihui.app.ui.activity.LoginActivity;
import com.cyrano.taozhihui.app.ui.activity.OrderCommitActivity;
import com.cyrano.taozhihui.app.ui.activity.OrderConfirmActivity;
import com.cyrano.taozhihui.app.ui.activity.OrderDetailsActivity;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.testing.AppDriver;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import backendstub.Store;

/** The checks and error paths of the order and payment jobs: login gates, server refusals, no network. */
@RunWith(RobolectricTestRunner.class)
public class OrderChecksTest {
    /**
     * Built anew in setUp and stopped in tearDown, so no screen, server or preference state
     * carries from one test to the next.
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
    public void trademarkOrderNeedsALoginAndATrademarkStillForSale() throws IOException {
        // home with a null phone skips loginAs, so the confirm screen is reached without a token
        // and the first purchase tap stops at the login prompt.
        OrderConfirmActivity confirm = confirm(home(driver, null));
        confirm.findViewById(R.id.tv_go_buy).performClick();
        driver.idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The prompt is only a toast here: no new screen becomes current.
        assertEquals(confirm, driver.current());

        driver.loginAs(PHONE);
        get("payment/createOrder.do?tradeMarkId=101&token=" + driver.server.store().tokenFor("13900139000"));
        confirm.findViewById(R.id.tv_go_buy).performClick();
        // waitFor polls because the refusal arrives with the asynchronous server answer.
        driver.waitFor("the refusal", () -> "该商标当前不可购买".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(confirm, driver.current());
        // Only the direct order for 101 exists, so the refused tap stored nothing.
        assertEquals(1, driver.server.store().orders().stream().filter(o -> o.tradeMarkId.equals("101")).count());
    }

    @Test
    public void patentOrderAsksForALoginThenUsesTheUsersProfile() {
        // ll_rem_more opens the patent list, and row picks a row by one of its visible texts.
        home(driver, null).findViewById(R.id.ll_rem_more).performClick();
        Activity list = driver.follow();
        RecyclerView patents = list.findViewById(R.id.recyclerView_patent);
        driver.waitFor("the patents", () -> row(patents, "一种智能保温水杯") != null);
        row(patents, "一种智能保温水杯").performClick();
        Activity detail = driver.follow();
        driver.waitForText("ZL201610123456.7");
        detail.findViewById(R.id.tv_go_buy).performClick();
        OrderConfirmActivity confirm = driver.follow();
        assertTrue(AppDriver.texts(confirm).containsAll(List.of("一种智能保温水杯", "专利号：ZL201610123456.7", "¥18000")));

        confirm.findViewById(R.id.tv_go_buy).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // follow makes the login screen that the prompt opened current, and back returns to the
        // confirm screen.
        driver.follow();
        assertTrue(driver.current() instanceof LoginActivity);
        driver.back();

        driver.loginAs(PHONE);
        // Clearing NICK_NAME lets the later assertion prove that the app fetched the user's
        // profile and stored the nickname again.
        SharedPreferenceUtil.getInstance().putString("NICK_NAME", "");
        confirm.findViewById(R.id.tv_go_buy).performClick();
        // next polls, because the commit screen only opens after the order request answers.
        OrderCommitActivity commit = next(driver, OrderCommitActivity.class);
        List<Store.Order> all = driver.server.store().orders();
        // The newest order is last in the store's list, the same rule order() in OrderJobsTest
        // relies on.
        Store.Order o = all.get(all.size() - 1);
        assertEquals("5001", o.tradeMarkId);
        assertEquals("1001", o.createUserId);
        assertEquals(PHONE, o.telNo);
        assertEquals(0, o.status);
        assertEquals("张三", SharedPreferenceUtil.getInstance().getString("NICK_NAME", ""));
        // The creation time must appear formatted by DevicesUtil.getDateHMToString, so the screen
        // and the store agree to the minute.
        assertTrue(AppDriver.texts(commit).containsAll(List.of(o.orderId, "¥18000", DevicesUtil.getDateHMToString(o.createTime))));
    }

    @Test
    public void payNeedsAModeAndALogin() throws IOException {
        String id = order(driver, 103);
        details(driver, id).findViewById(R.id.tv_go_buy).performClick();
        OrderCommitActivity commit = driver.follow();
        commit.findViewById(R.id.text_play).performClick();
        // With no pay mode checked, the pay button only toasts and sends nothing.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // The commit screen is already open, so the login check must happen at the tap itself.
        SharedPreferenceUtil.getInstance().putString("TOKEN", ""); // logged out meanwhile
        ((CheckBox) commit.findViewById(R.id.cb_wechat)).setChecked(true);
        commit.findViewById(R.id.text_play).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(commit.isFinishing());
        // Status 0 in the store means the refused tap left the order untouched.
        assertEquals(0, stored(driver, id).status);
    }

    @Test
    public void serverRefusalsShowItsMessage() throws IOException {
        String id = order(driver, 103);
        OrderDetailsActivity details = details(driver, id);
        get("myOrders/cancelOrder.do?orderId=" + id + "&token=" + driver.server.store().tokenFor(PHONE)); // elsewhere

        details.findViewById(R.id.tv_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        driver.waitFor("the refusal", () -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // rl_bottom, the bar holding cancel and pay, stays visible after the refusal.
        assertTrue(details.findViewById(R.id.rl_bottom).isShown());

        details.findViewById(R.id.tv_go_buy).performClick();
        OrderCommitActivity commit = driver.follow();
        ((CheckBox) commit.findViewById(R.id.cb_alipay)).setChecked(true);
        commit.findViewById(R.id.text_play).performClick();
        driver.waitFor("the refusal", () -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(commit.isFinishing());
        // Three backs unwind commit, details and the order list, leaving the home screen current
        // for myOrders.
        driver.back();
        driver.back();
        driver.back();

        // A token the server does not know, so the order list request is refused.
        SharedPreferenceUtil.getInstance().putString("TOKEN", "expired");
        myOrders(driver, driver.current());
        driver.waitFor("the refusal", () -> "用户未登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutTheServerNothingChanges() throws IOException {
        String id = order(driver, 103);
        OrderDetailsActivity details = details(driver, id);
        details.findViewById(R.id.tv_go_buy).performClick();
        OrderCommitActivity commit = driver.follow();
        // The server stops only after the commit screen is open, so the pay and cancel taps below
        // are the requests that fail.
        driver.server.stop();

        ((CheckBox) commit.findViewById(R.id.cb_alipay)).setChecked(true);
        // ShadowLog keeps every line logged during the test, so the count is a baseline to compare
        // against.
        long errors = networkErrors();
        commit.findViewById(R.id.text_play).performClick();
        driver.waitFor("the network error", () -> networkErrors() > errors);
        assertFalse(commit.isFinishing());
        driver.back();

        details.findViewById(R.id.tv_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // errors + 1 waits for the cancel's failure on top of the payment's.
        driver.waitFor("the network error", () -> networkErrors() > errors + 1);
        // Status text and bottom bar unchanged show the failed cancel did not alter the screen.
        assertEquals("待付款", ((TextView) details.findViewById(R.id.tv_order_status)).getText().toString());
        assertTrue(details.findViewById(R.id.rl_bottom).isShown());
    }

    /**
     * Goes from the home screen's hot list to the confirm screen of the trademark shown at 28000,
     * which OrderJobsTest's confirm test shows to be trademark 101.
     */
    private OrderConfirmActivity confirm(HomeActivity home) {
        RecyclerView hot = home.findViewById(R.id.rv_hot_transfer);
        driver.waitFor("the hot trademarks", () -> rows(hot).size() > 0);
        row(hot, "¥28000").performClick();
        Activity detail = driver.follow();
        // Waits for the detail screen's buy label, since it shows only once the detail request has
        // answered.
        driver.waitForText("立即购买");
        detail.findViewById(R.id.tv_go_buy).performClick();
        return driver.follow();
    }

    /** The app logs each failed request ("onError=..."); nothing else shows it. */
    private static long networkErrors() {
        // Counts every matching line since the test began; callers compare the result with an
        // earlier count rather than with zero.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("onError=")).count();
    }

    private void get(String path) throws IOException {
        // Reading the whole body makes the request finish before the test goes on; the content is
        // ignored, and an HTTP error status makes openStream throw IOException.
        try (InputStream in = new URL(driver.server.getBaseUrl() + path).openStream()) {
            in.readAllBytes();
        }
    }
}
