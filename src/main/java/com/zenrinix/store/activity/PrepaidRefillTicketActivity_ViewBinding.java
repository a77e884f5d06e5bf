/*
 * Connects PrepaidRefillTicketActivity to its layout. The constructor looks up five views by id
 * and stores them in the activity's fields, then wires the back button to the activity's onClick
 * through a debouncing listener. The one-argument constructor searches the window's decor view,
 * while the two-argument form accepts any root view. unbind may be called once, and it clears
 * those fields and removes the back button's listener.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrepaidRefillTicketActivity_ViewBinding implements Unbinder {
  private PrepaidRefillTicketActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back button.
   */
  private View imgBackView;

  @UiThread
  public PrepaidRefillTicketActivity_ViewBinding(PrepaidRefillTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepaidRefillTicketActivity_ViewBinding(final PrepaidRefillTicketActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.llTicketEmptyControl = Utils.findRequiredViewAsType(source, R.id.ll_ticket_empty_control, "field 'llTicketEmptyControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaidRefillTicketActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.recycleView = null;
    target.errorLayout = null;
    target.refreshlayout = null;
    target.llTicketEmptyControl = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
