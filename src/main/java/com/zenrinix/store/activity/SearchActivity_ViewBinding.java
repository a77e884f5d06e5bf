/*
 * Wires a SearchActivity to its layout. The constructor finds each view in the source view, stores
 * the three fields on the activity and remembers the three clickable views, and unbind undoes
 * both. The constructor must run before unbind, and unbind may run only once, since a second call
 * throws.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.FloatLayoutWidget;

/**
 * Binds the search screen's fields and sends the taps on back, search and the ad image to
 * onClick(View).
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewImgAd;

  private View viewImgBack;

  private View viewTvSearch;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, throws at once; the quoted text names the field in
    // that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.flatLayoutWidget = Utils.findRequiredViewAsType(source, R.id.flat_layout_widget, "field 'flatLayoutWidget'", FloatLayoutWidget.class);
    // The ad image is looked up once and serves both as the mImgAds field and as the click source.
    view = Utils.findRequiredView(source, R.id.img_ad, "field 'mImgAds' and method 'onClick'");
    target.mImgAds = Utils.castView(view, R.id.img_ad, "field 'mImgAds'", ImageView.class);
    viewImgAd = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no field in the activity; only their click is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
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
    SearchActivity target = this.target;
    // target is null only after an earlier unbind, which makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.flatLayoutWidget = null;
    target.mImgAds = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    viewImgAd.setOnClickListener(null);
    viewImgAd = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
