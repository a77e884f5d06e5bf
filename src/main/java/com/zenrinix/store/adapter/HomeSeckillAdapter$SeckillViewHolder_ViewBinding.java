/*
 * Finds the six views of a HomeSeckillAdapter.SeckillViewHolder card inside its item view, stores
 * them in the holder's fields, and nulls them on unbind. A lookup throws with the field name when
 * an id is missing or names a view of another class, so the card layout must define every id with
 * a matching type. Calling unbind twice throws, because the first call drops the target reference
 * before it clears the fields.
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

public class HomeSeckillAdapter$SeckillViewHolder_ViewBinding implements Unbinder {
  private HomeSeckillAdapter.SeckillViewHolder target;

  @UiThread
  public HomeSeckillAdapter$SeckillViewHolder_ViewBinding(HomeSeckillAdapter.SeckillViewHolder target,
      View source) {
    this.target = target;

    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'mTvSubscribeNum'", TextView.class);
    target.mTvSeckillText = Utils.findRequiredViewAsType(source, R.id.tv_seckill_text, "field 'mTvSeckillText'", TextView.class);
    target.mTvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price, "field 'mTvSeckillPrice'", TextView.class);
    target.mTvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSeckillAdapter.SeckillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the card's views be released even while the holder object itself is
    // still referenced.
    target.mImgCommodity = null;
    target.mTvCommodityInf = null;
    target.mTvSubscribeNum = null;
    target.mTvSeckillText = null;
    target.mTvSeckillPrice = null;
    target.mTvSubscribe = null;
  }
}
