/*
 * Finds the list, the refresh layout and the empty layout of the patent transfer screen in a root
 * view, stores them in the activity's fields, and clears them again in unbind.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.EmptyLayout;

public class PatentTransferActivity_ViewBinding implements Unbinder {
  private PatentTransferActivity target;

  @UiThread
  public PatentTransferActivity_ViewBinding(PatentTransferActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentTransferActivity_ViewBinding(PatentTransferActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_patent, "field 'recyclerView'", RecyclerView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview_patent, "field 'refreshview'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty_patent, "field 'layout_empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentTransferActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released while the activity object is still alive.
    target.recyclerView = null;
    target.refreshview = null;
    target.layout_empty = null;
  }
}
