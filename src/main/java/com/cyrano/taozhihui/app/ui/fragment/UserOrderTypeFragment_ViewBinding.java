/*
 * Binds the pager and sliding tab strip of a UserOrderTypeFragment from its root view and releases
 * them on unbind. Unbinding twice throws IllegalStateException, because the first call clears
 * target.
 */
package com.cyrano.taozhihui.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cyrano.taozhihui.R;

public class UserOrderTypeFragment_ViewBinding implements Unbinder {
  private UserOrderTypeFragment target;

  @UiThread
  public UserOrderTypeFragment_ViewBinding(UserOrderTypeFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong view type makes the lookup throw during
    // binding.
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.mTab = null;
  }
}
