/*
 * End-to-end Robolectric tests of the buyer's order flows: the order list with its status and type
 * tabs, order details, ordering a trademark, paying and the pay result screen. Each test uses a
 * fresh AppDriver over the stub backend, seeds orders by direct HTTP through order, then clicks
 * views and follows each screen the app starts. The static helpers navigate (home, myOrders,
 * details, next) and read screens as text (list, rows, row, texts, find); OrderChecksTest reuses
 * them. Some tests swap RxJava's io scheduler for a TestScheduler to hold network answers until
 * they choose.
 */
package com.cyrano.taozhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrano.taozhihui.app.ui.activity.OrderCommitActivity;
import com.cyrano.taozhihui.app.ui.activity.OrderConfirmActivity;
import com.cyrano.taozhihui.app.ui.activity.OrderDetailsActivity;
import com.cyrano.taozhihui.app.ui.activity.PayResultActivity;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.mvp.ui.activity.UserOrderActivity;
import com.cyrano.taozhihui.mvp.ui.widget.MyFragmentTabHost;
import com.cyrano.taozhihui.testing.AppDriver;
import com.cyrano.taozhihui.utils.DevicesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backendstub.Store;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** My orders, order details, confirming an order, paying it, and the payment result. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * The user home logs in when given, and whose token order always uses, whoever is logged in.
     */
    static final String PHONE = "13800138000";

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
        // Undoes any io scheduler or error handler a test installed, so it cannot reach the next
        // test.
        RxJavaPlugins.reset();
    }

    @Test
    public void myOrdersByTypeAndStatusAndCancelOne() throws IOException {
        // The seeded order is the newest, so the list shows it first, ahead of one order already
        // in the store.
        String id = order(driver, 103);
        Activity orders = myOrders(driver, home(driver, PHONE));
        driver.waitFor("the order list", () -> rows(list(orders)).size() == 2);
        // The message argument prints all rows if the check fails.
        assertTrue(rows(list(orders)).toString(), rows(list(orders)).get(0).containsAll(List.of(id, "轻语", "¥6000", "待付款")));
        assertTrue(rows(list(orders)).get(1).containsAll(List.of("202308200002", "皮匠", "已完成")));

        driver.tap(orders, "待付款");
        driver.waitFor("the unpaid tab", () -> rows(list(orders)).size() == 1);
        // The row's delete icon opens a confirmation dialog; tv_dialog_ok confirms it and sends
        // the cancel.
        row(list(orders), id).findViewById(R.id.iv_order_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        driver.waitFor("the cancelled order to leave the unpaid tab", () -> rows(list(orders)).isEmpty());
        // The store marks a cancelled order with status -1.
        assertEquals(-1, stored(driver, id).status);
        assertTrue(AppDriver.texts(orders).contains("暂无订单"));

        driver.tap(orders, "已取消");
        driver.waitFor("the cancelled tab", () -> rows(list(orders)).size() == 1 && rows(list(orders)).get(0).contains(id));
        // This tab switches from buy orders to ask-to-buy orders, of which the store holds one.
        driver.tap(orders, "求购订单");
        driver.waitFor("the ask-to-buy orders", () -> rows(list(orders)).size() == 1);
        assertTrue(rows(list(orders)).get(0).containsAll(List.of("202401200001", "酿匠", "¥58000", "已付款")));
    }

    @Test
    public void orderDetailsThenPayOrCancel() throws IOException {
        String id = order(driver, 103);
        OrderDetailsActivity details = details(driver, id);
        List<String> texts = AppDriver.texts(details);
        Store.Order o = stored(driver, id);
        assertEquals("待付款", ((TextView) details.findViewById(R.id.tv_order_status)).getText().toString());
        assertTrue(texts.toString(), texts.containsAll(List.of("轻语", id, "¥6000", "13456789",
                DevicesUtil.getDateHMToString(o.createTime), "取消订单", "立即付款")));
        RecyclerView steps = details.findViewById(R.id.recyclerView); // the six steps, side by side on the screen
        assertEquals(List.of("提交订单", "已付款", "资料提交", "审核中", "确认收货", "交易完成"), AppDriver.texts(steps));
        View last = steps.getChildAt(steps.getChildCount() - 1);
        // The last step's right edge within the display width shows that all six steps fit side by
        // side.
        assertTrue(last.getRight() <= details.getResources().getDisplayMetrics().widthPixels);

        details.findViewById(R.id.tv_go_buy).performClick();
        OrderCommitActivity commit = driver.follow();
        assertTrue(AppDriver.texts(commit).containsAll(List.of(id, "¥6000", DevicesUtil.getDateHMToString(o.createTime))));
        // back closes the commit screen and returns to the same details screen, whose buttons are
        // used next.
        driver.back();

        details.findViewById(R.id.tv_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        driver.waitFor("the cancel answer", () -> "订单取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消", ((TextView) details.findViewById(R.id.tv_order_status)).getText().toString());
        // A cancelled order shows no bottom bar, so neither cancel nor pay can be tapped again.
        assertFalse(details.findViewById(R.id.rl_bottom).isShown());
        assertEquals(-1, stored(driver, id).status);
        driver.back();
        UserOrderActivity orders = driver.current();
        // The list must refresh when it becomes current again, moving the order to the cancelled
        // status.
        driver.waitFor("the list to show it cancelled", () -> rows(list(orders)).get(0).containsAll(List.of(id, "已取消")));
    }

    @Test
    public void confirmAnOrderForATrademark() {
        HomeActivity home = home(driver, PHONE);
        RecyclerView hot = home.findViewById(R.id.rv_hot_transfer);
        driver.waitFor("the hot trademarks", () -> rows(hot).size() > 0);
        row(hot, "¥28000").performClick();
        Activity detail = driver.follow();
        driver.waitForText("立即购买");
        detail.findViewById(R.id.tv_go_buy).performClick();
        OrderConfirmActivity confirm = driver.follow();
        assertTrue(AppDriver.texts(confirm).containsAll(List.of("云朵", "注册号：10234567", "¥28000")));

        confirm.findViewById(R.id.tv_go_buy).performClick();
        // next polls, because the commit screen opens only after the create request answers.
        OrderCommitActivity commit = next(driver, OrderCommitActivity.class);
        Store.Order o = driver.server.store().orders().get(driver.server.store().orders().size() - 1);
        assertEquals("101", o.tradeMarkId);
        assertEquals("28000", o.amount);
        assertEquals(0, o.status);
        assertEquals(7, driver.server.store().trademark(101).status);
        // The confirm screen finishes, so back from the commit screen does not return to it.
        assertTrue(confirm.isFinishing());
        assertTrue(AppDriver.texts(commit).toString(), AppDriver.texts(commit).containsAll(List.of(o.orderId, "¥28000",
                DevicesUtil.getDateHMToString(o.createTime))));
    }

    @Test
    public void payWithWeChatOrAlipayDoesNotHappen() throws IOException {
        String id = order(driver, 103);
        OrderDetailsActivity details = details(driver, id);
        details.findViewById(R.id.tv_go_buy).performClick();
        OrderCommitActivity commit = driver.follow();
        ((CheckBox) commit.findViewById(R.id.cb_wechat)).setChecked(true);
        commit.findViewById(R.id.text_play).performClick();
        // This pay mode's request does not complete here: the commit screen finishes with a
        // failure toast, details is current again and the order stays unpaid.
        driver.waitFor("the WeChat request", () -> commit.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(details, driver.current());
        assertEquals(0, stored(driver, id).status);

        details.findViewById(R.id.tv_go_buy).performClick();
        OrderCommitActivity again = driver.follow();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5)); // the Alipay SDK refuses a second call within 3 s
        ((CheckBox) again.findViewById(R.id.cb_alipay)).setChecked(true);
        // The two boxes exclude each other: checking one clears the other.
        assertFalse(((CheckBox) again.findViewById(R.id.cb_wechat)).isChecked());
        again.findViewById(R.id.text_play).performClick();
        driver.waitFor("the Alipay answer", () -> again.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Unlike the first mode, this failure opens the pay result screen offering a retry.
        PayResultActivity result = driver.follow();
        assertTrue(AppDriver.texts(result).containsAll(List.of("支付失败", "支付出错", "重新支付")));
        assertEquals(0, stored(driver, id).status);

        TestScheduler network = new TestScheduler(); // holds the details request: the user taps before it answers
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        result.findViewById(R.id.text_play_again).performClick();
        OrderDetailsActivity retry = driver.follow();
        // These taps land while the retried details request is held, before the screen has any
        // data.
        retry.findViewById(R.id.rl_bottom).performClick();
        retry.findViewById(R.id.tv_go_buy).performClick();
        // The handler is removed before triggerActions, which runs the held request; requests
        // after that use the normal io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null);
        network.triggerActions();
        driver.waitForText(id);
        // Once the answer arrives, the pay button shows, so the early taps did not break the
        // screen.
        assertTrue(AppDriver.texts(retry).contains("立即付款"));
    }

    @Test
    public void payResultFollowsTheServersPaymentState() throws IOException {
        String id = order(driver, 103);
        OrderDetailsActivity details = details(driver, id);
        details.findViewById(R.id.tv_go_buy).performClick();
        OrderCommitActivity commit = driver.follow();

        // what the pay screen opens when Alipay answers 9000; the server still has the order unpaid
        ARouter.getInstance().build("/page/pay/result").withInt("payResult", 1).navigation(commit);
        PayResultActivity result = driver.follow();
        // The result screen asks the server for the order's state, and the server still has it
        // unpaid, so no completion is shown.
        driver.waitFor("the payment state", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppDriver.texts(result).contains("支付完成"));
        result.finish();
        driver.current();

        driver.server.store().markOrderPaid(id); // only a test may do this
        TestScheduler network = new TestScheduler(); // the user leaves before the answer arrives
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver to a subscriber are collected here instead of being thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        ARouter.getInstance().build("/page/pay/result").withInt("payResult", 1).navigation(commit);
        PayResultActivity left = driver.follow();
        // The result screen closes while its payment state request is still held.
        driver.back();
        RxJavaPlugins.setIoSchedulerHandler(null);
        network.triggerActions();
        driver.idle();
        assertTrue(left.isDestroyed());
        assertEquals(List.of(), crashes); // the answer does not reach the closed screen
        ARouter.getInstance().build("/page/pay/result").withInt("payResult", 1).navigation(commit);
        PayResultActivity paid = driver.follow();
        // With the order paid in the store, a new result screen shows completion and the order's
        // name and amount.
        driver.waitForText("支付完成");
        assertTrue(AppDriver.texts(paid).toString(), AppDriver.texts(paid).containsAll(List.of("轻语", "¥6000")));
        assertFalse(paid.findViewById(R.id.text_play_again).isShown());

        // Three backs close the paid result, the commit screen and the details screen, leaving the
        // order list.
        driver.back();
        driver.back();
        driver.back();
        UserOrderActivity orders = driver.current();
        driver.tap(orders, "已付款");
        driver.waitFor("the paid tab", () -> row(list(orders), id) != null);
        row(list(orders), id).performClick();
        OrderDetailsActivity now = driver.follow();
        // Waits for the pay mode text, which appears once the paid order's details have loaded.
        driver.waitForText("支付宝");
        assertEquals("已付款", ((TextView) now.findViewById(R.id.tv_order_status)).getText().toString());
        // The transaction id the store recorded for the payment appears on the details screen.
        assertTrue(AppDriver.texts(now).contains(stored(driver, id).paymentTransactionId));
        assertFalse(now.findViewById(R.id.rl_bottom).isShown());
    }

    // ---- the ways there, shared with OrderChecksTest ----

    /** Starts the app as a returning user (logged in when phone is given) and waits for the home screen. */
    static HomeActivity home(AppDriver driver, String phone) {
        // With a null phone no login happens, so the app starts logged out.
        if (phone != null) driver.loginAs(phone);
        return driver.openHome();
    }

    /** The "my" tab's buy-orders entry. */
    static UserOrderActivity myOrders(AppDriver driver, HomeActivity home) {
        ((MyFragmentTabHost) home.findViewById(R.id.main_tab)).setCurrentTab(3);
        // Tab index 3 is the fourth tab; idle lets its content attach before ll_my_buy_order is
        // looked up.
        driver.idle();
        home.findViewById(R.id.ll_my_buy_order).performClick();
        return driver.follow();
    }

    /** My orders, then the row of that order. */
    static OrderDetailsActivity details(AppDriver driver, String orderId) {
        // Each call opens a fresh home screen logged in as PHONE, so any earlier screens stay
        // below it on the stack.
        UserOrderActivity orders = myOrders(driver, home(driver, PHONE));
        driver.waitFor("order " + orderId, () -> row(list(orders), orderId) != null);
        row(list(orders), orderId).performClick();
        OrderDetailsActivity details = driver.follow();
        // Waits for the order id to show, since the details screen opens before its request
        // answers.
        driver.waitFor("the order's details", () -> AppDriver.texts(details).contains(orderId));
        return details;
    }

    /** Waits until the app has opened a screen of this class. */
    static <T extends Activity> T next(AppDriver driver, Class<T> cls) {
        // Each poll calls follow, so a screen started since the last poll becomes current; the
        // wait ends once the current screen is an instance of cls.
        driver.waitFor(cls.getSimpleName(), () -> {
            driver.follow();
            return cls.isInstance(driver.current());
        });
        return cls.cast(driver.current());
    }

    /** An unpaid order of that trademark, made for the logged-in user as the app's confirm screen does. */
    static String order(AppDriver driver, int trademarkId) throws IOException {
        // Uses PHONE's token and returns the newest stored order's id, which is the one just made
        // as long as nothing else creates orders meanwhile.
        String token = driver.server.store().tokenFor(PHONE);
        try (InputStream in = new URL(driver.server.getBaseUrl() + "payment/createOrder.do?tradeMarkId=" + trademarkId
                + "&token=" + token).openStream()) {
            in.readAllBytes();
        }
        List<Store.Order> all = driver.server.store().orders();
        return all.get(all.size() - 1).orderId;
    }

    /**
     * The first stored order with that id, or null when there is none.
     */
    static Store.Order stored(AppDriver driver, String orderId) {
        return driver.server.store().orders().stream().filter(o -> o.orderId.equals(orderId)).findFirst().orElse(null);
    }

    /** The order list of the status tab shown. */
    static RecyclerView list(Activity orders) {
        // find skips views that are not shown, so the pager found belongs to the visible screen.
        ViewPager pager = (ViewPager) find(orders.getWindow().getDecorView(), v -> v instanceof ViewPager);
        // The adapter's item at the current page gives the fragment whose view holds the list;
        // every status page uses the same recyclerView_ask_buy id.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page.findViewById(R.id.recyclerView_ask_buy);
    }

    /** The texts of each row of a list, laid out as on a screen. */
    static List<List<String>> rows(RecyclerView rv) {
        // A fixed 720 by 4000 pixel layout makes the RecyclerView bind rows without a real screen;
        // only rows that fit within 4000 pixels become children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        List<List<String>> rows = new ArrayList<>();
        // Rows are collected in child order, so index i here matches getChildAt(i), which row
        // relies on.
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(rv.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    static View row(RecyclerView rv, String text) {
        List<List<String>> rows = rows(rv);
        // Matches a whole TextView text exactly; the first row containing it wins, and null means
        // no laid-out row has it.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(text)) return rv.getChildAt(i);
        return null;
    }

    private static void texts(View v, List<String> out) {
        // Invisible or gone subtrees are skipped, as are empty TextViews; texts come in
        // depth-first order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static View find(View v, java.util.function.Predicate<View> match) {
        // Depth-first search that returns the first shown match, or null; a hidden view hides its
        // whole subtree.
        if (!v.isShown()) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
