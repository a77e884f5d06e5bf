/*
 * Binds WebViewActivity's toolbar title and WebViewEx into its fields and sends taps on the back
 * image to its onClick; unbind clears both fields and removes that listener. Both lookups are
 * required, so a missing id or a wrong view type throws while this object is built.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.WebViewEx;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * The back image is stored only here, because the activity has no field for it and unbind must
   * still remove its listener.
   */
  private View mImgBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mWebViewEx = Utils.findRequiredViewAsType(source, R.id.webview_ex, "field 'mWebViewEx'", WebViewEx.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    mImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Because target was already set to null, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mWebViewEx = null;

    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
  }
}
