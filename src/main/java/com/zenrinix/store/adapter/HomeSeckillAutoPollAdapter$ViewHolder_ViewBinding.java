/*
 * Connects the seckill holder's one image view to its inflated row by id, and unbind clears that
 * field and the stored holder so neither is referenced any more.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class HomeSeckillAutoPollAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSeckillAutoPollAdapter.ViewHolder target;

  @UiThread
  public HomeSeckillAutoPollAdapter$ViewHolder_ViewBinding(HomeSeckillAutoPollAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'imgCommodity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSeckillAutoPollAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here and each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCommodity = null;
  }
}
