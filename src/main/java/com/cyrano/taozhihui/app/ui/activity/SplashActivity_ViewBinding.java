/*
 * Binds the splash activity's welcomeImageView field to the ImageView with id iv_welcome, and
 * clears that field again when unbound.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Takes the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Fails with an exception naming welcomeImageView if the id is missing or if the view is not
    // an ImageView.
    target.welcomeImageView = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'welcomeImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the image view so the activity stops holding it.
    target.welcomeImageView = null;
  }
}
