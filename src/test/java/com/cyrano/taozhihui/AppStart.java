package com.cyrano.taozhihui;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the host's part only. Starts the backend stand-in, starts the app's launcher from the
 * manifest under Robolectric, and prints each screen it shows (activity and visible texts) into target/screen-N.png.
 * On a first start the launcher shows the guide: like a user, it pages to the end and taps its button.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp-xhdpi")
public class AppStart {
    private int n;

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            Activity a = driver.launch();
            show(a);
            ViewPager guide = findPager(a.getWindow().getDecorView());
            if (guide != null && guide.isShown()) {
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                driver.idle();
                show(a);
                a.findViewById(R.id.text_go).performClick(); // "go", shown on the last page
            }
            HomeActivity home = driver.followTo(HomeActivity.class);
            driver.waitFor("the home tab's data and images", () -> {
                android.widget.ImageView tile = home.findViewById(R.id.iv_rem_brand);
                return tile != null && tile.getDrawable() != null;
            });
            show(home);
        } finally {
            driver.stop();
        }
    }

    private void show(Activity a) throws Exception {
        File png = new File("target/screen-" + (++n) + ".png");
        AppDriver.shot(a, png);
        System.out.println("SCREEN " + n + " " + a.getClass().getSimpleName() + " " + AppDriver.texts(a) + " -> " + png);
    }

    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ViewPager p = findPager(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
