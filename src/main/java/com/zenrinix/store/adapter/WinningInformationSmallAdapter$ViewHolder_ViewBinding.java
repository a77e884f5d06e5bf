/*
 * Connects the single message text field of the small winning information row holder to its view
 * by id, and sets it to null in unbind. Unbind throws if the binding was already cleared.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class WinningInformationSmallAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WinningInformationSmallAdapter.ViewHolder target;

  @UiThread
  public WinningInformationSmallAdapter$ViewHolder_ViewBinding(
      WinningInformationSmallAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if tv_message is missing from the row layout or is not a TextView.
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinningInformationSmallAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
  }
}
