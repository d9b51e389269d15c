/*
 * Assigns the pager and the sliding tab strip of UserAskBuyActivity from the given source view,
 * failing if either id is missing or of the wrong type; unbind clears both fields and may run only
 * once.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cyrano.taozhihui.R;

public class UserAskBuyActivity_ViewBinding implements Unbinder {
  private UserAskBuyActivity target;

  @UiThread
  public UserAskBuyActivity_ViewBinding(UserAskBuyActivity target) {
    // Uses the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAskBuyActivity_ViewBinding(UserAskBuyActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAskBuyActivity target = this.target;
    // Nulling target on the first unbind makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.mTab = null;
  }
}
