/*
 * Links the four image views of the four-image mall row to the holder's fields by id, and unbind
 * releases all four along with the stored holder reference.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class MallAdapter$ImageFourViewHolder_ViewBinding implements Unbinder {
  private MallAdapter.ImageFourViewHolder target;

  @UiThread
  public MallAdapter$ImageFourViewHolder_ViewBinding(MallAdapter.ImageFourViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view found is not an ImageView,
    // so the row layout must contain all four ids.
    target.mImgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'mImgOne'", ImageView.class);
    target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
    target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
    target.mImgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'mImgFour'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAdapter.ImageFourViewHolder target = this.target;
    // A cleared binding has a null target, so a second unbind throws instead of running on a
    // holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgOne = null;
    target.mImgTwo = null;
    target.mImgThree = null;
    target.mImgFour = null;
  }
}
