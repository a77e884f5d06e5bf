/*
 * Binds AddOrEditAddressActivity's annotated fields and click handlers to views found in a root
 * view. The constructor looks up each required id, writes the typed views into the activity's
 * fields, and sends clicks on the region field, default switch, back icon and save button to the
 * activity's onClick. Each clickable view is also kept here, so unbind can remove its listener and
 * clear every field; unbind works only once.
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

public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private AddOrEditAddressActivity target;

  private View viewEtLocation;

  private View viewImgSwitchSelect;

  private View viewImgBack;

  private View viewTvSaveInf;

  @UiThread
  public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditAddressActivity_ViewBinding(final AddOrEditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is missing or the view is not of the given
    // type. The description string names the field in that error.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhoto = Utils.findRequiredViewAsType(source, R.id.et_photo, "field 'mEtPhoto'", EditText.class);
    // Finds the view first and then casts it, because the same view is needed both as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.et_location, "field 'mEtLocation' and method 'onClick'");
    target.mEtLocation = Utils.castView(view, R.id.et_location, "field 'mEtLocation'", TextView.class);
    viewEtLocation = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one quick double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtDetailLocation = Utils.findRequiredViewAsType(source, R.id.et_detail_location, "field 'mEtDetailLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_switch_select, "field 'mImgSwitchSelect' and method 'onClick'");
    target.mImgSwitchSelect = Utils.castView(view, R.id.img_switch_select, "field 'mImgSwitchSelect'", ImageView.class);
    viewImgSwitchSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click: the activity has no field for the back icon.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_inf, "method 'onClick'");
    viewTvSaveInf = view;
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
    AddOrEditAddressActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mEtName = null;
    target.mEtPhoto = null;
    target.mEtLocation = null;
    target.mEtDetailLocation = null;
    target.mImgSwitchSelect = null;

    // Removes each listener so the views no longer call back into the activity once the bindings
    // are cleared.
    viewEtLocation.setOnClickListener(null);
    viewEtLocation = null;
    viewImgSwitchSelect.setOnClickListener(null);
    viewImgSwitchSelect = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSaveInf.setOnClickListener(null);
    viewTvSaveInf = null;
  }
}
