/*
 * Robolectric tests that drive the app from the home tab into the pledge-financing list and the
 * patent transfer list, then into their search screens and detail pages. They check the texts each
 * screen shows, the toasts it raises, the intents it starts and what the driver's server store
 * records. Each test builds a new AppDriver, and tearDown stops it. The helpers chain: home()
 * gives a home screen; pledges() and patents() tap a home entry and wait for a known first row;
 * patent() and searchPatents() start from patents(). A list request counts as answered when its
 * count toast or a known row appears, so checks run only after such a wait.
 */
package com.cyrano.taozhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.taozhihui.app.ui.activity.LoginActivity;
import com.cyrano.taozhihui.app.ui.activity.OrderConfirmActivity;
import com.cyrano.taozhihui.app.ui.activity.SearchPatentActivity;
import com.cyrano.taozhihui.mvp.model.entity.BrandPledge;
import com.cyrano.taozhihui.mvp.model.entity.PatentTransfer;
import com.cyrano.taozhihui.mvp.ui.activity.BrandPledgeActivity;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.mvp.ui.activity.PatentDetailsActivity;
import com.cyrano.taozhihui.mvp.ui.activity.PatentTransferActivity;
import com.cyrano.taozhihui.mvp.ui.activity.ProductPledgeDetailsActivity;
import com.cyrano.taozhihui.mvp.ui.activity.ShopDetailsActivity;
import com.cyrano.taozhihui.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Pledge financing and patents, from the home tab's quick entries. */
@RunWith(RobolectricTestRunner.class)
public class PledgePatentJobsTest {
    /**
     * Used both to log in and to read this user's favourites back from the server store, so the
     * two must stay the same value.
     */
    private static final String BUYER = "13800138000";
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private HomeActivity home() {
        // If a helper runs while home is already on top, the same screen is returned, so no second
        // home screen is opened over it.
        if (driver.current() instanceof HomeActivity) return driver.current();
        return driver.openHome();
    }

    private BrandPledgeActivity pledges() {
        // The wait returns only once the first trademark pledge is on screen, so callers can read
        // the list without waiting again.
        home().findViewById(R.id.ll_rem_pledge).performClick();
        BrandPledgeActivity screen = driver.followTo(BrandPledgeActivity.class);
        driver.waitForText("服装品牌商标质押融资");
        return screen;
    }

    /** The list of the pledge tab at this index (0 trademark, 1 patent, 2 copyright). */
    private static RecyclerView pledgeList(BrandPledgeActivity screen, int tab) {
        // The page is found by the tag that FragmentPagerAdapter gives each page:
        // "android:switcher:" + pager id + ":" + position. For tab 2 the position part is ":2".
        // The page exists only after the pager has created it, so tabs 1 and 2 are read only after
        // pledgeTab and a wait.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        return page.getView().findViewById(R.id.recyclerView_ask_buy);
    }

    private static List<String> pledgeNames(RecyclerView list) {
        // Reads the adapter's data, not the laid-out rows, so the count covers every loaded item.
        // The cast takes for granted that the list's adapter holds BrandPledge.Brand items.
        return ((BaseQuickAdapter<BrandPledge.Brand, ?>) list.getAdapter()).getData().stream().map(b -> b.name)
                .collect(Collectors.toList());
    }

    /**
     * Child 0 of the tab layout is the strip that holds one view per tab; clicking the view at the
     * given index selects that tab, as a tap would.
     */
    private static void pledgeTab(BrandPledgeActivity screen, int tab) {
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(tab).performClick();
    }

    private PatentTransferActivity patents() {
        home().findViewById(R.id.ll_rem_more).performClick();
        PatentTransferActivity screen = driver.followTo(PatentTransferActivity.class);
        // Waiting for the first patent's name shows the transfer list has answered before callers
        // read it.
        driver.waitForText("一种智能保温水杯");
        return screen;
    }

    private static List<String> patentNames(RecyclerView list) {
        return ((BaseQuickAdapter<PatentTransfer.PatentInfo, ?>) list.getAdapter()).getData().stream().map(p -> p.name)
                .collect(Collectors.toList());
    }

    /** The first patent of the transfer list (一种智能保温水杯, 5001), its detail page. */
    private PatentDetailsActivity patent() {
        RecyclerView list = patents().findViewById(R.id.recyclerView_patent);
        list.getChildAt(1).performClick(); // row 0 is the banner
        PatentDetailsActivity detail = driver.followTo(PatentDetailsActivity.class);
        // The patent number shows only after the detail request answers, so the page is complete
        // when this returns.
        driver.waitForText("ZL201610123456.7");
        return detail;
    }

    private SearchPatentActivity searchPatents() {
        patents().findViewById(R.id.toolbar_right).performClick();
        SearchPatentActivity search = driver.followTo(SearchPatentActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView_search);
        // The search screen loads all patents at first, ten to a page. Waiting for those 10 means
        // the later filter checks see a filter's answer, not this first load.
        driver.waitFor("all patents", () -> patentNames(list).size() == 10);
        return search;
    }

    private void pick(View menu, String tab, String option) {
        // The drop-down is reached by its current title. After an option is picked, that title
        // shows the option, as in the later call that starts from "H 电学".
        AppDriver.viewWithText(menu, tab).performClick();
        // Lets the main looper run so the option list is shown before an option is looked up.
        driver.idle();
        ((View) AppDriver.viewWithText(menu, option).getParent()).performClick();
    }

    private static View messageForm(PatentDetailsActivity detail) {
        // The form takes two taps: the online-consult button opens a dialog, and that dialog's
        // send-message item shows a PopupWindow. The application's latest popup is taken as the
        // form.
        detail.findViewById(R.id.tv_call_online).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_seed_msg).performClick();
        PopupWindow form = shadowOf(detail.getApplication()).getLatestPopupWindow();
        assertTrue(form.isShowing());
        return form.getContentView();
    }

    /**
     * Sets all three fields and then commits, so each call is one full submit attempt. The checks
     * in patentMessageChecksAndLoginGates show the phone is checked first, then the name, then the
     * price.
     */
    private static void fill(View form, String name, String phone, String price) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_price)).setText(price);
        form.findViewById(R.id.text_commit).performClick();
    }

    @Test
    public void browseAndSearchPledges() {
        BrandPledgeActivity screen = pledges();
        EditText box = screen.findViewById(R.id.et_search);
        // Unfiltered, the trademark tab holds 6 offers.
        assertEquals(6, pledgeNames(pledgeList(screen, 0)).size());
        box.setText("服装");
        driver.pressEnter(box);
        // The search's count toast, "共1条", is the sign that the filtered answer has arrived.
        driver.waitFor("the search answer", () -> "共1条".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("服装品牌商标质押融资"), pledgeNames(pledgeList(screen, 0)));

        pledgeTab(screen, 1); // the patent tab lists its own offers, whatever was searched on the trademark tab
        // Switching tabs empties the box and changes its hint to the new tab's subject.
        assertEquals("", box.getText().toString());
        assertEquals("请输入专利名称", box.getHint().toString());
        driver.waitFor("the patent pledges", () -> pledgeNames(pledgeList(screen, 1)).size() == 6);
        assertTrue(pledgeNames(pledgeList(screen, 1)).contains("锂电池技术专利质押"));
        pledgeTab(screen, 2);
        assertEquals("请输入著作权名称", box.getHint().toString());
        driver.waitFor("the copyright pledges", () -> pledgeNames(pledgeList(screen, 2)).contains("游戏著作权质押"));
        pledgeTab(screen, 0);
        // Coming back to the trademark tab restores its own keyword, so each tab keeps its own
        // search text.
        assertEquals("服装", box.getText().toString());

        // Row 0 of the filtered list is the one match, and tapping it opens that offer's detail
        // page.
        pledgeList(screen, 0).getChildAt(0).performClick();
        driver.followTo(ProductPledgeDetailsActivity.class);
        driver.waitForText("服装品牌商标质押融资");
    }

    @Test
    public void viewPledgeCallAndShare() {
        BrandPledgeActivity screen = pledges();
        pledgeTab(screen, 1);
        driver.waitFor("the patent pledges", () -> pledgeNames(pledgeList(screen, 1)).size() == 6);
        pledgeList(screen, 1).getChildAt(0).performClick();
        ProductPledgeDetailsActivity detail = driver.followTo(ProductPledgeDetailsActivity.class);
        driver.waitForText("新材料发明专利质押");
        List<String> texts = AppDriver.texts(detail);
        // The full text list is the failure message, so a failed check shows what the page held.
        assertTrue(texts.toString(), texts.containsAll(List.of("专利", "案例描述", "交易流程", "在线咨询", "电话咨询")));

        // CALL_PHONE is granted before the tap so the call path is not held up by a permission
        // request.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.tv_call_pledge_phone_num).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("400-1234-567", ((TextView) call.findViewById(R.id.tv_dialog_title)).getText().toString());
        call.findViewById(R.id.tv_dialog_ok).performClick();
        driver.idle();
        Intent dial = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialog shows the number with dashes, "400-1234-567", but the dial intent carries
        // only digits, "tel:4001234567".
        assertEquals("tel:4001234567", dial.getDataString());
        detail.findViewById(R.id.tv_call_online).performClick(); // "online" dials too
        driver.idle();
        assertEquals("tel:4001234567", shadowOf(driver.app).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.toolbar_right).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // No sharing app is installed under Robolectric, so each share target answers with a
        // not-installed toast.
        share.findViewById(R.id.tv_share_wx).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.tv_dialog_cancel).performClick();
        assertEquals("已取消分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browsePatents() {
        PatentTransferActivity screen = patents();
        // The toast gives the total of 12 while the list shows the first page of 10.
        assertEquals("共12条", ShadowToast.getTextOfLatestToast());
        RecyclerView list = screen.findViewById(R.id.recyclerView_patent);
        assertEquals(10, patentNames(list).size());
        View refresh = screen.findViewById(R.id.refreshview_patent);
        driver.drag(refresh, -3000); // to the end: page 2
        // Page 2 adds the last 2 patents to the 10 already shown, making 12.
        driver.waitFor("page 2", () -> patentNames(list).size() == 12);
        assertEquals("一种工业机器人关节减速器", patentNames(list).get(11));
        driver.drag(refresh, 3000); // back to the top
        driver.drag(refresh, 600); // pull down: page 1 again
        // A pull-down refresh replaces the list with page 1, so the count falls back to 10.
        driver.waitFor("page 1", () -> patentNames(list).size() == 10);

        screen.findViewById(R.id.toolbar_right).performClick();
        driver.followTo(SearchPatentActivity.class);
    }

    @Test
    public void searchPatentsByKeywordCategoryAndType() {
        SearchPatentActivity search = searchPatents();
        RecyclerView list = search.findViewById(R.id.recyclerView_search);
        View menu = search.findViewById(R.id.dropDownMenu);
        pick(menu, "分类", "H 电学");
        driver.waitFor("class H", () -> "共2条".equals(ShadowToast.getTextOfLatestToast()));
        // Class H alone gives 2 patents; adding the type narrows this to 1, so the two filters
        // combine.
        assertEquals(List.of("一种锂电池快速充电控制电路", "智能音箱"), patentNames(list));
        pick(menu, "类型", "发明专利");
        driver.waitFor("class H inventions", () -> "共1条".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("一种锂电池快速充电控制电路"), patentNames(list));

        // The class tab now shows "H 电学". Choosing "不限" clears the class but keeps the type,
        // giving 5 inventions.
        pick(menu, "H 电学", "不限");
        driver.waitFor("all inventions", () -> "共5条".equals(ShadowToast.getTextOfLatestToast()));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("机器人");
        driver.pressEnter(box);
        // The keyword search keeps the invention filter, so only one patent matches.
        driver.waitFor("inventions named 机器人", () -> patentNames(list).equals(List.of("一种工业机器人关节减速器")));
        assertEquals("共1条", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).performClick();
        driver.followTo(PatentDetailsActivity.class);
        driver.waitForText("一种工业机器人关节减速器");
    }

    @Test
    public void viewPatentAndActOnIt() {
        // Logged in first, because favouriting and sending a message both need a login (see
        // patentMessageChecksAndLoginGates).
        driver.loginAs(BUYER);
        PatentDetailsActivity detail = patent();
        List<String> texts = AppDriver.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("一种智能保温水杯", "¥18000", "实用新型", "A部-人类生活必需",
                "2016-03-12", "立即购买")));

        TextView favourite = detail.findViewById(R.id.tv_favorites);
        favourite.performClick();
        // The second argument picks the kind of favourite: 1 here, with a patent id; ShopJobsTest
        // uses 2 with a shop id.
        driver.waitFor("the favourite", () -> driver.server.store().collectedIds(BUYER, 1).contains("5001"));
        driver.waitFor("its toast", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same button removes the favourite.
        favourite.performClick();
        driver.waitFor("the unfavourite", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(driver.server.store().collectedIds(BUYER, 1).contains("5001"));

        View form = messageForm(detail);
        fill(form, "王五", "13700137000", "15000");
        driver.waitFor("the message", () -> "提交成功，稍后会有专人与您联系".equals(ShadowToast.getTextOfLatestToast()));
        // The inquiry stores the patent's id in its trademarkId field.
        assertEquals("5001", driver.server.store().inquiries().get(0).trademarkId);
        assertEquals("13700137000", driver.server.store().inquiries().get(0).phoneNum);
        // A successful submit empties the form.
        assertEquals("", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        // The form's popup closes on its own, two seconds after the submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shadowOf(driver.app).getLatestPopupWindow().isShowing());

        shadowOf(driver.app).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.tv_call_phone_num).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("400-0000-000", ((TextView) call.findViewById(R.id.tv_dialog_title)).getText().toString());
        call.findViewById(R.id.tv_dialog_ok).performClick();
        driver.idle();
        assertEquals("tel:4000000000", shadowOf(driver.app).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.toolbar_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).performClick();
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        detail.findViewById(R.id.tv_shop_img).performClick(); // no caller names a patent's shop: an empty shop
        driver.followTo(ShopDetailsActivity.class);
        driver.waitForText("该店铺暂未发布任何产品");
        driver.back();

        // Buying opens order confirmation with the patent's name, number and price taken from this
        // page.
        detail.findViewById(R.id.tv_go_buy).performClick();
        OrderConfirmActivity confirm = driver.followTo(OrderConfirmActivity.class);
        texts = AppDriver.texts(confirm);
        assertTrue(texts.toString(), texts.containsAll(List.of("一种智能保温水杯", "专利号：ZL201610123456.7", "¥18000")));
    }

    @Test
    public void patentMessageChecksAndLoginGates() {
        // No login here, so every gated action ends with a login prompt.
        PatentDetailsActivity detail = patent();
        detail.findViewById(R.id.tv_favorites).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        driver.followTo(LoginActivity.class);
        driver.back();

        View form = messageForm(detail);
        fill(form, "王五", "", "15000");
        // An empty phone and a 10-digit phone both fail the phone check, before the name is
        // checked.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        fill(form, "王五", "1370013700", "15000");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        fill(form, "", "13700137000", "15000");
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        fill(form, "王五", "13700137000", "");
        assertEquals("请输入您的意向价格", ShadowToast.getTextOfLatestToast());
        fill(form, "王五", "13700137000", "15000");
        // The login check comes only after all three fields pass.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        driver.followTo(LoginActivity.class);
        assertTrue(shadowOf(driver.app).getLatestPopupWindow().isShowing()); // the form stays, as typed
        assertEquals("王五", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        // With no login, no inquiry reaches the server.
        assertTrue(driver.server.store().inquiries().isEmpty());
    }

    @Test
    public void emptySearchesAndNetworkFailures() {
        BrandPledgeActivity pledges = pledges();
        EditText box = pledges.findViewById(R.id.et_search);
        box.setText("不存在");
        driver.pressEnter(box);
        // An empty answer gives a count toast of 0 and the empty-list text.
        driver.waitFor("no pledge found", () -> "共0条".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDriver.texts(pledges).contains("没有搜索到相关数据"));
        driver.back();

        SearchPatentActivity search = searchPatents();
        EditText key = search.findViewById(R.id.et_search);
        key.setText("量子");
        driver.pressEnter(key);
        driver.waitFor("no patent found", () -> "共0条".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDriver.texts(search).contains("没有搜索到相关数据"));
        driver.back();

        // Back from the search, the transfer list is on top again.
        PatentTransferActivity patents = driver.current();
        // With the server stopped, the detail request fails: the page shows its no-data text and
        // no buy button.
        driver.server.stop();
        ((RecyclerView) patents.findViewById(R.id.recyclerView_patent)).getChildAt(1).performClick();
        PatentDetailsActivity detail = driver.followTo(PatentDetailsActivity.class);
        driver.waitForText("没有找到相关数据");
        assertNull(AppDriver.viewWithText(detail.getWindow().getDecorView(), "立即购买"));
    }
}
