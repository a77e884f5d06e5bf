/*
 * Connects MainActivity's bound fields to the views of its layout and sends taps on the four tab
 * views to MainActivity.onClick(View), which picks the tab by view id. The one-argument
 * constructor searches the window's decor view and hands off to the two-argument one, which fills
 * every field. The tab views are also kept in fields of this object, so unbind can remove their
 * listeners after it has nulled the activity's fields. A second unbind throws.
 */
package com.zenrinix.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.widget.HomeSubscribeSucceed;
import com.zenrinix.store.widget.InviteWidget;
import com.zenrinix.store.widget.MallSelectStoreChannelWidget;
import com.zenrinix.store.widget.MembersOnlyWidget;
import com.zenrinix.store.widget.ShareWidget;
import com.zenrinix.store.widget.TaskFinishWeight;

/**
 * Binds MainActivity's container, the four tabs (field and click) and the six popup widgets the
 * tab fragments use. It runs before initData, so the widgets exist when the fragments start.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Held only so unbind can remove the listener, because the activity's own reference to this view
   * is cleared first.
   */
  private View tvTabHomeView;

  private View tvTabMallView;

  private View tvTabTakeOutView;

  private View tvTabMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view contains the whole window, so every id used below is found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is not in the layout or the view
    // has another type, so a layout change shows up on the first start.
    target.mFlMainContainer = Utils.findRequiredViewAsType(source, R.id.fl_main_container, "field 'mFlMainContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'mTvTabHome' and method 'onClick'");
    target.mTvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'mTvTabHome'", TextView.class);
    tvTabHomeView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a double tap does not run selectTab twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mall, "field 'mTvTabMall' and method 'onClick'");
    target.mTvTabMall = Utils.castView(view, R.id.tv_tab_mall, "field 'mTvTabMall'", TextView.class);
    tvTabMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_take_out, "field 'mTvTabTakeOut' and method 'onClick'");
    target.mTvTabTakeOut = Utils.castView(view, R.id.tv_tab_take_out, "field 'mTvTabTakeOut'", TextView.class);
    tvTabTakeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'mTvTabMine' and method 'onClick'");
    target.mTvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'mTvTabMine'", TextView.class);
    tvTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six popup widgets get fields only. MainActivity.onBackPressed reads their visibility
    // through these fields.
    target.mShareWidget = Utils.findRequiredViewAsType(source, R.id.share_widget, "field 'mShareWidget'", ShareWidget.class);
    target.mTaskFinish = Utils.findRequiredViewAsType(source, R.id.task_finish, "field 'mTaskFinish'", TaskFinishWeight.class);
    target.mInviteWidget = Utils.findRequiredViewAsType(source, R.id.invite_widget, "field 'mInviteWidget'", InviteWidget.class);
    target.mMemberOnlyWidget = Utils.findRequiredViewAsType(source, R.id.member_only_widget, "field 'mMemberOnlyWidget'", MembersOnlyWidget.class);
    target.mHomeSubscribeSucceedWidget = Utils.findRequiredViewAsType(source, R.id.home_subscribe_succeed, "field 'mHomeSubscribeSucceedWidget'", HomeSubscribeSucceed.class);
    target.mMallSelectStoreChannelWidget = Utils.findRequiredViewAsType(source, R.id.mall_select_store_channel, "field 'mMallSelectStoreChannelWidget'", MallSelectStoreChannelWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The check runs before anything is cleared, so a second call changes nothing and only throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, selectTab and onBackPressed would read null fields, so they must not run once
    // the bindings are cleared.
    target.mFlMainContainer = null;
    target.mTvTabHome = null;
    target.mTvTabMall = null;
    target.mTvTabTakeOut = null;
    target.mTvTabMine = null;
    target.mShareWidget = null;
    target.mTaskFinish = null;
    target.mInviteWidget = null;
    target.mMemberOnlyWidget = null;
    target.mHomeSubscribeSucceedWidget = null;
    target.mMallSelectStoreChannelWidget = null;

    // Each listener captures the activity, so removing it from the view stops the view from
    // keeping the activity reachable.
    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabMallView.setOnClickListener(null);
    tvTabMallView = null;
    tvTabTakeOutView.setOnClickListener(null);
    tvTabTakeOutView = null;
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;
  }
}
