/*
 * Fills the message row holder's time, message and content text views from the inflated row by id.
 * unbind nulls all three fields and the stored holder, so the holder no longer holds the row's
 * views.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class MessageAdapter$MessageContentHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MessageContentHolder target;

  @UiThread
  public MessageAdapter$MessageContentHolder_ViewBinding(
      MessageAdapter.MessageContentHolder target, View source) {
    this.target = target;

    // All three ids must exist and be TextViews, or construction throws before the holder can be
    // used.
    target.mTvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'mTvMessageTime'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'mTvMessageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.MessageContentHolder target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessageTime = null;
    target.mTvMessage = null;
    target.mTvMessageContent = null;
  }
}
