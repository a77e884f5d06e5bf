/*
 * Attaches the two TextViews of HomeCommodityNavigationAdapter.CommodityViewHolder to
 * R.id.tv_main_title and R.id.tv_secondary_title, and detaches them on unbind.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class HomeCommodityNavigationAdapter$CommodityViewHolder_ViewBinding implements Unbinder {
  private HomeCommodityNavigationAdapter.CommodityViewHolder target;

  @UiThread
  public HomeCommodityNavigationAdapter$CommodityViewHolder_ViewBinding(
      HomeCommodityNavigationAdapter.CommodityViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order; a missing or wrongly typed view throws here and leaves the later
    // field unset.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvSecondaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_secondary_title, "field 'tvSecondaryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommodityNavigationAdapter.CommodityViewHolder target = this.target;
    // Unbind can run once: target is cleared first, so a second call fails here instead of nulling
    // a stale holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.tvSecondaryTitle = null;
  }
}
