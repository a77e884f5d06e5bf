/*
 * Wires the debug screen's views when it is created and releases them in unbind(), which may run
 * only once; both buttons share the activity's onClick, keyed by view id.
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

/**
 * Binds TestActivity's title and address field, and its back and save buttons.
 */
public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View imgBackView;

  private View tvSaveView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // The decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // The address field must be an EditText; any other class under et_base_url makes the
    // constructor throw.
    target.mEtBaseUrl = Utils.findRequiredViewAsType(source, R.id.et_base_url, "field 'mEtBaseUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    // Debouncing keeps a fast double tap on save from running onClick twice.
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
    TestActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mEtBaseUrl = null;

    // Detaching both listeners drops their captured reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
