/*
 * Binds the two views SplashActivity uses by looking them up by id under a source view and casting
 * them, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view. findRequiredViewAsType throws if an id is missing or has the wrong type. unbind works
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.SplashView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mSplashView = Utils.findRequiredViewAsType(source, R.id.splash_view, "field 'mSplashView'", SplashView.class);
    target.mLlBottomControl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_control, "field 'mLlBottomControl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashView = null;
    target.mLlBottomControl = null;
  }
}
