/*
 * Binds MallFragment to its inflated layout: the constructor looks up each view by resource id and
 * assigns it to the matching fragment field. Four views get debouncing click listeners that all
 * forward to the fragment's single onClick method. unbind reverses the work by clearing the
 * fragment's fields and detaching those listeners, and it can succeed only once. Each clickable
 * view is also kept in a field of its own so that unbind can still reach it, including the one
 * view that has no fragment field.
 */
package com.zenrinix.store.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @Description: 商城
 */
public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a null value marks the bindings as already
   * cleared.
   */
  private MallFragment target;

  /**
   * Holds the ll_switch_store view so unbind can remove its click listener.
   */
  private View view7f080594;

  /**
   * Holds the img_teaching view so unbind can remove its click listener.
   */
  private View view7f080298;

  /**
   * Holds the tv_search view so unbind can remove its click listener.
   */
  private View view7f0808b1;

  /**
   * Holds the tv_search_text view, which has no fragment field, so unbind can still remove its
   * listener.
   */
  private View view7f0808b2;

  /**
   * source is the root of the fragment's layout; each required lookup fails with an exception
   * naming the quoted field if the id is absent or the view has the wrong type.
   */
  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    // Shared temporary, reused for every view that needs both a field and a click listener.
    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'mTvHead'", TextView.class);
    target.mViewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg'");
    target.mLlSearchControl = Utils.findRequiredViewAsType(source, R.id.ll_search_control, "field 'mLlSearchControl'", LinearLayout.class);
    // Fetched as a plain View first because the same reference is both cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_switch_store, "field 'mLlSwitchStore' and method 'onClick'");
    target.mLlSwitchStore = Utils.castView(view, R.id.ll_switch_store, "field 'mLlSwitchStore'", LinearLayout.class);
    view7f080594 = view;
    // The debouncing listener collapses rapid repeated taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, so that method must tell the views
        // apart, for example by id.
        target.onClick(p0);
      }
    });
    target.mImgSwitchStore = Utils.findRequiredViewAsType(source, R.id.img_switch_store, "field 'mImgSwitchStore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_teaching, "field 'mImgTeaching' and method 'onClick'");
    target.mImgTeaching = Utils.castView(view, R.id.img_teaching, "field 'mImgTeaching'", ImageView.class);
    view7f080298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view7f0808b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mNetworkError = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'mNetworkError'", NetworkErrorWidget.class);
    target.mLlToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'mLlToolbar'", RelativeLayout.class);
    target.mKingKongRecycleView = Utils.findRequiredViewAsType(source, R.id.king_kong_recycle_view, "field 'mKingKongRecycleView'", RecyclerView.class);
    target.mRecycleViewActivity = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleViewActivity'", RecyclerView.class);
    target.mLlStoreChannel = Utils.findRequiredViewAsType(source, R.id.ll_store_channel, "field 'mLlStoreChannel'", LinearLayout.class);
    target.mRecycleViewMallActivity = Utils.findRequiredViewAsType(source, R.id.recycle_view_mall_activity, "field 'mRecycleViewMallActivity'", RecyclerView.class);
    target.mLlClassifyTab = Utils.findRequiredViewAsType(source, R.id.ll_classify_tab, "field 'mLlClassifyTab'", LinearLayout.class);
    target.mLlClassifyTabV2 = Utils.findRequiredViewAsType(source, R.id.ll_classify_tab_v2, "field 'mLlClassifyTabV2'", LinearLayout.class);
    target.mRecycleViewCommodity = Utils.findRequiredViewAsType(source, R.id.recycle_view_commodity, "field 'mRecycleViewCommodity'", RecyclerView.class);
    target.mHorizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'mHorizontalScrollview'", HorizontalScrollView.class);
    // Only a listener is bound here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_search_text, "method 'onClick'");
    view7f0808b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run on the same binding only once; the fragment should call it when its view is torn
   * down.
   */
  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A second call reaches this line with target already null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding gives up its fragment reference before the fragment's fields are cleared.
    this.target = null;

    target.rootView = null;
    target.mTvHead = null;
    target.mViewBg = null;
    target.mLlSearchControl = null;
    target.mLlSwitchStore = null;
    target.mImgSwitchStore = null;
    target.mImgTeaching = null;
    target.mTvSearch = null;
    target.mNestedScrollView = null;
    target.mRefreshlayout = null;
    target.mNetworkError = null;
    target.mLlToolbar = null;
    target.mKingKongRecycleView = null;
    target.mRecycleViewActivity = null;
    target.mLlStoreChannel = null;
    target.mRecycleViewMallActivity = null;
    target.mLlClassifyTab = null;
    target.mLlClassifyTabV2 = null;
    target.mRecycleViewCommodity = null;
    target.mHorizontalScrollview = null;

    // Removing the listeners drops the anonymous objects that capture the fragment, so the views
    // no longer hold a reference to it.
    view7f080594.setOnClickListener(null);
    view7f080594 = null;
    view7f080298.setOnClickListener(null);
    view7f080298 = null;
    view7f0808b1.setOnClickListener(null);
    view7f0808b1 = null;
    view7f0808b2.setOnClickListener(null);
    view7f0808b2 = null;
  }
}
