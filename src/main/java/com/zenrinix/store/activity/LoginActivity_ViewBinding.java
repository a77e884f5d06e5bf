/*
 * Wires LoginActivity's fields and click handler to views in a given layout and later unwires
 * them. The constructor looks up each required view by id and casts it into the target's field.
 * For tv_code, tv_login and iv_back it keeps the view and installs a debouncing listener that
 * forwards to target.onClick. unbind may run once after construction and clears those fields and
 * listeners.
 */
package com.zenrinix.store.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenrinix.store.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * These references let unbind remove the listeners. iv_back has no field on the target, so
   * viewIvBack is the only reference to it.
   */
  public View viewTvCode;

  public View viewTvLogin;

  public View viewIvBack;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and castView checks the view
    // type, so a layout mismatch fails here at bind time.
    target.etNumber = Utils.castView(Utils.findRequiredView(source, R.id.et_number, "field 'etNumber'"), R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClause = Utils.castView(Utils.findRequiredView(source, R.id.tv_clause, "field 'tvClause'"), R.id.tv_clause, "field 'tvClause'", TextView.class);
    target.etCode = Utils.castView(Utils.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.tvCode = null;
    target.tvClause = null;
    target.etCode = null;
    target.tvLogin = null;

    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
