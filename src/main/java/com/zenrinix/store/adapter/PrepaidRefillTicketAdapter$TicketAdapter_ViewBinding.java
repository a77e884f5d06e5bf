/*
 * Connects a voucher row holder to its five text views and later disconnects it. The constructor
 * finds each id in the inflated row as a TextView and stores it on the holder, and unbind nulls
 * them all so the holder no longer refers to the row's views.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class PrepaidRefillTicketAdapter$TicketAdapter_ViewBinding implements Unbinder {
  private PrepaidRefillTicketAdapter.TicketAdapter target;

  @UiThread
  public PrepaidRefillTicketAdapter$TicketAdapter_ViewBinding(
      PrepaidRefillTicketAdapter.TicketAdapter target, View source) {
    this.target = target;

    // Every lookup is required, so the row layout must hold all five ids as TextViews.
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaidRefillTicketAdapter.TicketAdapter target = this.target;
    // Clearing the target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpireTime = null;
    target.tvTicket = null;
    target.tvStatus = null;
    target.tvUse = null;
    target.tvName = null;
  }
}
