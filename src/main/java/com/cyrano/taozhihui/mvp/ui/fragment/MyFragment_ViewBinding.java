/*
 * Binds the views of a MyFragment layout to the fragment's fields and routes their clicks back to
 * it, then undoes that binding. The constructor looks up each view by id inside the given root
 * view, casts it to the field's declared type and stores it on the fragment. Ten of those views
 * also get a debouncing click listener, and all of those listeners call the same
 * target.onClick(View). Each clickable view is also kept in this binding's own fields so that
 * unbind() can detach its listener later. The constructor must run once on the UI thread, and
 * unbind() may then be called exactly once.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null to mark the bindings as
   * cleared.
   */
  private MyFragment target;

  /**
   * Each of these view fields holds one clickable view only so that unbind() can remove its
   * listener. Eight of them also appear as fields on the fragment, and two exist only here.
   */
  private View view2131296600;

  private View view2131296948;

  private View view2131296547;

  private View view2131296544;

  private View view2131296682;

  private View view2131296684;

  private View view2131296683;

  private View view2131296689;

  private View view2131296688;

  private View view2131296476;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each lookup before the view is copied into its matching
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.my_person_CIV, "field 'iv_my_person' and method 'onClick'");
    target.iv_my_person = Utils.castView(view, R.id.my_person_CIV, "field 'iv_my_person'", CircleImageView.class);
    view2131296600 = view;
    // The listener captures the final target. Every clickable view shares one onClick, so the
    // fragment has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_login_name, "field 'tv_my_login_name' and method 'onClick'");
    target.tv_my_login_name = Utils.castView(view, R.id.tv_my_login_name, "field 'tv_my_login_name'", TextView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_buy_order, "field 'll_my_buy_order' and method 'onClick'");
    target.ll_my_buy_order = Utils.castView(view, R.id.ll_my_buy_order, "field 'll_my_buy_order'", AutoLinearLayout.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_ask_order, "field 'll_my_ask_order' and method 'onClick'");
    target.ll_my_ask_order = Utils.castView(view, R.id.ll_my_ask_order, "field 'll_my_ask_order'", AutoLinearLayout.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ask_buy, "field 'rl_my_ask_buy' and method 'onClick'");
    target.rl_my_ask_buy = Utils.castView(view, R.id.rl_my_ask_buy, "field 'rl_my_ask_buy'", AutoRelativeLayout.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "field 'rl_my_collect' and method 'onClick'");
    target.rl_my_collect = Utils.castView(view, R.id.rl_my_collect, "field 'rl_my_collect'", AutoRelativeLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_attestation, "field 'rl_my_attestation' and method 'onClick'");
    target.rl_my_attestation = Utils.castView(view, R.id.rl_my_attestation, "field 'rl_my_attestation'", AutoRelativeLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_setting, "field 'rl_my_setting' and method 'onClick'");
    target.rl_my_setting = Utils.castView(view, R.id.rl_my_setting, "field 'rl_my_setting'", AutoRelativeLayout.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are bound as fields only and get no click handling. findRequiredViewAsType
    // does the lookup and the cast in one call.
    target.view_red_dot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'view_red_dot'");
    target.tv_collect_count = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tv_collect_count'", TextView.class);
    target.tv_org_name = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tv_org_name'", TextView.class);
    // This view and the one after it only get a click listener and are not assigned to any
    // fragment field. That is why their description mentions only the method.
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'onClick'");
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call to unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first makes the null check above catch any repeated call.
    this.target = null;

    target.iv_my_person = null;
    target.tv_my_login_name = null;
    target.ll_my_buy_order = null;
    target.ll_my_ask_order = null;
    target.rl_my_ask_buy = null;
    target.rl_my_collect = null;
    target.rl_my_attestation = null;
    target.rl_my_setting = null;
    target.view_red_dot = null;
    target.tv_collect_count = null;
    target.tv_org_name = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment. Nulling the field then releases the view from this binding as well.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
