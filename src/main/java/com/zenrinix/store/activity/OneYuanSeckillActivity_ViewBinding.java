/*
 * Binds views from an activity's layout into that activity's fields, and routes clicks on six of
 * those views to the activity's single onClick method. The constructor looks up each id under a
 * source view, casts the result into the target field, and for clickable views also keeps the view
 * here. Unbind later uses those kept views to detach the listeners. Binding must run after the
 * activity's content view is set, because the one-argument constructor searches from the window's
 * decor view. Unbind may run only once, because the target reference doubles as the bound flag.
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
import com.stx.xhb.androidx.XBanner;

/**
 * Implements the ButterKnife Unbinder contract, so the activity can call unbind to release every
 * reference made here.
 */
public class OneYuanSeckillActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; when it is null, the bindings are gone.
   */
  private OneYuanSeckillActivity target;

  /**
   * The click-source views are held separately so that unbind can remove their listeners even
   * after the activity fields are nulled.
   */
  private View viewTvSubscribe;

  private View viewImgBack;

  private View viewTvRule;

  private View viewTvMineAddress;

  private View viewTvLastEmpty;

  private View viewTvShare;

  @UiThread
  public OneYuanSeckillActivity_ViewBinding(OneYuanSeckillActivity target) {
    // Delegates with the decor view as the search root, so any id in the whole window hierarchy
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneYuanSeckillActivity_ViewBinding(final OneYuanSeckillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the given class; the quoted text names the field in that message.
    target.mXbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXbanner'", XBanner.class);
    target.mLlTabControl = Utils.findRequiredViewAsType(source, R.id.ll_tab_control, "field 'mLlTabControl'", LinearLayout.class);
    target.mLlLastControl = Utils.findRequiredViewAsType(source, R.id.ll_last_control, "field 'mLlLastControl'", LinearLayout.class);
    target.mSubscribeSucceedWidget = Utils.findRequiredViewAsType(source, R.id.subscribe_succeed_widget, "field 'mSubscribeSucceedWidget'", SubscribeSucceedWidget.class);
    target.mMemberOnlyWidget = Utils.findRequiredViewAsType(source, R.id.member_only_widget, "field 'mMemberOnlyWidget'", MembersOnlyWidget.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvSeckillTime = Utils.findRequiredViewAsType(source, R.id.tv_seckill_time, "field 'mTvSeckillTime'", TextView.class);
    target.mTvSeckillCount = Utils.findRequiredViewAsType(source, R.id.tv_seckill_count, "field 'mTvSeckillCount'", TextView.class);
    target.mTvSeckillText = Utils.findRequiredViewAsType(source, R.id.tv_seckill_text, "field 'mTvSeckillText'", TextView.class);
    target.mTvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price, "field 'mTvSeckillPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvLastData = Utils.findRequiredViewAsType(source, R.id.tv_last_data, "field 'mTvLastData'", TextView.class);
    target.mTvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'mTvLastTime'", TextView.class);
    target.mTvNextData = Utils.findRequiredViewAsType(source, R.id.tv_next_data, "field 'mTvNextData'", TextView.class);
    target.mTvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'mTvNextTime'", TextView.class);
    // A single lookup feeds both the field and the click listener, so the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onClick'");
    // The lookup already returned the view, so this only casts it to TextView, failing with the
    // field name if the view is some other type.
    target.mTvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
    viewTvSubscribe = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, then
    // passes the clicked view on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHorizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'mHorizontalScrollview'", HorizontalScrollView.class);
    target.mRuleWidget = Utils.findRequiredViewAsType(source, R.id.rule_weight, "field 'mRuleWidget'", RuleWidget.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAutoPollRecycleView = Utils.findRequiredViewAsType(source, R.id.auto_poll_recycleview, "field 'mAutoPollRecycleView'", AutoPollRecyclerView.class);
    target.mShareWidget = Utils.findRequiredViewAsType(source, R.id.share_widget, "field 'mShareWidget'", ShareWidget.class);
    // The back image only needs a click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rule, address, last-empty and share views follow the same pattern: click routing only,
    // and each view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_address, "method 'onClick'");
    viewTvMineAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_empty, "method 'onClick'");
    viewTvLastEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    viewTvShare = view;
    // The share view is the last of the six listeners that unbind must clear.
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
    OneYuanSeckillActivity target = this.target;
    // A second unbind fails fast here instead of running into null click-source fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the bound state is already marked as gone.
    this.target = null;

    // Nulling every bound field stops the activity from holding these views after unbind.
    target.mXbanner = null;
    target.mLlTabControl = null;
    target.mLlLastControl = null;
    target.mSubscribeSucceedWidget = null;
    target.mMemberOnlyWidget = null;
    target.errorLayout = null;
    target.mImgCommodity = null;
    target.mTvCommodityInf = null;
    target.mTvSeckillTime = null;
    target.mTvSeckillCount = null;
    target.mTvSeckillText = null;
    target.mTvSeckillPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvLastData = null;
    target.mTvLastTime = null;
    target.mTvNextData = null;
    target.mTvNextTime = null;
    target.mTvSubscribe = null;
    target.mHorizontalScrollview = null;
    target.mRuleWidget = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mAutoPollRecycleView = null;
    target.mShareWidget = null;

    // Removing each listener drops the anonymous listener, which captures the target activity;
    // nulling the stored view then releases the view itself.
    viewTvSubscribe.setOnClickListener(null);
    viewTvSubscribe = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvMineAddress.setOnClickListener(null);
    viewTvMineAddress = null;
    viewTvLastEmpty.setOnClickListener(null);
    viewTvLastEmpty = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
