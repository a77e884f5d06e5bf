/*
 * Looks up each view that a HomePunctualitySeckillAdapter row needs inside its item view and
 * stores it in the holder's fields, and clears those fields again on unbind. The constructor does
 * every lookup at once, so the holder is ready to render as soon as it returns. Each binding
 * object can be unbound only once, because unbind drops its own target before clearing the fields.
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

public class HomePunctualitySeckillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePunctualitySeckillAdapter.ViewHolder target;

  @UiThread
  public HomePunctualitySeckillAdapter$ViewHolder_ViewBinding(
      HomePunctualitySeckillAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or
    // points to a view of another class, so the item layout and the holder's field types must
    // agree.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mTvSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'mTvSubscribeNum'", TextView.class);
    target.mTvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
    target.mTvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price, "field 'mTvSeckillPrice'", TextView.class);
    target.mImgRecommendTag = Utils.findRequiredViewAsType(source, R.id.img_recommend_tag, "field 'mImgRecommendTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePunctualitySeckillAdapter.ViewHolder target = this.target;
    // A second call fails loudly instead of doing nothing, since the target reference is gone
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views, so the holder no longer keeps its row layout
    // reachable.
    target.mTvTime = null;
    target.mTvState = null;
    target.mLinearLayout = null;
    target.mImgCommodity = null;
    target.mTvCommodityInf = null;
    target.mTvLimit = null;
    target.mTvSubscribeNum = null;
    target.mTvSubscribe = null;
    target.mTvSeckillPrice = null;
    target.mImgRecommendTag = null;
  }
}
