/*
 * Binds the activity's six brand and buy views by resource id and releases them again. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType fails if a
 * view is missing or has the wrong type. unbind nulls every field and the target, so a second call
 * throws IllegalStateException.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    target.tv_go_money = Utils.findRequiredViewAsType(source, R.id.tv_go_money, "field 'tv_go_money'", TextView.class);
    target.tv_go_buy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'tv_go_buy'", TextView.class);
    target.tv_brand_title = Utils.findRequiredViewAsType(source, R.id.tv_brand_title, "field 'tv_brand_title'", TextView.class);
    target.tv_brand_num = Utils.findRequiredViewAsType(source, R.id.tv_brand_num, "field 'tv_brand_num'", TextView.class);
    target.tv_brand_des = Utils.findRequiredViewAsType(source, R.id.tv_brand_des, "field 'tv_brand_des'", TextView.class);
    target.iv_brand_img = Utils.findRequiredViewAsType(source, R.id.iv_brand_img, "field 'iv_brand_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // Guards against double unbinding, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_go_money = null;
    target.tv_go_buy = null;
    target.tv_brand_title = null;
    target.tv_brand_num = null;
    target.tv_brand_des = null;
    target.iv_brand_img = null;
  }
}
