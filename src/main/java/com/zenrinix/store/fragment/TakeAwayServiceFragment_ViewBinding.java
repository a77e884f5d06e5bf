/*
 * Connects `TakeAwayServiceFragment`'s annotated fields to views in its layout by id, and routes
 * clicks on four views to its `onClick`. Each required lookup fails with an error that names the
 * field or method when the id is missing or has the wrong type. The four clickable views are also
 * kept here so that `unbind` can detach their listeners after clearing every bound field. `unbind`
 * may run only once.
 */
package com.zenrinix.store.fragment;

import android.view.View;
import android.widget.FrameLayout;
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
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.SkipIngTakeOutWidget;

public class TakeAwayServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; that null is how a second `unbind` call is detected.
   */
  private TakeAwayServiceFragment target;

  /**
   * This and the next three `View` fields each keep one clicked view (`ll_mt_control`,
   * `ll_elm_control`, `tv_rule`, `tv_receive_packet`), only so that `unbind` can remove its
   * listener.
   */
  private View view7f08055d;

  private View view7f080541;

  private View view7f0808ac;

  private View view7f08089c;

  @UiThread
  public TakeAwayServiceFragment_ViewBinding(final TakeAwayServiceFragment target, View source) {
    this.target = target;

    View view;
    target.mFlRootControl = Utils.findRequiredViewAsType(source, R.id.fl_root_control, "field 'mFlRootControl'", FrameLayout.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    // Finds the view first and casts it after, because the same view serves as both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.ll_mt_control, "field 'mLlMtControl' and method 'onClick'");
    target.mLlMtControl = Utils.castView(view, R.id.ll_mt_control, "field 'mLlMtControl'", LinearLayout.class);
    view7f08055d = view;
    // `DebouncingOnClickListener` drops a click that arrives while another debounced click is
    // still pending, so a quick double tap does not run `onClick` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same pattern as above for the second channel tab.
    view = Utils.findRequiredView(source, R.id.ll_elm_control, "field 'mLlElmControl' and method 'onClick'");
    target.mLlElmControl = Utils.castView(view, R.id.ll_elm_control, "field 'mLlElmControl'", LinearLayout.class);
    view7f080541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llControlChannel = Utils.findRequiredViewAsType(source, R.id.ll_control_channel, "field 'llControlChannel'", LinearLayout.class);
    target.mLlReceiveControl = Utils.findRequiredViewAsType(source, R.id.ll_receive_control, "field 'mLlReceiveControl'", LinearLayout.class);
    target.mImgTakeAwayChannel = Utils.findRequiredViewAsType(source, R.id.img_take_away_channel, "field 'mImgTakeAwayChannel'", ImageView.class);
    target.mTvTakeAwayChannel = Utils.findRequiredViewAsType(source, R.id.tv_take_away_channel, "field 'mTvTakeAwayChannel'", TextView.class);
    // The pulsing receive button is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_receive_packet, "field 'tvReceivePacket' and method 'onClick'");
    target.tvReceivePacket = Utils.castView(view, R.id.tv_receive_packet, "field 'tvReceivePacket'", TextView.class);
    view7f08089c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'nestedScrollview'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.skipTakeOutWidget = Utils.findRequiredViewAsType(source, R.id.skip_take_out_widget, "field 'skipTakeOutWidget'", SkipIngTakeOutWidget.class);
    // `tv_rule` has no field in the fragment, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    view7f0808ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeAwayServiceFragment target = this.target;
    // Calling `unbind` a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views from the destroyed layout.
    target.mFlRootControl = null;
    target.mImgHead = null;
    target.mLlMtControl = null;
    target.mLlElmControl = null;
    target.llControlChannel = null;
    target.mLlReceiveControl = null;
    target.mImgTakeAwayChannel = null;
    target.mTvTakeAwayChannel = null;
    target.tvReceivePacket = null;
    target.mRecycleView = null;
    target.nestedScrollview = null;
    target.errorLayout = null;
    target.skipTakeOutWidget = null;

    // Each listener is removed before the stored view is dropped, so the view no longer points
    // back at the fragment.
    view7f08055d.setOnClickListener(null);
    view7f08055d = null;
    view7f080541.setOnClickListener(null);
    view7f080541 = null;
    view7f08089c.setOnClickListener(null);
    view7f08089c = null;
    view7f0808ac.setOnClickListener(null);
    view7f0808ac = null;
  }
}
