/*
 * Wires the views of a UserCollectShopFragment layout into the fragment's fields and later clears
 * them. The constructor finds the refresh layout, list and empty-state widget by id in the given
 * root view, and unbind drops those references and detaches the binder from its fragment.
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

public class UserCollectShopFragment_ViewBinding implements Unbinder {
  private UserCollectShopFragment target;

  @UiThread
  public UserCollectShopFragment_ViewBinding(UserCollectShopFragment target, View source) {
    this.target = target;

    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectShopFragment target = this.target;
    // Setting target to null right after this check makes a second unbind throw
    // IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshview = null;
    target.recyclerView = null;
    target.layout_empty = null;
  }
}
