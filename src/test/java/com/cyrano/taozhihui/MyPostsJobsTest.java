/*
 * Exercises collections, organisation attestation, and an owner's ask-to-buy posts with their
 * offers, driving real screens under Robolectric against the AppDriver's stub backend and checking
 * both the UI and the Store. setUp routes RxJava's undeliverable errors into crashes, and tearDown
 * asserts that the list is empty, so a stream error that would crash a device fails the test that
 * caused it. Most tests begin with startLoggedIn, which leaves home on tab 3, then follow screens
 * with followTo and find list rows by their text through row. Helpers script gestures the click
 * API cannot express: a picker round trip, a long press with a confirm, and a synthetic left
 * swipe. otherDevice changes server state behind the app's back to reach the refusal paths.
 */
package com.cyrano.taozhihui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.cyrano.taozhihui.testing.AppDriver.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrano.taozhihui.app.ui.activity.AskBuyDetailsActivity;
import com.cyrano.taozhihui.app.ui.activity.AttestationActivity;
import com.cyrano.taozhihui.app.ui.activity.IssueAskBuyActivity;
import com.cyrano.taozhihui.app.ui.activity.LoginActivity;
import com.cyrano.taozhihui.app.ui.activity.UserAskBuyActivity;
import com.cyrano.taozhihui.app.ui.activity.UserBidHistoryActivity;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.mvp.ui.activity.ProductDetailsActivity;
import com.cyrano.taozhihui.mvp.ui.activity.ShopDetailsActivity;
import com.cyrano.taozhihui.mvp.ui.activity.UserCollectActivity;
import com.cyrano.taozhihui.mvp.ui.widget.MyFragmentTabHost;
import com.cyrano.taozhihui.testing.AppDriver;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import backendstub.Store;

/** Collections, organisation attestation, my ask-to-buy posts and their offers, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the attestation form decodes the picked picture (ImageView.setImageURI)
public class MyPostsJobsTest {
    /**
     * Two accounts. ME owns posts, collections and an attested organisation in the stub data;
     * OTHER starts with no organisation, so orgOf returns null for it before it submits.
     */
    private static final String ME = "13800138000", OTHER = "13900139000";
    /** A small PNG: the licence picture the user picks. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==");
    private AppDriver driver;
    /**
     * Set by startLoggedIn or by loggedOutThenNothingCollected. Later clicks go through this same
     * instance, which stays alive under the screens it opens.
     */
    private HomeActivity home;

    /** What the app threw on its main thread (a crash on a device). */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Undeliverable RxJava errors land in this list instead of going to the default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void tearDown() {
        driver.stop();
        // Reset runs before the assertion, so RxJava's global handler is cleared even when the
        // check fails. Comparing the string puts every collected error into the failure message.
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
    }

    private void startLoggedIn(String phone) {
        driver.loginAs(phone);
        home = driver.openHome();
        ((MyFragmentTabHost) home.findViewById(R.id.main_tab)).setCurrentTab(3);
        driver.idle();
    }

    private void tap(Activity a, String text) {
        driver.tap(a, text);
    }

    private void tap(Dialog d, String text) {
        // A dialog has its own window, so its text is searched in the dialog's decor view and not
        // in the activity's.
        driver.tap(d.getWindow().getDecorView(), text);
    }

    /** The list row that shows this text. */
    private static View row(Activity a, String text) {
        View v = AppDriver.viewWithText(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static List<String> texts(Dialog d) {
        return AppDriver.texts(d.getWindow().getDecorView());
    }

    /**
     * Taps the licence picture and answers for the picker, another app: while it shows, the form is paused and
     * stopped; then the form restarts and gets the picked PNG (a file:// Uri), as the host hands it back.
     */
    private void pickLicence(Activity form) throws Exception {
        form.findViewById(R.id.iv_company_img).performClick();
        // The click only starts an ACTION_GET_CONTENT intent. getNextStartedActivity takes it from
        // the shadow application, so nothing opens and the test plays the picker itself.
        Intent pick = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(form.getCacheDir(), "licence.png");
        Files.write(png.toPath(), PNG);
        Instrumentation host = new Instrumentation();
        // Pause and stop, then restart and start, repeat in device order what leaving for another
        // app and coming back does, before the result is delivered.
        host.callActivityOnPause(form);
        host.callActivityOnStop(form);
        host.callActivityOnRestart(form);
        host.callActivityOnStart(form);
        // receiveResult finds the request code the form used for that intent and delivers the
        // result under it.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        host.callActivityOnResume(form);
        driver.idle();
    }

    /** Long press on a collected trademark, its delete mark, then confirm; waits until its row is gone. */
    private void removeTrademark(Activity collect, String name) {
        // The long press reveals the tile's delete mark. After idling, the row is looked up again
        // before its mark is tapped.
        row(collect, name).performLongClick();
        driver.idle();
        row(collect, name).findViewById(R.id.iv_brand_delete).performClick();
        driver.idle();
        confirm();
        // The delete reply is asynchronous, so the helper waits on the list's texts.
        driver.waitFor(name + " removed", () -> !AppDriver.texts(collect).contains(name));
    }

    /** Confirms the shown ChooseDialog. */
    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        driver.idle();
    }

    /** Drags a finger from right to left across the view, as a swipe does. */
    private void swipeLeft(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Starts 10px inside the right edge at mid-height, in window coordinates, because the
        // events are sent to the root view.
        float y = at[1] + v.getHeight() / 2f, x = at[0] + v.getWidth() - 10;
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 20px each, 10ms apart, reach x - 200 at 100ms; the finger then lifts at x -
        // 200 at 120ms, a 200px leftward drag.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 20, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 200, y, 0));
        // Idling the main looper for a second lets the row settle before its position is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static boolean shows(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Store.Offer offer(String id) {
        // Offer ids are strings in the store; get() fails the test when the id is missing.
        return driver.server.store().offers().stream().filter(o -> o.id.equals(id)).findFirst().get();
    }

    /** The owner's list of posts, loaded. */
    private UserAskBuyActivity myPostList(String waitFor) {
        startLoggedIn(ME);
        home.findViewById(R.id.rl_my_ask_buy).performClick();
        UserAskBuyActivity posts = driver.followTo(UserAskBuyActivity.class);
        driver.waitForText(waitFor);
        return posts;
    }

    /** What another device of the same user asks the server, e.g. to change a post meanwhile. */
    private String otherDevice(String pathAndQuery) throws Exception {
        // Appends ME's stored token, so the server takes the request as coming from the same user.
        // pathAndQuery must already contain a query, because the token is joined with &.
        URL url = new URL(driver.server.getBaseUrl() + pathAndQuery + "&token=" + driver.server.store().tokenFor(ME));
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Collected trademarks and shops open their pages; long press or swipe, then confirm, removes them. */
    @Test
    public void collections() {
        startLoggedIn(ME);
        // Opens the trademark detail through its ARouter route with id 108, then collects it with
        // the favourites button.
        ARouter.getInstance().build("/user/brand/detail").withString("id", "108").navigation(home);
        driver.followTo(ProductDetailsActivity.class).findViewById(R.id.tv_favorites).performClick();
        // Waits on the store, not on the UI, because the collect request is asynchronous. The
        // second argument picks the list: 1 is used for trademarks and 2 for shops in this test.
        driver.waitFor("百味坊 collected", () -> driver.server.store().collectedIds(ME, 1).contains("108"));
        driver.back();
        home.findViewById(R.id.rl_my_collect).performClick();
        UserCollectActivity collect = driver.followTo(UserCollectActivity.class);
        driver.waitForText("K8");
        // The two tab titles come first, then the collected trademarks, with the one just
        // collected at the top.
        assertEquals(Arrays.asList("商标", "店铺", "百味坊", "K8", "云朵"), AppDriver.texts(collect));
        removeTrademark(collect, "百味坊");
        assertEquals(Arrays.asList("商标", "店铺", "K8", "云朵"), AppDriver.texts(collect));
        ((RecyclerView) row(collect, "K8").getParent()).getChildAt(0).performClick(); // the first tile opens K8
        ProductDetailsActivity detail = driver.followTo(ProductDetailsActivity.class);
        // The tile passes the trademark id as a string extra.
        assertEquals("105", detail.getIntent().getStringExtra("id"));
        driver.back();
        removeTrademark(collect, "K8");
        assertEquals(Arrays.asList("商标", "店铺", "云朵"), AppDriver.texts(collect));
        // After two removals, only trademark id 101 remains in the store.
        assertEquals(Arrays.asList("101"), driver.server.store().collectedIds(ME, 1));
        tap(collect, "店铺");
        driver.waitForText("云朵服饰商标旗舰店");
        View shop = row(collect, "云朵服饰商标旗舰店");
        shop.performClick(); // opens the shop
        assertEquals("11", driver.followTo(ShopDetailsActivity.class).getIntent().getStringExtra("shopId"));
        driver.back();
        swipeLeft(shop);
        // The delete button's left edge equals the row width minus the button width, which means
        // it is fully shown at the row's right end.
        assertEquals(shop.getWidth() - shop.findViewById(R.id.tv_delete).getWidth(), shop.findViewById(R.id.tv_delete).getLeft());
        tap(collect, "删除");
        confirm();
        driver.waitFor("shop removed", () -> !AppDriver.texts(collect).contains("云朵服饰商标旗舰店"));
        // An empty list for type 2 shows that the shop was removed on the server as well.
        assertEquals(Arrays.asList(), driver.server.store().collectedIds(ME, 2));
    }

    /** A new attestation with its licence picture waits for review; rejected, it is corrected and sent again. */
    @Test
    public void attestation() throws Exception {
        startLoggedIn(OTHER);
        // Once the profile loads, the tab shows the not-attested line for OTHER.
        driver.waitFor("org line", () -> AppDriver.texts(home).contains("未认证"));
        home.findViewById(R.id.rl_my_attestation).performClick();
        AttestationActivity form = driver.followTo(AttestationActivity.class);
        type(form, R.id.et_org_name, "星光文化传媒有限公司");
        type(form, R.id.et_org_code, "91310000MA1K00XX1Y");
        type(form, R.id.et_org_contact, "李四");
        type(form, R.id.et_org_contact_level, "总监");
        type(form, R.id.et_org_phone, "021-55556666");
        type(form, R.id.et_org_emil, "lisi@xingguang.example");
        pickLicence(form);
        tap(form, "提交");
        // The form closes only after the upload and the submit succeed.
        driver.waitFor("the form to close", form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        Store.Org org = driver.server.store().orgOf(OTHER);
        assertEquals("1", org.status); // pending
        assertEquals("星光文化传媒有限公司|91310000MA1K00XX1Y|李四|总监|021-55556666|lisi@xingguang.example",
                String.join("|", org.orgName, org.orgCode, org.name, org.position, org.telephone, org.email));
        // The stored upload must equal the picked bytes exactly, so the picture must reach the
        // server unchanged.
        assertArrayEquals(PNG, driver.server.store().uploaded(org.orgImg));
        driver.current();
        driver.waitForText("星光文化传媒有限公司");

        // Rejecting directly in the store plays the reviewer's decision. The form then reopens
        // prefilled with the earlier data.
        driver.server.store().reviewOrg(OTHER, false); // rejected: a new contact and a new picture
        String firstImg = org.orgImg;
        home.findViewById(R.id.rl_my_attestation).performClick();
        AttestationActivity again = driver.followTo(AttestationActivity.class);
        assertEquals("李四", ((EditText) again.findViewById(R.id.et_org_contact)).getText().toString());
        type(again, R.id.et_org_contact, "王五");
        again.findViewById(R.id.iv_company_img).performClick(); // the shown picture is removed first
        // While a picture is shown, tapping it starts no picker; the delete mark has to be used
        // first.
        assertNull(shadowOf(driver.app).getNextStartedActivity());
        again.findViewById(R.id.view_delete).performClick();
        pickLicence(again);
        // The typed contact survives the picker round trip with its pause, stop and restart.
        assertEquals("王五", ((EditText) again.findViewById(R.id.et_org_contact)).getText().toString());
        tap(again, "提交");
        driver.waitFor("the form to close", again::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // Resubmitting sets the status back to 1 and stores the new contact.
        assertEquals("1|王五", org.status + "|" + org.name);
        // A different upload id holding the same bytes shows that the picture was sent again and
        // not reused.
        assertTrue(!org.orgImg.equals(firstImg) && Arrays.equals(PNG, driver.server.store().uploaded(org.orgImg)));
    }

    /** My posts by status, the audit opinion, delete, and edit (back to review; the tab reloads). */
    @Test
    public void myPosts() {
        UserAskBuyActivity posts = myPostList("咖啡");
        View coffee = row(posts, "咖啡"), tech = row(posts, "科技");
        // 咖啡 is post 202, as the delete check below shows. It can be edited and deleted but has no
        // audit-opinion button; 科技 shows one.
        assertTrue(shows(coffee, R.id.tv_ask_buy_edit) && shows(coffee, R.id.tv_ask_buy_delete) && !shows(coffee, R.id.tv_ask_buy_idea));
        tech.findViewById(R.id.tv_ask_buy_idea).performClick();
        driver.idle();
        assertEquals(Arrays.asList("求购描述过于简单，请补充商标的具体用途。", "我知道了"), texts(ShadowDialog.getLatestDialog()));
        coffee.findViewById(R.id.tv_ask_buy_delete).performClick();
        driver.idle();
        confirm();
        driver.waitFor("the list without 咖啡", () -> !AppDriver.texts(posts).contains("咖啡"));
        // Checks that the server removed the post, not just the list.
        assertTrue(driver.server.store().wantBuys().stream().noneMatch(w -> w.id.equals("202")));
        tap(posts, "审核失败");
        ViewPager pager = posts.findViewById(R.id.viewpager);
        // Tapping the rejected title selects page 2 of the pager.
        assertEquals(2, pager.getCurrentItem());
        View rejected = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        driver.waitFor("the rejected tab", () -> AppDriver.texts(rejected).contains("科技"));
        assertEquals(Arrays.asList("科技", "审核失败", "9,42", "¥50000", "2024-04-16 10:10", "审核意见", "编辑", "删除"), AppDriver.texts(rejected));
        // edit: the form comes prefilled; a new budget goes back for review and the tab reloads
        rejected.findViewById(R.id.tv_ask_buy_edit).performClick();
        IssueAskBuyActivity edit = driver.followTo(IssueAskBuyActivity.class);
        assertTrue(AppDriver.texts(edit).contains("科技"));
        type(edit, R.id.et_issue_ys, "60000");
        edit.findViewById(R.id.text_commit).performClick();
        driver.waitFor("the form to close", edit::isFinishing);
        driver.current();
        // The edited post has left the rejected status, so the reloaded tab shows its empty text.
        driver.waitFor("the rejected tab reloaded", () -> AppDriver.texts(rejected).contains("暂无用户数据"));
        Store.WantBuy post = driver.server.store().wantBuys().stream().filter(w -> w.id.equals("204")).findFirst().get();
        // The status is 0 after editing, and the new budget is saved exactly as typed.
        assertEquals("0|60000", post.status + "|" + post.budget);
    }

    /** The owner's view of a rejected post (edit and delete, no offers) deletes it. */
    @Test
    public void ownerDetail() {
        UserAskBuyActivity posts = myPostList("科技");
        row(posts, "科技").performClick();
        AskBuyDetailsActivity detail = driver.followTo(AskBuyDetailsActivity.class);
        driver.waitForText("求购关键字：科技");
        // A rejected post has no offers: edit is shown, but the offers record entry is hidden.
        assertTrue(detail.findViewById(R.id.toolbar_edit).isShown());
        assertFalse(detail.findViewById(R.id.tv_ask_buy_record).isShown());
        detail.findViewById(R.id.toolbar_delete).performClick();
        confirm();
        driver.waitFor("the detail to close", detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        driver.current();
        // The list behind the detail refreshes after the delete.
        driver.waitFor("the list without 科技", () -> !AppDriver.texts(posts).contains("科技"));
        assertTrue(driver.server.store().wantBuys().stream().noneMatch(w -> w.id.equals("204")));
    }

    /** From the owner's view to the offers: one is turned down, another chosen as the dealer. */
    @Test
    public void offers() {
        UserAskBuyActivity posts = myPostList("服装品牌");
        row(posts, "服装品牌").performClick();
        AskBuyDetailsActivity detail = driver.followTo(AskBuyDetailsActivity.class);
        driver.waitForText("求购关键字：服装品牌");
        detail.findViewById(R.id.tv_ask_buy_record).performClick();
        UserBidHistoryActivity bids = driver.followTo(UserBidHistoryActivity.class);
        driver.waitForText("¥10000");
        // not this one: offer 401 (price on request) is turned down
        View onRequest = row(bids, "议价");
        onRequest.performClick();
        tap(ShadowDialog.getLatestDialog(), "不中意");
        assertEquals("确定不中意该报价吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        tap(ShadowDialog.getLatestDialog(), "不中意");
        // Turning an offer down stores tenderResult 2; a chosen offer stores 1, as checked below.
        driver.waitFor("401 turned down", () -> offer("401").tenderResult == 2);
        // this one: offer 402 is chosen as the dealer
        row(bids, "¥10000").performClick();
        tap(ShadowDialog.getLatestDialog(), "选中该报价");
        confirm();
        driver.waitForText("请到PC端支付");
        assertEquals("已中标，客服将尽快与您联系", ShadowToast.getTextOfLatestToast());
        assertEquals(1, offer("402").tenderResult);
        // Choosing a dealer moves post 201 to status 4 in the store.
        assertEquals("4", driver.server.store().wantBuys().stream().filter(w -> w.id.equals("201")).findFirst().get().status);
        // Once a dealer is chosen, the remaining offer no longer shows its actions button.
        assertFalse(row(bids, "议价").findViewById(R.id.iv_order_more).isShown());
    }

    // ---- the checks and error paths these jobs rest on ----

    @Test
    public void attestationFormChecks() {
        startLoggedIn(OTHER);
        home.findViewById(R.id.rl_my_attestation).performClick();
        AttestationActivity form = driver.followTo(AttestationActivity.class);
        // Each submit shows the message of the first failing check. Filling the fields in this
        // order walks through the messages one by one. The email appears twice because the first
        // address, without an @, gets the same message again.
        String[][] steps = { // what the user fills in next, and what the form says before it
                {"请输入企业名称", String.valueOf(R.id.et_org_name), "星光@文化#传媒"},
                {"请输入正确的手机号码", String.valueOf(R.id.et_org_phone), "021-55556666"},
                {"请输入正确的邮箱", String.valueOf(R.id.et_org_emil), "lisi.xingguang"},
                {"请输入正确的邮箱", String.valueOf(R.id.et_org_emil), "lisi@xingguang.example"},
                {"请输入统一社会信用代码", String.valueOf(R.id.et_org_code), "91310000MA1K00XX1Y"},
                {"请输入联系人", String.valueOf(R.id.et_org_contact), "李四"},
                {"请输入联系人职务", String.valueOf(R.id.et_org_contact_level), "总监"}};
        for (String[] step : steps) {
            tap(form, "提交");
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // R.id values are kept as strings in the table and parsed back here.
            type(form, Integer.parseInt(step[1]), step[2]);
        }
        // The name field drops the symbols as they are typed, so the @ and # never reach the text.
        assertEquals("星光文化传媒", ((EditText) form.findViewById(R.id.et_org_name)).getText().toString());
        tap(form, "提交");
        // With every field valid, the missing licence picture is the last check, and nothing
        // reaches the store.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(driver.server.store().orgOf(OTHER));
    }

    @Test
    public void attestedOrgChangedWithoutNewPicture() {
        startLoggedIn(ME);
        driver.waitFor("the organisation", () -> AppDriver.texts(home).contains("北京云朵科技有限公司"));
        home.findViewById(R.id.rl_my_attestation).performClick();
        AttestationActivity form = driver.followTo(AttestationActivity.class);
        // The existing picture's upload id, which must survive an edit that picks no new picture.
        String img = driver.server.store().orgOf(ME).orgImg;
        type(form, R.id.et_org_contact_level, "总经理");
        tap(form, "提交");
        driver.waitFor("the form to close", form::isFinishing);
        // Editing an attested organisation gives a shorter success toast than a first submission.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Store.Org org = driver.server.store().orgOf(ME);
        // The status goes back to 1 with the new position, while the contact and the picture stay
        // the same.
        assertEquals("1|总经理|张三|" + img, org.status + "|" + org.position + "|" + org.name + "|" + org.orgImg);
    }

    @Test
    public void collectionsWhenTheServerCannotBeReached() throws Exception {
        startLoggedIn(ME);
        int closed;
        // Binding port 0 and closing the socket leaves a port with no listener, so connections to
        // it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("backend.url", "http://127.0.0.1:" + closed + "/");
        home.findViewById(R.id.rl_my_collect).performClick();
        driver.followTo(UserCollectActivity.class);
        driver.waitForText("页面出错了，请联系客服");
        driver.back();
        // no network at all: the list says so before it asks
        shadowOf((ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.rl_my_collect).performClick();
        driver.followTo(UserCollectActivity.class);
        driver.waitForText("网络错误，请检查网络");
    }

    @Test
    public void changedOnAnotherDevice() throws Exception {
        UserAskBuyActivity posts = myPostList("咖啡");
        // Deletes post 202 on the server behind the app's back, so the row still on screen is
        // stale.
        otherDevice("wantBuy/del.do?id=202");
        row(posts, "咖啡").findViewById(R.id.tv_ask_buy_delete).performClick();
        confirm();
        driver.waitFor("the refusal", () -> "求购信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused delete leaves the row in place.
        assertTrue(AppDriver.texts(posts).contains("咖啡"));
        row(posts, "咖啡").performClick();
        driver.followTo(AskBuyDetailsActivity.class);
        driver.waitFor("the detail's refusal", () -> "无效数据".equals(ShadowToast.getTextOfLatestToast()));
        driver.back();
        // the dealer was chosen on another device while this list of offers was open
        row(posts, "服装品牌").findViewById(R.id.tv_ask_buy_bid).performClick();
        UserBidHistoryActivity bids = driver.followTo(UserBidHistoryActivity.class);
        driver.waitForText("¥10000");
        // Chooses offer 402 on the server while this list still shows 401 as open.
        otherDevice("wantBuy/chooseTradeConfirm.do?wantBuyId=201&tenderId=402&status=1");
        row(bids, "议价").performClick();
        tap(ShadowDialog.getLatestDialog(), "选中该报价");
        confirm();
        driver.waitFor("the refusal", () -> "该报价已处理".equals(ShadowToast.getTextOfLatestToast()));
        // Offer 401 ends turned down (2), as the other device's choice left it; the app's later
        // attempt did not change it.
        assertEquals(2, offer("401").tenderResult);
    }

    @Test
    public void loggedOutThenNothingCollected() {
        // Not logged in, so the collect entry leads to login.
        home = driver.openHome();
        ((MyFragmentTabHost) home.findViewById(R.id.main_tab)).setCurrentTab(3);
        driver.idle();
        home.findViewById(R.id.rl_my_collect).performClick();
        driver.followTo(LoginActivity.class);
        driver.back();
        // Logs in with home already open; the same home then opens collections for a user who has
        // none.
        driver.loginAs(OTHER);
        home.findViewById(R.id.rl_my_collect).performClick();
        UserCollectActivity collect = driver.followTo(UserCollectActivity.class);
        driver.waitForText("暂无数据");
        tap(collect, "店铺");
        // Tab fragments are tagged with their titles.
        View shops = collect.getSupportFragmentManager().findFragmentByTag("店铺").getView();
        driver.waitFor("the empty shop tab", () -> AppDriver.texts(shops).contains("暂无数据"));
    }
}
