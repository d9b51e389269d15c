/*
 * Binds the banner and recycler view of a BrandTransferActivity into its fields and clears them
 * again in unbind. The binding can be unbound only once.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;
import com.youth.banner.Banner;

public class BrandTransferActivity_ViewBinding implements Unbinder {
  private BrandTransferActivity target;

  @UiThread
  public BrandTransferActivity_ViewBinding(BrandTransferActivity target) {
    // Uses the window's decor view as the root in which both ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandTransferActivity_ViewBinding(BrandTransferActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
  }
}
