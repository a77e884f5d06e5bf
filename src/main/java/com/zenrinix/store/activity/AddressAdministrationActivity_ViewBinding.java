/*
 * Binds AddressAdministrationActivity's annotated fields and click handlers to views found in a
 * root view. The constructor writes each required view into the activity's fields and sends clicks
 * on both add controls and the back icon to the activity's onClick. Those three views are kept
 * here, so unbind can remove their listeners and null the fields; it may run only once.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddressAdministrationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses it to refuse a second call.
   */
  private AddressAdministrationActivity target;

  private View viewTvAddAddress;

  private View viewBtnAddAddress;

  private View viewImgBack;

  @UiThread
  public AddressAdministrationActivity_ViewBinding(AddressAdministrationActivity target) {
    // Takes the decor view as the root, so the layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAdministrationActivity_ViewBinding(final AddressAdministrationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Both add controls are bound as fields and as click sources, so the activity can switch their
    // visibility and also get their clicks.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    viewTvAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onClick'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    viewBtnAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    // The back icon gets a click handler only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    AddressAdministrationActivity target = this.target;
    // A repeated unbind stops here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.recycleView = null;
    target.tvAddAddress = null;
    target.btnAddAddress = null;
    target.llAddAddress = null;
    target.mRefreshLayout = null;
    target.errorLayout = null;

    // Removing the listeners stops these views from calling the activity after unbind.
    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;
    viewBtnAddAddress.setOnClickListener(null);
    viewBtnAddAddress = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
