/*
 * Connects an order row's holder to its eighteen views. The constructor looks up each id in the
 * inflated row and stores the typed view on the matching holder field. unbind then sets every one
 * of those fields back to null, in the same order. The holder's own constructor triggers this
 * binding through ButterKnife, so each order row gets one binding object.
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

public class OrderCommodityAdapter$OrderCommodityViewHolder_ViewBinding implements Unbinder {
  private OrderCommodityAdapter.OrderCommodityViewHolder target;

  @UiThread
  public OrderCommodityAdapter$OrderCommodityViewHolder_ViewBinding(
      OrderCommodityAdapter.OrderCommodityViewHolder target, View source) {
    // The holder is kept so that unbind can later find the fields it must clear.
    this.target = target;

    // Each lookup fails at once with an error naming the field when the row lacks the id or the
    // view has another type. Any layout change must therefore keep all eighteen ids with these
    // view types.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    target.mTvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'mTvReturnMoney'", TextView.class);
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mImgStopPhoto = Utils.findRequiredViewAsType(source, R.id.img_stop_photo, "field 'mImgStopPhoto'", ImageView.class);
    target.tvStopName = Utils.findRequiredViewAsType(source, R.id.tv_stop_name, "field 'tvStopName'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mLlReturnControl = Utils.findRequiredViewAsType(source, R.id.ll_return_control, "field 'mLlReturnControl'", LinearLayout.class);
    target.mLlOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'mLlOrderTime'", LinearLayout.class);
    target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'mTvFinishTime'", TextView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mLlOrderPayTime = Utils.findRequiredViewAsType(source, R.id.ll_order_pay_time, "field 'mLlOrderPayTime'", LinearLayout.class);
    target.mTvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'mTvWhite'", TextView.class);
    target.mTvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'mTvRed'", TextView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommodityAdapter.OrderCommodityViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are cleared; the holder's mTimer is not a bound view and stays as
    // it is.
    target.mTvOrderNumber = null;
    target.mTvCopy = null;
    target.mTvReturnMoney = null;
    target.mImgCommodity = null;
    target.mImgStopPhoto = null;
    target.tvStopName = null;
    target.mTvBuyTime = null;
    target.mTvOrderState = null;
    target.mLlReturnControl = null;
    target.mLlOrderTime = null;
    target.mTvFinishTime = null;
    target.mTvCommodityInf = null;
    target.mTvPay = null;
    target.mLlOrderPayTime = null;
    target.mTvWhite = null;
    target.mTvRed = null;
    target.mTvMinute = null;
    target.mTvSecond = null;
  }
}
