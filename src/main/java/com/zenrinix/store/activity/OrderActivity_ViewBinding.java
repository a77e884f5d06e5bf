/*
 * Looks up the views OrderActivity needs under a root view, stores them in the activity's fields,
 * and attaches click listeners that all forward to the one OrderActivity.onClick method. The
 * constructor does every lookup and listener setup in one pass, so a missing id or a view of the
 * wrong class fails as soon as the binding is built. unbind undoes both halves. It nulls the
 * activity's view fields, then detaches each listener through the view references this binding
 * kept for that purpose. It may run only once per binding.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.DredgeMemberPayWidget;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private OrderActivity target;

  /**
   * The fields from here down keep each clickable view so unbind can detach its listener. For the
   * tv_ views the activity's own fields are already nulled by the time listeners are removed, so
   * these copies are what unbind uses.
   */
  private View tvAllView;

  private View tvPaymentView;

  private View tvConsigneeView;

  private View tvFinishView;

  private View tvLoseEfficacyView;

  private View imgBackView;

  private View imgOrderExplainView;

  private View llAllView;

  private View llMallView;

  private View llTakeOutView;

  private View llPrepaidRefillView;

  private View llServiceControlView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity window.
   * The content view must already be set, or every required lookup throws.
   */
  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter is the root under which every id is searched; target is final because the
   * listener classes below capture it.
   */
  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class. The quoted text only feeds that error message, naming the
    // field that failed.
    target.mTvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'mTvAllOrder'", TextView.class);
    target.mTvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'mTvMall'", TextView.class);
    target.mTvTakeOut = Utils.findRequiredViewAsType(source, R.id.tv_take_out, "field 'mTvTakeOut'", TextView.class);
    target.mTvPrepaidRefill = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_refill, "field 'mTvPrepaidRefill'", TextView.class);
    // The view_ ids are taken as plain View with no class check, so any widget type in the layout
    // is accepted for them.
    target.mViewOrderAll = Utils.findRequiredView(source, R.id.view_order_all, "field 'mViewOrderAll'");
    target.mViewMall = Utils.findRequiredView(source, R.id.view_mall, "field 'mViewMall'");
    target.mViewTakeOut = Utils.findRequiredView(source, R.id.view_take_out, "field 'mViewTakeOut'");
    target.mViewPrepaidRefill = Utils.findRequiredView(source, R.id.view_prepaid_refill, "field 'mViewPrepaidRefill'");
    target.mLlSearchControl = Utils.findRequiredViewAsType(source, R.id.ll_search_control, "field 'mLlSearchControl'", LinearLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager2.class);
    // When an id carries both a field and a click handler, the view is found once and then cast.
    // The same instance is stored in the activity field, kept in tvAllView and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread runs a
    // re-enable step posted by the first one, so a quick double tap reaches onClick once. The
    // guard is shared by all such listeners, so near-simultaneous taps on two different views also
    // yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same target.onClick with the clicked view, so
        // that method has to tell the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'mTvPayment' and method 'onClick'");
    target.mTvPayment = Utils.castView(view, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
    tvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consignee, "field 'mTvConsignee' and method 'onClick'");
    target.mTvConsignee = Utils.castView(view, R.id.tv_consignee, "field 'mTvConsignee'", TextView.class);
    tvConsigneeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onClick'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lose_efficacy, "field 'mTvLoseEfficacy' and method 'onClick'");
    target.mTvLoseEfficacy = Utils.castView(view, R.id.tv_lose_efficacy, "field 'mTvLoseEfficacy'", TextView.class);
    tvLoseEfficacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlOrderType = Utils.findRequiredViewAsType(source, R.id.ll_order_type, "field 'mLlOrderType'", LinearLayout.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.mLlTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mLlTabLayout'", LinearLayout.class);
    target.mViewAll = Utils.findRequiredView(source, R.id.view_all, "field 'mViewAll'");
    target.mViewPayment = Utils.findRequiredView(source, R.id.view_payment, "field 'mViewPayment'");
    target.mViewConsignee = Utils.findRequiredView(source, R.id.view_consignee, "field 'mViewConsignee'");
    target.mViewFinish = Utils.findRequiredView(source, R.id.view_finish, "field 'mViewFinish'");
    target.mViewEfficacy = Utils.findRequiredView(source, R.id.view_efficacy, "field 'mViewEfficacy'");
    target.mDredgeMemberPayWidget = Utils.findRequiredViewAsType(source, R.id.dredge_member_pay, "field 'mDredgeMemberPayWidget'", DredgeMemberPayWidget.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // img_back, img_order_explain and the ll_ views are bound only for clicks. The activity gets
    // no field for them, so imgBackView and the like are the only handles for detaching the
    // listener later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_order_explain, "method 'onClick'");
    imgOrderExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mall, "method 'onClick'");
    llMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_out, "method 'onClick'");
    llTakeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prepaid_refill, "method 'onClick'");
    llPrepaidRefillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_control, "method 'onClick'");
    llServiceControlView = view;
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
    OrderActivity target = this.target;
    // Guards against a second unbind on the same binding; the first call left target null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a failure below still leaves later calls hitting the check
    // above.
    this.target = null;

    // After this the activity must not touch these view fields; each one is null until a new
    // binding is made.
    target.mTvAllOrder = null;
    target.mTvMall = null;
    target.mTvTakeOut = null;
    target.mTvPrepaidRefill = null;
    target.mViewOrderAll = null;
    target.mViewMall = null;
    target.mViewTakeOut = null;
    target.mViewPrepaidRefill = null;
    target.mLlSearchControl = null;
    target.mViewPage = null;
    target.mTvAll = null;
    target.mTvPayment = null;
    target.mTvConsignee = null;
    target.mTvFinish = null;
    target.mTvLoseEfficacy = null;
    target.mLlOrderType = null;
    target.llToolbar = null;
    target.mLlTabLayout = null;
    target.mViewAll = null;
    target.mViewPayment = null;
    target.mViewConsignee = null;
    target.mViewFinish = null;
    target.mViewEfficacy = null;
    target.mDredgeMemberPayWidget = null;
    target.mEtSearch = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // captured target. The twelve kept references are all non-null here because the constructor
    // assigned every one before unbind could run.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    tvConsigneeView.setOnClickListener(null);
    tvConsigneeView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvLoseEfficacyView.setOnClickListener(null);
    tvLoseEfficacyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgOrderExplainView.setOnClickListener(null);
    imgOrderExplainView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llMallView.setOnClickListener(null);
    llMallView = null;
    llTakeOutView.setOnClickListener(null);
    llTakeOutView = null;
    llPrepaidRefillView.setOnClickListener(null);
    llPrepaidRefillView = null;
    llServiceControlView.setOnClickListener(null);
    llServiceControlView = null;
  }
}
