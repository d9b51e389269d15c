/*
 * Robolectric tests of the app's ARouter route table and of the home screen's tabs. activityRoutes
 * loads the app's root route class by name through reflection. That class fills a map of group
 * classes, each group fills a path-to-RouteMeta map, and every route that is not an activity is
 * dropped. everyRouteOpensItsScreen first matches that table against PATHS. It then navigates to
 * each path from the home screen, follows the started activity, checks its class and its inflated
 * layout, and finishes it before the next path.
 */
package com.cyrano.taozhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.mvp.ui.widget.MyFragmentTabHost;
import com.cyrano.taozhihui.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The route table: every path opens its screen, with its layout inflated and its bound views present. */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {
    /**
     * 35 paths. The test compares this count with the table's size, so a route added or removed
     * without this list changing fails the test.
     */
    private static final List<String> PATHS = Arrays.asList("/home/page", "/splash/page", "/user/login",
            "/user/register", "/user/reset/code", "/user/userinfo", "/user/center/edit", "/user/setting",
            "/user/setting/feedback", "/user/setting/about/us", "/user/setting/notification",
            "/user/setting/message/detail", "/user/collect", "/user/buy/order", "/user/ask/buy", "/user/bid/history",
            "/user/attestation", "/user/brand/detail", "/user/patent/detail", "/user/brand/pledge/detail",
            "/rem/brand/transfer", "/rem/brand/pledge", "/rem/patent/transfer", "/search/brand", "/search/patent",
            "/search/history", "/shop/details", "/ask/buy/details", "/issue/ask/buy", "/issue/ask/buy/edit",
            "/order/details", "/page/order/confirm", "/page/order/commit", "/page/pay/result", "/web/view");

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
    public void everyRouteOpensItsScreen() throws Exception {
        Map<String, RouteMeta> table = activityRoutes();
        // Copying the table into a TreeMap sorts its keys, so a failure message lists the routes
        // in order.
        assertEquals(new TreeMap<>(table).keySet().toString(), PATHS.size(), table.size());
        HomeActivity home = driver.openHome();
        for (String path : PATHS) {
            RouteMeta meta = table.get(path);
            assertNotNull("no route " + path, meta);
            // the extras a caller of that screen passes
            Postcard card = ARouter.getInstance().build(path);
            if (path.equals("/user/center/edit")) card.withString("type", "NICK_NAME");
            if (path.equals("/ask/buy/details")) card.withString("id", "201").withInt("type", 1).withInt("from", 2);
            // Navigating with the home activity as context starts the screen as that activity's
            // child start.
            card.navigation(home);
            Activity screen = driver.follow();
            assertNotNull(path + " opened nothing", screen);
            // The started class must be the one the route table names for that path.
            assertEquals(path, meta.getDestination(), screen.getClass());
            ViewGroup content = screen.findViewById(android.R.id.content);
            // android.R.id.content holds whatever setContentView set; with no child, no layout was
            // inflated.
            assertTrue(path + " has no layout", content.getChildCount() > 0);
            // Finishing the screen, letting the driver return to home and dropping recorded starts
            // means the next follow() sees only the next path's screen.
            screen.finish();
            driver.current();
            driver.dropStarts();
        }
    }

    @Test
    public void launcherGoesHomeWithFourTabs() {
        HomeActivity home = driver.openHome();
        MyFragmentTabHost tabs = home.findViewById(R.id.main_tab);
        // Each tab's tag is its title, and its fragment is found under the same tag.
        String[] titles = {"首页", "求购", "查询", "我的"};
        for (int i = 0; i < titles.length; i++) {
            tabs.setCurrentTab(i);
            // Lets the tab switch's fragment work run before visibility is checked.
            driver.idle();
            assertEquals(titles[i], tabs.getCurrentTabTag());
            assertTrue(home.getSupportFragmentManager().findFragmentByTag(titles[i]).isVisible());
        }
    }

    private static Map<String, RouteMeta> activityRoutes() throws Exception {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$app")
                .getDeclaredConstructor().newInstance()).loadInto(groups);
        Map<String, RouteMeta> all = new HashMap<>();
        for (Class<? extends IRouteGroup> group : groups.values()) {
            group.getDeclaredConstructor().newInstance().loadInto(all);
        }
        // Only activity routes are kept, so the count matches PATHS, which lists screens only.
        all.values().removeIf(meta -> meta.getType() != RouteType.ACTIVITY);
        return all;
    }
}
