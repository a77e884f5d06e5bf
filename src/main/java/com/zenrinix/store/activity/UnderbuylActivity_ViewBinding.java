/*
 * Wires the views of UnderbuylActivity's layout into the activity's fields, sends taps on four
 * views to its onClick, and undoes both when unbind is called. The two-argument constructor does
 * every lookup against a given root view, and the one-argument form uses the activity window's
 * decor view as that root. Every lookup is required, so a layout that lacks a listed id, or has a
 * view of another type under it, fails while this object is built rather than later through a null
 * field. The four clickable views are kept in this object's own fields so that unbind can still
 * remove their listeners after it has cleared the activity's fields.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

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

public class UnderbuylActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind, which sets it to null and uses that
   * null to spot a second unbind call.
   */
  private UnderbuylActivity target;

  /**
   * Clickable views are kept here so unbind can clear their listeners: three of them have no field
   * on the activity, and the subscribe view's activity field is nulled before the listeners are
   * removed.
   */
  private View mTvSubscribeView;
  private View mImgBackView;
  private View mTvRuleView;
  private View mTvShareView;

  @UiThread
  public UnderbuylActivity_ViewBinding(UnderbuylActivity target) {
    // Binds against the decor view, so the ids are searched across the whole window hierarchy of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnderbuylActivity_ViewBinding(final UnderbuylActivity target, View source) {
    this.target = target;

    // A temporary that is reused for each view that needs a listener, whether or not it also fills
    // a field.
    View view;
    target.mTvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mTvHours'", TextView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'mTvSubscribeNum'", TextView.class);
    target.mTvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'mTvPriceText'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalCost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'mTvOriginalCost'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    // The subscribe view is both a field and a click source, so it is looked up untyped first and
    // then cast, which lets the same instance receive the listener below.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onClick'");
    target.mTvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
    mTvSubscribeView = view;
    // Every listener forwards to the single target.onClick, so the activity must tell the views
    // apart by id. The debouncing base class drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMemberOnlyWidget = Utils.findRequiredViewAsType(source, R.id.member_only_widget, "field 'mMemberOnlyWidget'", MembersOnlyWidget.class);
    target.mSubscribeSucceedWidget = Utils.findRequiredViewAsType(source, R.id.subscribe_succeed_widget, "field 'mSubscribeSucceedWidget'", SubscribeSucceedWidget.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mAutoPollRecycleView = Utils.findRequiredViewAsType(source, R.id.auto_poll_recycleview, "field 'mAutoPollRecycleView'", AutoPollRecyclerView.class);
    target.mLlSeckillRecordControl = Utils.findRequiredViewAsType(source, R.id.ll_seckill_record_control, "field 'mLlSeckillRecordControl'", LinearLayout.class);
    target.mRuleWidget = Utils.findRequiredViewAsType(source, R.id.rule_weight, "field 'mRuleWidget'", RuleWidget.class);
    target.mShareWidget = Utils.findRequiredViewAsType(source, R.id.share_widget, "field 'mShareWidget'", ShareWidget.class);
    // The back, rule and share views only carry listeners, so the field stored here is the only
    // lasting reference to each of them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    mImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    mTvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    mTvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderbuylActivity target = this.target;
    // Because target was set to null on the first call, a second unbind throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree, so the views are no
    // longer reachable through the activity.
    target.mTvHours = null;
    target.mTvMinute = null;
    target.mTvSecond = null;
    target.mImgCommodity = null;
    target.mTvCommodityInf = null;
    target.mTvSubscribeNum = null;
    target.mTvPriceText = null;
    target.mTvPrice = null;
    target.mTvOriginalCost = null;
    target.mTvBuyNum = null;
    target.mTvBuyTime = null;
    target.mTvSubscribe = null;
    target.mMemberOnlyWidget = null;
    target.mSubscribeSucceedWidget = null;
    target.errorLayout = null;
    target.mRefreshlayout = null;
    target.mAutoPollRecycleView = null;
    target.mLlSeckillRecordControl = null;
    target.mRuleWidget = null;
    target.mShareWidget = null;

    // Removing each listener releases the anonymous listener, which holds the activity through the
    // captured final target.
    mTvSubscribeView.setOnClickListener(null);
    mTvSubscribeView = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
    mTvRuleView.setOnClickListener(null);
    mTvRuleView = null;
    mTvShareView.setOnClickListener(null);
    mTvShareView = null;
  }
}
