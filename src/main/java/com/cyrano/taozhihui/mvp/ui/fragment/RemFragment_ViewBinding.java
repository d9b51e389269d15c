/*
 * Connects a RemFragment to its layout: the constructor looks up seventeen views for the
 * fragment's fields and attaches a click listener to fifteen views. Every listener forwards to the
 * fragment's single onClick with the tapped view. Each listened view is also kept in a view_
 * field, because some of them, such as the sale images and several rem_ rows, have no field on the
 * fragment, and unbind needs every one to detach its listener. unbind nulls the fragment's fields,
 * then removes each listener and drops the kept view, and it may run only once.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RemFragment_ViewBinding implements Unbinder {
  private RemFragment target;

  /**
   * Set in the constructor to the same object as target.iv_message; kept here only so unbind can
   * detach its listener.
   */
  private View view_iv_message;

  /**
   * Click-only view: the fragment has no field for it, so this reference is the only one unbind
   * can use.
   */
  private View view_iv_rem_sale_1;

  private View view_iv_rem_sale_2;

  private View view_iv_rem_sale_3;

  private View view_ll_rem_transfer;

  private View view_ll_rem_permit;

  private View view_ll_rem_pledge;

  private View view_ll_rem_more;

  private View view_tv_rem_zr_title;

  private View view_tv_rem_xk_title;

  private View view_tv_rem_reset_transfer;

  private View view_tv_rem_reset_permit;

  private View view_tv_rem_reset_news;

  private View view_ll_rem_sell;

  private View view_ll_rem_assess;

  /**
   * There is no one-argument constructor here, so the caller must pass the fragment's root view as
   * source.
   */
  @UiThread
  public RemFragment_ViewBinding(final RemFragment target, View source) {
    // Kept so unbind can reach the fragment; cleared there.
    this.target = target;

    // Reused for each view that gets a listener, holding the untyped View between lookup and cast.
    View view;
    // Looked up untyped first, so the same View can be cast for the field, stored for unbind and
    // given a listener. The description names both the field and the method, so a missing id is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    view_iv_message = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, then calls
    // doClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener makes this same call, so onClick can tell the fifteen sources apart only
        // through p0, the tapped view.
        target.onClick(p0);
      }
    });
    // Field only: looked up already cast, with no listener and no view_ reference.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    // Banner and refresh layout are typed to their library classes, so a view of another class
    // under these ids throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_hot_rem_zr = Utils.findRequiredViewAsType(source, R.id.ll_hot_rem_zr, "field 'll_hot_rem_zr'", LinearLayout.class);
    target.rv_hot_transfer = Utils.findRequiredViewAsType(source, R.id.rv_hot_transfer, "field 'rv_hot_transfer'", RecyclerView.class);
    // Same four steps as iv_message: untyped lookup, cast for the field, stored in a view_ field,
    // listener attached.
    view = Utils.findRequiredView(source, R.id.tv_rem_reset_transfer, "field 'tv_rem_reset_transfer' and method 'onClick'");
    target.tv_rem_reset_transfer = Utils.castView(view, R.id.tv_rem_reset_transfer, "field 'tv_rem_reset_transfer'", TextView.class);
    view_tv_rem_reset_transfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rem_zr_title, "field 'tv_rem_zr_title' and method 'onClick'");
    target.tv_rem_zr_title = Utils.castView(view, R.id.tv_rem_zr_title, "field 'tv_rem_zr_title'", TextView.class);
    view_tv_rem_zr_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_hot_rem_xk = Utils.findRequiredViewAsType(source, R.id.ll_hot_rem_xk, "field 'll_hot_rem_xk'", LinearLayout.class);
    target.rv_hot_permit = Utils.findRequiredViewAsType(source, R.id.rv_hot_permit, "field 'rv_hot_permit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rem_reset_permit, "field 'tv_rem_reset_permit' and method 'onClick'");
    target.tv_rem_reset_permit = Utils.castView(view, R.id.tv_rem_reset_permit, "field 'tv_rem_reset_permit'", TextView.class);
    view_tv_rem_reset_permit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rem_xk_title, "field 'tv_rem_xk_title' and method 'onClick'");
    target.tv_rem_xk_title = Utils.castView(view, R.id.tv_rem_xk_title, "field 'tv_rem_xk_title'", TextView.class);
    view_tv_rem_xk_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_hot_rem_zx = Utils.findRequiredViewAsType(source, R.id.ll_hot_rem_zx, "field 'll_hot_rem_zx'", LinearLayout.class);
    target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv_news'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rem_reset_news, "field 'tv_rem_reset_news' and method 'onClick'");
    target.tv_rem_reset_news = Utils.castView(view, R.id.tv_rem_reset_news, "field 'tv_rem_reset_news'", TextView.class);
    view_tv_rem_reset_news = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so nothing is checked beyond the id being found.
    target.view_red_dot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'view_red_dot'");
    target.tv_column_1_title = Utils.findRequiredViewAsType(source, R.id.tv_column_1_title, "field 'tv_column_1_title'", TextView.class);
    target.tv_column_2_title = Utils.findRequiredViewAsType(source, R.id.tv_column_2_title, "field 'tv_column_2_title'", TextView.class);
    // Click only: the description names just the method, and nothing is assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_rem_sale_1, "method 'onClick'");
    view_iv_rem_sale_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rem_sale_2, "method 'onClick'");
    view_iv_rem_sale_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rem_sale_3, "method 'onClick'");
    view_iv_rem_sale_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rem_transfer, "method 'onClick'");
    view_ll_rem_transfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rem_permit, "method 'onClick'");
    view_ll_rem_permit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rem_pledge, "method 'onClick'");
    view_ll_rem_pledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rem_more, "method 'onClick'");
    view_ll_rem_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sell and assess rows are click-only, like the sale images.
    view = Utils.findRequiredView(source, R.id.ll_rem_sell, "method 'onClick'");
    view_ll_rem_sell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; a missing id anywhere above throws out of the constructor, leaving the fields
    // and listeners bound so far in place.
    view = Utils.findRequiredView(source, R.id.ll_rem_assess, "method 'onClick'");
    view_ll_rem_assess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first; a second unbind then finds null and
    // throws.
    RemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The seventeen fragment fields set in the constructor are cleared here.
    target.iv_message = null;
    target.refreshView = null;
    target.banner = null;
    target.ll_hot_rem_zr = null;
    target.rv_hot_transfer = null;
    target.tv_rem_reset_transfer = null;
    target.tv_rem_zr_title = null;
    target.ll_hot_rem_xk = null;
    target.rv_hot_permit = null;
    target.tv_rem_reset_permit = null;
    target.tv_rem_xk_title = null;
    target.ll_hot_rem_zx = null;
    target.rv_news = null;
    target.tv_rem_reset_news = null;
    target.view_red_dot = null;
    target.tv_column_1_title = null;
    target.tv_column_2_title = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the fragment through target.
    view_iv_message.setOnClickListener(null);
    view_iv_message = null;
    view_iv_rem_sale_1.setOnClickListener(null);
    view_iv_rem_sale_1 = null;
    view_iv_rem_sale_2.setOnClickListener(null);
    view_iv_rem_sale_2 = null;
    view_iv_rem_sale_3.setOnClickListener(null);
    view_iv_rem_sale_3 = null;
    view_ll_rem_transfer.setOnClickListener(null);
    view_ll_rem_transfer = null;
    view_ll_rem_permit.setOnClickListener(null);
    view_ll_rem_permit = null;
    view_ll_rem_pledge.setOnClickListener(null);
    view_ll_rem_pledge = null;
    view_ll_rem_more.setOnClickListener(null);
    view_ll_rem_more = null;
    // The fifteen detach pairs cover exactly the fifteen view_ fields, in a different order from
    // binding.
    view_tv_rem_zr_title.setOnClickListener(null);
    view_tv_rem_zr_title = null;
    view_tv_rem_xk_title.setOnClickListener(null);
    view_tv_rem_xk_title = null;
    view_tv_rem_reset_transfer.setOnClickListener(null);
    view_tv_rem_reset_transfer = null;
    view_tv_rem_reset_permit.setOnClickListener(null);
    view_tv_rem_reset_permit = null;
    view_tv_rem_reset_news.setOnClickListener(null);
    view_tv_rem_reset_news = null;
    // Each pair clears the listener before the reference, since the reference is needed to make
    // that call.
    view_ll_rem_sell.setOnClickListener(null);
    view_ll_rem_sell = null;
    view_ll_rem_assess.setOnClickListener(null);
    view_ll_rem_assess = null;
  }
}
