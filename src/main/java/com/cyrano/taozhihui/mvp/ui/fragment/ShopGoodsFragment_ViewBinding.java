/*
 * Connects ShopGoodsFragment's view fields to the views in an inflated layout and clears them
 * again. The constructor looks up each view by id and casts it to the field's type. unbind nulls
 * the same fields and can run only once per binding.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.EmptyLayout;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
  private ShopGoodsFragment target;

  @UiThread
  public ShopGoodsFragment_ViewBinding(ShopGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view has
    // another type, and the field name appears in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyLayout.class);
    target.tv_data_count = Utils.findRequiredViewAsType(source, R.id.tv_data_count, "field 'tv_data_count'", TextView.class);
    target.tv_sort_new = Utils.findRequiredViewAsType(source, R.id.tv_sort_new, "field 'tv_sort_new'", TextView.class);
    target.tv_sort_rq = Utils.findRequiredViewAsType(source, R.id.tv_sort_rq, "field 'tv_sort_rq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshview = null;
    target.layout_empty = null;
    target.tv_data_count = null;
    target.tv_sort_new = null;
    target.tv_sort_rq = null;
  }
}
