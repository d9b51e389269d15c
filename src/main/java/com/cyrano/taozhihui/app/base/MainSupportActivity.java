package com.cyrano.taozhihui.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

/**
 * Base of every screen of the app. The extras of a screen opened through ARouter are injected before
 * its initData runs; the back key goes through onBackPressedSupport, which screens override.
 */
public abstract class MainSupportActivity<P extends IPresenter> extends BaseActivity<P> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Some screens (order confirm, order commit, pay result) read routed extras without injecting
        // them themselves; injecting again later is harmless.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Whether the screen may be closed by a swipe; the home screen says no.
     */
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back key: pops this screen's fragment back stack, or closes the screen.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    /**
     * Hides the soft keyboard of the focused view.
     */
    protected void hintKeyBoard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
