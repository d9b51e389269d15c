/*
 * Assigns the fragment's refresh layout, list and empty layout from the inflated view by id, and
 * unbind sets those fields to null again.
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

public class UserCollectBrandFragment_ViewBinding implements Unbinder {
  private UserCollectBrandFragment target;

  @UiThread
  public UserCollectBrandFragment_ViewBinding(UserCollectBrandFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes it throw with the
    // field name in the message.
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectBrandFragment target = this.target;
    // The stored target is cleared before the fields, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshview = null;
    target.recyclerView = null;
    target.layout_empty = null;
  }
}
