/*
 * Binds GameActivity's toolbar title, play-time label, three gold labels, three duration labels
 * and game view to the activity's fields. It also attaches a debounced click listener to the back
 * view that calls the activity's onClick. unbind nulls those fields and removes the listener, and
 * it throws if called a second time.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcm.cmgame.GameView;
import com.zenrinix.store.R;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  private View backView;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    // Using the decor view as the root lets the lookups reach any id in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mTvPlayTime'", TextView.class);
    target.tvGold1 = Utils.findRequiredViewAsType(source, R.id.tv_gold1, "field 'tvGold1'", TextView.class);
    target.tvGold2 = Utils.findRequiredViewAsType(source, R.id.tv_gold2, "field 'tvGold2'", TextView.class);
    target.tvGold3 = Utils.findRequiredViewAsType(source, R.id.tv_gold3, "field 'tvGold3'", TextView.class);
    target.tvDuration1 = Utils.findRequiredViewAsType(source, R.id.tv_duration1, "field 'tvDuration1'", TextView.class);
    target.tvDuration2 = Utils.findRequiredViewAsType(source, R.id.tv_duration2, "field 'tvDuration2'", TextView.class);
    target.tvDuration3 = Utils.findRequiredViewAsType(source, R.id.tv_duration3, "field 'tvDuration3'", TextView.class);
    // Throws at bind time if the layout has no GameView under this id.
    target.gameTabsClassifyView = Utils.findRequiredViewAsType(source, R.id.gameView, "field 'gameTabsClassifyView'", GameView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // The activity keeps no field for the back view, so this reference is what unbind uses to
    // remove its listener.
    backView = view;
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
    GameActivity target = this.target;
    // A cleared target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mTvPlayTime = null;
    target.tvGold1 = null;
    target.tvGold2 = null;
    target.tvGold3 = null;
    target.tvDuration1 = null;
    target.tvDuration2 = null;
    target.tvDuration3 = null;
    target.gameTabsClassifyView = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
