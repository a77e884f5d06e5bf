/*
 * Connects each view field of the task wall row holder to its view in the inflated row layout, and
 * disconnects them again. The constructor looks up twelve views by id, assigns them to the holder
 * and keeps a reference to that holder. Unbind drops the reference first and then nulls every
 * field, so it may run only once for each binding.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class TaskWallAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private TaskWallAdapter.ViewHolder target;

  @UiThread
  public TaskWallAdapter$ViewHolder_ViewBinding(TaskWallAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // naming the field in the message, so the row layout must contain all twelve ids with these
    // view types.
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'imgTask'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_task_subtitle, "field 'tvTaskSubtitle'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvFinished'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    target.llResidueCount = Utils.findRequiredViewAsType(source, R.id.ll_residue_count, "field 'llResidueCount'", LinearLayout.class);
    target.tvResidueCount = Utils.findRequiredViewAsType(source, R.id.tv_residue_count, "field 'tvResidueCount'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvHaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_have_money, "field 'tvHaveMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskWallAdapter.ViewHolder target = this.target;
    // A second call stops here with an exception rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTask = null;
    target.tvTaskTitle = null;
    target.tvTaskSubtitle = null;
    target.llProgress = null;
    target.progressBar = null;
    target.tvFinished = null;
    target.tvAll = null;
    target.tvGoldCount = null;
    target.llResidueCount = null;
    target.tvResidueCount = null;
    target.tvCountDown = null;
    target.tvHaveMoney = null;
  }
}
