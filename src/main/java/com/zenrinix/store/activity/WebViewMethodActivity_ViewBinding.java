/*
 * Binds the views of WebViewMethodActivity for ButterKnife. The constructor looks up six views by
 * id and writes each into the matching activity field, and unbind sets those same fields back to
 * null. The binder holds the activity only between these two calls, so unbind may run once; a
 * second call throws.
 */
package com.zenrinix.store.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.BackDredgeMemberWidget;
import com.zenrinix.store.widget.DredgeMemberPayWidget;
import com.zenrinix.store.widget.DredgeMemberSucceedWidget;
import com.zenrinix.store.widget.OpenRedPacketWeight;
import com.zenrinix.store.widget.ShareWidget;
import com.zenrinix.store.widget.WebViewEx;

public class WebViewMethodActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is how unbind detects a repeat
   * call.
   */
  private WebViewMethodActivity target;

  @UiThread
  public WebViewMethodActivity_ViewBinding(WebViewMethodActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewMethodActivity_ViewBinding(WebViewMethodActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing from the layout or
    // the view is not of the given class, so layout and field types must stay in step.
    target.mWebViewEx = Utils.findRequiredViewAsType(source, R.id.webview_ex, "field 'mWebViewEx'", WebViewEx.class);
    target.mShareWidget = Utils.findRequiredViewAsType(source, R.id.share_widget, "field 'mShareWidget'", ShareWidget.class);
    target.openRedPacket = Utils.findRequiredViewAsType(source, R.id.open_red_packet, "field 'openRedPacket'", OpenRedPacketWeight.class);
    target.mBackDredgeMemberWidget = Utils.findRequiredViewAsType(source, R.id.back_dredge_member, "field 'mBackDredgeMemberWidget'", BackDredgeMemberWidget.class);
    target.mDredgeMemberSucceed = Utils.findRequiredViewAsType(source, R.id.dredge_member_succeed, "field 'mDredgeMemberSucceed'", DredgeMemberSucceedWidget.class);
    target.mDredgeMemberPayWidget = Utils.findRequiredViewAsType(source, R.id.dredge_member_pay, "field 'mDredgeMemberPayWidget'", DredgeMemberPayWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail at the check above.
    this.target = null;

    target.mWebViewEx = null;
    target.mShareWidget = null;
    target.openRedPacket = null;
    target.mBackDredgeMemberWidget = null;
    target.mDredgeMemberSucceed = null;
    target.mDredgeMemberPayWidget = null;
  }
}
