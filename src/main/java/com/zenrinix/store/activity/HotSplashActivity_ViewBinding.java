/*
 * Looks up HotSplashActivity's SplashView and bottom bar by resource id and stores them in its
 * fields; unbind clears both and drops the link to the activity. The one-argument constructor
 * searches the window's decor view.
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

public class HotSplashActivity_ViewBinding implements Unbinder {
  private HotSplashActivity target;

  @UiThread
  public HotSplashActivity_ViewBinding(HotSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSplashActivity_ViewBinding(HotSplashActivity target, View source) {
    this.target = target;

    // Throws if either view is absent from source or has another type.
    target.mSplashView = Utils.findRequiredViewAsType(source, R.id.splash_view, "field 'mSplashView'", SplashView.class);
    target.mLlBottomControl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_control, "field 'mLlBottomControl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSplashActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashView = null;
    target.mLlBottomControl = null;
  }
}
