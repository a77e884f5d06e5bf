/*
 * Connects the five view fields of SeckillRecommendCommodityAdapter.CommodityViewHolder to one
 * inflated row and clears them again in unbind. target also records whether the bindings are still
 * live, so unbind works only once.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class SeckillRecommendCommodityAdapter$CommodityViewHolder_ViewBinding implements Unbinder {
  private SeckillRecommendCommodityAdapter.CommodityViewHolder target;

  @UiThread
  public SeckillRecommendCommodityAdapter$CommodityViewHolder_ViewBinding(
      SeckillRecommendCommodityAdapter.CommodityViewHolder target, View source) {
    this.target = target;

    // Each field is looked up by resource id in source and cast to the given class. A missing or
    // mistyped view throws here, with the quoted field name in the message.
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price, "field 'mTvSeckillPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillRecommendCommodityAdapter.CommodityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second call to unbind throws instead of clearing the holder
    // again.
    this.target = null;

    target.mImgCommodity = null;
    target.mTvCommodityInf = null;
    target.mTvSeckillPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvBuy = null;
  }
}
