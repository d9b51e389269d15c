/*
 * Fills the five view fields of BrandPledgeActivity from its layout by id and clears them again on
 * unbind. The one-argument constructor looks the views up under the window's decor view, so it
 * must run after the layout has been set. Each lookup fails if the id is absent or the view has a
 * different type. unbind nulls target first, so a second call throws instead of clearing twice.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cyrano.taozhihui.R;

public class BrandPledgeActivity_ViewBinding implements Unbinder {
  private BrandPledgeActivity target;

  @UiThread
  public BrandPledgeActivity_ViewBinding(BrandPledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandPledgeActivity_ViewBinding(BrandPledgeActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ib_delete_search = Utils.findRequiredViewAsType(source, R.id.ib_delete_search, "field 'ib_delete_search'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the activity no longer holds its views, and any access to these fields finds
    // null.
    target.mTabLayout = null;
    target.vp = null;
    target.et_search = null;
    target.iv_back = null;
    target.ib_delete_search = null;
  }
}
