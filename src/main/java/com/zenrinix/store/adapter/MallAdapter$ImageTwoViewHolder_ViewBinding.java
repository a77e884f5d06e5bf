/*
 * Fills the holder's left and right image views from the two-image mall row when constructed, and
 * unbind nulls both fields plus the stored holder.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class MallAdapter$ImageTwoViewHolder_ViewBinding implements Unbinder {
  private MallAdapter.ImageTwoViewHolder target;

  @UiThread
  public MallAdapter$ImageTwoViewHolder_ViewBinding(MallAdapter.ImageTwoViewHolder target,
      View source) {
    this.target = target;

    // Construction throws if either id is missing or is not an ImageView, so a mismatched layout
    // fails when the holder is created.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAdapter.ImageTwoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mImgRight = null;
  }
}
