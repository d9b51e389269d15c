/*
 * Connects UserBidHistoryActivity's three view fields to views in a layout and clears them later.
 * The one-argument constructor searches the activity's decor view; the two-argument one searches
 * any root it is given.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.EmptyLayout;

public class UserBidHistoryActivity_ViewBinding implements Unbinder {
  private UserBidHistoryActivity target;

  @UiThread
  public UserBidHistoryActivity_ViewBinding(UserBidHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBidHistoryActivity_ViewBinding(UserBidHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type, so the layout must contain all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshview'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBidHistoryActivity target = this.target;
    // unbind works only once: the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshview = null;
    target.layout_empty = null;
  }
}
