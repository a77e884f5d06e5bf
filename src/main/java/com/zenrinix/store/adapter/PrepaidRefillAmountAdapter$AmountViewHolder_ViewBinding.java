/*
 * Connects an amount row holder to its view and later disconnects it: the constructor finds
 * tv_amount in the row as a TextView and stores it in the holder's mTvAmount, and unbind clears
 * that field.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class PrepaidRefillAmountAdapter$AmountViewHolder_ViewBinding implements Unbinder {
  private PrepaidRefillAmountAdapter.AmountViewHolder target;

  @UiThread
  public PrepaidRefillAmountAdapter$AmountViewHolder_ViewBinding(
      PrepaidRefillAmountAdapter.AmountViewHolder target, View source) {
    this.target = target;

    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaidRefillAmountAdapter.AmountViewHolder target = this.target;
    // Because the target is nulled on the first call, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;
  }
}
