/*
 * Shows the about screen, opened by its route path. The back arrow closes the screen, and the
 * version text is the installed package's versionName formatted into a string resource.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;

/**
 * About us (settings): the app's name and version.
 */
@Route(path = "/user/setting/about/us")
public class AboutUsActivity extends MainSupportActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.iv_about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts empty, so a failed lookup still produces the version line, just with no number in
        // it.
        String versionName = "";
        try {
            // Asks the package manager about this app's own package, so the version shown is the
            // one installed on the device.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, and the screen goes on using the empty version.
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.text_about_version, versionName == null ? "" : versionName));
    }

    /**
     * Left empty. The screen takes nothing from the component, so no presenter is set.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
