/*
 * Butter Knife view binding for BuyFragment. The constructor looks up the drop-down menu, the
 * refresh layout, the list and the empty layout by id under the given root view and assigns them
 * to the fragment's fields. unbind later sets those same fields back to null.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.mvp.ui.widget.DropDownMenu;

public class BuyFragment_ViewBinding implements Unbinder {
  private BuyFragment target;

  @UiThread
  public BuyFragment_ViewBinding(BuyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change shows up when the binding is created rather than at first
    // use.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    // The recyclerView field is bound to the id recyclerView_buy and not to an id that matches the
    // field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_buy, "field 'recyclerView'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyFragment target = this.target;
    // Because target is cleared before the fields, a second unbind call fails here with
    // IllegalStateException instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.refreshview = null;
    target.recyclerView = null;
    target.layout_empty = null;
  }
}
