/*
 * Finds the four views of HomeKingKongAreaAdapter.ViewHolder by id when constructed and nulls them
 * on unbind, so the holder drops its references to the view tree.
 */
package com.zenrinix.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinix.store.R;

public class HomeKingKongAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeKingKongAreaAdapter.ViewHolder target;

  @UiThread
  public HomeKingKongAreaAdapter$ViewHolder_ViewBinding(HomeKingKongAreaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup order differs from the field declarations without changing the result; each
    // lookup throws if its id is absent or the view has another type.
    target.imgActivity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'imgActivity'", ImageView.class);
    target.imgCorner = Utils.findRequiredViewAsType(source, R.id.img_corner, "field 'imgCorner'", ImageView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvActivityRebate = Utils.findRequiredViewAsType(source, R.id.tv_activity_rebate, "field 'tvActivityRebate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeKingKongAreaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the null check.
    this.target = null;

    target.imgActivity = null;
    target.imgCorner = null;
    target.tvActivityName = null;
    target.tvActivityRebate = null;
  }
}
