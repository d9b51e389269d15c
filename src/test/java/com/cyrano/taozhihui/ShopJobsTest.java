/*
 * Robolectric tests of the shop page, reached as a user would: home tab, the first hot trademark,
 * then the trademark page's go-shop button. They cover the shop's columns and tabs, goods search,
 * sorting and paging, collecting the shop with and without a login, the shop's popup menu, and a
 * shop the app cannot reach. trademark() and shop() chain so each test starts from a loaded shop.
 * Two tests replace RxJava schedulers through RxJavaPlugins, and tearDown resets them so the
 * change does not carry into the next test.
 */
package com.cyrano.taozhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrano.taozhihui.app.ui.activity.LoginActivity;
import com.cyrano.taozhihui.app.ui.activity.NotificationActivity;
import com.cyrano.taozhihui.mvp.model.entity.HomeSearch;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.mvp.ui.activity.ProductDetailsActivity;
import com.cyrano.taozhihui.mvp.ui.activity.ShopDetailsActivity;
import com.cyrano.taozhihui.mvp.ui.widget.MyFragmentTabHost;
import com.cyrano.taozhihui.testing.AppDriver;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Shops: reached as a user does, home tab -> a hot trademark -> "进店看看". */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Logged in for the collect test and used as the key when the server store's collected shops
     * are read back.
     */
    private static final String BUYER = "13900139000";
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
        // Undoes the io and computation scheduler handlers the tests may set.
        RxJavaPlugins.reset();
    }

    /** Home tab, the first hot transfer trademark (云朵 of shop 11), its detail page. */
    private ProductDetailsActivity trademark() {
        HomeActivity home = driver.openHome();
        RecyclerView hot = home.findViewById(R.id.rv_hot_transfer);
        // Rows are clicked only after the hot list has laid out at least one.
        driver.waitFor("the hot trademarks", () -> hot.getChildCount() > 0);
        hot.getChildAt(0).performClick();
        ProductDetailsActivity detail = driver.followTo(ProductDetailsActivity.class);
        // The shop name on the trademark page shows that its detail request has answered.
        driver.waitForText("云朵服饰商标旗舰店");
        return detail;
    }

    private ShopDetailsActivity shop() {
        trademark().findViewById(R.id.tv_brand_go_shop).performClick();
        ShopDetailsActivity shop = driver.followTo(ShopDetailsActivity.class);
        driver.waitForText("精选服饰鞋帽类优质商标");
        return shop;
    }

    private static List<HomeSearch.Brand> goods(ShopDetailsActivity shop) {
        RecyclerView list = shop.findViewById(R.id.recyclerView);
        // Reads the adapter's data, not the laid-out rows, so the size counts every loaded item.
        return ((BaseQuickAdapter<HomeSearch.Brand, ?>) list.getAdapter()).getData();
    }

    private void tab(ShopDetailsActivity shop, int index) {
        ((ViewGroup) ((ViewGroup) shop.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(index).performClick();
        driver.idle();
    }

    private PopupWindow menu(ShopDetailsActivity shop) {
        shop.findViewById(R.id.iv_right).performClick();
        driver.idle();
        // The menu is the application's latest popup, and it must be showing before callers tap
        // its items.
        PopupWindow menu = shadowOf(driver.app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    @Test
    public void viewShop() {
        ShopDetailsActivity shop = shop();
        List<String> texts = AppDriver.texts(shop);
        assertTrue(texts.toString(), texts.containsAll(List.of("云朵服饰商标旗舰店", "收藏", "店铺首页", "全部商品", "店铺详情",
                "最新上架", "精选转让", "许可推荐")));
        // The shop has this column hidden, so its title must not appear.
        assertFalse(texts.contains("高端珠宝皮具")); // a column the shop hides
        ViewPager banner = (ViewPager) ((ViewGroup) shop.findViewById(R.id.banner)).getChildAt(0);
        // Child 0 of the banner is its ViewPager, which holds the shop's 2 banner pages.
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView newest = shop.findViewById(R.id.recyclerView_0);
        assertEquals(6, newest.getAdapter().getItemCount());

        tab(shop, 2);
        // Tab 2 is the shop-details page, which shows the shop's description.
        assertEquals(2, ((ViewPager) shop.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("专注第25类服装鞋帽商标交易，所有商标均经过权属核验。",
                ((TextView) shop.findViewById(R.id.tv_bid_idea_des)).getText().toString().trim());

        tab(shop, 0);
        newest.getChildAt(0).performClick(); // newest on shelf: 步履不停
        driver.followTo(ProductDetailsActivity.class);
        driver.waitForText("步履不停");
    }

    @Test
    public void searchAndSortGoods() {
        // Moves five more trademarks into shop 11 so its goods span two pages of ten.
        for (int id : new int[]{113, 114, 119, 120, 121}) driver.server.store().trademark(id).shopId = "11"; // 12 goods
        ShopDetailsActivity shop = shop();
        EditText box = shop.findViewById(R.id.et_search);
        long t = android.os.SystemClock.uptimeMillis();
        // A raw ACTION_DOWN is sent instead of a click, because the box reacts to being touched.
        // Its times come from uptimeMillis, the clock MotionEvent uses.
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0)); // touching the box opens the goods tab
        assertEquals(1, ((ViewPager) shop.findViewById(R.id.viewpager)).getCurrentItem());
        driver.waitForText("共12条数据");
        // The first page holds 10 of the 12.
        assertEquals(10, goods(shop).size());
        assertEquals("鲜果汇", goods(shop).get(0).name); // newest first


        TextView latest = shop.findViewById(R.id.tv_sort_new), popular = shop.findViewById(R.id.tv_sort_rq);
        // Each sort button flips direction on a second tap: popular first gives most viewed, then
        // least viewed; latest gives newest, then oldest.
        popular.performClick();
        driver.waitFor("most viewed first", () -> "CLOUDY".equals(goods(shop).get(0).name));
        popular.performClick();
        driver.waitFor("least viewed first", () -> "8号仓".equals(goods(shop).get(0).name));
        latest.performClick();
        driver.waitFor("newest first", () -> "鲜果汇".equals(goods(shop).get(0).name));
        latest.performClick();
        driver.waitFor("oldest first", () -> "皮匠".equals(goods(shop).get(0).name));

        View refresh = shop.findViewById(R.id.refreshview);
        driver.drag(refresh, -2000); // scroll to the end: page 2
        // Page 2 adds the last 2 goods, making 12.
        driver.waitFor("page 2", () -> goods(shop).size() == 12);
        driver.drag(refresh, 2000); // back to the top
        driver.drag(refresh, 600); // pull down: page 1 again
        driver.waitFor("page 1", () -> goods(shop).size() == 10);
        // A refresh keeps the current oldest-first sort.
        assertEquals("皮匠", goods(shop).get(0).name);

        // Setting the text alone starts a search, with no Enter key.
        box.setText("云");
        driver.waitForText("共1条数据");
        assertEquals("云朵", goods(shop).get(0).name);
        box.setText("无此商标");
        driver.waitForText("共0条数据");
        assertTrue(AppDriver.texts(shop).contains("没有搜索到相关数据"));
        shop.findViewById(R.id.ib_delete_search).performClick();
        driver.waitForText("共12条数据"); // last: clearing asks twice
    }

    @Test
    public void collectAndUncollectShop() {
        driver.loginAs(BUYER);
        ShopDetailsActivity shop = shop();
        // another shop opened over this one, then Back: collecting still acts on this shop
        ARouter.getInstance().build("/shop/details").withString("shopId", "12").navigation();
        driver.followTo(ShopDetailsActivity.class);
        driver.waitForText("老字号食品商标专营店");
        driver.back();
        // On the shop page this view is the collect button.
        TextView collect = shop.findViewById(R.id.tv_brand_go_shop);
        assertEquals("收藏", collect.getText().toString());
        // a refused collect (stale login) leaves the shop uncollected
        SharedPreferenceUtil.getInstance().putString("TOKEN", "expired");
        TestScheduler network = new TestScheduler();
        // The io handler returns the TestScheduler only while the click runs, so just this request
        // is held on it. Resetting the handler to null right away leaves later requests on the
        // normal io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        collect.performClick();
        RxJavaPlugins.setIoSchedulerHandler(null);
        network.triggerActions(); // sends the request and takes its answer on this thread
        driver.idle();
        // After the refusal the button still reads "收藏" and nothing is stored.
        assertEquals("收藏", collect.getText().toString());
        assertTrue(driver.server.store().collectedIds(BUYER, 2).isEmpty());
        // Logging in again gives a valid token for the next collect.
        driver.loginAs(BUYER);
        collect.performClick();
        driver.waitFor("the collect answer", () -> "已收藏".contentEquals(collect.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The second argument 2 reads collected shops; only shop 11 is there.
        assertEquals(List.of("11"), driver.server.store().collectedIds(BUYER, 2));

        collect.performClick();
        driver.waitFor("the uncollect answer", () -> "收藏".contentEquals(collect.getText()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.server.store().collectedIds(BUYER, 2).isEmpty());
    }

    @Test
    public void shopMenu() {
        driver.loginAs("13800138000"); // who collected this shop
        ShopDetailsActivity shop = shop();
        assertEquals("已收藏", ((TextView) shop.findViewById(R.id.tv_brand_go_shop)).getText().toString());
        // The first menu item opens notifications.
        menu(shop).getContentView().findViewById(R.id.ll_popu_1).performClick();
        driver.followTo(NotificationActivity.class);
        driver.back();

        // The third menu item opens the share dialog.
        menu(shop).getContentView().findViewById(R.id.ll_popu_3).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("分享到", ((TextView) share.findViewById(R.id.tv_dialog_title)).getText().toString());
        share.findViewById(R.id.tv_share_pyq).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.tv_share_kj).performClick();
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.tv_dialog_cancel).performClick();
        assertEquals("已取消分享", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());

        PopupWindow menu = shadowOf(driver.app).getLatestPopupWindow(); // still open under the share sheet
        assertTrue(menu.isShowing());
        // The second menu item returns to home on its first tab.
        menu.getContentView().findViewById(R.id.ll_popu_2).performClick();
        HomeActivity home = driver.followTo(HomeActivity.class);
        assertEquals("首页", ((MyFragmentTabHost) home.findViewById(R.id.main_tab)).getCurrentTabTag());
    }

    @Test
    public void collectAndMessagesNeedLogin() {
        ShopDetailsActivity shop = shop();
        shop.findViewById(R.id.tv_brand_go_shop).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // follow() gives the screen the gated tap started, which must be the login page.
        assertTrue(driver.follow() instanceof LoginActivity);
        driver.back();
        assertEquals("收藏", ((TextView) shop.findViewById(R.id.tv_brand_go_shop)).getText().toString());

        // The messages item in the menu is gated by login too.
        menu(shop).getContentView().findViewById(R.id.ll_popu_1).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.follow() instanceof LoginActivity);
    }

    @Test
    public void shopUnreachableShowsEmptyShop() {
        TestScheduler retryClock = new TestScheduler(); // the shop request retries 3 times, 2 s apart
        // Retry delays now run on the TestScheduler, so they pass only when the test moves its
        // clock forward.
        RxJavaPlugins.setComputationSchedulerHandler(s -> retryClock);
        ProductDetailsActivity detail = trademark();
        driver.server.stop();
        detail.findViewById(R.id.tv_brand_go_shop).performClick();
        ShopDetailsActivity shop = driver.followTo(ShopDetailsActivity.class);
        driver.waitFor("the empty shop", () -> {
            // Each poll moves the clock 2 seconds, one retry gap, so the three retries pass in a
            // few polls and not in real time.
            retryClock.advanceTimeBy(2, TimeUnit.SECONDS);
            return AppDriver.texts(shop).contains("该店铺暂未发布任何产品");
        });
        // The empty shop has no shop-home tab.
        assertNull(AppDriver.viewWithText(shop.getWindow().getDecorView(), "店铺首页"));
    }
}
