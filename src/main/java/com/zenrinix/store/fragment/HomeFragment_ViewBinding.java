/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it to the expected type and stores it on the fragment. For 14 of those views it
 * also installs a click listener that forwards to target.onClick. Those 14 views are kept in
 * private fields so that unbind can later detach their listeners. unbind must run once after
 * construction: it clears every fragment field the constructor set, detaches all listeners and
 * drops the binding's own reference to the fragment, and a second call throws.
 */
package com.zenrinix.store.fragment;

import android.view.View;
import android.widget.FrameLayout;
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
import com.zenrinix.store.widget.AutoPollRecyclerView3;
import com.zenrinix.store.widget.HomeBubbleWeight;
import com.zenrinix.store.widget.HomeMarkedWordsWidget;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.V23StatusBarSpaceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind call is
   * detected.
   */
  private HomeFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the fragment's own fields are
   * nulled separately. Three of these, imgCloseView, imgCloseV2View and tvDredgeMemberView, have
   * no matching field on the fragment.
   */
  private View imgLeftUpAdView;
  private View imgLeftDownAdView;
  private View imgRightUpAdView;
  private View imgRightDownAdView;
  private View imgPlayGameView;
  private View imgMaleMoneyView;
  private View bubbleLeftView;
  private View bubbleCenterView;
  private View bubbleRightView;
  private View tvMemberAtlasView;
  private View tvInviteButtonView;
  private View imgCloseView;
  private View imgCloseV2View;
  private View tvDredgeMemberView;

  /**
   * Touches views and sets listeners, so it runs on the UI thread. A required id missing from
   * source, or a view of the wrong type, throws IllegalStateException, and the quoted description
   * names the fragment field or method in that message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Plain lookups only assign a fragment field. They are not kept in this binding, because
    // unbind has no listener to remove from them.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", NestedScrollView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.v23 = Utils.findRequiredViewAsType(source, R.id.v23, "field 'v23'", V23StatusBarSpaceView.class);
    // Temporary reused for each clickable view. Each one is looked up untyped first, so the same
    // reference can be cast into a fragment field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_left_up_ad, "field 'mImgLeftUpAd' and method 'onClick'");
    target.mImgLeftUpAd = Utils.castView(view, R.id.img_left_up_ad, "field 'mImgLeftUpAd'", ImageView.class);
    // Saved here because unbind must still reach this view after it has nulled the fragment's
    // field.
    imgLeftUpAdView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another one. ButterKnife
    // shares that state among all its listeners, so a quick tap on a second view can be ignored
    // too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, so the view keeps a
        // reference to the fragment until unbind clears the listener.
        target.onClick(v);
      }
    });
    // Every clickable view forwards to the same target.onClick, which receives the clicked view
    // and has to tell the views apart by it.
    view = Utils.findRequiredView(source, R.id.img_left_down_ad, "field 'mImgLeftDownAd' and method 'onClick'");
    target.mImgLeftDownAd = Utils.castView(view, R.id.img_left_down_ad, "field 'mImgLeftDownAd'", ImageView.class);
    imgLeftDownAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_up_ad, "field 'mImgRightUpAd' and method 'onClick'");
    target.mImgRightUpAd = Utils.castView(view, R.id.img_right_up_ad, "field 'mImgRightUpAd'", ImageView.class);
    imgRightUpAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_down_ad, "field 'mImgRightDownAd' and method 'onClick'");
    target.mImgRightDownAd = Utils.castView(view, R.id.img_right_down_ad, "field 'mImgRightDownAd'", ImageView.class);
    imgRightDownAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_game, "field 'mImgPlayGame' and method 'onClick'");
    target.mImgPlayGame = Utils.castView(view, R.id.img_play_game, "field 'mImgPlayGame'", ImageView.class);
    imgPlayGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_male_money, "field 'mImgMaleMoney' and method 'onClick'");
    target.mImgMaleMoney = Utils.castView(view, R.id.img_male_money, "field 'mImgMaleMoney'", ImageView.class);
    imgMaleMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bubble_left, "field 'mImgBubbleLeft' and method 'onClick'");
    // The three bubble views are cast to HomeBubbleWeight. A layout view of any other type fails
    // this cast when binding runs.
    target.mImgBubbleLeft = Utils.castView(view, R.id.bubble_left, "field 'mImgBubbleLeft'", HomeBubbleWeight.class);
    bubbleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bubble_center, "field 'mImgBubbleCenter' and method 'onClick'");
    target.mImgBubbleCenter = Utils.castView(view, R.id.bubble_center, "field 'mImgBubbleCenter'", HomeBubbleWeight.class);
    bubbleCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bubble_right, "field 'mImgBubbleRight' and method 'onClick'");
    target.mImgBubbleRight = Utils.castView(view, R.id.bubble_right, "field 'mImgBubbleRight'", HomeBubbleWeight.class);
    bubbleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any lookup in this block throws, the constructor stops there, and the listeners further
    // down are never installed.
    target.mImgHomebg = Utils.findRequiredViewAsType(source, R.id.img_home_bg, "field 'mImgHomebg'", ImageView.class);
    target.mImgHeadSpokesperson = Utils.findRequiredViewAsType(source, R.id.img_head_spokesperson, "field 'mImgHeadSpokesperson'", ImageView.class);
    target.mMarkedWords = Utils.findRequiredViewAsType(source, R.id.marked_words, "field 'mMarkedWords'", HomeMarkedWordsWidget.class);
    target.autoPollRecycleView = Utils.findRequiredViewAsType(source, R.id.auto_poll_recycleview, "field 'autoPollRecycleView'", AutoPollRecyclerView3.class);
    target.mLlHomeTab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'mLlHomeTab'", LinearLayout.class);
    target.mLlHomeTabV2 = Utils.findRequiredViewAsType(source, R.id.ll_home_tab_v2, "field 'mLlHomeTabV2'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.mImgSlogan = Utils.findRequiredViewAsType(source, R.id.img_slogan, "field 'mImgSlogan'", ImageView.class);
    // Bound both as a fragment field and as a click source, just like the ad and bubble views
    // above.
    view = Utils.findRequiredView(source, R.id.tv_member_atlas, "field 'tvMemberAtlas' and method 'onClick'");
    target.tvMemberAtlas = Utils.castView(view, R.id.tv_member_atlas, "field 'tvMemberAtlas'", TextView.class);
    tvMemberAtlasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flControl = Utils.findRequiredViewAsType(source, R.id.fl_control, "field 'flControl'", FrameLayout.class);
    target.mXbanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mXbanner'", XBanner.class);
    target.mWinnerPublicity = Utils.findRequiredViewAsType(source, R.id.winner_publicity, "field 'mWinnerPublicity'", HomeMarkedWordsWidget.class);
    target.mTvHintActivity = Utils.findRequiredViewAsType(source, R.id.tv_hint_activity, "field 'mTvHintActivity'", TextView.class);
    target.mLlDredgeMember = Utils.findRequiredViewAsType(source, R.id.ll_dredge_member, "field 'mLlDredgeMember'", LinearLayout.class);
    target.mLlInviteMember = Utils.findRequiredViewAsType(source, R.id.ll_invite_member, "field 'mLlInviteMember'", RelativeLayout.class);
    target.mTvInviteHint = Utils.findRequiredViewAsType(source, R.id.tv_invite_hint, "field 'mTvInviteHint'", TextView.class);
    // Same field-plus-listener pattern. mTvInviteButton is nulled in unbind together with the
    // other fragment fields, and its listener is detached through tvInviteButtonView.
    view = Utils.findRequiredView(source, R.id.tv_invite_button, "field 'mTvInviteButton' and method 'onClick'");
    target.mTvInviteButton = Utils.castView(view, R.id.tv_invite_button, "field 'mTvInviteButton'", TextView.class);
    tvInviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgInvite = Utils.findRequiredViewAsType(source, R.id.img_invite, "field 'mImgInvite'", ImageView.class);
    // Bound for its click only. No fragment field receives this view, so the description mentions
    // just the method, and unbind has no fragment field to clear for it.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_v2, "method 'onClick'");
    imgCloseV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like img_close and img_close_v2, only the listener is installed, and tvDredgeMemberView is
    // the sole reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.tv_dredge_member, "method 'onClick'");
    tvDredgeMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation, so the
   * clearing below still happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is read into a local before the field is cleared, so the rest of the method can
    // still reach it.
    HomeFragment target = this.target;
    // The constructor always leaves a non-null target, so null here means unbind already ran. A
    // second call therefore throws at this point instead of calling setOnClickListener on the
    // already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the fragment even before the remaining
    // cleanup finishes.
    this.target = null;

    // Releases the 31 view references the constructor placed on the fragment, so the fragment no
    // longer holds views from this layout.
    target.errorLayout = null;
    target.mNestedScrollview = null;
    target.mRefreshlayout = null;
    target.v23 = null;
    target.mImgLeftUpAd = null;
    target.mImgLeftDownAd = null;
    target.mImgRightUpAd = null;
    target.mImgRightDownAd = null;
    target.mImgPlayGame = null;
    target.mImgMaleMoney = null;
    target.mImgBubbleLeft = null;
    target.mImgBubbleCenter = null;
    target.mImgBubbleRight = null;
    target.mImgHomebg = null;
    target.mImgHeadSpokesperson = null;
    target.mMarkedWords = null;
    target.autoPollRecycleView = null;
    target.mLlHomeTab = null;
    target.mLlHomeTabV2 = null;
    target.rlToolbar = null;
    target.mImgSlogan = null;
    target.tvMemberAtlas = null;
    target.flControl = null;
    target.mXbanner = null;
    target.mWinnerPublicity = null;
    target.mTvHintActivity = null;
    target.mLlDredgeMember = null;
    target.mLlInviteMember = null;
    target.mTvInviteHint = null;
    target.mTvInviteButton = null;
    target.mImgInvite = null;

    // Removing each listener breaks the chain from view to listener to fragment that the
    // constructor created. The saved field is then nulled, so the binding keeps no view either.
    imgLeftUpAdView.setOnClickListener(null);
    imgLeftUpAdView = null;
    imgLeftDownAdView.setOnClickListener(null);
    imgLeftDownAdView = null;
    imgRightUpAdView.setOnClickListener(null);
    imgRightUpAdView = null;
    imgRightDownAdView.setOnClickListener(null);
    imgRightDownAdView = null;
    imgPlayGameView.setOnClickListener(null);
    imgPlayGameView = null;
    imgMaleMoneyView.setOnClickListener(null);
    imgMaleMoneyView = null;
    bubbleLeftView.setOnClickListener(null);
    bubbleLeftView = null;
    bubbleCenterView.setOnClickListener(null);
    bubbleCenterView = null;
    bubbleRightView.setOnClickListener(null);
    bubbleRightView = null;
    tvMemberAtlasView.setOnClickListener(null);
    tvMemberAtlasView = null;
    tvInviteButtonView.setOnClickListener(null);
    tvInviteButtonView = null;
    // These three views never had a fragment field, so removing their listeners is the only
    // cleanup they receive.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgCloseV2View.setOnClickListener(null);
    imgCloseV2View = null;
    tvDredgeMemberView.setOnClickListener(null);
    tvDredgeMemberView = null;
  }
}
