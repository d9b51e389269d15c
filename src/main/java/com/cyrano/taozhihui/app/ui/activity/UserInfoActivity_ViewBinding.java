/*
 * Connects UserInfoActivity's annotated fields to views found under a given root, and routes
 * clicks on seven of those views to the activity's onClick. Construction looks up each id as
 * required and casts the view to its field's type. It also keeps its own reference to every
 * clickable view, so unbind can detach their listeners. unbind works once: it nulls the target,
 * each bound field and each listener, and a second call throws.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks this binding as already released.
   */
  private UserInfoActivity target;

  /**
   * Clickable views are held apart from the activity's fields, so unbind can still clear their
   * listeners after it has nulled those fields.
   */
  private View rlUserNickNameView;
  private View rlUserInfoHeaderView;
  private View rlUserAddAddressView;
  private View rlUserEditPasswordView;
  private View rlUserPhoneNumView;
  private View tvAddAddressView;
  private View tvEditAddressView;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found; the
   * content layout must already be set when this runs.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is missing, so the
    // layout must contain every id bound here.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_user_nick_name, "field 'rl_user_nick_name' and method 'onClick'");
    target.rl_user_nick_name = Utils.castView(view, R.id.rl_user_nick_name, "field 'rl_user_nick_name'", AutoRelativeLayout.class);
    rlUserNickNameView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
    // handled the first one, so a rapid double tap gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info_header, "field 'rl_user_info_header' and method 'onClick'");
    target.rl_user_info_header = Utils.castView(view, R.id.rl_user_info_header, "field 'rl_user_info_header'", AutoRelativeLayout.class);
    rlUserInfoHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_add_address, "field 'rl_user_add_address' and method 'onClick'");
    target.rl_user_add_address = Utils.castView(view, R.id.rl_user_add_address, "field 'rl_user_add_address'", AutoRelativeLayout.class);
    rlUserAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_edit_password, "field 'rl_user_edit_password' and method 'onClick'");
    target.rl_user_edit_password = Utils.castView(view, R.id.rl_user_edit_password, "field 'rl_user_edit_password'", AutoRelativeLayout.class);
    rlUserEditPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_phone_num, "field 'rl_user_phone_num' and method 'onClick'");
    target.rl_user_phone_num = Utils.castView(view, R.id.rl_user_phone_num, "field 'rl_user_phone_num'", AutoRelativeLayout.class);
    rlUserPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display-only views get no listener, so they are not tracked for unbind.
    target.tv_user_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tv_user_nick_name'", TextView.class);
    target.tv_user_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_num, "field 'tv_user_phone_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'onClick'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "field 'tv_edit_address' and method 'onClick'");
    target.tv_edit_address = Utils.castView(view, R.id.tv_edit_address, "field 'tv_edit_address'", TextView.class);
    tvEditAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_address_text = Utils.findRequiredViewAsType(source, R.id.tv_address_text, "field 'tv_address_text'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.view_line_address = Utils.findRequiredView(source, R.id.view_line_address, "field 'view_line_address'");
    target.iv_user_heard = Utils.findRequiredViewAsType(source, R.id.iv_user_heard, "field 'iv_user_heard'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above fails on any later call.
    this.target = null;

    target.ll_content = null;
    target.rl_user_nick_name = null;
    target.rl_user_info_header = null;
    target.rl_user_add_address = null;
    target.rl_user_edit_password = null;
    target.rl_user_phone_num = null;
    target.tv_user_nick_name = null;
    target.tv_user_phone_num = null;
    target.tv_add_address = null;
    target.tv_edit_address = null;
    target.tv_address_name = null;
    target.tv_phone_num = null;
    target.tv_address_text = null;
    target.view_line_address = null;
    target.iv_user_heard = null;

    // Listeners are removed so the views no longer call into the released activity.
    rlUserNickNameView.setOnClickListener(null);
    rlUserNickNameView = null;
    rlUserInfoHeaderView.setOnClickListener(null);
    rlUserInfoHeaderView = null;
    rlUserAddAddressView.setOnClickListener(null);
    rlUserAddAddressView = null;
    rlUserEditPasswordView.setOnClickListener(null);
    rlUserEditPasswordView = null;
    rlUserPhoneNumView.setOnClickListener(null);
    rlUserPhoneNumView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    tvEditAddressView.setOnClickListener(null);
    tvEditAddressView = null;
  }
}
