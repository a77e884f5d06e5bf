/*
 * Finds the load-more footer's "finished" and "retry" text views in the given view and stores them
 * in the holder; unbind nulls them again. Both lookups are required, so a footer layout without
 * either id fails when the holder is built. A second unbind call throws because target is cleared
 * first.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class BaseAdapter$FinishLoadViewHolder_ViewBinding implements Unbinder {
  private BaseAdapter.FinishLoadViewHolder target;

  @UiThread
  public BaseAdapter$FinishLoadViewHolder_ViewBinding(BaseAdapter.FinishLoadViewHolder target,
      View source) {
    this.target = target;

    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    target.mTvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'mTvRetry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAdapter.FinishLoadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFinish = null;
    target.mTvRetry = null;
  }
}
