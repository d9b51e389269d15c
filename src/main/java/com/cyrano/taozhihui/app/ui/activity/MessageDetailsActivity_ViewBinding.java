/*
 * Binds the two message text views of a MessageDetailsActivity by id and clears them again on
 * unbind.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in the error.
    target.tv_msg_des = Utils.findRequiredViewAsType(source, R.id.tv_msg_des, "field 'tv_msg_des'", TextView.class);
    target.tv_msg_date = Utils.findRequiredViewAsType(source, R.id.tv_msg_date, "field 'tv_msg_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_des = null;
    target.tv_msg_date = null;
  }
}
