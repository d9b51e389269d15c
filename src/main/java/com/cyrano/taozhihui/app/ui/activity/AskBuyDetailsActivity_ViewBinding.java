/*
 * Finds the purchase-request detail screen's views inside a root view, stores them in the
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view. The two-argument constructor does every lookup at once, so the content
 * layout must already be set. unbind may run only once, because the target reference is dropped
 * before the fields are cleared.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AskBuyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private AskBuyDetailsActivity target;

  @UiThread
  public AskBuyDetailsActivity_ViewBinding(AskBuyDetailsActivity target) {
    // The decor view spans the whole window, so every view of the content layout can be found. If
    // this runs before the layout is set, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskBuyDetailsActivity_ViewBinding(AskBuyDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view is not
    // of the given class; the quoted field name is used only in that message. The flow layout is
    // the one field whose id differs from its name.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayoutview, "field 'mFlowLayout'", TagFlowLayout.class);
    target.tv_ask_buy_title = Utils.findRequiredViewAsType(source, R.id.tv_ask_buy_title, "field 'tv_ask_buy_title'", TextView.class);
    target.tv_ask_buy_type = Utils.findRequiredViewAsType(source, R.id.tv_ask_buy_type, "field 'tv_ask_buy_type'", TextView.class);
    target.tv_ask_buy_num = Utils.findRequiredViewAsType(source, R.id.tv_ask_buy_num, "field 'tv_ask_buy_num'", TextView.class);
    target.tv_ask_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_ask_buy_price, "field 'tv_ask_buy_price'", TextView.class);
    target.tv_ask_buy_create_time = Utils.findRequiredViewAsType(source, R.id.tv_ask_buy_create_time, "field 'tv_ask_buy_create_time'", TextView.class);
    target.tv_ask_buy_update_time = Utils.findRequiredViewAsType(source, R.id.tv_ask_buy_update_time, "field 'tv_ask_buy_update_time'", TextView.class);
    target.tv_ask_buy_year = Utils.findRequiredViewAsType(source, R.id.tv_ask_buy_year, "field 'tv_ask_buy_year'", TextView.class);
    target.tv_ask_buy_yt = Utils.findRequiredViewAsType(source, R.id.tv_ask_buy_yt, "field 'tv_ask_buy_yt'", TextView.class);
    target.tv_ask_buy_xq = Utils.findRequiredViewAsType(source, R.id.tv_ask_buy_xq, "field 'tv_ask_buy_xq'", TextView.class);
    target.tv_call_phone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tv_call_phone'", TextView.class);
    target.tv_ask_buy_record = Utils.findRequiredViewAsType(source, R.id.tv_ask_buy_record, "field 'tv_ask_buy_record'", TextView.class);
    target.tv_go_pc_buy = Utils.findRequiredViewAsType(source, R.id.tv_go_pc_buy, "field 'tv_go_pc_buy'", TextView.class);
    target.ll_bottom_time = Utils.findRequiredViewAsType(source, R.id.ll_bottom_time, "field 'll_bottom_time'", LinearLayout.class);
    target.rl_call_bottom = Utils.findRequiredViewAsType(source, R.id.rl_call_bottom, "field 'rl_call_bottom'", RelativeLayout.class);
    // The cast is checked against the app's own EmptyLayout class, so the layout must use that
    // widget for this id.
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskBuyDetailsActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the screen's views be released, and any use of a field after unbind
    // sees null.
    target.mFlowLayout = null;
    target.tv_ask_buy_title = null;
    target.tv_ask_buy_type = null;
    target.tv_ask_buy_num = null;
    target.tv_ask_buy_price = null;
    target.tv_ask_buy_create_time = null;
    target.tv_ask_buy_update_time = null;
    target.tv_ask_buy_year = null;
    target.tv_ask_buy_yt = null;
    target.tv_ask_buy_xq = null;
    target.tv_call_phone = null;
    target.tv_ask_buy_record = null;
    target.tv_go_pc_buy = null;
    target.ll_bottom_time = null;
    target.rl_call_bottom = null;
    target.layout_empty = null;
  }
}
