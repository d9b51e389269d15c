/*
 * Binds each widget field of the fragment to the view found by its id in the given source view,
 * and clears those fields on unbind. Each lookup requires the view to exist and have the expected
 * type. A missing or mismatched view makes the constructor throw, with the quoted field name in
 * the message. unbind works only once, because it nulls the stored target before the fields, so a
 * second call fails the null check and throws IllegalStateException.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;
import com.youth.banner.Banner;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards means the bindings have been
   * released.
   */
  private ShopHomeFragment target;

  /**
   * Must run on the UI thread, with a source view that contains every id looked up below.
   */
  @UiThread
  public ShopHomeFragment_ViewBinding(ShopHomeFragment target, View source) {
    this.target = target;

    target.recyclerView_0 = Utils.findRequiredViewAsType(source, R.id.recyclerView_0, "field 'recyclerView_0'", RecyclerView.class);
    target.recyclerView_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView_1'", RecyclerView.class);
    target.recyclerView_2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'recyclerView_2'", RecyclerView.class);
    target.recyclerView_3 = Utils.findRequiredViewAsType(source, R.id.recyclerView_3, "field 'recyclerView_3'", RecyclerView.class);
    target.ll_shop_new_column = Utils.findRequiredViewAsType(source, R.id.ll_shop_new_column, "field 'll_shop_new_column'", LinearLayout.class);
    target.ll_column_1 = Utils.findRequiredViewAsType(source, R.id.ll_column_1, "field 'll_column_1'", LinearLayout.class);
    target.ll_column_2 = Utils.findRequiredViewAsType(source, R.id.ll_column_2, "field 'll_column_2'", LinearLayout.class);
    target.ll_column_3 = Utils.findRequiredViewAsType(source, R.id.ll_column_3, "field 'll_column_3'", LinearLayout.class);
    target.tv_column_2 = Utils.findRequiredViewAsType(source, R.id.tv_column_2, "field 'tv_column_2'", TextView.class);
    target.tv_column_1 = Utils.findRequiredViewAsType(source, R.id.tv_column_1, "field 'tv_column_1'", TextView.class);
    target.tv_column_3 = Utils.findRequiredViewAsType(source, R.id.tv_column_3, "field 'tv_column_3'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each widget field drops the fragment's references to the released view tree.
    target.recyclerView_0 = null;
    target.recyclerView_1 = null;
    target.recyclerView_2 = null;
    target.recyclerView_3 = null;
    target.ll_shop_new_column = null;
    target.ll_column_1 = null;
    target.ll_column_2 = null;
    target.ll_column_3 = null;
    target.tv_column_2 = null;
    target.tv_column_1 = null;
    target.tv_column_3 = null;
    target.banner = null;
  }
}
