/*
 * Connects the recyclerView field of HomeAdapter.CommodityListViewHolder to the R.id.recycle_view
 * view when constructed and clears it on unbind; the holder's ButterKnife.bind call reaches this
 * class by its name.
 */
package com.zenrinix.store.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class HomeAdapter$CommodityListViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.CommodityListViewHolder target;

  @UiThread
  public HomeAdapter$CommodityListViewHolder_ViewBinding(HomeAdapter.CommodityListViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated layout has no recycle_view, or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.CommodityListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
