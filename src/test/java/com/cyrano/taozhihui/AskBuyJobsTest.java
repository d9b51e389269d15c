/*
 * Drives the ask-to-buy screens under Robolectric. It covers the list in the home activity's
 * second tab with its drop-down filters and paging, search with its stored history, the post
 * detail view, and publishing or editing a post through IssueAskBuyActivity. Tests work through
 * AppDriver against driver.server, whose Store they also read and change directly. They check list
 * data through the adapter, along with visible texts, toasts and started intents. Errors that
 * RxJava could not hand to a subscriber are collected, and tearDown fails the test if any arrived.
 */
package com.cyrano.taozhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.taozhihui.app.ui.activity.AskBuyDetailsActivity;
import com.cyrano.taozhihui.app.ui.activity.AskBuyEditActivity;
import com.cyrano.taozhihui.app.ui.activity.IssueAskBuyActivity;
import com.cyrano.taozhihui.app.ui.activity.LoginActivity;
import com.cyrano.taozhihui.app.ui.activity.SearchHistoryActivity;
import com.cyrano.taozhihui.app.ui.activity.UserAskBuyActivity;
import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backendstub.Store;
import io.reactivex.plugins.RxJavaPlugins;

/** The ask-to-buy market, from the launcher against the backend stand-in, then the checks they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AskBuyJobsTest {
    private static final String BUYER = "13900139000"; // 李四 (user 1002)
    private AppDriver driver;
    /**
     * Filled by the global RxJava error handler during a test and checked in tearDown.
     */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setErrorHandler(crashes::add); // what a subscriber throws would end the app
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        // The driver is stopped before the handler is reset, so errors raised while shutting down
        // are still collected; the assertion message lists them.
        driver.stop();
        RxJavaPlugins.reset();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    // The public list in tab 1, refreshed, paged and narrowed by the drop-down filters.
    @Test
    public void browseTab1WithRefreshLoadMoreAndFilters() {
        HomeActivity home = buyTab();
        View tab = tab1(home);
        RecyclerView list = tab.findViewById(R.id.recyclerView_buy);
        // The first page holds 10 rows, and the load toast gives the total, 11.
        driver.waitFor("first page", () -> keyWords(list).size() == 10);
        assertEquals("共11条", ShadowToast.getTextOfLatestToast());
        frame();
        List<String> shown = AppDriver.texts(home);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("运动鞋", "¥35000", "25", "2024-05-06 10:00", "广告传媒", "议价")));

        // the review approves post 202; pulling down shows it on top
        Store.WantBuy coffee = post("202");
        // Setting status 2 and an approval time of now makes post 202 the first row after the
        // refresh below, and the total rises to 12.
        coffee.status = "2";
        coffee.auditPassTime = System.currentTimeMillis();
        // A 400-pixel pull on the refresh view reloads from page 1.
        pull(tab.findViewById(R.id.refreshview), 400);
        driver.waitFor("refresh", () -> keyWords(list).get(0).equals("咖啡"));
        assertEquals("共12条", ShadowToast.getTextOfLatestToast());

        // Scrolling past the last row loads page 2, which adds the remaining 2 rows, for 12.
        list.scrollBy(0, 10000); // to the last row: loads page 2
        driver.waitFor("page 2", () -> keyWords(list).size() == 12);
        // Reset so the wait below sees the toast of the reload.
        ShadowToast.reset();
        // The reload replaces the list instead of appending to it, so 10 distinct rows remain
        // rather than 12 plus 10.
        tapRow((RecyclerView) popup(tab, 0), 0); // 分类: 不限 lists from page 1 again
        driver.waitFor("不限", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(10, keyWords(list).stream().distinct().count());
        assertEquals(10, keyWords(list).size());

        // Category row p is category p, since row 0 is the unrestricted choice: row 25 shows class
        // 25 and row 1 shows class 01.
        tapRow((RecyclerView) popup(tab, 0), 25); // 分类: 25 服装鞋帽
        driver.waitFor("class 25", () -> keyWords(list).equals(Arrays.asList("运动鞋", "服装品牌")));
        // The type menu is multi-select: rows are checked, then OK applies them.
        ViewGroup types = popup(tab, 1);
        tapRow(types.findViewById(R.id.recyclerView), 1); // 纯英文
        tap(types.findViewById(R.id.ll_more_ok));
        driver.waitFor("english", () -> keyWords(list).equals(Arrays.asList("运动鞋")));
        tapRow((RecyclerView) popup(tab, 3), 2); // 预算: 1万-3万
        driver.waitFor("empty", () -> keyWords(list).isEmpty());
        // A frame lets the menu labels and the empty view lay out before their texts are read.
        frame();
        assertTrue(AppDriver.texts(home).containsAll(Arrays.asList("25 服装鞋帽", "纯英文", "1万-3万", "没有搜索到相关数据")));
    }

    // A typed search is stored at the front of the history and lists its results.
    @Test
    public void searchStoresHistoryAndListsResults() {
        HomeActivity home = buyTab();
        tap(home.findViewById(R.id.toolbar_left));
        SearchHistoryActivity search = driver.follow();
        frame();
        // With no stored history, the screen shows the empty-history text.
        assertTrue(AppDriver.texts(search).contains("暂无搜索记录"));

        // Each search stores its keyword in SEARCH_HISTORY.
        type(search, "服装");
        RecyclerView list = search.findViewById(R.id.recyclerView_buy);
        driver.waitFor("results", () -> keyWords(list).equals(Arrays.asList("服装品牌")));
        frame();
        assertTrue(AppDriver.texts(search).containsAll(Arrays.asList("服装品牌", "¥20000", "2024-04-02 09:00")));
        // History is a single comma-separated preference string.
        assertEquals("服装", history());

        type(search, "手表");
        driver.waitFor("results", () -> keyWords(list).equals(Arrays.asList("手表")));
        // The newest search comes first.
        assertEquals("手表,服装", history());
        tap(search.findViewById(R.id.ib_delete_search)); // clearing the box shows the history again
        frame();
        assertTrue(AppDriver.texts(search).containsAll(Arrays.asList("搜索历史", "手表", "服装")));
        tap(search.findViewById(R.id.toolbar_right)); // 取消
        assertTrue(search.isFinishing());
    }

    // A row of tab 1 opens the public view of its post; share and call.
    @Test
    public void viewPostShareAndCall() {
        HomeActivity home = buyTab();
        RecyclerView list = tab1(home).findViewById(R.id.recyclerView_buy);
        // The list loads asynchronously, so the test waits for any row before tapping the first.
        driver.waitFor("list", () -> !keyWords(list).isEmpty());
        frame();
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        AskBuyDetailsActivity details = driver.follow();
        // The detail screen loads the post from the server, so the keyword line is awaited.
        driver.waitForText("求购关键字：运动鞋");
        frame();
        assertTrue(AppDriver.texts(details).toString(), AppDriver.texts(details).containsAll(Arrays.asList("213", "¥ 35000",
                "25", "4个字以上", "纯中文", "纯英文", "近5年", "运动鞋、运动服", "中英文均可，字数不限。", "如需报价，请到PC端操作")));

        tap(details.findViewById(R.id.toolbar_delete)); // the share icon
        Dialog share = ShadowDialog.getLatestDialog();
        tap(share.findViewById(R.id.tv_share_wx));
        // Neither app is installed in the test environment, so each share target reports it
        // missing.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        tap(share.findViewById(R.id.tv_share_qq));
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());

        // Drops earlier starts, so the next started activity read is the one caused by the call
        // tap.
        driver.dropStarts();
        // With CALL_PHONE granted, the tap starts an ACTION_DIAL intent for the post's contact
        // number.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(details.findViewById(R.id.tv_call_phone));
        Intent dial = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    // Publishing from tab 1 asks to log in first, then sends the filled form; the post waits for review.
    @Test
    public void publishPost() {
        HomeActivity home = buyTab();
        tap(home.findViewById(R.id.toolbar_right)); // 发布求购
        // While logged out, publishing refuses with the log-in toast and opens LoginActivity.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.follow() instanceof LoginActivity);
        driver.loginAs(BUYER);
        // Back closes the login screen after the driver's login and returns to home.
        driver.back();

        tap(home.findViewById(R.id.toolbar_right));
        IssueAskBuyActivity form = driver.follow();
        edit(form, R.id.rl_issue_gjz, "家居");
        edit(form, R.id.rl_issue_yt, "家具线上销售");
        edit(form, R.id.rl_issue_ms, "两个字的中文商标");
        ((EditText) form.findViewById(R.id.et_issue_ys)).setText("20000");
        // Multi-select positions are stored one higher: positions 19 and 34 become ids "20,35",
        // and type position 3 becomes "4".
        multi(form, R.id.rl_issue_fl, 19, 34); // 20 家具, 35 广告销售
        multi(form, R.id.rl_issue_lx, 3); // 纯中文
        // Picker indices are stored one higher as well: word index 1 becomes "2" and year index 2
        // becomes "3".
        pick(form, R.id.rl_issue_zs, 1); // 2个字
        pick(form, R.id.rl_issue_nx, 2); // 近10年
        frame();
        assertTrue(AppDriver.texts(form).containsAll(Arrays.asList("家居", "家具线上销售", "20 家具,35 广告销售", "纯中文",
                "2个字", "近10年", "两个字的中文商标")));

        tap(form.findViewById(R.id.text_commit));
        driver.waitFor("sent", form::isFinishing);
        // The form returns result code 200 to its caller.
        assertEquals(200, shadowOf(form).getResultCode());
        assertTrue(ShadowToast.showedToast("提交成功，等待审核"));
        // The new post is found in the Store by its keyword.
        Store.WantBuy mine = driver.server.store().wantBuys().stream().filter(w -> "家居".equals(w.keyWord)).findFirst().get();
        // The stored status is 0, matching the toast that the post waits for review.
        assertEquals(Arrays.asList("1002", "0", "家具线上销售", "20000", "20,35", "4", "2", "3", "两个字的中文商标"),
                Arrays.asList(mine.createUserId, mine.status, mine.brandUse, mine.budget, mine.brandCategoryId, mine.brandType,
                        mine.brandNumberWords, mine.brandRegYear, mine.details));
    }

    // The owner edits a post from "my ask-to-buy" through the edit screen and saves it.
    @Test
    public void editPost() {
        // This account owns post 202.
        driver.loginAs("13800138000");
        HomeActivity home = buyTab();
        ((MyFragmentTabHost) home.findViewById(R.id.main_tab)).setCurrentTab(3);
        driver.idle();
        tap(home.findViewById(R.id.rl_my_ask_buy));
        UserAskBuyActivity mine = driver.follow();
        driver.waitForText("咖啡");
        frame();
        // Finds the post by its keyword text, then climbs parents to the view directly inside the
        // RecyclerView, the row itself, to reach its edit button.
        ArrayList<View> found = new ArrayList<>();
        mine.getWindow().getDecorView().findViewsWithText(found, "咖啡", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.tv_ask_buy_edit));

        IssueAskBuyActivity form = driver.follow();
        frame();
        // The form opens filled from post 202, with its category and type ids shown as labels.
        assertTrue(AppDriver.texts(form).containsAll(Arrays.asList("咖啡", "连锁咖啡店", "15000", "30 方便食品,43 餐饮住宿",
                "纯中文,中文+图形", "3个字", "近3年")));
        tap(form.findViewById(R.id.rl_issue_gjz));
        AskBuyEditActivity editor = driver.follow();
        frame();
        // The editor shows only its title, its submit action and the current value.
        assertEquals(Arrays.asList("关键字", "提交", "咖啡"), AppDriver.texts(editor));
        ((EditText) editor.findViewById(R.id.et_content)).setText("精品咖啡");
        tap(editor.findViewById(R.id.toolbar_right));
        // Submitting the editor returns to the same form instance, which shows the new keyword.
        assertEquals(form, driver.current());
        assertEquals("精品咖啡", ((TextView) form.findViewById(R.id.tv_issue_gjz)).getText().toString());

        tap(form.findViewById(R.id.text_commit));
        driver.waitFor("saved", form::isFinishing);
        assertEquals(mine, driver.current()); // result 200 reloads the list
        driver.waitForText("精品咖啡");
        Store.WantBuy saved = post("202");
        // Only the keyword changed, and the saved status is 0.
        assertEquals(Arrays.asList("精品咖啡", "连锁咖啡店", "15000", "30,43", "4,7", "3", "1", "0"), Arrays.asList(saved.keyWord,
                saved.brandUse, saved.budget, saved.brandCategoryId, saved.brandType, saved.brandNumberWords, saved.brandRegYear,
                saved.status));
    }

    // Checks of the public list: several picks read "多选", reset only clears, tapping the empty layout reloads, a failed load says so.
    @Test
    public void filterMenusEmptyStateAndNetworkError() {
        HomeActivity home = buyTab();
        View tab = tab1(home);
        RecyclerView list = tab.findViewById(R.id.recyclerView_buy);
        driver.waitFor("first page", () -> keyWords(list).size() == 10);
        ViewGroup nums = popup(tab, 2);
        RecyclerView numRows = nums.findViewById(R.id.recyclerView);
        // Two word-count rows are checked, then applied together.
        tapRow(numRows, 1); // 2个字
        tapRow(numRows, 4); // 4个字以上
        tap(nums.findViewById(R.id.ll_more_ok));
        // The combined filter leaves 6 of the 10 rows.
        driver.waitFor("2 or 5 words", () -> keyWords(list).size() == 6);
        // With several picks, the menu label reads as multiple.
        assertTrue(AppDriver.texts(home).contains("多选"));
        popup(tab, 2);
        // Reset clears the checks and restores the menu label to its name.
        tap(nums.findViewById(R.id.ll_more_reset));
        assertTrue(AppDriver.texts(home).contains("字数"));
        driver.idle();
        assertEquals(6, keyWords(list).size()); // no query yet

        // Category 01 has no post, so the list empties.
        tapRow((RecyclerView) popup(tab, 0), 1); // 01 化学原料: no post
        driver.waitFor("empty", () -> keyWords(list).isEmpty());
        frame();
        assertTrue(AppDriver.texts(home).contains("没有搜索到相关数据"));

        // With the server stopped, the next load cannot succeed.
        driver.server.stop();
        ShadowToast.reset();
        tap(tab.findViewById(R.id.layout_empty)); // reloads, retried 3 times 2 s apart, then fails
        driver.waitFor("error", () -> "网络请求400".equals(ShadowToast.getTextOfLatestToast()));
        frame();
        // After the failure, the list area shows the error page text.
        assertTrue(AppDriver.texts(home).contains("页面出错了，请联系客服"));
    }

    // Checks of the search history: newest first without repeats, at most 20; a tag searches again; clearing all empties the store.
    @Test
    public void searchHistoryRules() {
        // Seeds 20 keywords, k1 newest and k20 oldest, which is the most the history keeps.
        List<String> old = new ArrayList<>();
        for (int i = 1; i <= 20; i++) old.add("k" + i);
        SharedPreferenceUtil.getInstance().putString("SEARCH_HISTORY", String.join(",", old));
        HomeActivity home = buyTab();
        tap(home.findViewById(R.id.toolbar_left));
        SearchHistoryActivity search = driver.follow();
        frame();
        assertTrue(AppDriver.texts(search).containsAll(old));

        type(search, "茶叶");
        RecyclerView list = search.findViewById(R.id.recyclerView_buy);
        driver.waitFor("results", () -> keyWords(list).equals(Arrays.asList("茶叶")));
        // The new keyword goes first and the list stays at 20, so the oldest entry is removed.
        assertEquals("茶叶," + String.join(",", old.subList(0, 19)), history()); // k20 dropped
        // The search screen has its own drop-down menu under its content view; class 25 has no
        // post matching the keyword.
        tapRow((RecyclerView) popup(search.findViewById(android.R.id.content), 0), 25);
        driver.waitFor("class 25", () -> keyWords(list).isEmpty());
        assertTrue(AppDriver.texts(search).contains("25 服装鞋帽"));
        type(search, "k5");
        // Searching k5 again moves it to the front with no duplicate: k5, 茶叶, k1 to k4, then k6 to
        // k19, still 20 entries.
        assertEquals("k5,茶叶,k1,k2,k3,k4," + String.join(",", old.subList(5, 19)), history());
        assertTrue(AppDriver.texts(search).contains("分类")); // a new search resets the filters
        // An empty search stores nothing, so the front of the history is unchanged.
        type(search, "");
        assertTrue(history().startsWith("k5,茶叶,")); // an empty box searches nothing

        tap(search.findViewById(R.id.ib_delete_search));
        frame();
        // Tags sit in the flow layout; the click target is the parent of the matching text view.
        View tag = search.findViewById(R.id.flowlayoutview);
        ArrayList<View> found = new ArrayList<>();
        tag.findViewsWithText(found, "茶叶", View.FIND_VIEWS_WITH_TEXT);
        tap((View) found.get(0).getParent());
        driver.waitFor("tag results", () -> keyWords(list).equals(Arrays.asList("茶叶")));
        assertEquals("茶叶", ((EditText) search.findViewById(R.id.et_search)).getText().toString());

        tap(search.findViewById(R.id.ib_delete_search));
        tap(search.findViewById(R.id.ib_clear_history));
        // Clearing all asks for confirmation first.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除全部搜索记录吗？", ((TextView) confirm.findViewById(R.id.tv_dialog_title)).getText().toString());
        tap(confirm.findViewById(R.id.tv_dialog_ok));
        frame();
        // Confirming empties the stored string and brings back the empty-history text.
        assertEquals("", history());
        assertTrue(AppDriver.texts(search).contains("暂无搜索记录"));
    }

    // Check of the public view: a post withdrawn after the list was loaded answers status 2: "无效数据".
    @Test
    public void withdrawnPostIsInvalid() throws Exception {
        HomeActivity home = buyTab();
        RecyclerView list = tab1(home).findViewById(R.id.recyclerView_buy);
        driver.waitFor("list", () -> !keyWords(list).isEmpty());
        frame();
        // The buyer's token from the Store authorises deleting post 213 directly over HTTP while
        // the list still shows it.
        String token = driver.server.store().tokenFor(BUYER); // 213 is the buyer's own post
        HttpURLConnection del = (HttpURLConnection) new URL(driver.server.getBaseUrl() + "wantBuy/del.do?id=213&token=" + token)
                .openConnection();
        assertEquals(200, del.getResponseCode());
        // Row 0 still shows the deleted post because the list was not reloaded.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        AskBuyDetailsActivity details = driver.follow();
        driver.waitFor("answer", () -> "无效数据".equals(ShadowToast.getTextOfLatestToast()));
        // The refused post's keyword line never appears.
        assertFalse(AppDriver.texts(details).contains("求购关键字：运动鞋"));
    }

    // Checks of publishing: each missing field in order, a cleared budget, a multi-select reset or unchecked, a stale login, no network, logged out meanwhile.
    @Test
    public void publishChecksAndRefusals() {
        driver.loginAs(BUYER);
        HomeActivity home = buyTab();
        tap(home.findViewById(R.id.toolbar_right));
        IssueAskBuyActivity form = driver.follow();
        // Each commit reports the first missing field, in order: keyword, use, budget,
        // description, category, type, word count, registration years.
        commitExpect(form, "请输入关键字");
        edit(form, R.id.rl_issue_gjz, "家居");
        commitExpect(form, "请输入用途");
        edit(form, R.id.rl_issue_yt, "家具");
        commitExpect(form, "请输入预算");
        EditText budget = form.findViewById(R.id.et_issue_ys);
        budget.setText("9000");
        budget.setText(""); // a cleared budget is missing again
        commitExpect(form, "请输入预算");
        budget.setText("9000");
        commitExpect(form, "请输入详细描述");
        edit(form, R.id.rl_issue_ms, "两个字");
        commitExpect(form, "请选择分类");

        // Category 19 is checked, then the dialog is reopened and reset: the picks and the row
        // label clear at once while the dialog stays open, and applying leaves no category.
        multi(form, R.id.rl_issue_fl, 19);
        tap(form.findViewById(R.id.rl_issue_fl));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_more_reset)); // clears the picks, stays open
        assertEquals("可多选", ((TextView) form.findViewById(R.id.tv_issue_fl)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_more_ok));
        commitExpect(form, "请选择分类");
        multi(form, R.id.rl_issue_fl, 19);
        // Applying the same position twice toggles it off again.
        multi(form, R.id.rl_issue_fl, 19); // unchecked again and applied: no category is left
        assertEquals("可多选", ((TextView) form.findViewById(R.id.tv_issue_fl)).getText().toString());
        commitExpect(form, "请选择分类");
        multi(form, R.id.rl_issue_fl, 19);
        commitExpect(form, "请选择类型");
        multi(form, R.id.rl_issue_lx, 3);
        multi(form, R.id.rl_issue_lx, 3);
        commitExpect(form, "请选择类型");
        multi(form, R.id.rl_issue_lx, 3);
        commitExpect(form, "请选择字数");
        pick(form, R.id.rl_issue_zs, 1);
        commitExpect(form, "请选择注册年限");
        pick(form, R.id.rl_issue_nx, 0);

        // Counts the posts so the failed sends can be shown to add none.
        int posts = driver.server.store().wantBuys().size();
        // The server refuses this token, so the send fails with the not-logged-in toast and the
        // form stays open.
        SharedPreferenceUtil.getInstance().putString("TOKEN", "expired");
        tap(form.findViewById(R.id.text_commit));
        driver.waitFor("refusal", () -> "用户未登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // A fresh login restores a valid token; with the server stopped, the send then fails to
        // connect.
        driver.loginAs(BUYER);
        driver.server.stop();
        ShadowToast.reset();
        tap(form.findViewById(R.id.text_commit));
        driver.waitFor("logged", () -> ShadowLog.getLogsForTag("IssueAskBuyActivity").stream()
                .anyMatch(l -> l.msg.startsWith("onError")));
        assertEquals("请求失败，请稍后重试", ShadowToast.getTextOfLatestToast()); // a network error is told
        assertFalse(form.isFinishing());
        assertEquals(posts, driver.server.store().wantBuys().size());

        // Drops earlier starts, so the follow below sees only the login screen.
        driver.dropStarts();
        // An empty token is caught before any request: the log-in toast appears right after the
        // tap and LoginActivity starts.
        SharedPreferenceUtil.getInstance().putString("TOKEN", "");
        tap(form.findViewById(R.id.text_commit));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.follow() instanceof LoginActivity);
    }

    // ---- steps a user takes

    private HomeActivity buyTab() {
        // Opens home and switches it to tab index 1, the ask-to-buy tab.
        HomeActivity home = driver.openHome();
        ((MyFragmentTabHost) home.findViewById(R.id.main_tab)).setCurrentTab(1);
        driver.idle();
        return home;
    }

    private static View tab1(HomeActivity home) {
        // Looks up the list fragment by its tag and returns its view.
        return home.getSupportFragmentManager().findFragmentByTag("求购").getView();
    }

    /** Lets the looper draw a frame (layout of lists and dialogs). */
    private void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void tap(View v) {
        // performClick returns false when no click listener is set, so this catches taps on views
        // that do nothing.
        assertTrue(v.performClick());
        driver.idle();
    }

    private void tapRow(RecyclerView rows, int position) {
        // A row off screen has no view holder; scrolling to it and running a frame lays it out
        // first.
        rows.scrollToPosition(position);
        frame();
        tap(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens drop-down menu tab i and returns its popup. */
    private ViewGroup popup(View screen, int i) {
        ViewGroup menu = screen.findViewById(R.id.dropDownMenu);
        // The menu's first child is its tab bar, with tab i at child 2*i, so tab 3 is child 6.
        tap(((ViewGroup) menu.getChildAt(0)).getChildAt(2 * i));
        frame();
        // Child 2 of the menu holds the popup container, whose child 2 holds one popup per tab, in
        // tab order.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(i);
    }

    private void pull(View refresh, float distance) {
        long t = SystemClock.uptimeMillis();
        // For a distance of 400, the heights are 10, 210 and 410.
        float[] ys = {10, 10 + distance / 2, 10 + distance};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events are 20 ms apart from one down time; Math.min gives the UP event the last
            // height.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 50, ys[Math.min(i, 2)], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
        driver.idle();
    }

    /** Types into the search box and presses Enter. */
    private void type(SearchHistoryActivity search, String text) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(text);
        // Only a key-down for Enter is sent to the box; that starts the search.
        box.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        driver.idle();
    }

    /** Edits a text field of the form on the edit screen and commits it. */
    private void edit(IssueAskBuyActivity form, int row, String text) {
        tap(form.findViewById(row));
        AskBuyEditActivity editor = driver.follow();
        ((EditText) editor.findViewById(R.id.et_content)).setText(text);
        tap(editor.findViewById(R.id.toolbar_right));
        // The editor must close back to the same form instance.
        assertEquals(form, driver.current());
    }

    /** Picks entry i of a picker and confirms (确定). */
    private void pick(Activity form, int row, int i) {
        tap(form.findViewById(row));
        // The root of the picker dialog's content: child 0 is its button bar and child 1 its
        // NumberPicker.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(1)).setValue(i);
        // The button at index 2 of the bar is checked to be the confirm button, so a layout change
        // fails here instead of tapping the wrong button.
        Button confirm = (Button) ((ViewGroup) root.getChildAt(0)).getChildAt(2);
        assertEquals("确定", confirm.getText().toString());
        tap(confirm);
    }

    /** Checks entries of a multi-select dialog and applies them. */
    private void multi(Activity form, int row, int... positions) {
        tap(form.findViewById(row));
        frame();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each position toggles its row, so passing a position already checked unchecks it.
        for (int p : positions) tapRow(dialog.findViewById(R.id.recyclerView), p);
        tap(dialog.findViewById(R.id.ll_more_ok));
    }

    private void commitExpect(IssueAskBuyActivity form, String toast) {
        tap(form.findViewById(R.id.text_commit));
        // The toast is read right after the tap, so this helper suits only checks made before any
        // request.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    // ---- what the screens and the server hold

    @SuppressWarnings("unchecked")
    private static List<String> keyWords(RecyclerView list) {
        // Reads the adapter's data rather than the views, so rows not laid out still count; the
        // cast expects a BaseQuickAdapter of HomeBuy.BuyInfo.
        return ((BaseQuickAdapter<HomeBuy.BuyInfo, ?>) list.getAdapter()).getData().stream().map(b -> b.keyWord)
                .collect(Collectors.toList());
    }

    private static String history() {
        // Returns an empty string when no history is stored.
        return SharedPreferenceUtil.getInstance().getString("SEARCH_HISTORY", "");
    }

    private Store.WantBuy post(String id) {
        // get throws NoSuchElementException when no post has that id.
        return driver.server.store().wantBuys().stream().filter(w -> w.id.equals(id)).findFirst().get();
    }
}
