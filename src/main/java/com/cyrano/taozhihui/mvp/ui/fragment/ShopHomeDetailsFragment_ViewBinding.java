/*
 * Binds ShopHomeDetailsFragment's single text view field to the view with that id in the source
 * layout and throws if that view is missing. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

public class ShopHomeDetailsFragment_ViewBinding implements Unbinder {
  private ShopHomeDetailsFragment target;

  @UiThread
  public ShopHomeDetailsFragment_ViewBinding(ShopHomeDetailsFragment target, View source) {
    this.target = target;

    target.tv_bid_idea_des = Utils.findRequiredViewAsType(source, R.id.tv_bid_idea_des, "field 'tv_bid_idea_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bid_idea_des = null;
  }
}
