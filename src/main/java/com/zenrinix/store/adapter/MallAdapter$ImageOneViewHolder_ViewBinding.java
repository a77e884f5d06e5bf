/*
 * Binds the one image view of the one-image mall row into its holder by id, and unbind clears that
 * field and the stored holder so neither is held afterwards.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class MallAdapter$ImageOneViewHolder_ViewBinding implements Unbinder {
  private MallAdapter.ImageOneViewHolder target;

  @UiThread
  public MallAdapter$ImageOneViewHolder_ViewBinding(MallAdapter.ImageOneViewHolder target,
      View source) {
    this.target = target;

    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAdapter.ImageOneViewHolder target = this.target;
    // Unbind works once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOne = null;
  }
}
