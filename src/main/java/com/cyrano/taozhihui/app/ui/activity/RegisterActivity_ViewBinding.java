/*
 * Binds the views of RegisterActivity's layout into the activity's fields and sends clicks on
 * eight views to the activity's single onClick method. The constructor does every lookup and
 * listener setup in one pass. Each clickable view is also kept in a private field of this class so
 * unbind can detach its listener later. unbind then nulls the activity fields and those private
 * references, and it may run only once.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the seven other View fields below
   * have the same role for their views.
   */
  private View ivSeeRegisterPasswordView;

  private View registerExpertProtocolCbView;

  private View ivRegisterDeletePhoneView;

  private View ivDeletePasswordView;

  private View ivDeleteCodeView;

  private View tvRegisterCodeView;

  private View textRegisterView;

  private View registExpertProtocolTvView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched in the whole
    // window; the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // Views that need both a field and a click handler are looked up once and then cast, so the
    // field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.iv_see_register_password, "field 'iv_see_register_password' and method 'onClick'");
    target.iv_see_register_password = Utils.castView(view, R.id.iv_see_register_password, "field 'iv_see_register_password'", ImageView.class);
    ivSeeRegisterPasswordView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view sends its click here, so the activity's onClick must branch on the id
        // of p0.
        target.onClick(p0);
      }
    });
    target.text_login = Utils.findRequiredViewAsType(source, R.id.text_login, "field 'text_login'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_expert_protocol_cb, "field 'register_expert_protocol_cb' and method 'onClick'");
    target.register_expert_protocol_cb = Utils.castView(view, R.id.register_expert_protocol_cb, "field 'register_expert_protocol_cb'", AppCompatCheckBox.class);
    registerExpertProtocolCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_delete_phone, "field 'iv_register_delete_phone' and method 'onClick'");
    target.iv_register_delete_phone = Utils.castView(view, R.id.iv_register_delete_phone, "field 'iv_register_delete_phone'", ImageView.class);
    ivRegisterDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'iv_delete_password' and method 'onClick'");
    target.iv_delete_password = Utils.castView(view, R.id.iv_delete_password, "field 'iv_delete_password'", ImageView.class);
    ivDeletePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_code, "field 'iv_delete_code' and method 'onClick'");
    target.iv_delete_code = Utils.castView(view, R.id.iv_delete_code, "field 'iv_delete_code'", ImageView.class);
    ivDeleteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'tv_register_code' and method 'onClick'");
    target.tv_register_code = Utils.castView(view, R.id.tv_register_code, "field 'tv_register_code'", TextView.class);
    tvRegisterCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register, "field 'text_register' and method 'onClick'");
    target.text_register = Utils.castView(view, R.id.text_register, "field 'text_register'", TextView.class);
    textRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound as a field only and gets no listener.
    target.register_expert_protocol_tv = Utils.findRequiredViewAsType(source, R.id.register_expert_protocol_tv, "field 'register_expert_protocol_tv'", TextView.class);
    // A different id from the field above: this view has a click handler but no activity field, so
    // it is held only in registExpertProtocolTvView.
    view = Utils.findRequiredView(source, R.id.regist_expert_protocol_tv, "method 'onClick'");
    registExpertProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // This guard makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.et_password = null;
    target.iv_see_register_password = null;
    target.text_login = null;
    target.register_expert_protocol_cb = null;
    target.iv_register_delete_phone = null;
    target.iv_delete_password = null;
    target.iv_delete_code = null;
    target.tv_register_code = null;
    target.text_register = null;
    target.register_expert_protocol_tv = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference the
    // activity.
    ivSeeRegisterPasswordView.setOnClickListener(null);
    ivSeeRegisterPasswordView = null;
    registerExpertProtocolCbView.setOnClickListener(null);
    registerExpertProtocolCbView = null;
    ivRegisterDeletePhoneView.setOnClickListener(null);
    ivRegisterDeletePhoneView = null;
    ivDeletePasswordView.setOnClickListener(null);
    ivDeletePasswordView = null;
    ivDeleteCodeView.setOnClickListener(null);
    ivDeleteCodeView = null;
    tvRegisterCodeView.setOnClickListener(null);
    tvRegisterCodeView = null;
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
    registExpertProtocolTvView.setOnClickListener(null);
    registExpertProtocolTvView = null;
  }
}
