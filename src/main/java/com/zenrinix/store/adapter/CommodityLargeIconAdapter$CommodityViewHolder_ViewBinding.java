/*
 * Ties each view field of a CommodityLargeIconAdapter.CommodityViewHolder to the view with the
 * matching id in the row view. The constructor resolves all nine ids through
 * Utils.findRequiredViewAsType, which fails on a missing id or wrong class. unbind may run only
 * once: it clears the target, then nulls each field it set.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class CommodityLargeIconAdapter$CommodityViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private CommodityLargeIconAdapter.CommodityViewHolder target;

  @UiThread
  public CommodityLargeIconAdapter$CommodityViewHolder_ViewBinding(
      CommodityLargeIconAdapter.CommodityViewHolder target, View source) {
    // Saved first so unbind can later clear the same holder.
    this.target = target;

    // The field names here carry an m prefix, except imgPhoto, and each must match the holder's
    // field exactly.
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.mTvCommodityInf = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inf, "field 'mTvCommodityInf'", TextView.class);
    target.mTvGradualNumber = Utils.findRequiredViewAsType(source, R.id.tv_gradual_number, "field 'mTvGradualNumber'", TextView.class);
    target.mTvReturnNumber = Utils.findRequiredViewAsType(source, R.id.tv_return_number, "field 'mTvReturnNumber'", TextView.class);
    target.mTvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'mTvReference'", TextView.class);
    target.mTvReferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_reference_price, "field 'mTvReferencePrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlGradual = Utils.findRequiredViewAsType(source, R.id.ll_gradual, "field 'mLlGradual'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityLargeIconAdapter.CommodityViewHolder target = this.target;
    // Reached on a repeat call, since the first unbind left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so any later call fails at the guard.
    this.target = null;

    // Each field set in the constructor is released, so the holder no longer holds the row's
    // views.
    target.mImgCommodity = null;
    target.imgPhoto = null;
    target.mTvCommodityInf = null;
    target.mTvGradualNumber = null;
    target.mTvReturnNumber = null;
    target.mTvReference = null;
    target.mTvReferencePrice = null;
    target.mTvPrice = null;
    target.mLlGradual = null;
  }
}
