/*
 * Binds CommodityPlatformViewHolder.recyclerView to R.id.recycle_view when built, and unbind
 * releases it; the holder's ButterKnife.bind call creates it.
 */
package com.zenrinix.store.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class HomeAdapter$CommodityPlatformViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.CommodityPlatformViewHolder target;

  @UiThread
  public HomeAdapter$CommodityPlatformViewHolder_ViewBinding(
      HomeAdapter.CommodityPlatformViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.CommodityPlatformViewHolder target = this.target;
    // A second unbind meets the null target and throws, so each instance can be unbound once;
    // target is nulled before the field so that rule holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
