/*
 * Fills the fragment's view fields with views looked up by ID in the given root view, and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which receives the
 * field name for its error message.
 */
package com.zenrinix.store.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PunctualitySeckillFragment_ViewBinding implements Unbinder {
  private PunctualitySeckillFragment target;

  @UiThread
  public PunctualitySeckillFragment_ViewBinding(PunctualitySeckillFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.mLlCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'mLlCountDown'", LinearLayout.class);
    target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunctualitySeckillFragment target = this.target;
    // unbind works only once: the target reference is cleared first, so a second call throws
    // IllegalStateException, and afterwards the fragment's bound view fields are all null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshlayout = null;
    target.errorLayout = null;
    target.mLlCountDown = null;
    target.mTvHour = null;
    target.mTvMinute = null;
    target.mTvSecond = null;
  }
}
