/*
 * Drives the account screen. It asks the presenter for the member's profile (MINE_INF) and for
 * pages of recommended goods (HOME_LIST), then handles both answers in onResponse and onError by
 * switching on the request tag. A profile answer caches the member fields in preferences, fills
 * the header, the rank-dependent savings texts and a row of invite slots, and sizes the header for
 * whether invites exist. List answers feed the paged adapter and move the page counter forward
 * only after a non-empty page. A broadcast receiver re-requests the profile after login, logout or
 * VIP payment, and click handlers open other screens, several of them only when logged in.
 */
package com.zenrinix.store.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.MainActivity;
import com.zenrinix.store.R;
import com.zenrinix.store.activity.AddressAdministrationActivity;
import com.zenrinix.store.activity.InviteBecameMemberActivity;
import com.zenrinix.store.activity.MyWalletActivity;
import com.zenrinix.store.activity.OrderActivity;
import com.zenrinix.store.activity.SettingActivity;
import com.zenrinix.store.activity.SurprisedSeckillActivity;
import com.zenrinix.store.activity.TestActivity;
import com.zenrinix.store.activity.WebViewActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.adapter.BaseAdapter;
import com.zenrinix.store.adapter.CommodityLargeIconAdapter;
import com.zenrinix.store.base.BaseMvpFragment;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.InviteConfigBean;
import com.zenrinix.store.bean.LoginBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.UserInfoBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;

/**
 * getModel supplies the RootModel; mPresenter and activityContext used throughout are inherited
 * from the base class, not declared here.
 */
public class MineFragment extends BaseMvpFragment<RootModel> {

    @BindView(R.id.img_user_tag)     ImageView mImgUserTag;
    @BindView(R.id.img_user)         ImageView mImgUser;
    @BindView(R.id.tv_name)          TextView  mTvName;
    @BindView(R.id.tv_user_tag)      TextView  mTvUserTag;
    @BindView(R.id.tv_mine_balance) TextView  mTvMineBalance;
    @BindView(R.id.tv_mine_extracting)   TextView  mTvMineExtracting;
    @BindView(R.id.tv_mine_receiving)    TextView  mTvMineReceiving;
    @BindView(R.id.tv_already_save)   TextView  mTvAlreadySave;
    @BindView(R.id.tv_dredge_member)  TextView  mTvDredgeMember;
    @BindView(R.id.recycle_view)     RecyclerView mRecycleView;
    @BindView(R.id.refreshlayout)    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_setting)       LinearLayout       mllSetting;
    @BindView(R.id.tv_text_ads)       TextView            tvTextAds;//用户说明
    @BindView(R.id.rl_head)           RelativeLayout      rlHeadControl;
    @BindView(R.id.ll_invite_control) LinearLayout        mLlInviteControl;
    @BindView(R.id.tv_you_like)       TextView            tvYouLike;
    @BindView(R.id.ll_invite_contain) LinearLayout        mLlInviteContain;
    @BindView(R.id.tv_invite_text1)   TextView            mTvInviteText1;
    @BindView(R.id.tv_invite_text2)   TextView            mTvInviteText2;
    @BindView(R.id.network_error)     NetworkErrorWidget  errorLayout;

    private CommodityLargeIconAdapter mAdapter;
    private MyBroadcastReceiver       mReceiver;//接收登录成功等广播
    /**
     * Never changed in this class; every list request sends 2 together with the same label and an
     * empty last argument.
     */
    private int                       positionId = 2;//底部加载更多的商品类型
    /**
     * Holds the number of the next page to request. It starts at 1 and rises by one only after a
     * page that has goods, so a failed or retried request asks for the same page again. refresh
     * never resets it.
     */
    private int                       page       = 1;//分页
    private IntentFilter              mIntentFilter;//登录、退出、开通VIP广播的过滤器

    @Override
    protected int getLayoutId() { return R.layout.f_mine; }

    @Override
    protected void initData() {
        // These three action strings must match the cases in MyBroadcastReceiver.onReceive; an
        // action added here but not there would reach onReceive and fall into its default branch.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("LOGIN_IN_SUCCEED");
        mIntentFilter.addAction("LOGIN_OUT_SUCCEED");
        mIntentFilter.addAction("PAY_VIP_SUCCEED");
        mReceiver = new MyBroadcastReceiver();
        // Registered on activityContext; onDestroy unregisters it from the same context, so both
        // calls must keep using that object.
        activityContext.registerReceiver(mReceiver, mIntentFilter);

        //为recycleview添加间距
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(10, 5);
        // Two columns let SpaceItemDecoration pick a side from even or odd position; with 10 and 5
        // dp the outer edges get 10 dp and the middle gap 5 + 5 = 10 dp.
        GridLayoutManager   manager        = new GridLayoutManager(activityContext, 2, GridLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.addItemDecoration(itemDecoration);

        mAdapter = new CommodityLargeIconAdapter(activityContext);
        mRecycleView.setAdapter(mAdapter);
        initRecycleView(mRefreshLayout);

        // Both requests go out together and may answer in any order; the loading indicator is
        // hidden by the first onResponse of either tag or by a MINE_INF error.
        activityContext.showLoading();
        mPresenter.getData(ApiConfig.MINE_INF);
        // Loads page 1 of goods. The label, positionId and empty string here are repeated in the
        // adapter retry and in loadMore, so a change must be made in all three places.
        mPresenter.getData(ApiConfig.HOME_LIST, page, "猜你喜欢", positionId, "");

        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                // Hides the error widget and re-requests only the profile; the goods list has its
                // own retry through the adapter.
                activityContext.showLoading();
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.MINE_INF);
            }
        });
        mAdapter.setOnClickRetryListener(new BaseAdapter.onClickRetryListener() {
            @Override
            public void onClick() {
                // Re-requests the same page that failed, since page only advances after a
                // successful non-empty answer.
                mPresenter.getData(ApiConfig.HOME_LIST, page, "猜你喜欢", positionId, "");
            }
        });
        mllSetting.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without the debug flag the long press is not consumed and no screen opens.
                if (NetConfig.DEBUG){
                    startActivity(new Intent(activityContext, TestActivity.class));
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void refresh() {
        // Pull-to-refresh reloads only the profile; the goods list and the page counter stay as
        // they are, and onResponse ends the refresh indicator.
        mPresenter.getData(ApiConfig.MINE_INF);
    }

    @Override
    public void loadMore() {
        // Requests the page after the last one shown; onResponse or onError must call
        // finishLoadMore to end the footer.
        mPresenter.getData(ApiConfig.HOME_LIST, page, "猜你喜欢", positionId, "");
    }

    @Override
    protected RootModel getModel() { return new RootModel(); }

    @Override
    public void onError(int tag, Throwable e) {
        // The tag is the first argument that was passed to mPresenter.getData, so each case
        // matches one kind of request.
        switch (tag) {
            case ApiConfig.MINE_INF:
                // A profile failure ends loading and refresh and shows the full-screen error
                // widget, whose button re-requests the profile.
                activityContext.hideLoading();
                mRefreshLayout.finishRefresh();
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case ApiConfig.HOME_LIST:
                // For the list, an IOException hands 1 to the adapter's finish, whose retry
                // listener re-requests the same page; any other exception only shows a toast. page
                // is left unchanged either way.
                mRefreshLayout.finishLoadMore();
                if (e instanceof IOException) {
                    mAdapter.finish(1);
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(int tag, Object[] o) {
        // Loading and refresh end for every tag before the switch, so a HOME_LIST answer also
        // clears the indicator started with the first profile request.
        activityContext.hideLoading();
        mRefreshLayout.finishRefresh();
        // Every answer carries a RootBean as its first element; its data is cast to the bean type
        // that belongs to the tag.
        RootBean rootBean = (RootBean) o[0];
        switch (tag) {
            case ApiConfig.MINE_INF:
                LoginBean data = (LoginBean) rootBean.getData();
                // Status "-1" broadcasts a switch back to the home tab and returns before
                // member_info is read, so no view or preference is changed on that path.
                if (TextUtils.equals("-1",rootBean.getStatus())){
                    Intent intent = new Intent("HOME_TAB_SELECT");
                    intent.putExtra("HOME_TAB_SELECT_TAG",MainActivity.TAB_HOME);
                    activityContext.sendBroadcast(intent);
                    return;
                }
                // A null member_info means no logged-in member and leads to the logged-out branch
                // at the bottom.
                UserInfoBean member_info = data.getMember_info();
                if (member_info != null) {
                    // Each value is stored as text through "" +, so a null getter result becomes
                    // the string "null". SAVE_MONEY stored here is read back by the broadcast
                    // receiver.
                    SharePersistent.getInstance().savePerference(activityContext, "MEMBER_ID", "" + member_info.getMember_id());
                    SharePersistent.getInstance().savePerference(activityContext, "MEMBER_NAME", "" + member_info.getMember_name());
                    SharePersistent.getInstance().savePerference(activityContext, "MEMBER_MOBILE", "" + member_info.getMember_mobile());
                    SharePersistent.getInstance().savePerference(activityContext, "MEMBER_AVATAR", "" + member_info.getMember_avatar());
                    SharePersistent.getInstance().savePerference(activityContext, "MEMBER_STATE", "" + member_info.getMember_state());
                    SharePersistent.getInstance().savePerference(activityContext, "MEMBER_RANK", "" + member_info.getMember_rank());
                    SharePersistent.getInstance().savePerference(activityContext, "SAVE_MONEY", "" + member_info.getSave_money());
                    SharePersistent.getInstance().savePerference(activityContext, "MEMBER_TB_ID", "" + member_info.getMember_tb_id());

                    mTvName.setVisibility(View.VISIBLE);
                    mTvName.setText(data.getMember_info().getMember_name());
                    tvTextAds.setText(data.getMember_info().getText_ads());
                    ImageLoader.loadCircleImage(activityContext, member_info.getMember_avatar(), mImgUser);
                    // The three money fields show the server's strings as they come, with no
                    // formatting.
                    mTvMineBalance.setText(member_info.getCumulative_money());
                    mTvMineExtracting.setText(member_info.getFreeze_money());
                    mTvMineReceiving.setText(member_info.getAvailable_money());


                    // Ranks 1 and 2 show the saved amount and hide the open-VIP button, differing
                    // only in the tag text; rank 0 shows the yearly estimate and the button. Any
                    // other rank leaves these four views as they were.
                    if (member_info.getMember_rank() == 1) {
                        String saveMoney = member_info.getSave_money();
                        mTvAlreadySave.setText("已为您节省￥" + saveMoney);
                        mTvDredgeMember.setVisibility(View.GONE);
                        mTvUserTag.setText("尊敬的VIP会员");
                        mImgUserTag.setVisibility(View.VISIBLE);
                    } else if (member_info.getMember_rank() == 2) {
                        String saveMoney = member_info.getSave_money();
                        mTvAlreadySave.setText("已为您节省￥" + saveMoney);
                        mTvDredgeMember.setVisibility(View.GONE);
                        mTvUserTag.setText("尊敬的VIP附属会员");
                        mImgUserTag.setVisibility(View.VISIBLE);
                    } else if (member_info.getMember_rank() == 0) {
                        mTvAlreadySave.setText("预计可省：2400元/年");
                        mTvDredgeMember.setVisibility(View.VISIBLE);
                        mTvUserTag.setText("普通用户");
                        mImgUserTag.setVisibility(View.GONE);
                    }

                    InviteConfigBean invite_config = member_info.getInvite_config();
                    // With an invite config the header grows to 300 dp to fit the invite row;
                    // without one, and when logged out, it is 230 dp. dp2px turns those dp values
                    // into pixels for the current screen.
                    if (invite_config != null) {
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rlHeadControl.getLayoutParams();
                        layoutParams1.height = Common.dp2px(activityContext, 300);
                        rlHeadControl.setLayoutParams(layoutParams1);

                        mLlInviteControl.setVisibility(View.VISIBLE);
                        mTvInviteText1.setText(invite_config.getTitle());//邀请说明
                        mTvInviteText2.setText(invite_config.getContent());//邀请说明

                        // Removes the slots of the previous answer first, so repeated refreshes do
                        // not stack rows.
                        mLlInviteContain.removeAllViews();
                        // Draws one slot per allowed invite; a count of zero or less draws none.
                        // Slot j is filled from inviter_list[j] while the list has that index,
                        // otherwise it is a placeholder.
                        for (int j = 0; j < invite_config.getCan_invite(); j++) {
                            //动态添加邀请人对象
                            if (invite_config.getInviter_list() == null || invite_config.getInviter_list().size() <= 0) {
                                View view2 = LayoutInflater.from(activityContext).inflate(R.layout.item_invite_style2, null);
                                View view = view2.findViewById(R.id.view_bg);
                                if (j == 0) {
                                    setViewBgAnim(view);
                                }
                                // Zero width with weight 1 splits the row evenly, so with three
                                // slots each takes a third of the width.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                                params.gravity = Gravity.CENTER;
                                view2.setLayoutParams(params);
                                view2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        activityContext.startActivity(new Intent(activityContext, InviteBecameMemberActivity.class));
                                    }
                                });
                                mLlInviteContain.addView(view2);
                            } else {
                                // Example with can_invite 3: with one inviter, j=0 is filled, j=1
                                // is an animated placeholder and j=2 a plain one; with two, j=0
                                // and j=1 are filled and j=2 is animated. With two inviters every
                                // placeholder is animated; with three or more none is.
                                if (j > invite_config.getInviter_list().size() - 1) {
                                    View view2 = LayoutInflater.from(activityContext).inflate(R.layout.item_invite_style2, null);
                                    View view = view2.findViewById(R.id.view_bg);
                                    if (invite_config.getInviter_list().size() == 1) {
                                        if (j == 1) {
                                            setViewBgAnim(view);
                                        }
                                    } else if (invite_config.getInviter_list().size() == 2) {
                                        setViewBgAnim(view);
                                    }

                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                                    params.gravity = Gravity.CENTER;
                                    view2.setLayoutParams(params);
                                    // Only placeholders get a click listener, opening the invite
                                    // screen; filled slots stay without one.
                                    view2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            activityContext.startActivity(new Intent(activityContext, InviteBecameMemberActivity.class));
                                        }
                                    });
                                    mLlInviteContain.addView(view2);
                                } else {
                                    // A filled slot shows the invitee's mobile text and one of two
                                    // state labels: one for state 0, the other for any other
                                    // value.
                                    View      view2 = LayoutInflater.from(activityContext).inflate(R.layout.item_invite_style1, null);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                                    params.gravity = Gravity.CENTER;
                                    view2.setLayoutParams(params);
                                    TextView tv_invite_number = view2.findViewById(R.id.tv_number_end);//手机尾号
                                    TextView tv_invite_state  = view2.findViewById(R.id.tv_invite_state);//成为会员的状态
                                    tv_invite_number.setText(invite_config.getInviter_list().get(j).getInvitee_mobile());
                                    if (invite_config.getInviter_list().get(j).getMinviter_state() == 0) {
                                        tv_invite_state.setText("待激活");
                                    } else {
                                        tv_invite_state.setText("亲友");
                                    }
                                    mLlInviteContain.addView(view2);
                                }
                            }
                        }
                    } else {
                        mLlInviteControl.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rlHeadControl.getLayoutParams();
                        layoutParams1.height = Common.dp2px(activityContext, 230);
                        rlHeadControl.setLayoutParams(layoutParams1);
                    }

                    // Sent only after a profile with member_info has been shown, never on the
                    // logged-out or "-1" paths.
                    activityContext.sendBroadcast(new Intent("REFRESH_MINE_INF"));

                } else {
                    // Logged-out view: masks the three money fields, hides name and badge,
                    // collapses the invite row and header to 230 dp, and turns the tag into a
                    // login prompt handled in onClick.
                    mTvUserTag.setText("立即登录");
                    mTvMineBalance.setText("***");
                    mTvMineExtracting.setText("***");
                    mTvMineReceiving.setText("***");

                    mLlInviteControl.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rlHeadControl.getLayoutParams();
                    layoutParams2.height = Common.dp2px(activityContext, 230);
                    rlHeadControl.setLayoutParams(layoutParams2);

                    mImgUserTag.setVisibility(View.GONE);
                    mTvName.setVisibility(View.GONE);
                }
                break;
            case ApiConfig.HOME_LIST:
                // The section title appears with the first list answer, even an empty one.
                tvYouLike.setVisibility(View.VISIBLE);
                mRefreshLayout.finishLoadMore();
                HomeBean data1 = (HomeBean) rootBean.getData();
                // A non-empty page goes to the adapter with its page number and the counter
                // advances, so after page 1 is answered the next request asks for 2. A null or
                // empty list turns load-more off, and only a later non-empty answer turns it back
                // on.
                if (data1.getGoods_list() != null && data1.getGoods_list().size() > 0) {
                    mAdapter.setData(page, data1.getGoods_list());
                    mRefreshLayout.setEnableLoadMore(true);
                    page++;
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 邀请图片动画效果
     */
    public void setViewBgAnim(View view) {
        // Fades the view in while scaling it from 0 to full size over 2000 ms with deceleration.
        // Repeat is set on each animator because the set itself has no repeat count; the default
        // restart mode makes each cycle jump back to invisible and size zero. The set is not kept,
        // so nothing in this class stops it.
        AnimatorSet      animatorSet;
        ObjectAnimator   animator1, animator2, animator3;
        animatorSet = new AnimatorSet();
        animator1 = ObjectAnimator//透明度
                .ofFloat(view, "alpha", 0f, 1f);
        animator2 = ObjectAnimator//变大
                .ofFloat(view, "scaleX", 0f, 1f);
        animator3 = ObjectAnimator//变大
                .ofFloat(view, "scaleY", 0f, 1f);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator3.setRepeatCount(ValueAnimator.INFINITE);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.playTogether(animator1, animator2, animator3);
        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * One handler serves ten ids by switching on the view id; address, orders and wallet need a
     * login, the other targets open directly.
     */
    @OnClick({R.id.tv_dredge_member, R.id.tv_user_tag, R.id.ll_wallet_control, R.id.ll_address_control, R.id.ll_order_control, R.id.ll_prepaid_refill, R.id.ll_setting, R.id.img_contact_us, R.id.ll_service_control,R.id.ll_save_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_prepaid_refill://惊喜秒杀
                startActivity(new Intent(activityContext, SurprisedSeckillActivity.class));
                break;
            case R.id.ll_address_control://地址管理
                // Without a login the login screen opens and the method returns before the target
                // screen is started.
                if (!Common.isLogin()) {
                    Common.startLoginActivity(activityContext,0);
                    return;
                }
                startActivity(new Intent(activityContext, AddressAdministrationActivity.class));
                break;
            case R.id.ll_order_control://订单管理
                if (!Common.isLogin()) {
                    Common.startLoginActivity(activityContext,0);
                    return;
                }
                startActivity(new Intent(activityContext, OrderActivity.class));
                break;
            case R.id.ll_wallet_control://我的钱包
                if (!Common.isLogin()) {
                    Common.startLoginActivity(activityContext,0);
                    return;
                }
                startActivity(new Intent(activityContext, MyWalletActivity.class));
                break;
            case R.id.tv_dredge_member://开通VIP

                Intent intent = new Intent(activityContext, WebViewMethodActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                startActivity(intent);
                break;
            case R.id.tv_user_tag://未登录时点击去登录
                // When already logged in, tapping the tag does nothing.
                if (!Common.isLogin()) {
                    Common.startLoginActivity(activityContext,0);
                }
                break;

            case R.id.ll_setting://设置
                startActivity(new Intent(activityContext, SettingActivity.class));
                break;
            case R.id.img_contact_us:
                // A message dialog with one button whose listener does nothing of its own.
                Common.builder(activityContext)
                        .setMessage("联系电话 ： 400-0000-000")
                        .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
                break;
            case R.id.ll_service_control:
                Intent intent2 = new Intent(activityContext, WebViewActivity.class);
                // The customer-service address is read from Common at click time, not cached here.
                intent2.putExtra("WEBVIEW_URL", Common.getCustomerServiceSystem());
                startActivity(intent2);
                break;
            case R.id.ll_save_money://省钱秘籍
                Intent intent1 = new Intent(activityContext, WebViewActivity.class);
                intent1.putExtra("WEBVIEW_URL", NetConfig.SAVE_MONEY_SECRET);
                // Started through activityContext, while the other cases use the fragment's own
                // startActivity.
                activityContext.startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        activityContext.unregisterReceiver(mReceiver);
    }

    //两列网格条目的左右间距
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * space is the outer gap in dp on an item's edge side; centreSpace is each item's share of
         * the middle gap in dp.
         */
        private final int space;
        private final int centreSpace;

        public SpaceItemDecoration(int space, int centreSpace) {
            this.space = space;
            this.centreSpace = centreSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // In the two-column grid even positions sit on the left: position 0 gets left 10 dp
            // and right 5 dp, position 1 left 5 and right 10. This parity holds only while each
            // item takes one column.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = Common.dp2px(activityContext, space);
                outRect.right = Common.dp2px(activityContext, centreSpace);
            } else {
                outRect.right = Common.dp2px(activityContext, space);
                outRect.left = Common.dp2px(activityContext, centreSpace);
            }
        }
    }

    /**
     * Reacts to the three actions added to the filter in initData.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "LOGIN_IN_SUCCEED":
                case "LOGIN_OUT_SUCCEED":
                case "PAY_VIP_SUCCEED":
                    // Re-requests the profile and meanwhile sets the savings text and VIP button
                    // from Common.isMember and the SAVE_MONEY cached by the previous profile
                    // answer; the rest of the header changes only when the new answer arrives.
                    mPresenter.getData(ApiConfig.MINE_INF);
                    if (Common.isMember(activityContext)) {
                        mTvAlreadySave.setText("已为您节省￥" + SharePersistent.getInstance().getPerference(activityContext, "SAVE_MONEY"));
                        mTvDredgeMember.setVisibility(View.GONE);
                    } else {
                        mTvAlreadySave.setText("预计可省：2400元/年");
                        mTvDredgeMember.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
