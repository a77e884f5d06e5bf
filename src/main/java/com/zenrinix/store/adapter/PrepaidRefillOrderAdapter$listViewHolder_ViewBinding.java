/*
 * Connects an order row holder to its eight text views and later disconnects it. The constructor
 * looks up each id in the inflated row as a TextView and stores it in the matching holder field,
 * and unbind nulls all of them. The row must contain every listed id for binding to succeed.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class PrepaidRefillOrderAdapter$listViewHolder_ViewBinding implements Unbinder {
  private PrepaidRefillOrderAdapter.listViewHolder target;

  @UiThread
  public PrepaidRefillOrderAdapter$listViewHolder_ViewBinding(
      PrepaidRefillOrderAdapter.listViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so binding fails if the layout lacks one of these ids or holds a
    // view other than a TextView there.
    target.tvPhoneOperator = Utils.findRequiredViewAsType(source, R.id.tv_phone_operator, "field 'tvPhoneOperator'", TextView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvRealityPrice = Utils.findRequiredViewAsType(source, R.id.tv_reality_price, "field 'tvRealityPrice'", TextView.class);
    target.tvReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'tvReducePrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaidRefillOrderAdapter.listViewHolder target = this.target;
    // The target is read and cleared before the fields, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneOperator = null;
    target.tvPayResult = null;
    target.tvOrderNumber = null;
    target.tvPhoneNumber = null;
    target.tvOrderTime = null;
    target.tvRealityPrice = null;
    target.tvReducePrice = null;
    target.tvPrice = null;
  }
}
