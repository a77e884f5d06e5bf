/*
 * Binds SeckillOrderFinishActivity's annotated fields to views found under a root view and routes
 * six click targets to the activity's onClick. Binding with only the activity uses its window's
 * decor view as the root. Each view is looked up as required, so a missing id fails at binding
 * time. Clicks go through ButterKnife's DebouncingOnClickListener, which drops a click that
 * follows another too closely. unbind nulls every field and detaches every listener, and a second
 * call throws.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.RushToPurchasWidget;

public class SeckillOrderFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind uses null as its already-cleared guard.
   */
  private SeckillOrderFinishActivity target;

  private View flLocationEmptyView;

  private View tvBuyView;

  private View imgBackView;

  private View tvEditView;

  private View tvUpdateView;

  private View tvBackHomeView;

  @UiThread
  public SeckillOrderFinishActivity_ViewBinding(SeckillOrderFinishActivity target) {
    // Delegates with the decor view as root, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillOrderFinishActivity_ViewBinding(final SeckillOrderFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvLocationText = Utils.findRequiredViewAsType(source, R.id.tv_location_text, "field 'mTvLocationText'", TextView.class);
    target.mLlLocationControl = Utils.findRequiredViewAsType(source, R.id.ll_location_control, "field 'mLlLocationControl'", LinearLayout.class);
    // fl_location_empty is both a field and a click target, so it is found once as a plain View,
    // then cast to FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_location_empty, "field 'mFlLocationEmpty' and method 'onClick'");
    target.mFlLocationEmpty = Utils.castView(view, R.id.fl_location_empty, "field 'mFlLocationEmpty'", FrameLayout.class);
    flLocationEmptyView = view;
    // Every listener forwards the clicked view to the same onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvSeckillText = Utils.findRequiredViewAsType(source, R.id.tv_seckill_text, "field 'mTvSeckillText'", TextView.class);
    target.mTvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price, "field 'mTvSeckillPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mRlOrderTimeout = Utils.findRequiredViewAsType(source, R.id.rl_order_timeout, "field 'mRlOrderTimeout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.mPushToPurchasWidget = Utils.findRequiredViewAsType(source, R.id.push_to_purchas_widget, "field 'mPushToPurchasWidget'", RushToPurchasWidget.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClick'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back has no field and is bound only for the click, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onClick'");
    tvBackHomeView = view;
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
    SeckillOrderFinishActivity target = this.target;
    // Reading target first and clearing it makes any repeated unbind fail instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvLocation = null;
    target.mTvLocationText = null;
    target.mLlLocationControl = null;
    target.mFlLocationEmpty = null;
    target.mImgCommodity = null;
    target.mTvCommodityInf = null;
    target.mTvSeckillText = null;
    target.mTvSeckillPrice = null;
    target.mTvOriginalPrice = null;
    target.mRlOrderTimeout = null;
    target.errorLayout = null;
    target.mPushToPurchasWidget = null;
    target.mTvBuy = null;

    // Detaching each listener drops the views' references to the activity before the view fields
    // are cleared.
    flLocationEmptyView.setOnClickListener(null);
    flLocationEmptyView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
  }
}
