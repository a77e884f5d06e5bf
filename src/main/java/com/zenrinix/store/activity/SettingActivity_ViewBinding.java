/*
 * Fills SettingActivity's @BindView fields from a root view and attaches one debouncing listener
 * per clickable row, each calling the same onClick, which switches on the view id. The logout and
 * cancel-account rows are both fields and click targets, so a single lookup serves both. unbind()
 * nulls the fields and detaches the listeners, and it can run only once.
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
import com.zenrinix.store.widget.UpgradeProgressWidget;
import com.zenrinix.store.widget.UpgradeWidget;

/**
 * Binds SettingActivity's fields and routes every row's click to its onClick. The clickable views
 * are kept so unbind() can detach their listeners.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here marks the binding as already released.
   */
  private SettingActivity target;

  private View tvLoginOutView;

  private View llCancelAccountView;

  private View llVersionControlView;

  private View imgBackView;

  private View llPrivacyManagementView;

  private View llBusinessLicenseView;

  private View llServiceAgreementView;

  private View llPrivacyPolicyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root, so this works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in the message.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mUpgradeWidget = Utils.findRequiredViewAsType(source, R.id.upgrade_widget, "field 'mUpgradeWidget'", UpgradeWidget.class);
    target.mUpgradeProgressWidget = Utils.findRequiredViewAsType(source, R.id.upgrade_progress_widget, "field 'mUpgradeProgressWidget'", UpgradeProgressWidget.class);
    // One lookup feeds both the field, through a checked cast to TextView, and the listener, so
    // the same view instance is stored in both places.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'mTvLoginOut' and method 'onClick'");
    target.mTvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'mTvLoginOut'", TextView.class);
    tvLoginOutView = view;
    // Debouncing drops a repeat tap that comes before the first is handled, so a quick double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onClick uses its id to choose the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_account, "field 'mLlCancelAccount' and method 'onClick'");
    // No cast is needed because mLlCancelAccount is declared as a plain View.
    target.mLlCancelAccount = view;
    llCancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows the activity never reads are bound for their click only, with no field.
    view = Utils.findRequiredView(source, R.id.ll_version_control, "method 'onClick'");
    llVersionControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_management, "method 'onClick'");
    llPrivacyManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_license, "method 'onClick'");
    llBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_agreement, "method 'onClick'");
    llServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onClick'");
    llPrivacyPolicyView = view;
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
    // The local copy keeps the fields reachable after this.target is nulled.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mTvVersion = null;
    target.mUpgradeWidget = null;
    target.mUpgradeProgressWidget = null;
    target.mTvLoginOut = null;
    target.mLlCancelAccount = null;

    // Removing each listener drops the captured target, so the rows stop calling into the
    // activity.
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    llCancelAccountView.setOnClickListener(null);
    llCancelAccountView = null;
    llVersionControlView.setOnClickListener(null);
    llVersionControlView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llPrivacyManagementView.setOnClickListener(null);
    llPrivacyManagementView = null;
    llBusinessLicenseView.setOnClickListener(null);
    llBusinessLicenseView = null;
    llServiceAgreementView.setOnClickListener(null);
    llServiceAgreementView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;
  }
}
