/*
 * Wires the ten view fields of a PunctualitySeckillAdapter.CommodityRushViewHolder to the views of
 * one inflated row, and releases them later. The constructor runs on the UI thread and resolves
 * each field from the row view by its resource id. unbind sets those fields back to null. The
 * binder keeps its holder in target, and that field also controls whether unbind may run, which is
 * only once.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class PunctualitySeckillAdapter$CommodityRushViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled here. unbind sets it to null, so a null value means
   * the bindings are already gone.
   */
  private PunctualitySeckillAdapter.CommodityRushViewHolder target;

  @UiThread
  public PunctualitySeckillAdapter$CommodityRushViewHolder_ViewBinding(
      PunctualitySeckillAdapter.CommodityRushViewHolder target, View source) {
    this.target = target;

    // Each lookup takes the view with this id from source and casts it to the given class. The
    // quoted field name goes into the error raised when the view is missing or has another type,
    // so a layout that lacks one of these ids fails here, when the holder is created.
    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvDiscountPriceText = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_text, "field 'mTvDiscountPriceText'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mImgAction = Utils.findRequiredViewAsType(source, R.id.img_action, "field 'mImgAction'", ImageView.class);
    target.mImgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'mImgState'", ImageView.class);
    target.mFlShadow = Utils.findRequiredViewAsType(source, R.id.fl_shadow, "field 'mFlShadow'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunctualitySeckillAdapter.CommodityRushViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    // Dropping these references lets the row's views be collected while the holder object itself
    // lives on.
    target.mImgCommodity = null;
    target.mTvIntroduce = null;
    target.mTvOriginalPrice = null;
    target.mTvDiscountPriceText = null;
    target.mTvDiscountPrice = null;
    target.mProgressBar = null;
    target.mTvHint = null;
    target.mImgAction = null;
    target.mImgState = null;
    target.mFlShadow = null;
  }
}
