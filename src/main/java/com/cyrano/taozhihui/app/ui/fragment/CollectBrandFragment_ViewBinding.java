/*
 * Fills the fragment's three view fields by looking up their ids in the given root view, and
 * clears them again on unbind.
 */
package com.cyrano.taozhihui.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.EmptyLayout;

public class CollectBrandFragment_ViewBinding implements Unbinder {
  private CollectBrandFragment target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has a
   * different type.
   */
  @UiThread
  public CollectBrandFragment_ViewBinding(CollectBrandFragment target, View source) {
    this.target = target;

    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_ask_buy, "field 'recyclerView'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectBrandFragment target = this.target;
    // A second unbind throws. Setting target to null first stops this binding from keeping the
    // fragment reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshview = null;
    target.recyclerView = null;
    target.layout_empty = null;
  }
}
