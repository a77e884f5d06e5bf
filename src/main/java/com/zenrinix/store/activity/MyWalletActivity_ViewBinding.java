/*
 * Wires a wallet screen's views and click handlers into a MyWalletActivity, and later tears that
 * wiring down. The constructor looks up twenty-one required views by id and stores each in a field
 * of the activity. It then attaches a debouncing click listener to eight more views, and every one
 * of them forwards to the activity's single onClick method. The binding keeps its own references
 * to those eight clicked views so that unbind can detach their listeners. It must be built on the
 * UI thread after the activity's layout is set, and unbind may be called only once.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to detect a second call.
   */
  private MyWalletActivity target;

  /**
   * This field and the seven below each keep one view that was given a click listener in the
   * constructor. Unbind needs them because the activity holds no reference to these views.
   */
  private View view7f08024a;

  private View view7f0808f6;

  private View view7f080575;

  private View view7f080577;

  private View view7f080543;

  private View view7f080576;

  private View view7f080578;

  private View view7f080544;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. If this runs before setContentView, the required lookups fail.
   */
  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each click block below finds a view, stores it in its own field,
    // then sets its listener.
    View view;
    // Each required lookup throws an IllegalStateException if the id is absent from source or the
    // view is not of the requested class, and the quoted text names the field in that error
    // message. A single missing view therefore aborts the whole binding, and the fields after it
    // stay unset.
    target.mRootControl = Utils.findRequiredViewAsType(source, R.id.root_control, "field 'mRootControl'", LinearLayout.class);
    target.mScrollHeight = Utils.findRequiredViewAsType(source, R.id.ll_scroll_height, "field 'mScrollHeight'", LinearLayout.class);
    target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", NestedScrollView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTvInform = Utils.findRequiredViewAsType(source, R.id.tv_inform, "field 'mTvInform'", TextView.class);
    target.mTvWaitMoney = Utils.findRequiredViewAsType(source, R.id.tv_wait_money, "field 'mTvWaitMoney'", TextView.class);
    target.mTvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'mTvReceived'", TextView.class);
    target.mTvReceiving = Utils.findRequiredViewAsType(source, R.id.tv_receiving, "field 'mTvReceiving'", TextView.class);
    target.mTvExtracting = Utils.findRequiredViewAsType(source, R.id.tv_extracting, "field 'mTvExtracting'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mImgReceived = Utils.findRequiredViewAsType(source, R.id.img_received, "field 'mImgReceived'", ImageView.class);
    target.mImgReceiving = Utils.findRequiredViewAsType(source, R.id.img_receiving, "field 'mImgReceiving'", ImageView.class);
    target.mImgExtracted = Utils.findRequiredViewAsType(source, R.id.img_extracted, "field 'mImgExtracted'", ImageView.class);
    target.mLlCeilingControl = Utils.findRequiredViewAsType(source, R.id.ll_ceiling_control, "field 'mLlCeilingControl'", LinearLayout.class);
    target.mLlWalletEmpty = Utils.findRequiredViewAsType(source, R.id.ll_walllet_empty, "field 'mLlWalletEmpty'", LinearLayout.class);
    target.mImgReceivedV2 = Utils.findRequiredViewAsType(source, R.id.img_received_v2, "field 'mImgReceivedV2'", ImageView.class);
    target.mImgReceivingV2 = Utils.findRequiredViewAsType(source, R.id.img_receiving_v2, "field 'mImgReceivingV2'", ImageView.class);
    target.mImgExtractedV2 = Utils.findRequiredViewAsType(source, R.id.img_extracted_v2, "field 'mImgExtractedV2'", ImageView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    // Found as a plain View because only its click is needed; no field of the activity receives
    // it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f08024a = view;
    // The debouncing listener drops any click that arrives before the main thread has run the
    // re-enable step queued by the previous click. A fast double tap therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so onClick must tell the views apart, for
        // example by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_deposit, "method 'onClick'");
    view7f0808f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_received, "method 'onClick'");
    view7f080575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiving, "method 'onClick'");
    view7f080577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extracted, "method 'onClick'");
    view7f080543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_received_v2, "method 'onClick'");
    view7f080576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiving_v2, "method 'onClick'");
    view7f080578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extracted_v2, "method 'onClick'");
    view7f080544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A subclass that overrides this must call super so these references are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call finds target already null and fails here, instead of calling into views that
    // were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails the check above.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object outlives it. Any use of these fields afterward sees null.
    target.mRootControl = null;
    target.mScrollHeight = null;
    target.mNestedScrollview = null;
    target.mTvToolbarTitle = null;
    target.mTvInform = null;
    target.mTvWaitMoney = null;
    target.mTvReceived = null;
    target.mTvReceiving = null;
    target.mTvExtracting = null;
    target.mTvMoney = null;
    target.mRecycleView = null;
    target.mRefreshlayout = null;
    target.mImgReceived = null;
    target.mImgReceiving = null;
    target.mImgExtracted = null;
    target.mLlCeilingControl = null;
    target.mLlWalletEmpty = null;
    target.mImgReceivedV2 = null;
    target.mImgReceivingV2 = null;
    target.mImgExtractedV2 = null;
    target.errorLayout = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds
    // target. The field is then nulled so this binding releases the view too.
    view7f08024a.setOnClickListener(null);
    view7f08024a = null;
    view7f0808f6.setOnClickListener(null);
    view7f0808f6 = null;
    view7f080575.setOnClickListener(null);
    view7f080575 = null;
    view7f080577.setOnClickListener(null);
    view7f080577 = null;
    view7f080543.setOnClickListener(null);
    view7f080543 = null;
    view7f080576.setOnClickListener(null);
    view7f080576 = null;
    view7f080578.setOnClickListener(null);
    view7f080578 = null;
    view7f080544.setOnClickListener(null);
    view7f080544 = null;
  }
}
