/*
 * Binds the views of a fragment's layout to the fragment's fields and routes clicks on ten of
 * those views to the fragment's single onClick method. The constructor looks up each view by id
 * from the source root, stores it in the fragment, and attaches a listener. The view references
 * kept in this class exist so that unbind can later detach those listeners. Callers must create
 * the binding once and call unbind at most once; a second unbind throws.
 */
package com.zenrinix.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinix.store.R;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these ten view fields holds a click source only so that unbind can remove its
   * listener, even for views whose target field has already been cleared.
   */
  private View tvDredgeMemberView;

  private View tvUserTagView;

  private View llSettingView;

  private View llOrderControlView;

  private View llWalletControlView;

  private View llSaveMoneyView;

  private View llPrepaidRefillView;

  private View llServiceControlView;

  private View llAddressControlView;

  private View imgContactUsView;

  /**
   * Must run on the main thread because it reads the view tree and sets listeners. The single
   * local view variable is reused for each click source in turn.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts the result to the given class.
    // If the view is missing or has the wrong type, it throws an IllegalStateException whose
    // message includes the quoted description, so layout mismatches fail here rather than later.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'errorLayout'", NetworkErrorWidget.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'mImgUser'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMineBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance, "field 'mTvMineBalance'", TextView.class);
    target.mTvMineReceiving = Utils.findRequiredViewAsType(source, R.id.tv_mine_receiving, "field 'mTvMineReceiving'", TextView.class);
    target.mTvMineExtracting = Utils.findRequiredViewAsType(source, R.id.tv_mine_extracting, "field 'mTvMineExtracting'", TextView.class);
    target.mTvAlreadySave = Utils.findRequiredViewAsType(source, R.id.tv_already_save, "field 'mTvAlreadySave'", TextView.class);
    // A view that is both a field and a click source is found once, then cast separately. The
    // message names both the field and the method, so an error points to either use.
    view = Utils.findRequiredView(source, R.id.tv_dredge_member, "field 'mTvDredgeMember' and method 'onClick'");
    target.mTvDredgeMember = Utils.castView(view, R.id.tv_dredge_member, "field 'mTvDredgeMember'", TextView.class);
    tvDredgeMemberView = view;
    // DebouncingOnClickListener drops further clicks on any debouncing listener until the main
    // thread's next pass, so a fast double tap across these views reaches onClick only once. p0 is
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_tag, "field 'mTvUserTag' and method 'onClick'");
    target.mTvUserTag = Utils.castView(view, R.id.tv_user_tag, "field 'mTvUserTag'", TextView.class);
    tvUserTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'mImgUserTag'", ImageView.class);
    target.tvYouLike = Utils.findRequiredViewAsType(source, R.id.tv_you_like, "field 'tvYouLike'", TextView.class);
    target.tvTextAds = Utils.findRequiredViewAsType(source, R.id.tv_text_ads, "field 'tvTextAds'", TextView.class);
    target.mLlInviteContain = Utils.findRequiredViewAsType(source, R.id.ll_invite_contain, "field 'mLlInviteContain'", LinearLayout.class);
    target.mTvInviteText1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_text1, "field 'mTvInviteText1'", TextView.class);
    target.mTvInviteText2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_text2, "field 'mTvInviteText2'", TextView.class);
    target.mLlInviteControl = Utils.findRequiredViewAsType(source, R.id.ll_invite_control, "field 'mLlInviteControl'", LinearLayout.class);
    target.rlHeadControl = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHeadControl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mllSetting' and method 'onClick'");
    target.mllSetting = Utils.castView(view, R.id.ll_setting, "field 'mllSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the six that follow it have no field in the fragment. They are bound only for
    // clicks, so their sole reference is kept here.
    view = Utils.findRequiredView(source, R.id.ll_order_control, "method 'onClick'");
    llOrderControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_control, "method 'onClick'");
    llWalletControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_money, "method 'onClick'");
    llSaveMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prepaid_refill, "method 'onClick'");
    llPrepaidRefillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_control, "method 'onClick'");
    llServiceControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_control, "method 'onClick'");
    llAddressControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All ten listeners call the same target.onClick. A tap on the contact image passes that image
    // view in as p0, so onClick has to tell the sources apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.img_contact_us, "method 'onClick'");
    imgContactUsView = view;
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
    // Reads target into a local and clears the field before doing any other work. A second call
    // then finds null and throws instead of clearing the views again.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the twenty view fields set by the constructor, so the fragment holds no views from a
    // destroyed layout.
    target.errorLayout = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mImgUser = null;
    target.mTvName = null;
    target.mTvMineBalance = null;
    target.mTvMineReceiving = null;
    target.mTvMineExtracting = null;
    target.mTvAlreadySave = null;
    target.mTvDredgeMember = null;
    target.mTvUserTag = null;
    target.mImgUserTag = null;
    target.tvYouLike = null;
    target.tvTextAds = null;
    target.mLlInviteContain = null;
    target.mTvInviteText1 = null;
    target.mTvInviteText2 = null;
    target.mLlInviteControl = null;
    target.rlHeadControl = null;
    target.mllSetting = null;

    // Each anonymous listener captured the fragment through target. Removing the listeners stops
    // the views from keeping the fragment reachable after unbind. This must use the fields in this
    // class, because the fragment's own fields were nulled above.
    tvDredgeMemberView.setOnClickListener(null);
    tvDredgeMemberView = null;
    tvUserTagView.setOnClickListener(null);
    tvUserTagView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llOrderControlView.setOnClickListener(null);
    llOrderControlView = null;
    llWalletControlView.setOnClickListener(null);
    llWalletControlView = null;
    llSaveMoneyView.setOnClickListener(null);
    llSaveMoneyView = null;
    llPrepaidRefillView.setOnClickListener(null);
    llPrepaidRefillView = null;
    llServiceControlView.setOnClickListener(null);
    llServiceControlView = null;
    llAddressControlView.setOnClickListener(null);
    llAddressControlView = null;
    imgContactUsView.setOnClickListener(null);
    imgContactUsView = null;
  }
}
