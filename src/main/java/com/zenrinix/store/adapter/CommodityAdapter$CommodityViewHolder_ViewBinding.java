/*
 * Ties each view field of a CommodityAdapter.CommodityViewHolder to the view with the matching id
 * inside the row view, and lets the ties be cut again. The constructor looks up all eleven ids in
 * source through Butter Knife's Utils.findRequiredViewAsType, which fails when an id is absent or
 * the view has the wrong class. unbind must run at most once: it drops the target first, then
 * nulls every field it set.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class CommodityAdapter$CommodityViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private CommodityAdapter.CommodityViewHolder target;

  @UiThread
  public CommodityAdapter$CommodityViewHolder_ViewBinding(
      CommodityAdapter.CommodityViewHolder target, View source) {
    // Kept before any lookup so that unbind can later reach the same holder.
    this.target = target;

    // Each lookup casts the found view to the given class; the quoted field name only labels the
    // error raised when the id or type does not match.
    target.imgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'imgCommodity'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvGradualNumber = Utils.findRequiredViewAsType(source, R.id.tv_gradual_number, "field 'tvGradualNumber'", TextView.class);
    target.llGradual = Utils.findRequiredViewAsType(source, R.id.ll_gradual, "field 'llGradual'", LinearLayout.class);
    target.tvReturnNumber = Utils.findRequiredViewAsType(source, R.id.tv_return_number, "field 'tvReturnNumber'", TextView.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
    target.tvReferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_reference_price, "field 'tvReferencePrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    // The last lookup binds a FrameLayout, so the row layout must hold a FrameLayout under
    // fl_control as well as the image and text views above.
    target.flControl = Utils.findRequiredViewAsType(source, R.id.fl_control, "field 'flControl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAdapter.CommodityViewHolder target = this.target;
    // A second unbind lands here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    // Every field set in the constructor is nulled, so the holder keeps no reference to the row's
    // views after unbinding.
    target.imgCommodity = null;
    target.imgPhoto = null;
    target.tvIntroduce = null;
    target.tvGradualNumber = null;
    target.llGradual = null;
    target.tvReturnNumber = null;
    target.tvReference = null;
    target.tvReferencePrice = null;
    target.tvPrice = null;
    target.tvBuy = null;
    target.flControl = null;
  }
}
