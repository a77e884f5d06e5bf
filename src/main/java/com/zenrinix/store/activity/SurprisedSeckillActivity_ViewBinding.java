/*
 * Wires up SurprisedSeckillActivity's views and clicks. The constructor looks up each required
 * view by id under the source and stores it in the activity's fields. It also gives four views a
 * debounced listener, and all four forward to the activity's single onClick. This binding keeps
 * its own references to those four views so unbind can detach their listeners. unbind clears all
 * fields and listeners once; a second call throws IllegalStateException.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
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
import com.zenrinix.store.widget.AutoPollRecyclerView;
import com.zenrinix.store.widget.MembersOnlyWidget;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.RuleWidget;
import com.zenrinix.store.widget.ShareWidget;
import com.zenrinix.store.widget.SubscribeSucceedWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SurprisedSeckillActivity_ViewBinding implements Unbinder {
  private SurprisedSeckillActivity target;

  /**
   * Held so unbind can remove the click listener. The activity also keeps this view as
   * mTvSubscribe.
   */
  private View subscribeView;

  /**
   * The rule, share and back views get no activity field, so these are the binding's only handles
   * for clearing their listeners.
   */
  private View ruleView;

  private View shareView;

  private View backView;

  @UiThread
  public SurprisedSeckillActivity_ViewBinding(SurprisedSeckillActivity target) {
    // Uses the decor view as the source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurprisedSeckillActivity_ViewBinding(final SurprisedSeckillActivity target, View source) {
    this.target = target;

    View view;
    target.mLlControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'mLlControl'", LinearLayout.class);
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'mTvSubscribeNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'mTvPriceText'", TextView.class);
    target.mTvOriginalCost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'mTvOriginalCost'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    // findRequiredView followed by castView keeps the plain View, so one lookup both fills
    // mTvSubscribe and receives a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onClick'");
    target.mTvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
    subscribeView = view;
    // Extra clicks in quick succession are dropped, so a fast double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick gets the clicked view, so it can tell the four sources apart by id.
        target.onClick(p0);
      }
    });
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mTvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mTvHours'", TextView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    target.mTvOtherActivity = Utils.findRequiredViewAsType(source, R.id.tv_other_activity, "field 'mTvOtherActivity'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.mHorizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'mHorizontalScrollview'", HorizontalScrollView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.ruleWeight = Utils.findRequiredViewAsType(source, R.id.rule_weight, "field 'ruleWeight'", RuleWidget.class);
    target.mAutoPollRecycleView = Utils.findRequiredViewAsType(source, R.id.auto_poll_recycleview, "field 'mAutoPollRecycleView'", AutoPollRecyclerView.class);
    target.mLlSeckillRecordControl = Utils.findRequiredViewAsType(source, R.id.ll_seckill_record_control, "field 'mLlSeckillRecordControl'", LinearLayout.class);
    target.mSubscribeSucceedWidget = Utils.findRequiredViewAsType(source, R.id.subscribe_succeed_widget, "field 'mSubscribeSucceedWidget'", SubscribeSucceedWidget.class);
    target.mMemberOnlyWidget = Utils.findRequiredViewAsType(source, R.id.member_only_widget, "field 'mMemberOnlyWidget'", MembersOnlyWidget.class);
    target.mShareWidget = Utils.findRequiredViewAsType(source, R.id.share_widget, "field 'mShareWidget'", ShareWidget.class);
    // Bound only for its click; no field receives this view, so the description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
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
    // target is copied to a local before the field is nulled, so the lines below can clear the
    // activity while this binding already counts as unbound.
    SurprisedSeckillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, leaving the activity with no view references from
    // this binding.
    target.mLlControl = null;
    target.mImgCommodity = null;
    target.mTvCommodityInf = null;
    target.mTvSubscribeNum = null;
    target.mTvPrice = null;
    target.mTvPriceText = null;
    target.mTvOriginalCost = null;
    target.mTvBuyNum = null;
    target.mTvBuyTime = null;
    target.mTvSubscribe = null;
    target.mTvDays = null;
    target.mTvHours = null;
    target.mTvMinute = null;
    target.mTvSecond = null;
    target.mTvOtherActivity = null;
    target.mRecyclerView = null;
    target.errorLayout = null;
    target.mHorizontalScrollview = null;
    target.mRefreshlayout = null;
    target.ruleWeight = null;
    target.mAutoPollRecycleView = null;
    target.mLlSeckillRecordControl = null;
    target.mSubscribeSucceedWidget = null;
    target.mMemberOnlyWidget = null;
    target.mShareWidget = null;

    // Each listener is removed before its view reference is dropped. The listeners capture target,
    // so leaving them attached would keep the activity reachable through its views.
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
