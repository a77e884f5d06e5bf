/*
 * Binds the payment-result screen's seven text views and its error widget to
 * PrepaidRefillResultActivity, and sends clicks on the back image and the back-home button to its
 * onClick(View). Lookups run against the given root view, or against the window's decor view in
 * the one-argument constructor. unbind() nulls each bound field and detaches both listeners. It
 * works once and throws on a repeat call.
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
import com.zenrinix.store.widget.NetworkErrorWidget;

public class PrepaidRefillResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which then uses null as the cleared
   * marker.
   */
  private PrepaidRefillResultActivity target;

  /**
   * The back image view. It has no field on the activity, so unbind() needs this reference to
   * remove its listener.
   */
  private View view2131231306;

  /**
   * The back-home button view, held for the same reason as the back image.
   */
  private View view2131232764;

  @UiThread
  public PrepaidRefillResultActivity_ViewBinding(PrepaidRefillResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepaidRefillResultActivity_ViewBinding(final PrepaidRefillResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws with the quoted field name, so the layout and the
    // activity must agree on all eight views.
    target.mTvPhoneOperator = Utils.findRequiredViewAsType(source, R.id.tv_phone_operator, "field 'mTvPhoneOperator'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvRealityPrice = Utils.findRequiredViewAsType(source, R.id.tv_reality_price, "field 'mTvRealityPrice'", TextView.class);
    target.mTvReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'mTvReducePrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for the back-home button. The back image was already saved
    // to its field above, so overwriting the variable does not lose it.
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onClick'");
    view2131232764 = view;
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
    PrepaidRefillResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneOperator = null;
    target.mTvOrderNumber = null;
    target.mTvPhoneNumber = null;
    target.mTvOrderTime = null;
    target.mTvRealityPrice = null;
    target.mTvReducePrice = null;
    target.mTvPrice = null;
    target.errorLayout = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
    view2131232764.setOnClickListener(null);
    view2131232764 = null;
  }
}
