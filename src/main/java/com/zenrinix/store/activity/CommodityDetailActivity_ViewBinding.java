/*
 * Connects the commodity detail screen's layout to its activity. The two-argument constructor
 * finds each required view under the given root and writes it into the matching activity field.
 * Nine clickable views get a debouncing listener that passes the clicked view to the activity's
 * single onClick(View). Six of those nine are also activity fields; the other three are kept only
 * in this object. unbind clears every activity field, detaches all nine listeners, and can run
 * once per binding.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.MembersOnlyWidget;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.RuleWidget;
import com.zenrinix.store.widget.SeckillLuckyWidget;
import com.zenrinix.store.widget.SeckillUnluckyWidget;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CommodityDetailActivity target;

  /**
   * Each of the nine View fields holds a view that received a click listener, so unbind can detach
   * it; nothing else in this class reads them.
   */
  private View flBuyControlView;

  private View llPromptlyBuyControlView;

  private View imgBackOriginalView;

  private View tvHasRunOutView;

  private View tvBuyView;

  private View tvRemindView;

  private View imgBackView;

  private View llCommodityControlView;

  private View llReturnMoneyExplainView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set or the required lookups fail.
   */
  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is absent, so the first missing view stops binding and
   * leaves the activity fields bound before it already set.
   */
  @UiThread
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that also gets a listener, so each one is copied into its own *View
    // field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds the view and casts it to the given class; the quoted text only
    // goes into the error message thrown when the id is missing or the type does not match.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvEconomicalPrice = Utils.findRequiredViewAsType(source, R.id.tv_economical_price, "field 'tvEconomicalPrice'", TextView.class);
    // A view that is both a field and a click target is looked up once, untyped. The same View is
    // then cast for the field and kept for the listener, and the description names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.fl_buy_control, "field 'flBuyControl' and method 'onClick'");
    target.flBuyControl = Utils.castView(view, R.id.fl_buy_control, "field 'flBuyControl'", FrameLayout.class);
    flBuyControlView = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind clears the listener. DebouncingOnClickListener drops a repeat click that arrives
    // before its re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call this same method, so the activity can only tell the sources
        // apart by the view passed in as p0.
        target.onClick(p0);
      }
    });
    target.tvLeftRebate = Utils.findRequiredViewAsType(source, R.id.tv_left_rebate, "field 'tvLeftRebate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_promptly_buy_control, "field 'llPromptlyBuyControl' and method 'onClick'");
    target.llPromptlyBuyControl = Utils.castView(view, R.id.ll_promptly_buy_control, "field 'llPromptlyBuyControl'", LinearLayout.class);
    llPromptlyBuyControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightRebate = Utils.findRequiredViewAsType(source, R.id.tv_right_rebate, "field 'tvRightRebate'", TextView.class);
    target.flBeforeCommodity = Utils.findRequiredViewAsType(source, R.id.fl_before_commodity, "field 'flBeforeCommodity'", FrameLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.ruleWeight = Utils.findRequiredViewAsType(source, R.id.rule_weight, "field 'ruleWeight'", RuleWidget.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
    target.tvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'", TextView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.imgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'imgCommodity'", ImageView.class);
    target.tvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'tvCommodityInf'", TextView.class);
    target.tvCommodityVolume = Utils.findRequiredViewAsType(source, R.id.tv_commodity_volume, "field 'tvCommodityVolume'", TextView.class);
    target.tvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'tvSaveMoney'", TextView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.tv_ticketTime = Utils.findRequiredViewAsType(source, R.id.tv_ticket_time, "field 'tv_ticketTime'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.rlTicket = Utils.findRequiredViewAsType(source, R.id.rl_ticket, "field 'rlTicket'", RelativeLayout.class);
    target.llCommodityBody = Utils.findRequiredViewAsType(source, R.id.ll_commodity_body, "field 'llCommodityBody'", LinearLayout.class);
    // These two are bound as plain View with no cast, so any view class with these ids is
    // accepted.
    target.viewToolbar = Utils.findRequiredView(source, R.id.view_toolbar, "field 'viewToolbar'");
    target.v23 = Utils.findRequiredView(source, R.id.v23, "field 'v23'");
    target.llCommodityDetailHead = Utils.findRequiredViewAsType(source, R.id.ll_commodity_detail_head, "field 'llCommodityDetailHead'", LinearLayout.class);
    target.llSeckillControl = Utils.findRequiredViewAsType(source, R.id.ll_seckill_control, "field 'llSeckillControl'", LinearLayout.class);
    target.imgMemberExclusive = Utils.findRequiredViewAsType(source, R.id.img_member_exclusive, "field 'imgMemberExclusive'", ImageView.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    target.imagePoint1 = Utils.findRequiredViewAsType(source, R.id.image_point1, "field 'imagePoint1'", ImageView.class);
    target.imagePoint2 = Utils.findRequiredViewAsType(source, R.id.image_point2, "field 'imagePoint2'", ImageView.class);
    // Same pattern as the buy control: one lookup, a typed field and a listener.
    view = Utils.findRequiredView(source, R.id.img_back_original, "field 'imgBackOriginal' and method 'onClick'");
    target.imgBackOriginal = Utils.castView(view, R.id.img_back_original, "field 'imgBackOriginal'", ImageView.class);
    imgBackOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMemberOnlyWidget = Utils.findRequiredViewAsType(source, R.id.member_only_widget, "field 'mMemberOnlyWidget'", MembersOnlyWidget.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // tv_has_run_out, tv_buy and tv_remind each get both an activity field and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_has_run_out, "field 'tvHasRunOut' and method 'onClick'");
    target.tvHasRunOut = Utils.castView(view, R.id.tv_has_run_out, "field 'tvHasRunOut'", TextView.class);
    tvHasRunOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
    target.tvAdvanceNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_advance_notice_time, "field 'tvAdvanceNoticeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onClick'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    tvRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageAd = Utils.findRequiredViewAsType(source, R.id.image_ad, "field 'imageAd'", ImageView.class);
    target.seckillLuckyWidget = Utils.findRequiredViewAsType(source, R.id.seckill_lucky_widget, "field 'seckillLuckyWidget'", SeckillLuckyWidget.class);
    target.seckillUnLuckyWidget = Utils.findRequiredViewAsType(source, R.id.seckill_unlucky_widget, "field 'seckillUnLuckyWidget'", SeckillUnluckyWidget.class);
    target.flControl = Utils.findRequiredViewAsType(source, R.id.fl_control, "field 'flControl'", FrameLayout.class);
    // img_back, ll_commodity_control and ll_return_money_explain are click targets only, with no
    // activity field. Their lookups still throw when an id is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commodity_control, "method 'onClick'");
    llCommodityControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_money_explain, "method 'onClick'");
    llReturnMoneyExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the binding once: target is read and then nulled before any other work, so a second
   * call sees null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; reading them
    // afterwards yields null until the activity is bound again.
    target.tvToolbarTitle = null;
    target.tvEconomicalPrice = null;
    target.flBuyControl = null;
    target.tvLeftRebate = null;
    target.llPromptlyBuyControl = null;
    target.tvRightRebate = null;
    target.flBeforeCommodity = null;
    target.errorLayout = null;
    target.ruleWeight = null;
    target.tvStoreName = null;
    target.llStore = null;
    target.viewPage = null;
    target.tvIndicator = null;
    target.tvPrice = null;
    target.tvReference = null;
    target.tvCommodityPrice = null;
    target.tvTicketPrice = null;
    target.tvSource = null;
    target.imgCommodity = null;
    target.tvCommodityInf = null;
    target.tvCommodityVolume = null;
    target.tvSaveMoney = null;
    target.tvTicket = null;
    target.tv_ticketTime = null;
    target.tvReturnMoney = null;
    target.rlTicket = null;
    target.llCommodityBody = null;
    target.viewToolbar = null;
    target.v23 = null;
    target.llCommodityDetailHead = null;
    target.llSeckillControl = null;
    target.imgMemberExclusive = null;
    target.imgTag = null;
    target.tvHint = null;
    target.mTvHour = null;
    target.mTvMinute = null;
    target.mTvSecond = null;
    target.imagePoint1 = null;
    target.imagePoint2 = null;
    target.imgBackOriginal = null;
    target.mMemberOnlyWidget = null;
    target.scrollView = null;
    target.tvHasRunOut = null;
    target.tvBuy = null;
    target.llSubscribe = null;
    target.tvAdvanceNoticeTime = null;
    target.tvRemind = null;
    target.imageAd = null;
    target.seckillLuckyWidget = null;
    target.seckillUnLuckyWidget = null;
    target.flControl = null;

    // Removing each listener drops the view's reference back to the activity held by the anonymous
    // listener. Nulling the field then releases the view from this object, so any clickable view
    // added to the constructor needs the same pair of steps here.
    flBuyControlView.setOnClickListener(null);
    flBuyControlView = null;
    llPromptlyBuyControlView.setOnClickListener(null);
    llPromptlyBuyControlView = null;
    imgBackOriginalView.setOnClickListener(null);
    imgBackOriginalView = null;
    tvHasRunOutView.setOnClickListener(null);
    tvHasRunOutView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvRemindView.setOnClickListener(null);
    tvRemindView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llCommodityControlView.setOnClickListener(null);
    llCommodityControlView = null;
    llReturnMoneyExplainView.setOnClickListener(null);
    llReturnMoneyExplainView = null;
  }
}
