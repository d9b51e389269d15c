/*
 * Runs the trademark market end to end under Robolectric, starting each test from the home screen
 * that setUp opens. Tests tap views by id or by their shown text, follow each newly opened screen
 * through the AppDriver, and check texts, toasts, dialogs, popups and the backend stub's Store.
 * The helpers at the bottom do the shared steps: opening the list, search or a detail, tapping by
 * text, pulling to refresh, and reading toasts one at a time. Some tests change process-wide state
 * (the backend.url property, the RxJava computation scheduler, the stored token), so tearDown
 * clears the scheduler hook itself before stopping the driver.
 */
package com.cyrano.taozhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrano.taozhihui.app.ui.activity.LoginActivity;
import com.cyrano.taozhihui.app.ui.activity.OrderConfirmActivity;
import com.cyrano.taozhihui.app.ui.activity.SearchBrandActivity;
import com.cyrano.taozhihui.mvp.ui.activity.BrandTransferActivity;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.mvp.ui.activity.ProductDetailsActivity;
import com.cyrano.taozhihui.mvp.ui.activity.ShopDetailsActivity;
import com.cyrano.taozhihui.testing.AppDriver;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backendstub.Store;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The trademark market, each job from the launcher through the real screens, then its checks and error paths. */
@RunWith(RobolectricTestRunner.class)
public class TrademarkJobsTest {
    /**
     * A fresh driver is made for each test, so no screen stack or server state carries over
     * between tests.
     */
    private AppDriver driver;
    /**
     * Every test starts from this home screen; its entry views (such as ll_rem_transfer and
     * ll_rem_permit) open the list screens.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Opening home here means each test body starts with home as the current screen, and
        // openList and openDetail click its views directly.
        home = driver.openHome();
    }

    @After
    public void tearDown() {
        // The scheduler hook is global to RxJava. Passing null restores the normal computation
        // scheduler, so the no-delay scheduler that searchWhenTheNetworkFails installs cannot
        // reach later tests in the same JVM.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        driver.stop();
    }

    /**
     * Walks the licence list, then the transfer list, one of its listings, a class column's "more"
     * link, and the list's search button, checking that each screen shows its listings and counts.
     */
    @Test
    public void browseListingsByClassColumn() {
        home.findViewById(R.id.ll_rem_permit).performClick();
        BrandTransferActivity permits = driver.follow();
        // The list loads asynchronously; waiting for one known price ensures the rows are bound
        // before their texts are read.
        driver.waitForText("¥6000");
        assertTrue(AppDriver.texts(permits).containsAll(Arrays.asList("商标许可", "25类", "服装鞋帽", "¥6000", "¥10000")));
        // The ¥28000 listing is only in the transfer list, so its absence shows the licence list
        // is filtered by listing kind.
        assertFalse(AppDriver.texts(permits).contains("¥28000"));
        driver.back();

        home.findViewById(R.id.ll_rem_transfer).performClick();
        BrandTransferActivity list = driver.follow();
        driver.waitForText("¥39800");
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.containsAll(Arrays.asList("商标转让", "9类", "科学仪器", "¥12000", "特价", "¥39800", "议价")));
        tap(list, "¥39800");
        ProductDetailsActivity detail = driver.follow();
        assertEquals("102", detail.getIntent().getStringExtra("id"));
        driver.waitForText("CLOUDY");
        assertTrue(AppDriver.texts(detail).containsAll(Arrays.asList("¥39800", "¥45000"))); // special price, list price struck
        driver.back();

        RecyclerView columns = list.findViewById(R.id.recyclerView);
        // Position 4 is the fifth column in the order 3, 9, 14, 18, 25, so it is class 25; the
        // assertion below confirms this from the row's own label.
        View clothes = columns.getLayoutManager().findViewByPosition(4); // classes 3, 9, 14, 18, 25
        assertEquals("25类", ((TextView) clothes.findViewById(R.id.tv_brand_num)).getText().toString());
        clothes.findViewById(R.id.tv_brand_more).performClick();
        SearchBrandActivity search = driver.follow();
        // The search opened from a class column starts filtered to that class, giving 3 results
        // rather than the 17 of an unfiltered search.
        assertEquals("共3条", toast());
        assertTrue(AppDriver.texts(search).containsAll(Arrays.asList("云朵", "CLOUDY", "步履不停", "25 服装鞋帽", "转让")));
        driver.back();

        list.findViewById(R.id.toolbar_right).performClick();
        driver.follow();
        assertEquals("共17条", toast()); // every transfer listing on sale, none of the licences
    }

    /**
     * Covers paging, keyword search by the Enter key and the keyboard's search action, the clear
     * button, pull-to-refresh, and the dropdown filters, including that a tag is toggled off by
     * choosing it again.
     */
    @Test
    public void searchWithFilters() {
        SearchBrandActivity search = openSearch();
        RecyclerView rows = search.findViewById(R.id.recyclerView_search);
        // The first page holds 10 rows. Scrolling past the end loads the second page, and 10 + 7
        // gives the 17 checked next.
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100_000); // to the last row: the next page loads
        assertEquals("共17条", toast());
        assertEquals(17, rows.getAdapter().getItemCount());
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("不存在的商标"); // after paging, a keyword that matches nothing empties the list
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("共0条", toast());
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(search).contains("没有搜索到相关数据"));
        keyword.setText("");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("共17条", toast());
        // Lets the list settle after it reloads, so the scroll below reaches the real last row and
        // triggers paging again.
        driver.idle();
        rows.scrollBy(0, 100_000);
        assertEquals("共17条", toast());
        assertEquals(17, rows.getAdapter().getItemCount());
        // The list is scrolled back to the top and settled first, because a pull gesture refreshes
        // only when the list cannot scroll up any further.
        rows.scrollToPosition(0);
        driver.idle();
        pull(search.findViewById(R.id.refreshview), 600); // refresh: back to the first page
        assertEquals("共17条", toast());
        // After a refresh only the first page is kept, so the count drops from 17 back to 10 while
        // the total in the toast stays 17.
        assertEquals(10, rows.getAdapter().getItemCount());

        keyword.setText("云");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The key-up event is sent too. Only one count toast follows, so the search runs once per
        // key press.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("共2条", toast());
        assertTrue(AppDriver.texts(search).containsAll(Arrays.asList("小度云", "云朵")));
        // The clear button empties the field but does not search by itself; the Enter below brings
        // back all 17 results.
        search.findViewById(R.id.ib_delete_search).performClick();
        assertEquals("", keyword.getText().toString());
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("共17条", toast());
        keyword.setText("云");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the on-screen keyboard's search key
        assertEquals("共2条", toast());
        keyword.setText("");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("共17条", toast());

        // Each choose call opens a filter tab and taps options. Every step narrows or widens the
        // result set, and the count toast after it shows the new total.
        View menu = search.findViewById(R.id.dropDownMenu);
        choose(menu, "分类", "09 科学仪器");
        assertEquals("共2条", toast());
        choose(menu, "价格", "1万-3万");
        assertEquals("共1条", toast());
        assertTrue(AppDriver.texts(search).containsAll(Arrays.asList("K8", "¥12000", "09 科学仪器", "1万-3万")));
        // This "more" panel takes several options and applies them only when its confirm option is
        // tapped, as the last argument here.
        choose(menu, "更多", "纯中文", "确定");
        assertEquals("共0条", toast());
        assertTrue(AppDriver.texts(search).containsAll(Arrays.asList("没有搜索到相关数据", "纯中文")));
        // The tab label now shows the chosen option, so the panel is reopened by that text. Reset
        // clears the earlier choice before the new ones are picked.
        choose(menu, "纯中文", "重置", "纯数字", "2个字", "确定");
        assertEquals("共1条", toast());
        assertTrue(AppDriver.texts(search).containsAll(Arrays.asList("K8", "多选")));
        // Choosing the same tag twice turns it on and then off again: the count goes from 1 to 0
        // and back to 1.
        choose(menu, "多选", "特价", "确定");
        assertEquals("共0条", toast());
        choose(menu, "多选", "特价", "确定");
        assertEquals("共1条", toast());

        tap(search, "K8");
        ProductDetailsActivity detail = driver.follow();
        assertEquals("105", detail.getIntent().getStringExtra("id"));
        driver.back();
        // On the search screen the toolbar's right button closes the screen instead of searching.
        search.findViewById(R.id.toolbar_right).performClick(); // cancel
        assertTrue(search.isFinishing());
    }

    /**
     * Checks the licence detail's fields, that the share button is shown and the old price is
     * hidden, and that the section tabs scroll the page to their section.
     */
    @Test
    public void viewDetailWithSectionsTabsAndShopRow() {
        ProductDetailsActivity detail = openDetail(R.id.ll_rem_permit, "¥6000");
        assertTrue(AppDriver.texts(detail).containsAll(Arrays.asList("轻语", "¥6000", "云朵服饰商标旗舰店", "共7商品",
                "25 服装鞋帽", "13456789", "许可", "普通许可", "2025-01-01至2027-12-31", "纯中文", "2501", "女装；睡衣；内衣",
                "2024-09-07", "1409", "2014-06-09", "1421")));
        assertFalse(detail.findViewById(R.id.ll_brand_old_price).isShown());
        assertTrue(detail.findViewById(R.id.toolbar_right).isShown());

        NestedScrollView scroll = detail.findViewById(R.id.scrollView_content);
        // A small scroll comes first so the scroll listener sees movement from the top before the
        // large jump to the end.
        scroll.scrollTo(0, 5);
        scroll.scrollTo(0, 10_000); // the toolbar with its tabs fades in
        driver.idle();
        View tabs = detail.findViewById(R.id.tablayout);
        assertTrue(tabs.isShown());
        tap(tabs, "商标状态");
        driver.idle();
        View info = detail.findViewById(R.id.layout_brank_info);
        // The tab moves the page to the info section: the scroll position lands between the top of
        // the info block and the top of the next block.
        assertTrue(scroll.getScrollY() > info.getTop() && scroll.getScrollY() < detail.findViewById(R.id.layout_brank_flow).getTop());
        tap(tabs, "商标信息");
        driver.idle();
        assertTrue(scroll.getScrollY() < info.getTop());
    }

    /**
     * Checks the status badge for a sold listing and a locked one. It also checks a listing whose
     * status changes on the server after the list has loaded, which makes the detail show its
     * not-found state.
     */
    @Test
    public void statusBadgesAndBuyOnlyWhenOnSale() {
        ProductDetailsActivity sold = openDetail(R.id.ll_rem_transfer, "¥25000");
        assertEquals(R.mipmap.ic_status_sold, badge(sold));
        assertFalse(sold.findViewById(R.id.toolbar_right).isShown());
        sold.findViewById(R.id.tv_go_buy).performClick();
        // For a sold listing the buy button opens nothing, so follow returns null here.
        assertNull(driver.follow());
        // Two Back presses return past the detail to the home screen, because the next openDetail
        // clicks a home view.
        driver.back();
        driver.back();

        ProductDetailsActivity locked = openDetail(R.id.ll_rem_transfer, "¥30000"); // sold by the platform: no shop row
        assertEquals(R.mipmap.ic_status_locked, badge(locked));
        assertTrue(AppDriver.texts(locked).contains("交易中"));
        assertFalse(locked.findViewById(R.id.rl_brand_go_shop).isShown());
        driver.back();

        // The locked listing's detail is closed, so the list is the current screen again and can
        // be tapped directly.
        BrandTransferActivity list = driver.current();
        driver.server.store().trademark(101).status = 4; // taken off sale after the list loaded
        tap(list, "¥28000");
        ProductDetailsActivity gone = driver.follow();
        driver.waitFor("not found", () -> !gone.findViewById(R.id.scrollView_content).isShown());
        assertEquals("没有找到相关数据", ((TextView) gone.findViewById(R.id.tv_error_des)).getText().toString());
    }

    /**
     * Covers the server refusing a listing that no longer exists, and an unreachable server, which
     * shows the empty layout with a not-found message.
     */
    @Test
    public void detailWhenServerFailsOrRefuses() {
        BrandTransferActivity list = openList();
        Store.Tm removed = driver.server.store().trademark(106);
        removed.id = -106; // deleted after the list loaded: the server answers status 2
        tap(list, "¥32000");
        ProductDetailsActivity refused = driver.follow();
        assertEquals("商标不存在", toast());
        assertFalse(refused.findViewById(R.id.toolbar_right).isShown());
        driver.back();

        // Points the app at a port where nothing listens, so the next detail request fails to
        // connect. This property is not restored here, so the test relies on the driver's own
        // reset.
        System.setProperty("backend.url", closedPort());
        tap(list, "¥12000");
        ProductDetailsActivity offline = driver.follow();
        driver.waitFor("not found", () -> "没有找到相关数据".equals(((TextView) offline.findViewById(R.id.tv_error_des)).getText().toString()));
        assertTrue(offline.findViewById(R.id.layout_empty).isShown());
    }

    /**
     * Favouriting needs a logged-in user. The store's list of collected ids for that phone number
     * shows the tap's effect on the server.
     */
    @Test
    public void favouriteAndUnfavourite() {
        driver.loginAs("13900139000");
        ProductDetailsActivity detail = openDetail(R.id.ll_rem_transfer, "¥39800");
        detail.findViewById(R.id.tv_favorites).performClick();
        assertEquals("收藏成功", toast());
        // The second argument is passed through to the store as given; with it, the favourite of
        // listing 102 is the only entry.
        assertEquals(Collections.singletonList("102"), driver.server.store().collectedIds("13900139000", 1));
        detail.findViewById(R.id.tv_favorites).performClick();
        assertEquals("已取消收藏", toast());
        assertTrue(driver.server.store().collectedIds("13900139000", 1).isEmpty());
    }

    /**
     * Without a token the tap opens the login screen. With a token the server rejects, the
     * server's message is shown instead.
     */
    @Test
    public void favouriteNeedsLoginAndValidToken() {
        ProductDetailsActivity detail = openDetail(R.id.ll_rem_transfer, "¥39800");
        detail.findViewById(R.id.tv_favorites).performClick();
        assertEquals("请先登录", toast());
        assertTrue(driver.follow() instanceof LoginActivity);
        driver.back();

        // Stores a token the server does not accept, so the request is sent but refused.
        SharedPreferenceUtil.getInstance().putString("TOKEN", "expired");
        detail.findViewById(R.id.tv_favorites).performClick();
        assertEquals("用户未登录", toast());
    }

    /**
     * The test environment has neither messaging app installed, so each share target shows its
     * "not installed" toast, and cancel closes the sheet.
     */
    @Test
    public void shareSheetFindsNoWeChatOrQq() {
        ProductDetailsActivity detail = openDetail(R.id.ll_rem_transfer, "¥39800");
        detail.findViewById(R.id.toolbar_right).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("分享到", ((TextView) sheet.findViewById(R.id.tv_dialog_title)).getText().toString());
        sheet.findViewById(R.id.tv_share_wx).performClick();
        assertEquals("您还没有安装微信", toast());
        sheet.findViewById(R.id.tv_share_pyq).performClick();
        assertEquals("您还没有安装微信", toast());
        sheet.findViewById(R.id.tv_share_qq).performClick();
        assertEquals("您还没有安装QQ", toast());
        sheet.findViewById(R.id.tv_share_kj).performClick();
        assertEquals("您还没有安装QQ", toast());
        sheet.findViewById(R.id.tv_dialog_cancel).performClick();
        assertEquals("已取消分享", toast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void callTheHotline() {
        ProductDetailsActivity detail = openDetail(R.id.ll_rem_transfer, "¥39800");
        // The permission is granted before the tap, so the call goes straight to the dial intent
        // without a permission request.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.tv_call_phone_num).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("400-1234-567", ((TextView) confirm.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("呼叫", ((TextView) confirm.findViewById(R.id.tv_dialog_ok)).getText().toString());
        confirm.findViewById(R.id.tv_dialog_ok).performClick();
        driver.idle();
        Intent dial = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getData().toString());
        // The app shows a toast when the permission is granted, even when it was granted in
        // advance.
        assertEquals("同意权限", toast());
        assertFalse(confirm.isShowing());
    }

    /**
     * The first denial keeps the rationale flag set, so the app shows a denied toast. The second
     * clears it, which the app treats as a permanent denial and answers by opening its settings
     * page.
     */
    @Test
    public void callWhenPermissionDenied() {
        ProductDetailsActivity detail = openDetail(R.id.ll_rem_transfer, "¥39800");
        detail.findViewById(R.id.tv_call_phone_num).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        denyCallPhone(detail, true);
        assertEquals("权限被拒绝", toast());
        driver.back();

        // After Back from the first detail the list is current; a different listing is used so the
        // second request is made from a fresh screen.
        tap(driver.current(), "¥28000"); // another listing; its consult sheet's "call" asks too
        ProductDetailsActivity other = driver.follow();
        other.findViewById(R.id.tv_call_online).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_num).performClick();
        denyCallPhone(other, false); // "never ask again": the app's settings page opens
        Intent settings = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.cyrano.taozhihui", settings.getData().toString());
    }

    /**
     * A logged-in user sends a message. The server stub records one inquiry with the listing id
     * and the three fields, and the form is cleared and closed two seconds later.
     */
    @Test
    public void consultLeavesAMessage() {
        driver.loginAs("13900139000");
        ProductDetailsActivity detail = openDetail(R.id.ll_rem_transfer, "¥39800");
        View form = openMessageForm(detail);
        fill(form, "13912345678", "王先生", "30000");
        form.findViewById(R.id.text_commit).performClick();
        assertEquals("提交成功，稍后会有专人与您联系", toast());
        Store.Inquiry sent = driver.server.store().inquiries().get(0);
        assertEquals(Arrays.asList("102", "13912345678", "王先生", "30000"),
                Arrays.asList(sent.trademarkId, sent.phoneNum, sent.nickName, sent.price));
        // The form is cleared as soon as the submission succeeds, while the popup still shows its
        // confirmation.
        assertEquals("", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The looper clock is advanced two seconds to run the popup's delayed dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(popup.isShowing());
    }

    /**
     * Each check fires in a fixed order (phone, then name, then price), so each case fills all
     * three fields and breaks only one.
     */
    @Test
    public void messageFormChecks() {
        ProductDetailsActivity detail = openDetail(R.id.ll_rem_transfer, "¥39800");
        View form = openMessageForm(detail);
        View commit = form.findViewById(R.id.text_commit);
        fill(form, "", "王先生", "30000");
        commit.performClick();
        assertEquals("请输入正确的手机号码", toast());
        // Ten digits is one short of a mobile number, so the phone check rejects it just as it
        // rejects an empty field.
        fill(form, "1391234567", "王先生", "30000");
        commit.performClick();
        assertEquals("请输入正确的手机号码", toast());
        fill(form, "13912345678", "", "30000");
        commit.performClick();
        assertEquals("请输入您的姓名", toast());
        fill(form, "13912345678", "王先生", "");
        commit.performClick();
        assertEquals("请输入您的意向价格", toast());
        EditText name = form.findViewById(R.id.et_name);
        // The name field filters what is typed: the special characters are dropped and the text is
        // cut to 8 characters, the space included.
        name.setText("王#先生! abcdefgh");
        assertEquals("王先生 abcd", name.getText().toString()); // no special characters, at most 8

        fill(form, "13912345678", "王先生", "30000");
        commit.performClick(); // not logged in: to the login screen, the form stays as typed
        assertEquals("请先登录", toast());
        assertTrue(driver.follow() instanceof LoginActivity);
        driver.back();
        // The login screen covers the detail but does not close the popup; the typed text survives
        // the round trip.
        assertTrue(shadowOf(driver.app).getLatestPopupWindow().isShowing());
        assertEquals("王先生", name.getText().toString());

        SharedPreferenceUtil.getInstance().putString("TOKEN", "expired");
        commit.performClick();
        assertEquals("用户未登录", toast());
        // Neither the missing login nor the rejected token may store an inquiry.
        assertTrue(driver.server.store().inquiries().isEmpty());

        form.findViewById(R.id.view_delete).performClick(); // close: the fields are cleared
        assertFalse(shadowOf(driver.app).getLatestPopupWindow().isShowing());
        assertEquals("", name.getText().toString());
    }

    /**
     * Both the shop row's button and the shop image open the seller's shop, passing the shop id in
     * the intent extra.
     */
    @Test
    public void goToTheSellersShop() {
        ProductDetailsActivity detail = openDetail(R.id.ll_rem_transfer, "¥39800");
        detail.findViewById(R.id.tv_brand_go_shop).performClick();
        ShopDetailsActivity shop = driver.follow();
        assertEquals("11", shop.getIntent().getStringExtra("shopId"));
        driver.waitForText("精选服饰鞋帽类优质商标");
        assertTrue(AppDriver.texts(shop).contains("云朵服饰商标旗舰店"));
        driver.back();
        detail.findViewById(R.id.tv_shop_img).performClick();
        driver.follow();
        driver.waitForText("云朵服饰商标旗舰店");
    }

    /**
     * The buy button opens the order confirmation with the listing id but creates no order. Coming
     * back reloads the detail, which the server's counter shows.
     */
    @Test
    public void buyOpensTheOrderConfirmation() {
        ProductDetailsActivity detail = openDetail(R.id.ll_rem_transfer, "¥28000");
        // The value read before the buy tap; the last check waits until the server has raised it
        // by exactly one.
        int views = driver.server.store().trademark(101).pv;
        detail.findViewById(R.id.tv_go_buy).performClick();
        OrderConfirmActivity confirm = driver.follow();
        assertTrue(AppDriver.texts(confirm).containsAll(Arrays.asList("确认订单", "云朵", "注册号：10234567", "25 服装鞋帽", "¥28000")));
        assertEquals("101", confirm.getIntent().getStringExtra("trademarkId"));
        // Opening the confirmation screen alone must not place an order for this listing.
        assertTrue(driver.server.store().orders().stream().noneMatch(o -> "101".equals(o.tradeMarkId)));
        driver.back(); // back on the detail, which loads again
        driver.waitFor("reload", () -> driver.server.store().trademark(101).pv == views + 1);
    }

    @Test
    public void searchWhenTheNetworkFails() {
        // Replaces the computation scheduler that RxJava timers use by default, so the search's
        // retry delays pass at once and the error state appears quickly.
        RxJavaPlugins.setComputationSchedulerHandler(s -> NO_DELAY); // the search's retries run without waiting
        BrandTransferActivity list = openList();
        String backend = System.getProperty("backend.url");
        System.setProperty("backend.url", closedPort());
        list.findViewById(R.id.toolbar_right).performClick();
        SearchBrandActivity search = driver.follow();
        TextView state = search.findViewById(R.id.tv_error_des);
        driver.waitFor("page error", () -> "页面出错了，请联系客服".equals(state.getText().toString()));
        // The working address is restored before retrying, so the retry reaches the server and
        // loads all 17 results.
        System.setProperty("backend.url", backend);
        search.findViewById(R.id.layout_empty).performClick(); // tap to try again
        assertEquals("共17条", toast());
        assertFalse(search.findViewById(R.id.layout_empty).isShown());
    }

    // ---- steps ----

    private BrandTransferActivity openList() {
        // Waiting for ¥39800, a price only in the transfer list, shows its rows are bound before
        // the caller taps one.
        home.findViewById(R.id.ll_rem_transfer).performClick();
        BrandTransferActivity list = driver.follow();
        driver.waitForText("¥39800");
        return list;
    }

    /**
     * Reading the first count toast here consumes it, so the caller's next toast() call waits for
     * a fresh one.
     */
    private SearchBrandActivity openSearch() {
        openList().findViewById(R.id.toolbar_right).performClick();
        SearchBrandActivity search = driver.follow();
        assertEquals("共17条", toast());
        return search;
    }

    /** From home, opens the transfer or licence list and taps the listing with this price. */
    private ProductDetailsActivity openDetail(int entry, String price) {
        // Any home entry view that opens a list works here; the price must appear in that list, or
        // the wait below times out.
        home.findViewById(entry).performClick();
        driver.follow();
        driver.waitForText(price);
        tap(driver.current(), price);
        ProductDetailsActivity detail = driver.follow();
        // The detail is ready once its name field exists and holds text, which happens only after
        // the listing data has arrived.
        driver.waitFor("the detail", () -> detail.findViewById(R.id.tv_brand_name) != null
                && ((TextView) detail.findViewById(R.id.tv_brand_name)).length() > 0);
        return detail;
    }

    /** The status badge shown over the logo (the image resource). */
    private static int badge(Activity detail) {
        // The badge must be visible. The return value is the drawable's resource id, so callers
        // compare it with R.mipmap constants.
        ImageView badge = detail.findViewById(R.id.iv_brand_status);
        assertTrue(badge.isShown());
        return shadowOf(badge.getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the consult sheet and chooses to leave a message. The form lives in a PopupWindow, so
     * its fields are found through the popup's content view rather than the activity.
     */
    private View openMessageForm(ProductDetailsActivity detail) {
        detail.findViewById(R.id.tv_call_online).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("咨询方式", ((TextView) sheet.findViewById(R.id.tv_dialog_title)).getText().toString());
        sheet.findViewById(R.id.tv_seed_msg).performClick();
        PopupWindow popup = shadowOf(driver.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * Sets all three fields on each call, so an earlier case's values never leak into the next
     * one.
     */
    private static void fill(View form, String phone, String name, String price) {
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_price)).setText(price);
    }

    private void denyCallPhone(Activity activity, boolean askAgain) {
        // Clears any started screens the permission request left queued, so the caller's next
        // started-activity check sees only what the denial opens.
        driver.dropStarts(); // the system's permission dialog
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.CALL_PHONE), Arrays.asList(request.requestedPermissions));
        // The rationale flag is what tells a first denial (true) from a "never ask again" denial
        // (false) when the app handles the result.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, askAgain);
        // The result is delivered by calling the activity's callback directly, with the same
        // request code and permissions the app asked for, and a single denial.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        driver.idle();
    }

    /** Opens a tab of the filter bar and taps these of its options. */
    private void choose(View menu, String tab, String... options) {
        // Both the tab and each option must be found and clickable; the failure message names the
        // text that was missing.
        assertTrue(tab, tap(menu, tab));
        for (String option : options) {
            // Idles before each tap so the panel opened or changed by the last tap has finished
            // laying out its options.
            driver.idle();
            assertTrue(option, tap(menu, option));
        }
    }

    /**
     * Searches from the window's decor view, so it reaches every view in the activity, including
     * toolbars and tabs.
     */
    private static void tap(Activity activity, String text) {
        assertTrue(text, tap(activity.getWindow().getDecorView(), text));
    }

    /** Taps the shown text (the nearest clickable view holding it); false when no such text is shown. */
    private static boolean tap(View v, String text) {
        // Searches depth first in child order; the first shown TextView whose text matches exactly
        // is the one used.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.performClick();
        }
        // Hidden subtrees are still walked, but their TextViews fail the isShown check, so only
        // visible text can match.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Pulls the view down by dy pixels and lets go, as a finger does. */
    private void pull(View v, int dy) {
        // One base time serves as the down time of every event, and each event's time grows with
        // its y, so a 600 px pull spans a 600 ms gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // For dy = 600 the moves go to y = 10, 60, ... 560 (12 steps). The release at 600
        // completes the pull.
        for (int y = 10; y <= dy; y += 50) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_UP, 100, dy, 0));
    }

    /** Waits for the next toast and returns its text. */
    private String toast() {
        // Waits because many toasts come from network replies that arrive after the tap returns.
        driver.waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast().toString();
        // Resetting after each read makes every call wait for a new toast, rather than returning
        // the same one again.
        ShadowToast.reset();
        return text;
    }

    private static String closedPort() {
        // Port 0 asks the system for a free port. The socket closes when the try block ends, so
        // the URL names a port that was just released.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs delayed work (the app's retry timers) at once, on the I/O threads. */
    private static final Scheduler NO_DELAY = new Scheduler() {
        @Override
        public Worker createWorker() {
            // Each outer worker wraps its own I/O worker, so disposing it ends only that worker's
            // tasks.
            Worker io = Schedulers.io().createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    // The delay and time unit are ignored. The one-argument schedule has no delay,
                    // so the task runs on an I/O thread as soon as one is free.
                    return io.schedule(run);
                }

                @Override
                public void dispose() {
                    // Disposal is passed on, so tasks queued on the I/O worker are cancelled along
                    // with this worker.
                    io.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return io.isDisposed();
                }
            };
        }
    };
}
