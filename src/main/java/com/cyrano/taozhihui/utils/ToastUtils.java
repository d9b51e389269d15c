package com.cyrano.taozhihui.utils;

import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.cyrano.taozhihui.app.base.MainApplication;

/**
 * Short toasts on the application context, so they can be shown from any screen or callback.
 */
public class ToastUtils {

    public static void showShortToast(@StringRes int resId) {
        showShortToast(MainApplication.getAppContext().getResources().getString(resId));
    }

    public static void showShortToast(String text) {
        Toast.makeText(MainApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The result count of a search ("共n条"), shown in the middle of the screen above the list.
     */
    public static void showSearchToast(String text) {
        Toast toast = Toast.makeText(MainApplication.getAppContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
