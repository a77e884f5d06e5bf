/*
 * Connects the order-confirmation screen's views to the fields of
 * PrepaidRefillAffirmOrderActivity. Clicks on the pay button and the back image both go to the
 * activity's onClick(View). The two-argument constructor looks up every view under a root view,
 * and the one-argument constructor passes the window's decor view as that root. unbind() reverses
 * this work: it nulls each field it set and detaches both click listeners. It runs only once,
 * because a second call finds target already null and throws.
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

/**
 * @Describe：确认订单
 */

public class PrepaidRefillAffirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the same activity's fields. It becomes null after unbind() and so
   * also marks the bindings as cleared.
   */
  private PrepaidRefillAffirmOrderActivity target;

  /**
   * Holds the pay button view so unbind() can still remove its listener after the activity's tvPay
   * field has been nulled.
   */
  private View view2131232899;

  /**
   * Holds the back image view. The activity has no field for it, so this reference is the only way
   * unbind() can reach it.
   */
  private View view2131231306;

  @UiThread
  public PrepaidRefillAffirmOrderActivity_ViewBinding(
      PrepaidRefillAffirmOrderActivity target) {
    // The decor view is the window's root, so every id in the screen is searched from it. The
    // window must already hold the content view when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepaidRefillAffirmOrderActivity_ViewBinding(final PrepaidRefillAffirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent or the
    // view has another type. A mismatch between layout and activity therefore fails here rather
    // than as a null later on.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.llWaitPayControl = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay_control, "field 'llWaitPayControl'", LinearLayout.class);
    target.imgOperator = Utils.findRequiredViewAsType(source, R.id.img_operator, "field 'imgOperator'", ImageView.class);
    target.tvPhoneOperator = Utils.findRequiredViewAsType(source, R.id.tv_phone_operator, "field 'tvPhoneOperator'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRealityPrice = Utils.findRequiredViewAsType(source, R.id.tv_reality_price, "field 'tvRealityPrice'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPracticalPrice = Utils.findRequiredViewAsType(source, R.id.tv_practical_price, "field 'tvPracticalPrice'", TextView.class);
    target.tvPromotionType = Utils.findRequiredViewAsType(source, R.id.tv_promotion_type, "field 'tvPromotionType'", TextView.class);
    target.tvReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'tvReducePrice'", TextView.class);
    target.tvRealityPriceV2 = Utils.findRequiredViewAsType(source, R.id.tv_reality_price_v2, "field 'tvRealityPriceV2'", TextView.class);
    // The pay button is fetched untyped first so that the same view can both fill tvPay and
    // receive a click listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131232899 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlPayChannel = Utils.findRequiredViewAsType(source, R.id.ll_pay_channel, "field 'mLlPayChannel'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    // The back image is bound only for its click. Both listeners pass the clicked view to the same
    // onClick(View).
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131231306 = view;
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
    PrepaidRefillAffirmOrderActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind() throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvCountDown = null;
    target.llWaitPayControl = null;
    target.imgOperator = null;
    target.tvPhoneOperator = null;
    target.tvPrice = null;
    target.tvRealityPrice = null;
    target.tvPhone = null;
    target.tvPracticalPrice = null;
    target.tvPromotionType = null;
    target.tvReducePrice = null;
    target.tvRealityPriceV2 = null;
    target.tvPay = null;
    target.mLlPayChannel = null;
    target.errorLayout = null;

    // The listeners are removed before the references are dropped, so the views stop holding
    // anonymous classes that capture the activity.
    view2131232899.setOnClickListener(null);
    view2131232899 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
  }
}
