/*
 * Binds the order-confirmation screen's views to fields on a ConfirmOrderActivity and sends clicks
 * on four views to that activity's onClick. The two-argument constructor looks up every view under
 * a given root and stores it in the activity. For each clickable view it also keeps its own
 * reference, so unbind can later remove the listener. unbind then nulls the activity's fields and
 * those references. The binding is built on the UI thread once the layout exists, and unbind may
 * run only once.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.NetworkErrorWidget;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the click listener after it
   * has nulled that field.
   */
  private View confirmView;

  private View addressAdministrationView;

  private View addAddressControlView;

  /**
   * The back view has no matching activity field, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View backView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted description in its message, when the id is
    // absent or the view has another type. A layout change therefore shows up at bind time, not as
    // a later null field.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'mTvCommodityPrice'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'mTvRealPrice'", TextView.class);
    // For a view that both fills a field and takes clicks, the plain view is fetched once and cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener suppresses rapid repeat clicks and then forwards to the activity's
    // single onClick. That method must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_administration, "field 'mLlAddressAdministration' and method 'onClick'");
    target.mLlAddressAdministration = Utils.castView(view, R.id.ll_address_administration, "field 'mLlAddressAdministration'", LinearLayout.class);
    addressAdministrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_address_control, "field 'mLlAddAddressControl' and method 'onClick'");
    target.mLlAddAddressControl = Utils.castView(view, R.id.ll_add_address_control, "field 'mLlAddAddressControl'", LinearLayout.class);
    addAddressControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    // Only the click handler is bound here; the activity keeps no field for the back view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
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
    ConfirmOrderActivity target = this.target;
    // Guards against a second unbind. The target is cleared before anything else, so the binding
    // counts as released from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mImgCommodity = null;
    target.mTvName = null;
    target.mTvStoreName = null;
    target.mTvPhone = null;
    target.mTvLocation = null;
    target.mTvCommodityInf = null;
    target.mTvPrice = null;
    target.mTvCommodityPrice = null;
    target.mTvFreight = null;
    target.mTvTotal = null;
    target.mTvRealPrice = null;
    target.mTvConfirm = null;
    target.mLlAddressAdministration = null;
    target.mLlAddAddressControl = null;
    target.errorLayout = null;

    // Each listener is removed because the anonymous listener captures the activity, and leaving
    // it attached would keep the activity reachable through its view.
    confirmView.setOnClickListener(null);
    confirmView = null;
    addressAdministrationView.setOnClickListener(null);
    addressAdministrationView = null;
    addAddressControlView.setOnClickListener(null);
    addAddressControlView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
