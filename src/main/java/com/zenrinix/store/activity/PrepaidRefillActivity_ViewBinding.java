/*
 * Binds PrepaidRefillActivity's view fields and click handling to the views under a root view, and
 * undoes that binding in unbind. The constructor looks up each id under the root, casts the view
 * and assigns it to the matching activity field. For each clickable view it keeps the view in a
 * private field and attaches a DebouncingOnClickListener that forwards to target.onClick. unbind
 * may run only once after construction: it clears the activity's fields and detaches every
 * listener held in the private view fields.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zenrinix.store.widget.PrepaidRefillTicketWidget;

/**
 * 充值界面的视图绑定
 */

public class PrepaidRefillActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; unbind sets it to null, so a null value means the bindings are already
   * cleared.
   */
  private PrepaidRefillActivity target;

  /**
   * Each view7f... field keeps one view that got a click listener, so unbind can detach it later.
   * Some of these views, such as img_back, have no activity field, so this is the only reference
   * to them.
   */
  private View view7f080853;

  private View view7f080591;

  private View view7f0808c5;

  private View view7f08026f;

  private View view7f08029b;

  private View view7f08024a;

  private View view7f080809;

  private View view7f0808df;

  private View view7f0808b9;

  private View view7f080894;

  private View view7f0808ed;

  private View view7f080251;

  private View view7f08055e;

  private View view7f0805a5;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the required lookups below fail.
   */
  @UiThread
  public PrepaidRefillActivity_ViewBinding(PrepaidRefillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepaidRefillActivity_ViewBinding(final PrepaidRefillActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, before it is
    // stored in its own view7f... field.
    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The description string only feeds the error message when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    view7f080853 = view;
    // The debouncing base class filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor forwards to the same target.onClick, which has to
        // tell the clicked views apart by their id.
        target.onClick(clicked);
      }
    });
    // Views from here down to tvOriginCost are field-only bindings with no listener, so unbind
    // only nulls them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPhoneOperator = Utils.findRequiredViewAsType(source, R.id.tv_phone_operator, "field 'tvPhoneOperator'", TextView.class);
    target.tvOrdinaryReduce = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_reduce, "field 'tvOrdinaryReduce'", TextView.class);
    target.tvTicketReduce = Utils.findRequiredViewAsType(source, R.id.tv_ticket_reduce, "field 'tvTicketReduce'", TextView.class);
    target.tvUnselect = Utils.findRequiredViewAsType(source, R.id.tv_unselect, "field 'tvUnselect'", TextView.class);
    // llSelectButtonControl is bound to the ll_vip_select_button_control id; the field name and
    // the id differ.
    target.llSelectButtonControl = Utils.findRequiredViewAsType(source, R.id.ll_vip_select_button_control, "field 'llSelectButtonControl'", LinearLayout.class);
    target.llNormalSelectButtonControl = Utils.findRequiredViewAsType(source, R.id.ll_normal_select_button_control, "field 'llNormalSelectButtonControl'", LinearLayout.class);
    target.llDiscountsControl = Utils.findRequiredViewAsType(source, R.id.ll_discounts_control, "field 'llDiscountsControl'", LinearLayout.class);
    target.llSelectTicket = Utils.findRequiredViewAsType(source, R.id.ll_select_ticket, "field 'llSelectTicket'", LinearLayout.class);
    target.tvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'tvPaymentPrice'", TextView.class);
    target.tvOriginCost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'tvOriginCost'", TextView.class);
    // The submit container and its text view (next) both get listeners, so a tap on either one
    // reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onClick'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    view7f080591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0808c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // errorLayout is bound to the network_error id.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.prepaidRefillTicketWidget = Utils.findRequiredViewAsType(source, R.id.prepaid_refill_ticket_widget, "field 'prepaidRefillTicketWidget'", PrepaidRefillTicketWidget.class);
    target.LlControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'LlControl'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Both select images are fields and click targets, so they take the same find, cast, store and
    // listen steps as tvJump.
    view = Utils.findRequiredView(source, R.id.img_ordinary_select, "field 'imgOrdinarySelect' and method 'onClick'");
    target.imgOrdinarySelect = Utils.castView(view, R.id.img_ordinary_select, "field 'imgOrdinarySelect'", ImageView.class);
    view7f08026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ticket_select, "field 'imgTicketSelect' and method 'onClick'");
    target.imgTicketSelect = Utils.castView(view, R.id.img_ticket_select, "field 'imgTicketSelect'", ImageView.class);
    view7f08029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    // From here to the end, the views have only a click listener and no activity field; the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f08024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_phone, "method 'onClick'");
    view7f080809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ticket, "method 'onClick'");
    view7f0808df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view7f0808b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prepaid_refill_order, "method 'onClick'");
    view7f080894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onClick'");
    view7f0808ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal_price, "method 'onClick'");
    view7f08055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_price, "method 'onClick'");
    view7f0805a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears every reference this binding created; calling it a second time throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before any other work, so a repeated call
    // fails the null check instead of clearing fields twice.
    PrepaidRefillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding on to views after unbind.
    target.tvToolbarTitle = null;
    target.tvJump = null;
    target.etPhone = null;
    target.tvPhoneOperator = null;
    target.tvOrdinaryReduce = null;
    target.tvTicketReduce = null;
    target.tvUnselect = null;
    target.llSelectButtonControl = null;
    target.llNormalSelectButtonControl = null;
    target.llDiscountsControl = null;
    target.llSelectTicket = null;
    target.tvPaymentPrice = null;
    target.tvOriginCost = null;
    target.llSubmit = null;
    target.tvSubmit = null;
    target.errorLayout = null;
    target.recycleView = null;
    target.prepaidRefillTicketWidget = null;
    target.LlControl = null;
    target.tvMoney = null;
    target.imgOrdinarySelect = null;
    target.imgTicketSelect = null;
    target.tvNormalPrice = null;
    target.tvVipPrice = null;

    // Each listener's anonymous class captures target, so removing the listeners breaks the link
    // from the views back to the activity; the field is then nulled as well.
    view7f080853.setOnClickListener(null);
    view7f080853 = null;
    view7f080591.setOnClickListener(null);
    view7f080591 = null;
    view7f0808c5.setOnClickListener(null);
    view7f0808c5 = null;
    view7f08026f.setOnClickListener(null);
    view7f08026f = null;
    view7f08029b.setOnClickListener(null);
    view7f08029b = null;
    view7f08024a.setOnClickListener(null);
    view7f08024a = null;
    view7f080809.setOnClickListener(null);
    view7f080809 = null;
    view7f0808df.setOnClickListener(null);
    view7f0808df = null;
    view7f0808b9.setOnClickListener(null);
    view7f0808b9 = null;
    view7f080894.setOnClickListener(null);
    view7f080894 = null;
    view7f0808ed.setOnClickListener(null);
    view7f0808ed = null;
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
    view7f08055e.setOnClickListener(null);
    view7f08055e = null;
    view7f0805a5.setOnClickListener(null);
    view7f0805a5 = null;
  }
}
