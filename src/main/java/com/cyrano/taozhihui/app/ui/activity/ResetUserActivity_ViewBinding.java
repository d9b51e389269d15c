/*
 * Binds the views of a reset screen with three step layouts to the fields of ResetUserActivity,
 * and routes seven clickable views to that activity's single onClick method. The constructor looks
 * up each required view by id under a root view and stores it in the target. For each clickable
 * view it also keeps its own reference so that unbind can detach the listener later. unbind clears
 * all of this once, after construction; a second call throws.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

public class ResetUserActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ResetUserActivity target;

  /**
   * Clickable views are held here as well as in the activity's fields, so unbind can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View textNext1View;

  private View tvCode2View;

  private View textNext2View;

  private View ivSeePassword3View;

  private View textNext3View;

  private View ivDeletePhoneView;

  private View ivDeletePasswordView;

  /**
   * Searches the activity's whole window through its decor view, so it must run after the content
   * view is set, or the required lookups throw.
   */
  @UiThread
  public ResetUserActivity_ViewBinding(ResetUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetUserActivity_ViewBinding(final ResetUserActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing under source or the
    // view is not of the given class; the quoted text only feeds that error message.
    target.ll_layout_reset_1 = Utils.findRequiredViewAsType(source, R.id.ll_layout_reset_1, "field 'll_layout_reset_1'", LinearLayout.class);
    target.ll_layout_reset_2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_reset_2, "field 'll_layout_reset_2'", LinearLayout.class);
    target.ll_layout_reset_3 = Utils.findRequiredViewAsType(source, R.id.ll_layout_reset_3, "field 'll_layout_reset_3'", LinearLayout.class);
    target.et_phone_1 = Utils.findRequiredViewAsType(source, R.id.et_phone_1, "field 'et_phone_1'", EditText.class);
    // For clickable views the lookup and the cast are separate steps so the same View can be
    // stored in the target and kept for unbind; the description also names onClick for the error
    // message.
    view = Utils.findRequiredView(source, R.id.text_next_1, "field 'text_next_1' and method 'onClick'");
    target.text_next_1 = Utils.castView(view, R.id.text_next_1, "field 'text_next_1'", TextView.class);
    textNext1View = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick; p0 is the
    // clicked view, so the shared target.onClick must tell the seven views apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_code_2 and, below, tv_phone_2 are bound without a listener; only views named with method
    // 'onClick' get one.
    target.et_code_2 = Utils.findRequiredViewAsType(source, R.id.et_code_2, "field 'et_code_2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_2, "field 'tv_code_2' and method 'onClick'");
    target.tv_code_2 = Utils.castView(view, R.id.tv_code_2, "field 'tv_code_2'", TextView.class);
    tvCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone_2 = Utils.findRequiredViewAsType(source, R.id.tv_phone_2, "field 'tv_phone_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_next_2, "field 'text_next_2' and method 'onClick'");
    target.text_next_2 = Utils.castView(view, R.id.text_next_2, "field 'text_next_2'", TextView.class);
    textNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password field gets no listener, but the iv_see_password_3 view next to it does.
    target.et_news_password_3 = Utils.findRequiredViewAsType(source, R.id.et_news_password_3, "field 'et_news_password_3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_password_3, "field 'iv_see_password_3' and method 'onClick'");
    target.iv_see_password_3 = Utils.castView(view, R.id.iv_see_password_3, "field 'iv_see_password_3'", ImageView.class);
    ivSeePassword3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_next_3, "field 'text_next_3' and method 'onClick'");
    target.text_next_3 = Utils.castView(view, R.id.text_next_3, "field 'text_next_3'", TextView.class);
    textNext3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two delete icons are wired to the same onClick as the step buttons, so that method sees
    // nine fields but seven clickable ids.
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'iv_delete_phone' and method 'onClick'");
    target.iv_delete_phone = Utils.castView(view, R.id.iv_delete_phone, "field 'iv_delete_phone'", ImageView.class);
    ivDeletePhoneView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second call sees null and throws instead of
    // touching the fields again.
    ResetUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer refers to the views after unbinding.
    target.ll_layout_reset_1 = null;
    target.ll_layout_reset_2 = null;
    target.ll_layout_reset_3 = null;
    target.et_phone_1 = null;
    target.text_next_1 = null;
    target.et_code_2 = null;
    target.tv_code_2 = null;
    target.tv_phone_2 = null;
    target.text_next_2 = null;
    target.et_news_password_3 = null;
    target.iv_see_password_3 = null;
    target.text_next_3 = null;
    target.iv_delete_phone = null;
    target.iv_delete_password = null;

    // Each anonymous listener captures the target activity, so listeners are removed before the
    // references are dropped; a view that outlived the binding would otherwise keep the activity
    // reachable.
    textNext1View.setOnClickListener(null);
    textNext1View = null;
    tvCode2View.setOnClickListener(null);
    tvCode2View = null;
    textNext2View.setOnClickListener(null);
    textNext2View = null;
    ivSeePassword3View.setOnClickListener(null);
    ivSeePassword3View = null;
    textNext3View.setOnClickListener(null);
    textNext3View = null;
    ivDeletePhoneView.setOnClickListener(null);
    ivDeletePhoneView = null;
    ivDeletePasswordView.setOnClickListener(null);
    ivDeletePasswordView = null;
  }
}
