/*
 * Binds the order-list screen's toolbar title, list, refresh layout and error widget to
 * PrepaidRefillOrderActivity, and wires the back image to its no-argument onClick(). unbind()
 * nulls those four fields and removes the back listener. It throws if it is called again after the
 * first run.
 */
package com.zenrinix.store.activity;

import android.view.View;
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

/**
 * @Describe：手机充值订单
 */

public class PrepaidRefillOrderActivity_ViewBinding implements Unbinder {
  private PrepaidRefillOrderActivity target;

  /**
   * The only reference to the back image, kept so unbind() can detach its listener.
   */
  private View view2131231306;

  @UiThread
  public PrepaidRefillOrderActivity_ViewBinding(PrepaidRefillOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepaidRefillOrderActivity_ViewBinding(final PrepaidRefillOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaidRefillOrderActivity target = this.target;
    // target doubles as the bound flag: the first unbind() nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.recycleView = null;
    target.refreshlayout = null;
    target.errorLayout = null;

    view2131231306.setOnClickListener(null);
    view2131231306 = null;
  }
}
