/*
 * Binds the fragment's five view fields to views found in the given root view. The three clickable
 * views send their taps to the fragment's single onClick method. unbind undoes all of this exactly
 * once.
 */
package com.zenrinix.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class HomePunctualitySeckillFragment_ViewBinding implements Unbinder {
  private HomePunctualitySeckillFragment target;

  private View imgRefreshView;

  private View llLeftView;

  private View tvRightView;

  @UiThread
  public HomePunctualitySeckillFragment_ViewBinding(final HomePunctualitySeckillFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'mImgRefresh' and method 'onClick'");
    target.mImgRefresh = Utils.castView(view, R.id.img_refresh, "field 'mImgRefresh'", ImageView.class);
    // The clickable views are kept in fields so that unbind can remove their listeners later.
    imgRefreshView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the tap to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onClick'");
    target.mLlLeft = Utils.castView(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_left is only bound as a field and gets no click listener.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePunctualitySeckillFragment target = this.target;
    // A null target marks the bindings as cleared, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgRefresh = null;
    target.mLlLeft = null;
    target.mImgLeft = null;
    target.mTvRight = null;
    target.mRecycleView = null;

    // Removing the listeners releases their references to the fragment.
    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
