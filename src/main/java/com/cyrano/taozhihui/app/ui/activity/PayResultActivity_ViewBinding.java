/*
 * Binds PayResultActivity's annotated view fields to views found under a root view and clears them
 * again on unbind. Construction looks up each view and assigns it to the matching field. A later
 * unbind nulls every field and detaches the activity, and a second unbind fails.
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
import com.cyrano.taozhihui.app.widget.EmptyLayout;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // When no root view is given, the activity window's decor view is searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, using the
    // quoted field name in the error message.
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyLayout.class);
    target.text_play_again = Utils.findRequiredViewAsType(source, R.id.text_play_again, "field 'text_play_again'", TextView.class);
    target.tv_brand_title = Utils.findRequiredViewAsType(source, R.id.tv_brand_title, "field 'tv_brand_title'", TextView.class);
    target.tv_brand_des = Utils.findRequiredViewAsType(source, R.id.tv_brand_des, "field 'tv_brand_des'", TextView.class);
    target.tv_brand_price = Utils.findRequiredViewAsType(source, R.id.tv_brand_price, "field 'tv_brand_price'", TextView.class);
    target.iv_brand_img = Utils.findRequiredViewAsType(source, R.id.iv_brand_img, "field 'iv_brand_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // Each binding can be cleared only once; a repeated unbind fails fast and nothing is modified.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.layout_empty = null;
    target.text_play_again = null;
    target.tv_brand_title = null;
    target.tv_brand_des = null;
    target.tv_brand_price = null;
    target.iv_brand_img = null;
  }
}
