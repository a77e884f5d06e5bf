/*
 * Connects the two view fields of the winning information row holder, the image and the message
 * text, to views found by id, and clears them in unbind. A missing or wrongly typed view makes the
 * constructor throw. A second unbind throws because the target is already null.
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

public class WinningInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WinningInformationAdapter.ViewHolder target;

  @UiThread
  public WinningInformationAdapter$ViewHolder_ViewBinding(WinningInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'mImgCommodity'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinningInformationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCommodity = null;
    target.mTvMessage = null;
  }
}
