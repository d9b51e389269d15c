/*
 * Binds the activity's et_content field to the EditText with id et_content, and clears that field
 * again when unbound.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

public class AskBuyEditActivity_ViewBinding implements Unbinder {
  private AskBuyEditActivity target;

  @UiThread
  public AskBuyEditActivity_ViewBinding(AskBuyEditActivity target) {
    // Uses the window's decor view as the root. This means the layout must already be set, or the
    // lookup will not find the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskBuyEditActivity_ViewBinding(AskBuyEditActivity target, View source) {
    this.target = target;

    // Throws if no view has this id, or if the view found is not an EditText. The string names the
    // field in that error.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskBuyEditActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the view be collected along with the activity's layout.
    target.et_content = null;
  }
}
