/*
 * Connects PunctualitySeckillActivity's annotated fields to views under a root view, and sends
 * clicks on the back button, the rule entry and both floating tabs to target.onClick. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls every bound
 * field, detaches the four click listeners and can run only once.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class PunctualitySeckillActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings are already gone.
   */
  private PunctualitySeckillActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View viewImgBack;
  private View viewLlRule;
  private View viewLlTabLeft;
  private View viewLlTabRight;

  @UiThread
  public PunctualitySeckillActivity_ViewBinding(PunctualitySeckillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunctualitySeckillActivity_ViewBinding(final PunctualitySeckillActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager2.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mLlControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'mLlControl'", LinearLayout.class);
    // The same view fills the mLlTabLeft field and also gets the click handler, so it is looked up
    // only once.
    view = Utils.findRequiredView(source, R.id.ll_tab_left, "field 'mLlTabLeft' and method 'onClick'");
    target.mLlTabLeft = Utils.castView(view, R.id.ll_tab_left, "field 'mLlTabLeft'", LinearLayout.class);
    viewLlTabLeft = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid taps
    // call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_right, "field 'mLlTabRight' and method 'onClick'");
    target.mLlTabRight = Utils.castView(view, R.id.ll_tab_right, "field 'mLlTabRight'", LinearLayout.class);
    viewLlTabRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTabLeft = Utils.findRequiredViewAsType(source, R.id.tv_tab_left, "field 'mTvTabLeft'", TextView.class);
    target.mTvTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_tag_left, "field 'mTvTagLeft'", TextView.class);
    target.mTvTabRight = Utils.findRequiredViewAsType(source, R.id.tv_tab_right, "field 'mTvTabRight'", TextView.class);
    target.mTvTagRight = Utils.findRequiredViewAsType(source, R.id.tv_tag_right, "field 'mTvTagRight'", TextView.class);
    // The back button is only wired for clicks and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onClick'");
    viewLlRule = view;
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
    PunctualitySeckillActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPage = null;
    target.mHorizontalScrollView = null;
    target.mLlControl = null;
    target.mLlTabLeft = null;
    target.mLlTabRight = null;
    target.mTvTabLeft = null;
    target.mTvTagLeft = null;
    target.mTvTabRight = null;
    target.mTvTagRight = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    viewLlTabLeft.setOnClickListener(null);
    viewLlTabLeft = null;
    viewLlTabRight.setOnClickListener(null);
    viewLlTabRight = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlRule.setOnClickListener(null);
    viewLlRule = null;
  }
}
