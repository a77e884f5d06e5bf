/*
 * Attaches the activity image and the tv_into and tv_copy_link text views of this mall row to its
 * holder, and unbind releases all three along with the holder reference.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class MallAdapter$SecondMalStyle3ViewHolder_ViewBinding implements Unbinder {
  private MallAdapter.SecondMalStyle3ViewHolder target;

  @UiThread
  public MallAdapter$SecondMalStyle3ViewHolder_ViewBinding(
      MallAdapter.SecondMalStyle3ViewHolder target, View source) {
    this.target = target;

    // img_activity must resolve to an ImageView and both text ids must resolve to TextViews, or
    // construction throws.
    target.mImgActivity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'mImgActivity'", ImageView.class);
    target.mInto = Utils.findRequiredViewAsType(source, R.id.tv_into, "field 'mInto'", TextView.class);
    target.mTvCopyLink = Utils.findRequiredViewAsType(source, R.id.tv_copy_link, "field 'mTvCopyLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAdapter.SecondMalStyle3ViewHolder target = this.target;
    // A null target means unbind has already run, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgActivity = null;
    target.mInto = null;
    target.mTvCopyLink = null;
  }
}
