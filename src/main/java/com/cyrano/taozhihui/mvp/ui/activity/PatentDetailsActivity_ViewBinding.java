/*
 * Finds every view the patent details screen uses inside a root view and stores it in the matching
 * field of the activity. Each lookup fails at once if the id is absent or the view has another
 * type. Five views also get a click listener that forwards to the activity's single onClick, and
 * those views are kept here so unbind can detach the listeners again. Construct the binding once
 * after the layout is set, and call unbind once when the activity is torn down.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.CircleImageView;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds views to one PatentDetailsActivity and undoes the binding in unbind; an instance serves
 * exactly one bind and one unbind.
 */
public class PatentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private PatentDetailsActivity target;

  /**
   * This field and the four below keep each view that received a click listener, so unbind can
   * remove the listener even after the activity's own fields are cleared.
   */
  private View view2131296856;

  private View view2131296990;

  private View view2131296913;

  private View view2131296887;

  private View view2131296889;

  /**
   * Convenience form that uses the window's decor view as the search root, so the activity's
   * content view must already be set or every required lookup fails.
   */
  @UiThread
  public PatentDetailsActivity_ViewBinding(PatentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields in a fixed order and throws at the first missing or mistyped view, which can
   * leave earlier fields set and later ones null.
   */
  @UiThread
  public PatentDetailsActivity_ViewBinding(final PatentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error message thrown when the view is missing or
    // not an AutoLinearLayout.
    target.tablayout_shop = Utils.findRequiredViewAsType(source, R.id.tablayout_shop, "field 'tablayout_shop'", AutoLinearLayout.class);
    target.scrollView_content = Utils.findRequiredViewAsType(source, R.id.scrollView_content, "field 'scrollView_content'", NestedScrollView.class);
    target.layout_brank_info = Utils.findRequiredViewAsType(source, R.id.layout_brank_info, "field 'layout_brank_info'", LinearLayout.class);
    target.layout_brank_state = Utils.findRequiredViewAsType(source, R.id.layout_brank_state, "field 'layout_brank_state'", LinearLayout.class);
    target.layout_brank_flow = Utils.findRequiredViewAsType(source, R.id.layout_brank_flow, "field 'layout_brank_flow'", LinearLayout.class);
    target.tv_brand_old_price = Utils.findRequiredViewAsType(source, R.id.tv_brand_old_price, "field 'tv_brand_old_price'", TextView.class);
    target.tv_brand_price = Utils.findRequiredViewAsType(source, R.id.tv_brand_price, "field 'tv_brand_price'", TextView.class);
    target.iv_big_logo = Utils.findRequiredViewAsType(source, R.id.iv_big_logo, "field 'iv_big_logo'", ImageView.class);
    target.iv_brand_status = Utils.findRequiredViewAsType(source, R.id.iv_brand_status, "field 'iv_brand_status'", ImageView.class);
    target.tv_locked_text = Utils.findRequiredViewAsType(source, R.id.tv_locked_text, "field 'tv_locked_text'", TextView.class);
    target.tv_brand_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_name, "field 'tv_brand_shop_name'", TextView.class);
    target.tv_brand_shop_state_0 = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_state_0, "field 'tv_brand_shop_state_0'", TextView.class);
    target.tv_brand_shop_state_1 = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_state_1, "field 'tv_brand_shop_state_1'", TextView.class);
    target.tv_brand_shop_state_2 = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_state_2, "field 'tv_brand_shop_state_2'", TextView.class);
    target.tv_brand_shop_state_3 = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_state_3, "field 'tv_brand_shop_state_3'", TextView.class);
    target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    target.tv_brand_shop_des_0 = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_des_0, "field 'tv_brand_shop_des_0'", TextView.class);
    target.tv_brand_shop_des_1 = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_des_1, "field 'tv_brand_shop_des_1'", TextView.class);
    target.tv_brand_shop_des_2 = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_des_2, "field 'tv_brand_shop_des_2'", TextView.class);
    target.tv_brand_shop_des_3 = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_des_3, "field 'tv_brand_shop_des_3'", TextView.class);
    target.tv_brand_shop_des_4 = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_des_4, "field 'tv_brand_shop_des_4'", TextView.class);
    target.tv_brand_shop_des_5 = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_des_5, "field 'tv_brand_shop_des_5'", TextView.class);
    target.tv_brand_shop_nums = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_nums, "field 'tv_brand_shop_nums'", TextView.class);
    target.rl_brand_go_shop = Utils.findRequiredViewAsType(source, R.id.rl_brand_go_shop, "field 'rl_brand_go_shop'", AutoRelativeLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rl_go_shop = Utils.findRequiredViewAsType(source, R.id.rl_go_shop, "field 'rl_go_shop'", AutoRelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", AutoRelativeLayout.class);
    // Views that are both a field and a click target are looked up untyped first, so the same View
    // can be cast into the field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_shop_img, "field 'tv_shop_img' and method 'onClick'");
    target.tv_shop_img = Utils.castView(view, R.id.tv_shop_img, "field 'tv_shop_img'", TextView.class);
    view2131296990 = view;
    // The debouncing listener ignores further clicks that arrive in the same frame, so a fast
    // double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onClick must tell the five targets apart by
        // their ids.
        target.onClick(p0);
      }
    });
    target.tv_go_pc_buy = Utils.findRequiredViewAsType(source, R.id.tv_go_pc_buy, "field 'tv_go_pc_buy'", TextView.class);
    target.iv_brand_shop_logo = Utils.findRequiredViewAsType(source, R.id.iv_brand_shop_logo, "field 'iv_brand_shop_logo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_favorites, "field 'tv_favorites' and method 'onClick'");
    target.tv_favorites = Utils.castView(view, R.id.tv_favorites, "field 'tv_favorites'", TextView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_online, "field 'tv_call_online' and method 'onClick'");
    target.tv_call_online = Utils.castView(view, R.id.tv_call_online, "field 'tv_call_online'", TextView.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_go_buy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'tv_go_buy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_phone_num, "field 'tv_call_phone_num' and method 'onClick'");
    target.tv_call_phone_num = Utils.castView(view, R.id.tv_call_phone_num, "field 'tv_call_phone_num'", TextView.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_brand_old_price = Utils.findRequiredViewAsType(source, R.id.ll_brand_old_price, "field 'll_brand_old_price'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for this one.
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyLayout.class);
    target.iv_transaction = Utils.findRequiredViewAsType(source, R.id.iv_transaction, "field 'iv_transaction'", ImageView.class);
    // tv_brand_go_shop is only a click target: no activity field receives it, and only
    // view2131296856 keeps a reference.
    view = Utils.findRequiredView(source, R.id.tv_brand_go_shop, "method 'onClick'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all view references on the activity and detaches the click listeners; it must be called
   * at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    PatentDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even if a later step throws, this binding no longer
    // refers to the activity.
    this.target = null;

    // Nulling the fields lets the detached views be released while the activity object is still
    // alive.
    target.tablayout_shop = null;
    target.scrollView_content = null;
    target.layout_brank_info = null;
    target.layout_brank_state = null;
    target.layout_brank_flow = null;
    target.tv_brand_old_price = null;
    target.tv_brand_price = null;
    target.iv_big_logo = null;
    target.iv_brand_status = null;
    target.tv_locked_text = null;
    target.tv_brand_shop_name = null;
    target.tv_brand_shop_state_0 = null;
    target.tv_brand_shop_state_1 = null;
    target.tv_brand_shop_state_2 = null;
    target.tv_brand_shop_state_3 = null;
    target.tv_brand_name = null;
    target.tv_brand_shop_des_0 = null;
    target.tv_brand_shop_des_1 = null;
    target.tv_brand_shop_des_2 = null;
    target.tv_brand_shop_des_3 = null;
    target.tv_brand_shop_des_4 = null;
    target.tv_brand_shop_des_5 = null;
    target.tv_brand_shop_nums = null;
    target.rl_brand_go_shop = null;
    target.ll_info = null;
    target.ll_top = null;
    target.ll_content = null;
    target.rl_go_shop = null;
    target.rl_content = null;
    target.tv_shop_img = null;
    target.tv_go_pc_buy = null;
    target.iv_brand_shop_logo = null;
    target.tv_favorites = null;
    target.tv_call_online = null;
    target.tv_go_buy = null;
    target.tv_call_phone_num = null;
    target.ll_brand_old_price = null;
    target.view_line_bottom = null;
    target.layout_empty = null;
    target.iv_transaction = null;

    // The anonymous listeners capture the activity, so each must be removed from its view;
    // otherwise the views would keep the activity reachable.
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
