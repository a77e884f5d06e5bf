/*
 * Binds the withdraw screen's views from a root view into fields on the activity. It also sends
 * clicks on nine views to the activity's single onClick method, and unbind undoes both. The
 * one-argument constructor uses the window's decor view as the root and passes it to the
 * two-argument constructor, which does all the lookups. Every lookup is required, so a layout that
 * lacks one of these ids, or has a view of another type, fails while the binding is being built.
 * Clickable views are also kept in private fields so that unbind can later detach their listeners.
 * unbind works once; a second call throws because target has already been cleared.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.WithdrawDepositWidget;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value is how unbind knows the
   * bindings were already cleared.
   */
  private WithdrawDepositActivity target;

  /**
   * These click fields hold views only so unbind can remove their listeners. The first six are
   * also stored in typed fields on the activity, while back, submit and make-money are bound for
   * clicks alone.
   */
  private View llControlClick;

  private View rlControlClick;

  private View tv25Click;

  private View tv50Click;

  private View tv65Click;

  private View tv100Click;

  private View imgBackClick;

  private View tvSubmitClick;

  private View tvMakeMoneyClick;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // entire activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // The description names both the field and the method, so a missing view's error says what
    // needed it. The same view is then cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_control, "field 'mLlControl' and method 'onClick'");
    target.mLlControl = Utils.castView(view, R.id.ll_control, "field 'mLlControl'", LinearLayout.class);
    llControlClick = view;
    // The debouncing listener drops further clicks that arrive before the current one has finished
    // being handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler forwards the clicked view to the same onClick, so the activity must tell
        // the views apart by their ids.
        target.onClick(p0);
      }
    });
    target.mTvAlipayNumber = Utils.findRequiredViewAsType(source, R.id.tv_alipay_number, "field 'mTvAlipayNumber'", TextView.class);
    target.mTvAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'mTvAlipayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_control, "field 'mRlControl' and method 'onClick'");
    target.mRlControl = Utils.castView(view, R.id.rl_control, "field 'mRlControl'", RelativeLayout.class);
    rlControlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'mTvReturnMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_25, "field 'mTv25' and method 'onClick'");
    target.mTv25 = Utils.castView(view, R.id.tv_25, "field 'mTv25'", TextView.class);
    tv25Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_50, "field 'mTv50' and method 'onClick'");
    target.mTv50 = Utils.castView(view, R.id.tv_50, "field 'mTv50'", TextView.class);
    tv50Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_65, "field 'mTv65' and method 'onClick'");
    target.mTv65 = Utils.castView(view, R.id.tv_65, "field 'mTv65'", TextView.class);
    tv65Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_100, "field 'mTv100' and method 'onClick'");
    target.mTv100 = Utils.castView(view, R.id.tv_100, "field 'mTv100'", TextView.class);
    tv100Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWithdrawDepositWidget = Utils.findRequiredViewAsType(source, R.id.withdraw_deposit_widget, "field 'mWithdrawDepositWidget'", WithdrawDepositWidget.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    // The back button, submit and make-money views have no field on the activity; they are looked
    // up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_money, "method 'onClick'");
    tvMakeMoneyClick = view;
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
    WithdrawDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call fails at the guard above
    // instead of running twice.
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mLlControl = null;
    target.mTvAlipayNumber = null;
    target.mTvAlipayName = null;
    target.mRlControl = null;
    target.mTvReturnMoney = null;
    target.mTv25 = null;
    target.mTv50 = null;
    target.mTv65 = null;
    target.mTv100 = null;
    target.mWithdrawDepositWidget = null;
    target.errorLayout = null;

    // Each listener is detached before its view reference is dropped, because the anonymous
    // listeners hold the activity and would otherwise keep it reachable through the views.
    llControlClick.setOnClickListener(null);
    llControlClick = null;
    rlControlClick.setOnClickListener(null);
    rlControlClick = null;
    tv25Click.setOnClickListener(null);
    tv25Click = null;
    tv50Click.setOnClickListener(null);
    tv50Click = null;
    tv65Click.setOnClickListener(null);
    tv65Click = null;
    tv100Click.setOnClickListener(null);
    tv100Click = null;
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    tvMakeMoneyClick.setOnClickListener(null);
    tvMakeMoneyClick = null;
  }
}
