/*
 * Binds VideoPlayActivity's video view and toolbar title into its fields and sends taps on view1,
 * view2 and the back image to its onClick, with unbind reversing both. Every lookup is required,
 * so a missing id or a wrong view type throws while this object is built. The three clickable
 * views have no fields on the activity, so they are kept here for unbind to clear their listeners.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the activity itself never
   * holds them.
   */
  private View mView1;
  private View mView2;
  private View mImgBackView;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // The one-argument form binds against the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view1, "method 'onClick'");
    mView1 = view;
    // All three listeners call the same target.onClick, which branches on the view id. The
    // debouncing base class drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "method 'onClick'");
    mView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    VideoPlayActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mTvToolbarTitle = null;

    // Listeners are removed after the activity fields are cleared, and each view stays referenced
    // here until its own field is set to null.
    mView1.setOnClickListener(null);
    mView1 = null;
    mView2.setOnClickListener(null);
    mView2 = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
  }
}
