/*
 * Binds LocalLoginActivity's views and click handlers from a root view, and clears them again in
 * unbind. The constructor looks up each required view and stores it in the activity's fields. For
 * each of the three clickable views, it installs a debouncing listener that forwards to the
 * activity's onClick and keeps the view in a field of its own. unbind nulls the activity's fields
 * and detaches those three listeners, and it may be called only once.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class LocalLoginActivity_ViewBinding implements Unbinder {
  private LocalLoginActivity target;

  private View view2131231306;

  private View view2131232780;

  private View view2131232860;

  @UiThread
  public LocalLoginActivity_ViewBinding(LocalLoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalLoginActivity_ViewBinding(final LocalLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // findRequiredView fails when the id is missing, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131232780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tvClause'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131232860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131231306 = view;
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
    LocalLoginActivity target = this.target;
    // A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.tvCode = null;
    target.tvClause = null;
    target.etCode = null;
    target.tvLogin = null;
    target.imgSelect = null;

    // Removing the listeners drops their captured references to the activity.
    view2131232780.setOnClickListener(null);
    view2131232780 = null;
    view2131232860.setOnClickListener(null);
    view2131232860 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
  }
}
