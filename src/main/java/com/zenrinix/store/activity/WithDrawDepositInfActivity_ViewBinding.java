/*
 * Wires WithDrawDepositInfActivity to its layout for ButterKnife. Four views are written into the
 * activity's fields, and the next and back views get click listeners that forward to the
 * activity's onClick. The two clickable views are also kept in fields of their own, so unbind can
 * detach their listeners after clearing the activity's references.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class WithDrawDepositInfActivity_ViewBinding implements Unbinder {
  private WithDrawDepositInfActivity target;

  private View tvNextView;
  private View imgBackView;

  @UiThread
  public WithDrawDepositInfActivity_ViewBinding(WithDrawDepositInfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawDepositInfActivity_ViewBinding(final WithDrawDepositInfActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // tv_next is both a field and a click target. It is therefore looked up untyped first, then
    // cast with an error message that names the field.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener drops taps that follow another too quickly before passing the
    // click on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back has no field, only the handler, so only the view itself is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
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
    WithDrawDepositInfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mEtNumber = null;
    target.mEtName = null;
    target.mTvNext = null;

    // The anonymous listeners capture the activity, so they are removed from the views along with
    // the stored references.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
