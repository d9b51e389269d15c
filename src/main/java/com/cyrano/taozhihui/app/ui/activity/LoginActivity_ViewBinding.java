/*
 * Binds LoginActivity's two edit fields and two clear icons from a view tree and routes the clear
 * icons, the login button and the reset-password link to target.onClick through debounced
 * listeners. The toolbar register link is not handled here, since LoginActivity wires it itself.
 * unbind nulls the four fields, detaches all four listeners, and works once.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

@SuppressWarnings("ALL")
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept only so unbind can remove the click listener from each of the four clickable views.
     */
    private View view2131296472;
    private View view2131296471;
    private View view2131296793;
    private View view2131296978;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        // The clear icons are both fields and click sources: one lookup, a cast for the field,
        // then the listener.
        view2131296472 = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'iv_delete_phone' and method 'onClick'");
        target.iv_delete_phone = Utils.castView(view2131296472, R.id.iv_delete_phone, "field 'iv_delete_phone'", ImageView.class);
        // The debounce flag is shared with every other DebouncingOnClickListener, so a double tap
        // on login sends only one request before the main thread runs again.
        view2131296472.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296471 = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'iv_delete_password' and method 'onClick'");
        target.iv_delete_password = Utils.castView(view2131296471, R.id.iv_delete_password, "field 'iv_delete_password'", ImageView.class);
        view2131296471.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // text_login and tv_reset_password have no field in the activity, so only their click is
        // wired.
        view2131296793 = Utils.findRequiredView(source, R.id.text_login, "method 'onClick'");
        view2131296793.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296978 = Utils.findRequiredView(source, R.id.tv_reset_password, "method 'onClick'");
        view2131296978.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_password = null;
        target.iv_delete_phone = null;
        target.iv_delete_password = null;

        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
        view2131296978.setOnClickListener(null);
        view2131296978 = null;
    }
}
