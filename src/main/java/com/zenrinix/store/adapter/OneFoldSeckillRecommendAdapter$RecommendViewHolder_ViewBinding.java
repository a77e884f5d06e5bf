/*
 * Connects a recommendation row's holder to its single image view. The constructor looks the view
 * up in the inflated row and stores it on the holder, and unbind drops that reference again.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class OneFoldSeckillRecommendAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
  private OneFoldSeckillRecommendAdapter.RecommendViewHolder target;

  @UiThread
  public OneFoldSeckillRecommendAdapter$RecommendViewHolder_ViewBinding(
      OneFoldSeckillRecommendAdapter.RecommendViewHolder target, View source) {
    this.target = target;

    // The lookup fails at once with an error naming the field when the row lacks this id or the
    // view is not an ImageView.
    target.mImgRecommendCommodity = Utils.findRequiredViewAsType(source, R.id.img_recommend_commodity, "field 'mImgRecommendCommodity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneFoldSeckillRecommendAdapter.RecommendViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgRecommendCommodity = null;
  }
}
