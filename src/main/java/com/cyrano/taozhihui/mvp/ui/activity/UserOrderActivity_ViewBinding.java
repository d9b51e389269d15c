/*
 * Assigns a UserOrderActivity's back icon and tab layout from the layout and sets them back to
 * null in unbind; a second unbind throws.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;
import com.flyco.tablayout.CommonTabLayout;

public class UserOrderActivity_ViewBinding implements Unbinder {
  private UserOrderActivity target;

  @UiThread
  public UserOrderActivity_ViewBinding(UserOrderActivity target) {
    // The decor view of the activity's window is the search root here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOrderActivity_ViewBinding(UserOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so both
    // views must exist in the layout.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mTabLayout = null;
  }
}
