/*
 * Binds the single image field of TakeAwayServiceAdapter.TakeAwayServiceViewHolder to its row view
 * and clears it in unbind, which may run only once.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class TakeAwayServiceAdapter$TakeAwayServiceViewHolder_ViewBinding implements Unbinder {
  private TakeAwayServiceAdapter.TakeAwayServiceViewHolder target;

  @UiThread
  public TakeAwayServiceAdapter$TakeAwayServiceViewHolder_ViewBinding(
      TakeAwayServiceAdapter.TakeAwayServiceViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if that view is not an ImageView.
    target.mImgActivity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'mImgActivity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeAwayServiceAdapter.TakeAwayServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.mImgActivity = null;
  }
}
