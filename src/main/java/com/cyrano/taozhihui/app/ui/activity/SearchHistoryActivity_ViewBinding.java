/*
 * Stores eleven required views of the search-history screen in SearchHistoryActivity's fields, and
 * nulls them again on unbind. The constructor looks up each view by id under a root view and casts
 * it to the field's type. A missing or mistyped view stops construction with an exception. No
 * listeners are attached here.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.mvp.ui.widget.DropDownMenu;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHistoryActivity_ViewBinding implements Unbinder {
  private SearchHistoryActivity target;

  @UiThread
  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
    // Searches the whole window through the decor view, so this needs the activity's content view
    // to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target, View source) {
    this.target = target;

    // mFlowLayout is bound to the id flowlayoutview, so the field and id names differ.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayoutview, "field 'mFlowLayout'", TagFlowLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    // recyclerView maps to recyclerView_buy here, not to recyclerView_search as in the brand
    // search binding, so each screen's layout must declare its own id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_buy, "field 'recyclerView'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", EmptyLayout.class);
    // The two image buttons are bound as plain fields, and no click listener is attached to them
    // in this binding.
    target.ib_delete_search = Utils.findRequiredViewAsType(source, R.id.ib_delete_search, "field 'ib_delete_search'", ImageButton.class);
    target.ib_clear_history = Utils.findRequiredViewAsType(source, R.id.ib_clear_history, "field 'ib_clear_history'", ImageButton.class);
    target.tv_search_text = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tv_search_text'", TextView.class);
    target.tv_no_search_text = Utils.findRequiredViewAsType(source, R.id.tv_no_search_text, "field 'tv_no_search_text'", TextView.class);
    target.ll_search_history = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_search_history'", LinearLayout.class);
    // The view under rl_search_content must be an AutoRelativeLayout, or the cast inside the
    // lookup throws.
    target.rl_search_content = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'rl_search_content'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryActivity target = this.target;
    // Throws on a second call, because the first call set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared; with no listeners attached, there is nothing else to detach.
    target.mFlowLayout = null;
    target.dropDownMenu = null;
    target.refreshview = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.ib_delete_search = null;
    target.ib_clear_history = null;
    target.tv_search_text = null;
    target.tv_no_search_text = null;
    target.ll_search_history = null;
    target.rl_search_content = null;
  }
}
