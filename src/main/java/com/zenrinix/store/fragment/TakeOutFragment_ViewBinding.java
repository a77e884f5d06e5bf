/*
 * Connects `TakeOutFragment.viewPage2` to the `view_page2` view, failing when that id is missing
 * or is not a `ViewPager2`. `unbind` clears the field and throws if called again.
 */
package com.zenrinix.store.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class TakeOutFragment_ViewBinding implements Unbinder {
  private TakeOutFragment target;

  @UiThread
  public TakeOutFragment_ViewBinding(TakeOutFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, with a message naming `viewPage2`.
    target.viewPage2 = Utils.findRequiredViewAsType(source, R.id.view_page2, "field 'viewPage2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage2 = null;
  }
}
