// Stand-in for MVPArms (com.jess.arms): app-wide helpers.
package com.jess.arms.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * The Application must implement {@link App}.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Preconditions.checkState(context.getApplicationContext() instanceof App,
                "%s must implement %s", context.getApplicationContext().getClass().getName(), App.class.getName());
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /**
     * Shows a short message, as a toast over whatever screen is in front.
     */
    public static void snackbarText(String text) {
        Toast.makeText(application(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the activity from the application context, in a new task when needed.
     */
    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application().startActivity(intent);
    }

    private static Application application() {
        AppManager appManager = AppManager.getAppManager();
        Preconditions.checkState(appManager != null, "%s has not been created", AppManager.class.getName());
        return appManager.getApplication();
    }
}
