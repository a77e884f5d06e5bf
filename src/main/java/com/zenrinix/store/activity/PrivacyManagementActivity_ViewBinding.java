/*
 * Binds PrivacyManagementActivity's toolbar title field and attaches debouncing click listeners to
 * four views. Each listener forwards the tapped view to the activity's single onClick, which
 * branches on its id. The four views are kept in fields so that unbind can detach their listeners.
 * unbind also clears the title field and throws if called a second time.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class PrivacyManagementActivity_ViewBinding implements Unbinder {
  private PrivacyManagementActivity target;

  private View imgBackView;

  private View llInfGatherControlView;

  private View llPermissionControlView;

  private View llSdkControlView;

  @UiThread
  public PrivacyManagementActivity_ViewBinding(PrivacyManagementActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be in place, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyManagementActivity_ViewBinding(final PrivacyManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing wrapper filters taps that arrive in quick succession, then calls doClick,
    // which hands the tapped view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inf_gather_control, "method 'onClick'");
    llInfGatherControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_permission_control, "method 'onClick'");
    llPermissionControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sdk_control, "method 'onClick'");
    llSdkControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;

    // Each listener is set back to null so these views no longer call into the released activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llInfGatherControlView.setOnClickListener(null);
    llInfGatherControlView = null;
    llPermissionControlView.setOnClickListener(null);
    llPermissionControlView = null;
    llSdkControlView.setOnClickListener(null);
    llSdkControlView = null;
  }
}
