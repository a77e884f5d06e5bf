/*
 * Connects the eight view fields of the wallet record row holder to views found by id in the row
 * layout, and clears them again in unbind. The constructor throws if any id is missing or belongs
 * to a view of another type. Unbind throws if the binding was already cleared, so it runs once for
 * each binding.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class WalletAdapter$WallViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, which is how a repeated call is detected.
   */
  private WalletAdapter.WallViewHolder target;

  @UiThread
  public WalletAdapter$WallViewHolder_ViewBinding(WalletAdapter.WallViewHolder target,
      View source) {
    this.target = target;

    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvSucceed = Utils.findRequiredViewAsType(source, R.id.tv_succeed, "field 'mTvSucceed'", TextView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'mTvCommodityPrice'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'mTvReturnMoney'", TextView.class);
    // Container that WalletAdapter shows or hides as a whole, together with the other goods views.
    target.mLlCommodityControl = Utils.findRequiredViewAsType(source, R.id.ll_commodity_control, "field 'mLlCommodityControl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAdapter.WallViewHolder target = this.target;
    // A repeated unbind ends here with an exception instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCommodity = null;
    target.mTvOrderTime = null;
    target.mTvSucceed = null;
    target.mTvCommodityInf = null;
    target.mTvCommodityPrice = null;
    target.mTvSource = null;
    target.mTvReturnMoney = null;
    target.mLlCommodityControl = null;
  }
}
