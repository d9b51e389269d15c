/*
 * Looks up twenty-two views by resource id under a root view and stores them in fields of a
 * UserCenterEditActivity. It also attaches debounced click listeners to ten of them, and each
 * listener forwards to the activity's single onClick(View). The constructor does all lookups and
 * wiring up front, so it must run after the layout is in place. unbind() reverses every step: it
 * nulls the stored fields, then detaches the listeners. It may be called only once per binding.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class UserCenterEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind(), which is how a second unbind() call
   * is detected.
   */
  private UserCenterEditActivity target;

  /**
   * Each of these ten View fields keeps the raw clickable view, so unbind() can remove its
   * listener after the activity's typed fields have already been nulled.
   */
  private View deleteNickNameView;

  private View phoneDeleteView;

  private View codeDeleteView;

  private View newPasswordView;

  private View oldPasswordView;

  private View addressNameView;

  private View addressPhoneView;

  private View seePassword1View;

  private View seePassword2View;

  private View registerCodeView;

  @UiThread
  public UserCenterEditActivity_ViewBinding(UserCenterEditActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterEditActivity_ViewBinding(final UserCenterEditActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, which needs both a typed field assignment
    // and a listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. If the id is missing or the
    // type does not match, it throws, and the error names the field from the description string.
    target.rl_user_edit_nick_name = Utils.findRequiredViewAsType(source, R.id.rl_user_edit_nick_name, "field 'rl_user_edit_nick_name'", AutoRelativeLayout.class);
    target.ll_user_edit_phone_num = Utils.findRequiredViewAsType(source, R.id.ll_user_edit_phone_num, "field 'll_user_edit_phone_num'", AutoLinearLayout.class);
    target.ll_user_edit_password = Utils.findRequiredViewAsType(source, R.id.ll_user_edit_password, "field 'll_user_edit_password'", AutoLinearLayout.class);
    target.ll_user_edit_address = Utils.findRequiredViewAsType(source, R.id.ll_user_edit_address, "field 'll_user_edit_address'", AutoLinearLayout.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_user_old_password = Utils.findRequiredViewAsType(source, R.id.et_user_old_password, "field 'et_user_old_password'", EditText.class);
    target.et_user_new_password = Utils.findRequiredViewAsType(source, R.id.et_user_new_password, "field 'et_user_new_password'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // For clickable views, lookup and cast are separate steps so the untyped view can be kept for
    // the listener. The description also names the onClick method so a failure points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ib_delete_nick_name, "field 'ib_delete_nick_name' and method 'onClick'");
    target.ib_delete_nick_name = Utils.castView(view, R.id.ib_delete_nick_name, "field 'ib_delete_nick_name'", ImageButton.class);
    deleteNickNameView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound button shares this one handler, so the activity has to branch on v.getId()
        // to tell the ten views apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_phone_delete, "field 'ib_phone_delete' and method 'onClick'");
    target.ib_phone_delete = Utils.castView(view, R.id.ib_phone_delete, "field 'ib_phone_delete'", ImageButton.class);
    phoneDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_code_delete, "field 'ib_code_delete' and method 'onClick'");
    target.ib_code_delete = Utils.castView(view, R.id.ib_code_delete, "field 'ib_code_delete'", ImageButton.class);
    codeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_new_password, "field 'ib_new_password' and method 'onClick'");
    target.ib_new_password = Utils.castView(view, R.id.ib_new_password, "field 'ib_new_password'", ImageButton.class);
    newPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_old_password, "field 'ib_old_password' and method 'onClick'");
    target.ib_old_password = Utils.castView(view, R.id.ib_old_password, "field 'ib_old_password'", ImageButton.class);
    oldPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_address_name, "field 'ib_address_name' and method 'onClick'");
    target.ib_address_name = Utils.castView(view, R.id.ib_address_name, "field 'ib_address_name'", ImageButton.class);
    addressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_address_phone, "field 'ib_address_phone' and method 'onClick'");
    target.ib_address_phone = Utils.castView(view, R.id.ib_address_phone, "field 'ib_address_phone'", ImageButton.class);
    addressPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern, but the two password-visibility toggles are bound as ImageView rather than
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.iv_see_password_1, "field 'iv_see_password_1' and method 'onClick'");
    target.iv_see_password_1 = Utils.castView(view, R.id.iv_see_password_1, "field 'iv_see_password_1'", ImageView.class);
    seePassword1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_password_2, "field 'iv_see_password_2' and method 'onClick'");
    target.iv_see_password_2 = Utils.castView(view, R.id.iv_see_password_2, "field 'iv_see_password_2'", ImageView.class);
    seePassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The code-request control is a TextView, yet it is wired to the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'tv_register_code' and method 'onClick'");
    target.tv_register_code = Utils.castView(view, R.id.tv_register_code, "field 'tv_register_code'", TextView.class);
    registerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last four inputs are field-only bindings with no listener, so no View is kept for them
    // and unbind() only nulls them.
    target.et_user_phone_num = Utils.findRequiredViewAsType(source, R.id.et_user_phone_num, "field 'et_user_phone_num'", EditText.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_address = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'et_user_address'", EditText.class);
    target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterEditActivity target = this.target;
    // Catches a second call. Without this check, a repeated unbind would throw a
    // NullPointerException on the listener views instead, because they were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields are touched, so it no longer holds the
    // activity even mid-way through.
    this.target = null;

    // Nulling all twenty-two fields lets the view hierarchy be released even if the activity
    // object outlives it.
    target.rl_user_edit_nick_name = null;
    target.ll_user_edit_phone_num = null;
    target.ll_user_edit_password = null;
    target.ll_user_edit_address = null;
    target.et_phone_num = null;
    target.et_user_old_password = null;
    target.et_user_new_password = null;
    target.et_code = null;
    target.ib_delete_nick_name = null;
    target.ib_phone_delete = null;
    target.ib_code_delete = null;
    target.ib_new_password = null;
    target.ib_old_password = null;
    target.ib_address_name = null;
    target.ib_address_phone = null;
    target.iv_see_password_1 = null;
    target.iv_see_password_2 = null;
    target.tv_register_code = null;
    target.et_user_phone_num = null;
    target.et_user_name = null;
    target.et_user_address = null;
    target.et_nick_name = null;

    // Removing the listeners matters because each anonymous listener captured the final target. A
    // view still holding one would keep the activity reachable. The references are dropped after
    // detaching so this binding holds no views either.
    deleteNickNameView.setOnClickListener(null);
    deleteNickNameView = null;
    phoneDeleteView.setOnClickListener(null);
    phoneDeleteView = null;
    codeDeleteView.setOnClickListener(null);
    codeDeleteView = null;
    newPasswordView.setOnClickListener(null);
    newPasswordView = null;
    oldPasswordView.setOnClickListener(null);
    oldPasswordView = null;
    addressNameView.setOnClickListener(null);
    addressNameView = null;
    addressPhoneView.setOnClickListener(null);
    addressPhoneView = null;
    seePassword1View.setOnClickListener(null);
    seePassword1View = null;
    seePassword2View.setOnClickListener(null);
    seePassword2View = null;
    registerCodeView.setOnClickListener(null);
    registerCodeView = null;
  }
}
