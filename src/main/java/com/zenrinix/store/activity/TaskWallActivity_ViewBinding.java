/*
 * Connects TaskWallActivity to its layout: every field the activity declares is filled by a
 * required lookup in the root view, and eight views get a debouncing listener that forwards to the
 * activity's single onClick. A view that is both a field and a click target is looked up once and
 * cast for the field. The listener views are also kept here, because unbind() must reach them to
 * detach their listeners after it has nulled the activity's fields.
 */
package com.zenrinix.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.HomeBubbleWeight;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.ShareWidget;
import com.zenrinix.store.widget.TaskFinishWeight;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the task wall's fields and sends the taps on back, message, sign-in, gold detail, the three
 * bubbles and make-money to onClick(View), which tells them apart by view id.
 */
public class TaskWallActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here means the binding has already been
   * released.
   */
  private TaskWallActivity target;

  /**
   * Each of these eight fields holds a view with a listener attached, so unbind() can remove it;
   * they are separate from the activity's own fields.
   */
  private View viewImgMessage;

  private View viewRlSingInButton;

  private View viewBubbleLeft;

  private View viewBubbleBottom;

  private View viewBubbleRight;

  private View viewImgBack;

  private View viewTvGoldDetail;

  private View viewTvMakeMoney;

  /**
   * Meant for an activity whose content view is already set, since the lookups search the decor
   * view tree.
   */
  @UiThread
  public TaskWallActivity_ViewBinding(TaskWallActivity target) {
    // Looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskWallActivity_ViewBinding(final TaskWallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException both when the id is missing and when the
    // view is not of the given class, naming the field from the quoted text.
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    target.tvTodayMakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_make_money, "field 'tvTodayMakeMoney'", TextView.class);
    // The view is found once and then cast, so the field and the click listener refer to the same
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    viewImgMessage = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields need only the typed lookup; no listener is attached and nothing is kept here
    // for unbind to undo.
    target.mImgTaskFinishedResult = Utils.findRequiredViewAsType(source, R.id.img_task_finished_result, "field 'mImgTaskFinishedResult'", ImageView.class);
    target.tvSingIn = Utils.findRequiredViewAsType(source, R.id.tv_sing_in, "field 'tvSingIn'", TextView.class);
    target.mImgSignIn = Utils.findRequiredViewAsType(source, R.id.img_sign_in, "field 'mImgSignIn'", ImageView.class);
    target.mLlTaskList = Utils.findRequiredViewAsType(source, R.id.ll_task_list, "field 'mLlTaskList'", LinearLayout.class);
    target.llSingIn = Utils.findRequiredViewAsType(source, R.id.ll_sing_in, "field 'llSingIn'", LinearLayout.class);
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    target.mLlTabV2 = Utils.findRequiredViewAsType(source, R.id.ll_tab_v2, "field 'mLlTabV2'", LinearLayout.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    // The sign-in button is cast to RelativeLayout, so the layout must declare that id with that
    // class or binding fails at construction.
    view = Utils.findRequiredView(source, R.id.rl_sing_in_button, "field 'rlSingInButton' and method 'onClick'");
    target.rlSingInButton = Utils.castView(view, R.id.rl_sing_in_button, "field 'rlSingInButton'", RelativeLayout.class);
    viewRlSingInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Custom widgets such as TaskFinishWeight and ShareWidget are checked against their own
    // classes, so a layout with a different class under these ids fails at construction.
    target.mTaskFinish = Utils.findRequiredViewAsType(source, R.id.task_finish, "field 'mTaskFinish'", TaskFinishWeight.class);
    target.mShareWidget = Utils.findRequiredViewAsType(source, R.id.share_widget, "field 'mShareWidget'", ShareWidget.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    // The three bubbles share one class and one handler; only their ids differ, so each needs its
    // own lookup and its own listener field.
    view = Utils.findRequiredView(source, R.id.bubble_left, "field 'bubbleLeft' and method 'onClick'");
    target.bubbleLeft = Utils.castView(view, R.id.bubble_left, "field 'bubbleLeft'", HomeBubbleWeight.class);
    viewBubbleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bubble_bottom, "field 'bubbleBottom' and method 'onClick'");
    target.bubbleBottom = Utils.castView(view, R.id.bubble_bottom, "field 'bubbleBottom'", HomeBubbleWeight.class);
    viewBubbleBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bubble_right, "field 'bubbleRight' and method 'onClick'");
    target.bubbleRight = Utils.castView(view, R.id.bubble_right, "field 'bubbleRight'", HomeBubbleWeight.class);
    viewBubbleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewBg is bound as a plain View, so it is checked for presence only.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.llSingInControl = Utils.findRequiredViewAsType(source, R.id.ll_sing_in_control, "field 'llSingInControl'", LinearLayout.class);
    // These views have no field in the activity; only their click is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold_detail, "method 'onClick'");
    viewTvGoldDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_money, "method 'onClick'");
    viewTvMakeMoney = view;
    // Like every listener here, it calls onClick with the tapped view, whose id decides the
    // action.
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
    TaskWallActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because this.target is cleared before the fields, a failure later in unbind still leaves the
    // binding marked as released.
    this.target = null;

    // After this point the activity's view fields are null, so code in the activity must not touch
    // them once unbind has run.
    target.tvGoldCount = null;
    target.tvTodayMakeMoney = null;
    target.imgMessage = null;
    target.mImgTaskFinishedResult = null;
    target.tvSingIn = null;
    target.mImgSignIn = null;
    target.mLlTaskList = null;
    target.llSingIn = null;
    target.mLlTab = null;
    target.mLlTabV2 = null;
    target.mRefreshlayout = null;
    target.rlSingInButton = null;
    target.mTaskFinish = null;
    target.mShareWidget = null;
    target.mNestedScrollView = null;
    target.bubbleLeft = null;
    target.bubbleBottom = null;
    target.bubbleRight = null;
    target.viewBg = null;
    target.rlToolbar = null;
    target.tvToolbarTitle = null;
    target.errorLayout = null;
    // Every field set in the constructor is nulled here; a field added on one side needs the
    // matching line on the other.
    target.llSingInControl = null;

    // Listeners are removed so the views no longer hold the activity through the captured target.
    viewImgMessage.setOnClickListener(null);
    // Nulling each kept view as well releases this binding's own hold on the layout.
    viewImgMessage = null;
    viewRlSingInButton.setOnClickListener(null);
    viewRlSingInButton = null;
    viewBubbleLeft.setOnClickListener(null);
    viewBubbleLeft = null;
    viewBubbleBottom.setOnClickListener(null);
    viewBubbleBottom = null;
    viewBubbleRight.setOnClickListener(null);
    viewBubbleRight = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvGoldDetail.setOnClickListener(null);
    viewTvGoldDetail = null;
    viewTvMakeMoney.setOnClickListener(null);
    viewTvMakeMoney = null;
  }
}
