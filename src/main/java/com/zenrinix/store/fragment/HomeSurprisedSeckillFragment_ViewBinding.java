/*
 * Binds the fragment's annotated fields and click handler to its inflated layout. The constructor
 * looks up each view by id, casts it to the field's type and stores it on the target. It also
 * attaches click listeners to the refresh icon, the subscribe button and the section container,
 * and all three forward to target.onClick. unbind reverses this by clearing the fields and the
 * listeners, and it may run only once per binding.
 */
package com.zenrinix.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class HomeSurprisedSeckillFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is how a second unbind call is detected.
   */
  private HomeSurprisedSeckillFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View imgRefreshView;

  private View tvSubscribeView;

  private View llSeckillControlView;

  @UiThread
  public HomeSurprisedSeckillFragment_ViewBinding(final HomeSurprisedSeckillFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'mImgRefresh' and method 'onClick'");
    target.mImgRefresh = Utils.castView(view, R.id.img_refresh, "field 'mImgRefresh'", ImageView.class);
    imgRefreshView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the next frame, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    target.mTvSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'mTvSubscribeNum'", TextView.class);
    target.mTvSeckillText = Utils.findRequiredViewAsType(source, R.id.tv_seckill_text, "field 'mTvSeckillText'", TextView.class);
    target.mTvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price, "field 'mTvSeckillPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onClick'");
    target.mTvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
    tvSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_seckill_control, "field 'mLlSeckillControl' and method 'onClick'");
    target.mLlSeckillControl = Utils.castView(view, R.id.ll_seckill_control, "field 'mLlSeckillControl'", LinearLayout.class);
    llSeckillControlView = view;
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
    HomeSurprisedSeckillFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgRefresh = null;
    target.mImgCommodity = null;
    target.mTvCommodityInf = null;
    target.mTvBuyTime = null;
    target.mTvSubscribeNum = null;
    target.mTvSeckillText = null;
    target.mTvSeckillPrice = null;
    target.mTvSubscribe = null;
    target.mRecycleView = null;
    target.mLlSeckillControl = null;

    // Removing the listeners stops the views from holding the fragment through the forwarding
    // callbacks after unbind.
    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;
    tvSubscribeView.setOnClickListener(null);
    tvSubscribeView = null;
    llSeckillControlView.setOnClickListener(null);
    llSeckillControlView = null;
  }
}
