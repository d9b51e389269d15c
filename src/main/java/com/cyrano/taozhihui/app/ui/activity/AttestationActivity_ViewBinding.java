/*
 * Finds the verification screen's six text fields, company image and delete view inside a root
 * view, stores them in the activity, and clears them on unbind. The one-argument constructor
 * searches the window's decor view, so the content layout must be set first. view_delete is bound
 * as a plain View without a type check, while the others are checked against their field types.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

public class AttestationActivity_ViewBinding implements Unbinder {
  private AttestationActivity target;

  @UiThread
  public AttestationActivity_ViewBinding(AttestationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttestationActivity_ViewBinding(AttestationActivity target, View source) {
    this.target = target;

    target.et_org_name = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'et_org_name'", EditText.class);
    target.et_org_contact = Utils.findRequiredViewAsType(source, R.id.et_org_contact, "field 'et_org_contact'", EditText.class);
    target.et_org_contact_level = Utils.findRequiredViewAsType(source, R.id.et_org_contact_level, "field 'et_org_contact_level'", EditText.class);
    target.et_org_code = Utils.findRequiredViewAsType(source, R.id.et_org_code, "field 'et_org_code'", EditText.class);
    target.et_org_emil = Utils.findRequiredViewAsType(source, R.id.et_org_emil, "field 'et_org_emil'", EditText.class);
    target.et_org_phone = Utils.findRequiredViewAsType(source, R.id.et_org_phone, "field 'et_org_phone'", EditText.class);
    target.iv_company_img = Utils.findRequiredViewAsType(source, R.id.iv_company_img, "field 'iv_company_img'", ImageView.class);
    target.view_delete = Utils.findRequiredView(source, R.id.view_delete, "field 'view_delete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AttestationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes a second unbind fail at the null check
    // above.
    this.target = null;

    // Cleared fields let the views be released with the screen, and any use of them after unbind
    // sees null.
    target.et_org_name = null;
    target.et_org_contact = null;
    target.et_org_contact_level = null;
    target.et_org_code = null;
    target.et_org_emil = null;
    target.et_org_phone = null;
    target.iv_company_img = null;
    target.view_delete = null;
  }
}
