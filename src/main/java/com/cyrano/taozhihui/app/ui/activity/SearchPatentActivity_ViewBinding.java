/*
 * Resolves the four @BindView fields of SearchPatentActivity from a view tree and clears them
 * again on unbind. The one-argument constructor searches the activity's whole window.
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
import com.cyrano.taozhihui.mvp.ui.widget.DropDownMenu;

public class SearchPatentActivity_ViewBinding implements Unbinder {
  private SearchPatentActivity target;

  @UiThread
  public SearchPatentActivity_ViewBinding(SearchPatentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPatentActivity_ViewBinding(SearchPatentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so layout
    // changes fail here instead of later.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerView'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPatentActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.refreshview = null;
    target.recyclerView = null;
    target.layout_empty = null;
  }
}
