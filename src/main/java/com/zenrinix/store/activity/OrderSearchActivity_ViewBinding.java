/*
 * Finds OrderSearchActivity's search field and member pay widget under a root view and sends
 * clicks on img_back and tv_search to its onClick through debounced listeners. unbind nulls those
 * fields, detaches both listeners, and throws if called twice.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.DredgeMemberPayWidget;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * These two fields are the only handles on the clickable views, since the activity keeps no
   * field for them; unbind needs them to remove the listeners.
   */
  private View imgBackView;

  private View tvSearchView;

  /**
   * Searches the window's decor view, so the layout must be set before this runs or the required
   * lookups throw.
   */
  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if et_search is missing or is not an EditText; the quoted text names the
    // field in that error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mDredgeMemberPayWidget = Utils.findRequiredViewAsType(source, R.id.dredge_member_pay, "field 'mDredgeMemberPayWidget'", DredgeMemberPayWidget.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeated unbind fails at the check above instead of nulling fields again.
    this.target = null;

    target.mEtSearch = null;
    target.mDredgeMemberPayWidget = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
