/*
 * Binds the seven views of an OrderCommitActivity and nulls them again on unbind. These are the
 * content container, amount, pay button, time, order number and the two payment check boxes.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

public class OrderCommitActivity_ViewBinding implements Unbinder {
  private OrderCommitActivity target;

  @UiThread
  public OrderCommitActivity_ViewBinding(OrderCommitActivity target) {
    // Searches the activity's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommitActivity_ViewBinding(OrderCommitActivity target, View source) {
    this.target = target;

    // Each call throws if its id is missing from the layout or the view is of another class, and
    // the quoted field name appears in that error.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_money_pay = Utils.findRequiredViewAsType(source, R.id.tv_money_pay, "field 'tv_money_pay'", TextView.class);
    target.text_play = Utils.findRequiredViewAsType(source, R.id.text_play, "field 'text_play'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    // setListener attaches listeners to both check boxes, so they must be bound before it runs.
    target.cb_wechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
    target.cb_alipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommitActivity target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that touches these fields, such as the pay button listener, would see null.
    target.ll_content = null;
    target.tv_money_pay = null;
    target.text_play = null;
    target.tv_order_time = null;
    target.tv_order_num = null;
    target.cb_wechat = null;
    target.cb_alipay = null;
  }
}
