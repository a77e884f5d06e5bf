/*
 * Binds the twelve public view fields of a CommodityPlatformViewHolder to the views with matching
 * ids under a source view, and clears them again on unbind. The constructor does every lookup at
 * once, so the holder is fully populated before anything uses it. unbind nulls the same fields and
 * may be called only once per binding.
 */
package com.zenrinix.store.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenrinix.store.R;

import butterknife.Unbinder;

public class CommodityPlatformAdapter$CommodityPlatformViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private CommodityPlatformAdapter.CommodityPlatformViewHolder target;

  @UiThread
  public CommodityPlatformAdapter$CommodityPlatformViewHolder_ViewBinding(
      CommodityPlatformAdapter.CommodityPlatformViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing under source, or the view is not of the given
    // class, Utils throws, and the quoted field name appears in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvSubhead = Utils.findRequiredViewAsType(source, R.id.tvSubhead, "field 'mTvSubhead'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'mTvAction'", TextView.class);
    target.mImgChannel = Utils.findRequiredViewAsType(source, R.id.imgChannel, "field 'mImgChannel'", ImageView.class);
    target.mImgActivity1 = Utils.findRequiredViewAsType(source, R.id.imgActivity1, "field 'mImgActivity1'", ImageView.class);
    target.mTvActivity1 = Utils.findRequiredViewAsType(source, R.id.tvActivity1, "field 'mTvActivity1'", TextView.class);
    target.mImgActivity2 = Utils.findRequiredViewAsType(source, R.id.imgActivity2, "field 'mImgActivity2'", ImageView.class);
    target.mTvActivity2 = Utils.findRequiredViewAsType(source, R.id.tvActivity2, "field 'mTvActivity2'", TextView.class);
    target.mImgActivity3 = Utils.findRequiredViewAsType(source, R.id.imgActivity3, "field 'mImgActivity3'", ImageView.class);
    target.mTvActivity3 = Utils.findRequiredViewAsType(source, R.id.tvActivity3, "field 'mTvActivity3'", TextView.class);
    target.mImgActivity4 = Utils.findRequiredViewAsType(source, R.id.imgActivity4, "field 'mImgActivity4'", ImageView.class);
    target.mTvActivity4 = Utils.findRequiredViewAsType(source, R.id.tvActivity4, "field 'mTvActivity4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityPlatformAdapter.CommodityPlatformViewHolder target = this.target;
    // A second call finds target already null and fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps the item's views alive once
    // the bindings are released.
    target.mTvTitle = null;
    target.mTvSubhead = null;
    target.mTvAction = null;
    target.mImgChannel = null;
    target.mImgActivity1 = null;
    target.mTvActivity1 = null;
    target.mImgActivity2 = null;
    target.mTvActivity2 = null;
    target.mImgActivity3 = null;
    target.mTvActivity3 = null;
    target.mImgActivity4 = null;
    target.mTvActivity4 = null;
  }
}
