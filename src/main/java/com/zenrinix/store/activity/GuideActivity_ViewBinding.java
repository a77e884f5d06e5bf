/*
 * Binds GuideActivity's views by resource id and sends clicks on its two text buttons to the
 * activity's single onClick method. The two-argument constructor looks up each required view
 * inside source and stores it in the activity's field. It throws if a view is missing or has the
 * wrong type. The one-argument form uses the window's decor view as source. unbind releases every
 * field and click listener and can run only once per binding.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same view is also stored on the
   * activity as tvJump.
   */
  private View view7f080853;

  private View view7f08082a;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    // findRequiredView and castView are split here because the same view is both stored in a field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    view7f080853 = view;
    // Both buttons call the same target.onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgPointOne = Utils.findRequiredViewAsType(source, R.id.img_point_one, "field 'imgPointOne'", ImageView.class);
    target.imgPointTwo = Utils.findRequiredViewAsType(source, R.id.img_point_two, "field 'imgPointTwo'", ImageView.class);
    target.imgPointThree = Utils.findRequiredViewAsType(source, R.id.img_point_three, "field 'imgPointThree'", ImageView.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onClick'");
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    view7f08082a = view;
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
    GuideActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.tvJump = null;
    target.imgPointOne = null;
    target.imgPointTwo = null;
    target.imgPointThree = null;
    target.llPoint = null;
    target.tvExperience = null;

    view7f080853.setOnClickListener(null);
    view7f080853 = null;
    view7f08082a.setOnClickListener(null);
    view7f08082a = null;
  }
}
