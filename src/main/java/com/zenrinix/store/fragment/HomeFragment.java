/*
 * Builds the home screen. A server home configuration fills the background and slogan images, the
 * ad slots, a banner, a scrolling seckill strip and a row of seckill tabs, and each tab swaps its
 * child fragment into one container. A bubble-task list is shown as up to three floating bubbles.
 * Every request goes out through mPresenter.getData with an ApiConfig code, and the reply comes
 * back in onResponse or onError under that code, which also hide the loading dialog. Tapping a
 * bubble animates it and calls finishTask, which stores the task in mTaskBean and acts on its type
 * and sub_type; later replies and the share, video and popup callbacks read mTaskBean, mPopType
 * and isTask to finish the claim.
 */
package com.zenrinix.store.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.gson.Gson;
import com.zenrinix.store.MainActivity;
import com.zenrinix.store.R;
import com.zenrinix.store.activity.InviteBecameMemberActivity;
import com.zenrinix.store.activity.WebViewActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.adapter.HomeSeckillAutoPollAdapter;
import com.zenrinix.store.base.BaseMvpFragment;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.bean.AdsBean;
import com.zenrinix.store.bean.CommonBean;
import com.zenrinix.store.bean.ConfigListBean;
import com.zenrinix.store.bean.HomeConfigBean;
import com.zenrinix.store.bean.NativeAdBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.ShareBean;
import com.zenrinix.store.bean.TaskBean;
import com.zenrinix.store.bean.TaskWallBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.AdHelper;
import com.zenrinix.store.sdk.TripartiteStoreHelper;
import com.zenrinix.store.sdk.WeChatHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.FragmentHelper;
import com.zenrinix.store.utils.GallerySnapHelper;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.utils.Keys;
import com.zenrinix.store.utils.PreventShakeUtils;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.widget.AutoPollRecyclerView3;
import com.zenrinix.store.widget.HomeBubbleWeight;
import com.zenrinix.store.widget.HomeMarkedWordsWidget;
import com.zenrinix.store.widget.InviteWidget;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.ShareWidget;
import com.zenrinix.store.widget.TaskFinishWeight;
import com.zenrinix.store.widget.V23StatusBarSpaceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 首页
 */
public class HomeFragment extends BaseMvpFragment<RootModel> {

    /**
     * Status-bar spacer whose height is subtracted when working out how far a tapped bubble flies
     * upward.
     */
    @BindView(R.id.v23)
    V23StatusBarSpaceView v23;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollview;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Horizontal strip of seckill ads; its scroll listener scales each visible card by its
     * distance from the strip's centre.
     */
    @BindView(R.id.auto_poll_recycleview)
    AutoPollRecyclerView3 autoPollRecycleView;
    @BindView(R.id.img_home_bg)
    ImageView mImgHomebg; //首页背景图
    @BindView(R.id.img_left_up_ad)
    ImageView mImgLeftUpAd; //左上图片广告
    @BindView(R.id.img_left_down_ad)
    ImageView mImgLeftDownAd; //左下图片广告
    @BindView(R.id.img_right_up_ad)
    ImageView mImgRightUpAd; //右上图片广告
    @BindView(R.id.img_right_down_ad)
    ImageView mImgRightDownAd; //右下图片广告
    @BindView(R.id.img_play_game)
    ImageView mImgPlayGame; //玩游戏
    @BindView(R.id.img_male_money)
    ImageView mImgMaleMoney; //更多赚钱
    /**
     * Tab row inside the scroll content. Its window y decides when the pinned copy appears, and it
     * is also the distance scrolled when jumping to the seckill area.
     */
    @BindView(R.id.ll_home_tab)
    LinearLayout mLlHomeTab; //秒杀专区tab
    /**
     * Second copy of the tab row, built alongside the first by addTabView and shown only while the
     * embedded row sits under the toolbar; both rows share one click listener and are styled
     * together by selectTab.
     */
    @BindView(R.id.ll_home_tab_v2)
    LinearLayout mLlHomeTabV2; //秒杀专区tab（吸顶）
    /**
     * Container whose content FragmentHelper swaps to the fragment of the selected tab.
     */
    @BindView(R.id.fl_control)
    FrameLayout flControl; //商品列表
    @BindView(R.id.img_slogan)
    ImageView mImgSlogan; //顶部口号图片
    @BindView(R.id.img_head_spokesperson)
    ImageView mImgHeadSpokesperson; //顶部代言人图片
    @BindView(R.id.marked_words)
    HomeMarkedWordsWidget mMarkedWords; //代言人语句
    @BindView(R.id.tv_hint_activity)
    TextView mTvHintActivity; //集赞活动提示
    @BindView(R.id.winner_publicity)
    HomeMarkedWordsWidget mWinnerPublicity; //集赞活动获奖滚动信息
    /**
     * The left, centre and right bubbles map to mGold_list entries 0, 1 and 2, both in the bubble
     * reply and in the click handler.
     */
    @BindView(R.id.bubble_left)
    HomeBubbleWeight mImgBubbleLeft; //气泡任务左边
    @BindView(R.id.bubble_center)
    HomeBubbleWeight mImgBubbleCenter; //气泡任务中间
    @BindView(R.id.bubble_right)
    HomeBubbleWeight mImgBubbleRight; //气泡任务右边
    /**
     * Shown when the home config request fails; its retry click hides it again.
     */
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.banner)
    XBanner mXbanner; //banner
    @BindView(R.id.ll_dredge_member)
    LinearLayout mLlDredgeMember; //开通会员
    @BindView(R.id.ll_invite_member)
    RelativeLayout mLlInviteMember; //邀请注册
    @BindView(R.id.tv_invite_hint)
    TextView mTvInviteHint; //邀请提示
    @BindView(R.id.img_invite)
    ImageView mImgInvite; //邀请图片
    @BindView(R.id.tv_invite_button)
    TextView mTvInviteButton; //邀请按钮
    /**
     * Its background swaps between two drawables as the pinned tab row appears or hides.
     */
    @BindView(R.id.tv_member_atlas)
    TextView tvMemberAtlas; //会员手册按钮

    /**
     * Child fragments built from groupbuy_list in onResponse; the tab listener reads entry i for
     * tab i, so the list order must match the tab order.
     */
    private ArrayList<Fragment> mFragmentList;
    /**
     * Created in initData over the child fragment manager and fl_control; every tab switch goes
     * through it.
     */
    private FragmentHelper mFragmentHelper;
    /**
     * Latest bubble tasks from TASK_WALL_BUBBLE; the bubble click runnables read it one second
     * after the tap, not at tap time.
     */
    private ArrayList<TaskBean> mGold_list; //气泡任务
    private HomeSeckillAutoPollAdapter mAdapter;
    /**
     * Set when a share bubble task opens the share panel and cleared when TASK_WALL_FINISH_TASK
     * succeeds; finishShareTask claims the task only while it is true.
     */
    private boolean isTask = false; //是否点击分享进行气泡任务
    /**
     * Share target picked in the share panel; 0 and 1 are passed unchanged as the last argument of
     * WeChatHelper.WeChatShareWebUrl, and any other value shares nothing.
     */
    private int shareType;
    /**
     * Index of the tab whose is_current is 1 in the last tab build; when no tab is marked it keeps
     * its previous value, 0 at first.
     */
    private int mSelectPostition;
    private IWXAPI mWxapi;
    /**
     * Set by finishTask; the finish-task replies read its id, amount and sub_type, so they must
     * follow a finishTask call.
     */
    private TaskBean mTaskBean; //选中的气泡任务
    /**
     * finishTask sets 0 for direct and share claims and 1 after a reward video, and the finish
     * reply passes it to the popup; 2 is set for store-visit claims and finishOutTask.
     */
    private int mPopType; //任务完成弹窗类型，2 不弹窗
    /**
     * Taken from the home config and handed to the task-finish popup; null until a HOME_CONFIG
     * reply succeeds.
     */
    private AdBean mAdVideoBean; //首页金币视频获取广告
    private AdBean mAdFeedBean; // 首页金币FEED广告
    /**
     * Reference handed back by AdHelper's onDestroy callback and dropped in onDestroy.
     */
    private TTFullScreenVideoAd ttFullScreenVideoAd; //穿山甲全屏
    /**
     * Created in initData before show() or the HOME_CONFIG reply can run, both of which use it.
     */
    private Gson mGson;
    /**
     * White and black slogan images; the scroll listener picks white near the top and black past
     * 300 px, and skips both while this is still null.
     */
    private HomeConfigBean.AppSlogan mApp_slogan;
    private MyBroadcastReceiver mReceiver;
    /**
     * Ad lists kept from the last home config so onClick opens the same entry whose image addAds
     * loaded: the two upper lists hold two entries each, the two lower lists one each.
     */
    private ArrayList<NativeAdBean> mLeft_up;
    private ArrayList<NativeAdBean> mRight_up;
    private ArrayList<NativeAdBean> mLeft_down;
    private ArrayList<NativeAdBean> mRight_down;
    /**
     * Window y of the embedded tab row from its latest measurement; the scroll listener and each
     * scroll helper measure it again before use.
     */
    private int mLlHomeTabLocation;
    /**
     * Closed by an accepted bubble tap and reopened two seconds later, so only one bubble
     * animation and task can run at a time.
     */
    private boolean isClick = true;

    /**
     * One-time setup: registers the broadcast receiver, wires the seckill strip, scroll, share,
     * popup and invite listeners, starts the bubble float animations, and sends the first
     * HOME_CONFIG and TASK_WALL_BUBBLE requests.
     */
    @Override
    protected void initData() {
        // These three action strings must match the cases in MyBroadcastReceiver; a new action
        // needs both places.
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGIN_IN_SUCCEED");
        filter.addAction("LOGIN_OUT_SUCCEED");
        filter.addAction("PAY_VIP_SUCCEED");
        mReceiver = new MyBroadcastReceiver();
        // Registered on the activity, so onDestroy has to unregister it on the same context.
        activityContext.registerReceiver(mReceiver, filter);
        mWxapi = WeChatHelper.getWXAPI(activityContext, "YOUR_WECHAT_APP_ID");
        mAdapter = new HomeSeckillAutoPollAdapter(activityContext);
        autoPollRecycleView.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));

        autoPollRecycleView.setAdapter(mAdapter);
        // Auto-scrolling starts before any data exists; addAds fills the adapter later.
        autoPollRecycleView.start();
        GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();
        gallerySnapHelper.attachToRecyclerView(autoPollRecycleView);
        //设置item动画
        autoPollRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Rescales every visible child on each scroll step, so the centred card stays the
                // largest.
                int childCount = autoPollRecycleView.getChildCount();
                int[] outLocation = new int[2];
                for (int i = 0; i < childCount; i++) {
                    View item = autoPollRecycleView.getChildAt(i);
                    item.getLocationOnScreen(outLocation);
                    int recyclerViewCenterX = autoPollRecycleView.getLeft() + autoPollRecycleView.getWidth() / 2;
                    //计算view 的中点距离RecyclerView 中点的距离
                    int itemCenterX = outLocation[0] + item.getWidth() / 2;
                    int marginLeftRight = Math.abs(itemCenterX - recyclerViewCenterX);
                    //根据距离算缩放比例
                    //view的中点距离RecyclerView中点越远，距离值越大，缩放值越小
                    float scale = 1 - marginLeftRight * (1 - 0.85f) / item.getWidth();
                    if (scale < 0.85f) {
                        scale = 0.85f;
                    }
                    item.setScaleX(scale);
                    item.setScaleY(scale);
                }
            }
        });

        mAdapter.setOnItemClickListener(new HomeSeckillAutoPollAdapter.onItemClickListener() {
            @Override
            public void onClickListener(NativeAdBean nativeAdBean) {
                // Strip items also pass their group-buy start time, while the banner and slot ads
                // pass only the platform id and url.
                TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, nativeAdBean.getPlatform_id(), nativeAdBean.getUrl(), nativeAdBean.getGroupbuy_starttime());

            }
        });

        //设置NestedScrollView监听
        mNestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // Within the first 300 px the toolbar is transparent with the white slogan;
                // further down it turns white with the black slogan. The slogan image is loaded
                // again on every scroll event.
                if (scrollY <= 300) {
                    rlToolbar.setBackground(null);
                    if (mApp_slogan != null) {
                        ImageLoader.loadImage(activityContext, mApp_slogan.getWhite(), mImgSlogan);
                    }
                } else {
                    rlToolbar.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    if (mApp_slogan != null) {
                        ImageLoader.loadImage(activityContext, mApp_slogan.getBlack(), mImgSlogan);
                    }
                }

                // Measures the embedded tab row after each scroll and shows the pinned copy once
                // the row's top reaches the toolbar's height. With a 150 px toolbar, a row at
                // window y 140 shows the copy, and a row at y 300 hides it.
                int[] location = new int[2];
                mLlHomeTab.getLocationInWindow(location);
                mLlHomeTabLocation = location[1];

                if (mLlHomeTabLocation <= rlToolbar.getHeight()) {
                    mLlHomeTabV2.setVisibility(View.VISIBLE);
                    tvMemberAtlas.setBackgroundResource(R.drawable.shape_45_4d423332);
                } else {
                    mLlHomeTabV2.setVisibility(View.GONE);
                    tvMemberAtlas.setBackgroundResource(R.drawable.shape_45_33000000);
                }

            }
        });

        // Each reply calls hideLoading, so the dialog closes on whichever of the two requests
        // returns first.
        activityContext.showLoading();

        mPresenter.getData(ApiConfig.HOME_CONFIG);
        mPresenter.getData(ApiConfig.TASK_WALL_BUBBLE);

        // Only pull-to-refresh is used, and refresh() reloads just the bubbles.
        mRefreshlayout.setEnableLoadMore(false);
        initRecycleView(mRefreshlayout);

        mFragmentList = new ArrayList<>();
        FragmentManager fragmentManager = getChildFragmentManager();
        // The helper must exist before the HOME_CONFIG reply posts the first fragment switch.
        mFragmentHelper = new FragmentHelper(fragmentManager, R.id.fl_control);

        // Retry sends only the home config again; the bubbles reload through onResume or refresh.
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.HOME_CONFIG);
            }
        });

        //设置摇摆动画
        ObjectAnimator animationLeft = ObjectAnimator.ofFloat(mImgBubbleLeft, "translationY", 60.0f, 80f, 100);
        animationLeft.setInterpolator(new LinearInterpolator());
        //两次动画之间播放模式Reverse
        animationLeft.setRepeatMode(ObjectAnimator.REVERSE);
        animationLeft.setRepeatCount(ValueAnimator.INFINITE);//播放无限次的动画
        // Each bubble floats between its own translationY values and then plays back, without end:
        // left 60 to 100 px over 2 s, centre 40 to 80 px over 1.5 s, right 100 down to 60 px over
        // 2 s.
        animationLeft.setDuration(2000);
        animationLeft.start();

        ObjectAnimator animationCenter = ObjectAnimator.ofFloat(mImgBubbleCenter, "translationY", 40.0f, 60f, 80);
        animationCenter.setInterpolator(new LinearInterpolator());
        animationCenter.setRepeatMode(ObjectAnimator.REVERSE);
        animationCenter.setRepeatCount(ValueAnimator.INFINITE);
        animationCenter.setDuration(1500);
        animationCenter.start();

        ObjectAnimator animationRight = ObjectAnimator.ofFloat(mImgBubbleRight, "translationY", 100, 80f, 60.0f);
        animationRight.setInterpolator(new LinearInterpolator());
        animationRight.setRepeatMode(ObjectAnimator.REVERSE);
        animationRight.setRepeatCount(ValueAnimator.INFINITE);
        animationRight.setDuration(2000);
        animationRight.start();

        //分享点击关闭
        ((MainActivity) activityContext).mShareWidget.setOnClickCloseListener(new ShareWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                ((MainActivity) activityContext).mShareWidget.setVisibility(View.GONE);
            }
        });
        //分享点击微信，微信好友
        ((MainActivity) activityContext).mShareWidget.setOnClickWxListener(new ShareWidget.onClickWxListener() {
            @Override
            public void onClick(int share) {
                // Stored for the SHARE_LINK reply, which arrives after the network call.
                shareType = share;
                activityContext.showLoading();
                // Arguments 4 and 0 go to the presenter together with the request code.
                mPresenter.getData(ApiConfig.SHARE_LINK, 4, 0);
            }
        });

        //任务完成弹窗关闭点击
        ((MainActivity) activityContext).mTaskFinish.setOnClickCancelButtonListener(new TaskFinishWeight.onClickCancelButtonListener() {
            @Override
            public void onClick() {
                ((MainActivity) activityContext).mTaskFinish.setVisibility(View.GONE);
            }
        });

        ((MainActivity) activityContext).mTaskFinish.setOnClickVideoListener(new TaskFinishWeight.onClickVideoListener() {
            @Override
            public void onClick(int taskId, int consecutive) {
                // A consecutive value of 2 or 3 claims the plain reward; any other value asks for
                // the doubled reward, and that reply shows the popup again with the task's
                // sub_type set to 2.
                if (consecutive == 3 || consecutive == 2) {
                    mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK, taskId);
                } else {
                    mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK_DOUBLE, taskId);
                }
            }
        });

        // Both values are stored JSON strings. The full-screen ad is set up only when HOME_AD_TYPE
        // is present, and show() runs only when that ad closes, so with no stored ad type the
        // float bar is never configured from here.
        String tableScreen = SharePersistent.getInstance().getPerference(activityContext, "HOME_AD_TYPE");
        String bottomFloatbar = SharePersistent.getInstance().getPerference(activityContext, "HOME_BOTTOM_FLOATBAR");

        mGson = new Gson();
        if (!TextUtils.isEmpty(tableScreen)) {
            AdBean adBean = mGson.fromJson(tableScreen, AdBean.class);
            AdHelper.setTableScreenAdBean(activityContext, adBean, new AdHelper.onAdHelperDestroy() {
                @Override
                public void onDestroy(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    // Keeps the ad handed back by AdHelper so onDestroy can drop it.
                    HomeFragment.this.ttFullScreenVideoAd = ttFullScreenVideoAd;
                }

                @Override
                public void onClose() {
                    // bottomFloatbar is the stored HOME_BOTTOM_FLOATBAR JSON and may be null;
                    // show() handles a null parse result in its else branch.
                    show(bottomFloatbar);
                }
            });
        }

        ((MainActivity) activityContext).mInviteWidget.setOnClickCloseListener(new InviteWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                // Saves today's day of year; show() skips the INVITE_FAMILY request while that
                // matches, so closing the popup holds it back for the rest of the day.
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_YEAR);
                SharePersistent.getInstance().saveInt(activityContext, "INVITE_TIMEOUT_POP", day);
                ((MainActivity) activityContext).mInviteWidget.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Sets up the bottom member bar from the float-bar JSON. For MEMBER_RANK "1" it hides the join
     * bar, shows the invite hint unless the hint was closed today, and requests the invite popup
     * when the button is enabled and the popup was not closed today. With no parsed config and
     * MEMBER_RANK "0" it shows the join bar and hides the invite hint.
     */
    public void show(String json) {
        ConfigListBean.HomeFloatbarBean homeFloatbarBean = mGson.fromJson(json, ConfigListBean.HomeFloatbarBean.class);
        if (homeFloatbarBean != null) {
            if (SharePersistent.getInstance().getPerference(activityContext, "MEMBER_RANK").equals("1")) {
                mLlDredgeMember.setVisibility(View.GONE);
                // -1 means the key was never saved; the close handlers save the day of year under
                // each key.
                int popTimeout = SharePersistent.getInstance().getInt(activityContext, "INVITE_TIMEOUT_POP", -1);
                int timeout = SharePersistent.getInstance().getInt(activityContext, "INVITE_TIMEOUT", -1);
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_YEAR);
                // Shows the hint unless it was closed today: a saved day of 120 keeps it hidden on
                // day 120 and shows it on day 121. A never-saved key (-1) always differs from
                // DAY_OF_YEAR, which starts at 1.
                if (timeout == -1 || timeout != day) {
                    mLlInviteMember.setVisibility(View.VISIBLE);
                }
                if (popTimeout == -1 || popTimeout != day) {
                    if (homeFloatbarBean.getIs_button() == 1) {
                        mPresenter.getData(ApiConfig.INVITE_FAMILY);
                    }
                }
            }
            // is_button 1 shows the button, 0 hides it, and any other value leaves its visibility
            // as it was.
            if (homeFloatbarBean.getIs_button() == 1) {
                mTvInviteButton.setVisibility(View.VISIBLE);
            } else if (homeFloatbarBean.getIs_button() == 0) {
                mTvInviteButton.setVisibility(View.GONE);
            }
            // Each "*" in content becomes number: "Invite * friends" with number "3" reads "Invite
            // 3 friends".
            mTvInviteHint.setText(homeFloatbarBean.getContent().replace("*", homeFloatbarBean.getNumber()));
            ImageLoader.loadImage(activityContext, homeFloatbarBean.getImage(), mImgInvite);
        } else {
            if (SharePersistent.getInstance().getPerference(activityContext, "MEMBER_RANK").equals("0")) {
                mLlDredgeMember.setVisibility(View.VISIBLE);
                mLlInviteMember.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty because load more is turned off in initData.
     */
    @Override
    public void loadMore() {

    }

    /**
     * Pull-to-refresh reloads only the bubble tasks; the home config is requested again only from
     * the error widget's retry.
     */
    @Override
    public void refresh() {
        activityContext.showLoading();
        mPresenter.getData(ApiConfig.TASK_WALL_BUBBLE);
    }

    /**
     * Reloads the bubbles every time the fragment resumes, for example on return from a page that
     * a task opened.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getData(ApiConfig.TASK_WALL_BUBBLE);
    }

    /**
     * First hides the loading dialog and stops the refresh spinner. A home config failure shows
     * the error widget; bubble and share failures toast either the network message for IOException
     * or a generic one, and other request codes fail without notice.
     */
    @Override
    public void onError(int requestCode, Throwable error) {
        activityContext.hideLoading();
        mRefreshlayout.finishRefresh();
        switch (requestCode) {
            case ApiConfig.HOME_CONFIG:
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case ApiConfig.TASK_WALL_BUBBLE:
            case ApiConfig.SHARE_LINK:
                if (error instanceof IOException) {
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles each successful reply by request code after hiding the loading dialog and ending the
     * refresh. result[0] is always cast to RootBean, and a status of "-1" marks a server-side
     * failure that each case handles in its own way.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onResponse(int requestCode, Object[] result) {
        activityContext.hideLoading();
        mRefreshlayout.finishRefresh();
        RootBean rootBean = (RootBean) result[0];
        CommonBean commonBean;
        switch (requestCode) {
            case ApiConfig.HOME_CONFIG: //首页
                // Cleared on every home config reply, before the status check.
                mFragmentList.clear();
                commonBean = (CommonBean) rootBean.getData();
                HomeConfigBean indexConfigBean = commonBean.getIndex_config();
                // The status is checked after the data cast, so a failure reply still has to carry
                // a CommonBean for its message.
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, commonBean.getMessage());
                    return;
                }
                ImageLoader.loadImage(activityContext, indexConfigBean.getApp_background(), mImgHomebg);
                mApp_slogan = indexConfigBean.getApp_slogan();
                // Starts with the white slogan, which matches the scroll listener's state at the
                // top of the page.
                ImageLoader.loadImage(activityContext, mApp_slogan.getWhite(), mImgSlogan); //首页背景口号图


                HomeConfigBean.AppMascotBean appMascotBean = indexConfigBean.getApp_mascot();
                if (appMascotBean != null) {
                    ImageLoader.loadImage(activityContext, appMascotBean.getMascot_image(), mImgHeadSpokesperson); //首页代言人
                }
                ArrayList<HomeConfigBean.AppMascotwordBean> app_mascotword = indexConfigBean.getApp_mascotword(); //代言人语句
                if (app_mascotword != null && app_mascotword.size() > 0) {
                    mMarkedWords.setMascoutwrdData(activityContext, app_mascotword);
                }

                AdsBean ads = indexConfigBean.getAds();
                addAds(ads);
                HomeConfigBean.GroupbuyNotesBean groupbuyNodes = indexConfigBean.getGroupbuy_notes(); //集赞活动获奖滚动信息
                if (groupbuyNodes != null) {
                    mWinnerPublicity.setWinnerPublicity(activityContext, groupbuyNodes.getLeft());
                    mTvHintActivity.setText(groupbuyNodes.getRight()); //集赞活动提示
                }

                //秒杀专区tab
                ArrayList<HomeConfigBean.GroupbuyListBean> groupbuyList = indexConfigBean.getGroupbuy_list();
                if (groupbuyList != null && groupbuyList.size() > 0) {
                    // Tabs are built only once: a later reply finds them present and returns here,
                    // which skips the fragment build and every ad-key update below, while the
                    // images and ads above are still refreshed.
                    if (mLlHomeTab.getChildCount() > 0) { //防止重复添加tab
                        return;
                    }
                    // Tab views are built before the fragments; addTabView posts its first
                    // fragment switch, so the switch runs after this loop has filled
                    // mFragmentList.
                    addTabView(groupbuyList);
                    for (int i = 0; i < groupbuyList.size(); i++) {
                        // groupbuy_show picks the fragment: 1 surprise, 2 small-amount, 3 on-time
                        // seckill. Other values add no fragment, so a tab's index matches its
                        // fragment's index only while every entry uses one of these three values.
                        if (groupbuyList.get(i).getGroupbuy_show() == 1) { //惊喜秒杀
                            HomeSurprisedSeckillFragment homeSurprisedSeckillFragment = new HomeSurprisedSeckillFragment(groupbuyList.get(i).getGroupbuy_type());
                            mFragmentList.add(homeSurprisedSeckillFragment);
                        } else if (groupbuyList.get(i).getGroupbuy_show() == 2) { //小额秒杀
                            HomeSmallSeckillFragment homeSmallSeckillFragment = new HomeSmallSeckillFragment(groupbuyList.get(i).getGroupbuy_type(), groupbuyList.get(i).getGroupbuy_prod());
                            mFragmentList.add(homeSmallSeckillFragment);
                        } else if (groupbuyList.get(i).getGroupbuy_show() == 3) { //准点秒杀
                            HomePunctualitySeckillFragment homePunctualitySeckillFragment = new HomePunctualitySeckillFragment(groupbuyList.get(i).getGroupbuy_type());
                            mFragmentList.add(homePunctualitySeckillFragment);
                        }
                    }
                }
                //视频金币
                if (indexConfigBean.getAds_serial_gold_video() != null) {
                    // Each ad config is saved as JSON when present and its key deleted when
                    // absent, so the next read never finds an ad from an earlier reply; finishTask
                    // reads TASK_GOLD_VIDEO_AD back for the reward-video task.
                    SharePersistent.getInstance().savePerference(activityContext, "TASK_GOLD_VIDEO_AD", mGson.toJson(indexConfigBean.getAds_serial_gold_video())); //视频广告
                } else {
                    SharePersistent.getInstance().deletePerference(activityContext, "TASK_GOLD_VIDEO_AD");
                }
                mAdVideoBean = indexConfigBean.getAds_serial_gold_video(); //首页金币视频获取广告

                if (indexConfigBean.getAds_serial_gold_feed() != null) {
                    SharePersistent.getInstance().savePerference(activityContext, "TASK_GOLD_FEED_AD", mGson.toJson(indexConfigBean.getAds_serial_gold_feed())); //feed广告
                } else {
                    SharePersistent.getInstance().deletePerference(activityContext, "TASK_GOLD_FEED_AD");
                }
                mAdFeedBean = indexConfigBean.getAds_serial_gold_feed(); //首页金币FEED广告

                if (indexConfigBean.getAds_serial_redPackets_video() != null) {
                    SharePersistent.getInstance().savePerference(activityContext, "RED_PACKET__VIDEO_AD", mGson.toJson(indexConfigBean.getAds_serial_redPackets_video())); //首页视频获取红包广告
                } else {
                    SharePersistent.getInstance().deletePerference(activityContext, "RED_PACKET__VIDEO_AD");
                }

                if (indexConfigBean.getAds_serial_redPackets_feed() != null) {
                    SharePersistent.getInstance().savePerference(activityContext, "RED_PACKET_FEED_AD", mGson.toJson(indexConfigBean.getAds_serial_redPackets_feed())); //首页FEED获取红包广告
                } else {
                    SharePersistent.getInstance().deletePerference(activityContext, "RED_PACKET_FEED_AD");
                }
                break;
            case ApiConfig.TASK_WALL_BUBBLE: //任务墙
                // A failed bubble reply returns quietly and leaves the bubbles as they were.
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    return;
                }
                TaskWallBean taskWallBean = (TaskWallBean) rootBean.getData();
                mGold_list = taskWallBean.getGold_list(); //气泡任务
                // Bubble i shows list entry i: one task shows only the left bubble, two add the
                // centre one, three show all.
                if (mGold_list != null && mGold_list.size() > 0) {
                    mImgBubbleLeft.setData(activityContext, mGold_list.get(0), 1);
                    mImgBubbleLeft.setVisibility(View.VISIBLE);
                    if (mGold_list.size() == 1) {
                        mImgBubbleCenter.setVisibility(View.GONE);
                        mImgBubbleRight.setVisibility(View.GONE);
                    } else if (mGold_list.size() == 2) {
                        mImgBubbleCenter.setVisibility(View.VISIBLE);
                        mImgBubbleRight.setVisibility(View.GONE);
                        mImgBubbleCenter.setData(activityContext, mGold_list.get(1), 1); //气泡任务
                    } else if (mGold_list.size() == 3) {
                        mImgBubbleCenter.setVisibility(View.VISIBLE);
                        mImgBubbleRight.setVisibility(View.VISIBLE);
                        mImgBubbleCenter.setData(activityContext, mGold_list.get(1), 1); //气泡任务
                        mImgBubbleRight.setData(activityContext, mGold_list.get(2), 1); //气泡任务
                    }
                } else {
                    // An empty or missing list hides all three bubbles, so none can be tapped.
                    mImgBubbleLeft.setVisibility(View.GONE);
                    mImgBubbleCenter.setVisibility(View.GONE);
                    mImgBubbleRight.setVisibility(View.GONE);
                }
                break;
            case ApiConfig.SHARE_LINK: //平台分享
                commonBean = (CommonBean) rootBean.getData();
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, commonBean.getMessage());
                    return;
                }
                ((MainActivity) activityContext).mShareWidget.setVisibility(View.GONE);
                // shareType 0 or 1 is passed as WeChatHelper's last argument; any other value
                // closes the panel and shares nothing.
                ShareBean shareBean = commonBean.getShare_info();
                if (shareType == 0) {
                    WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi, shareBean.getUrl(), shareBean.getTitle(), shareBean.getContent(), shareBean.getImage(), 0);
                } else if (shareType == 1) {
                    WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi, shareBean.getUrl(), shareBean.getTitle(), shareBean.getContent(), shareBean.getImage(), 1);
                }

                break;
            case ApiConfig.TASK_WALL_FINISH_TASK: //领取任务金币
                commonBean = (CommonBean) rootBean.getData();
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, commonBean.getMessage());
                    return;
                }
                // Clears the share flag and reloads the bubbles so the finished task drops out;
                // with mPopType 2 the popup is skipped.
                isTask = false;
                mPresenter.getData(ApiConfig.TASK_WALL_BUBBLE);
                if (mPopType == 2) {
                    return;
                }
                ((MainActivity) activityContext).mTaskFinish.setVisibility(View.VISIBLE);
                ((MainActivity) activityContext).mTaskFinish.setData(activityContext, mAdVideoBean, mAdFeedBean, mTaskBean.getId(), mTaskBean.getAmount(), mTaskBean.getSub_type(), mPopType);
                break;
            case ApiConfig.TASK_WALL_FINISH_TASK_DOUBLE:
                commonBean = (CommonBean) rootBean.getData();
                // The message is toasted before the status check, so it shows on both success and
                // failure.
                Common.showToast(activityContext, commonBean.getMessage());
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    return;
                }
                mPresenter.getData(ApiConfig.TASK_WALL_BUBBLE);
                ((MainActivity) activityContext).mTaskFinish.setVisibility(View.VISIBLE);
                // Sets the stored task's sub_type to 2 before the popup reads it, and passes popup
                // type 1 where the plain claim passes mPopType.
                mTaskBean.setSub_type(2);
                ((MainActivity) activityContext).mTaskFinish.setData(activityContext, mAdVideoBean, mAdFeedBean, mTaskBean.getId(), mTaskBean.getAmount(), mTaskBean.getSub_type(), 1);
                break;
            case ApiConfig.INVITE_FAMILY:
                commonBean = (CommonBean) rootBean.getData();
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, commonBean.getMessage());
                    return;
                }
                ((MainActivity) activityContext).mInviteWidget.setVisibility(View.VISIBLE);
                ((MainActivity) activityContext).mInviteWidget.setDate(activityContext, commonBean);
                break;
        }
    }

    /**
     * Loads the slot images, the seckill strip and the banner from the ads block. The four slot
     * lists are kept in fields so onClick opens the same entries, and a null list, or one too
     * short for a slot, leaves that slot's earlier image in place.
     */
    private void addAds(AdsBean ads) {
        if (ads != null) {
            //顶部左右
            mLeft_up = ads.getLeft_up(); //左上图片广告
            if (mLeft_up != null) {
                if (mLeft_up.size() >= 1) {
                    NativeAdBean nativeAdBean = mLeft_up.get(0);
                    ImageLoader.loadImage(activityContext, nativeAdBean.getImage(), mImgLeftUpAd);
                }
                if (mLeft_up.size() >= 2) {
                    NativeAdBean nativeAdBean = mLeft_up.get(1);
                    ImageLoader.loadImage(activityContext, nativeAdBean.getImage(), mImgLeftDownAd);
                }
            }
            mRight_up = ads.getRight_up(); //右上图片广告
            if (mRight_up != null) {
                if (mRight_up.size() >= 1) {
                    NativeAdBean nativeAdBean = mRight_up.get(0);
                    ImageLoader.loadImage(activityContext, nativeAdBean.getImage(), mImgRightUpAd);
                }
                if (mRight_up.size() >= 2) {
                    NativeAdBean nativeAdBean = mRight_up.get(1);
                    ImageLoader.loadImage(activityContext, nativeAdBean.getImage(), mImgRightDownAd);
                }
            }
            // Left-down feeds the play-game image and right-down the more-money image, one entry
            // each.
            mLeft_down = ads.getLeft_down(); //左下图片广告
            if (mLeft_down != null && mLeft_down.size() > 0) {
                NativeAdBean nativeAdBean = mLeft_down.get(0);
                ImageLoader.loadImage(activityContext, nativeAdBean.getImage(), mImgPlayGame);
            }
            mRight_down = ads.getRight_down(); //右下图片广告
            if (mRight_down != null && mRight_down.size() > 0) {
                NativeAdBean nativeAdBean = mRight_down.get(0);
                ImageLoader.loadImage(activityContext, nativeAdBean.getImage(), mImgMaleMoney);
            }
            //秒杀滚动列表
            ArrayList<NativeAdBean> seckill = ads.getSeckill();
            // The strip is made visible only when there is data; an empty list leaves its
            // visibility and items unchanged.
            if (seckill != null && seckill.size() > 0) {
                autoPollRecycleView.setVisibility(View.VISIBLE);
                mAdapter.setData(seckill);
            }
            //首页Banner图
            ArrayList<NativeAdBean> banner = ads.getBanner();
            if (banner != null && banner.size() > 0) {
                mXbanner.setVisibility(View.VISIBLE);
                // A single banner image gets no indicator dots and no autoplay; two or more turn
                // both on.
                if (banner.size() == 1) {
                    mXbanner.setPointsIsVisible(false);
                    mXbanner.setAutoPlayAble(false);
                } else {
                    mXbanner.setPointsIsVisible(true);
                    mXbanner.setAutoPlayAble(true);
                }
                mXbanner.setBannerData(banner);
                mXbanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        NativeAdBean data = (NativeAdBean) model;
                        RequestOptions options = new RequestOptions();
                        // Rounds each banner image's corners by 8 dp, converted to pixels, before
                        // Glide loads it into the page view.
                        options = RequestOptions.bitmapTransform(new RoundedCorners(Common.dp2px(activityContext, 8)));
                        Glide.with(activityContext)
                                .asBitmap()
                                .load(data.getImage())
                                .apply(options)
                                .into((ImageView) view);
                    }
                });
                mXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        NativeAdBean data = (NativeAdBean) model;
                        // Banner clicks need a login and open the login screen otherwise; the slot
                        // ads in onClick open with no such check.
                        if (Common.isLogin()) {
                            TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, data.getPlatform_id(), data.getUrl());
                        } else {
                            Common.startLoginActivity(activityContext, 0);
                        }
                    }
                });

            }
        }
    }

    /**
     * Updates the join-member and invite bars when a login, logout or membership-purchase
     * broadcast arrives while the receiver is registered.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "LOGIN_IN_SUCCEED": //登录
                    //判断会员
                    if (Common.isMember(activityContext)) {
                        mLlDredgeMember.setVisibility(View.GONE);
                    } else {
                        mLlDredgeMember.setVisibility(View.VISIBLE);
                    }
                    break;
                case "LOGIN_OUT_SUCCEED": { //退出
                    // Logout shows the join bar and hides the invite hint.
                    mLlDredgeMember.setVisibility(View.VISIBLE);
                    mLlInviteMember.setVisibility(View.GONE);
                }
                break;
                case "PAY_VIP_SUCCEED": { //支付购买会员成功
                    mLlDredgeMember.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Handles taps on the ad slots, the three bubbles, the member buttons and the two close icons.
     * Each ad slot opens the entry addAds kept at the same index, and does nothing when its list
     * is too short.
     */
    @OnClick({R.id.img_left_down_ad, R.id.img_left_up_ad, R.id.img_right_down_ad, R.id.img_right_up_ad, R.id.img_male_money, R.id.img_play_game, R.id.tv_member_atlas,
            R.id.bubble_left, R.id.bubble_center, R.id.bubble_right, R.id.tv_dredge_member, R.id.img_close, R.id.img_close_v2, R.id.tv_invite_button})
    public void onClick(View view) {
        NativeAdBean nativeAdBean;
        switch (view.getId()) {
            case R.id.img_left_up_ad: //左上图片广告
                if (mLeft_up != null && mLeft_up.size() >= 1) {
                    nativeAdBean = mLeft_up.get(0);
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, nativeAdBean.getPlatform_id(), nativeAdBean.getUrl());
                }
                break;
            case R.id.img_left_down_ad: //左下图片广告
                // Besides opening the entry, this loads its image into the left-down view again.
                if (mLeft_up != null && mLeft_up.size() >= 2) {
                    nativeAdBean = mLeft_up.get(1);
                    ImageLoader.loadImage(activityContext, nativeAdBean.getImage(), mImgLeftDownAd);
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, nativeAdBean.getPlatform_id(), nativeAdBean.getUrl());
                }
                break;
            case R.id.img_right_up_ad: //右上图片广告
                if (mRight_up != null && mRight_up.size() >= 1) {
                    nativeAdBean = mRight_up.get(0);
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, nativeAdBean.getPlatform_id(), nativeAdBean.getUrl());
                }
                break;
            case R.id.img_right_down_ad: //右下图片广告
                if (mRight_up != null && mRight_up.size() >= 2) {
                    nativeAdBean = mRight_up.get(1);
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, nativeAdBean.getPlatform_id(), nativeAdBean.getUrl());
                }
                break;
            case R.id.img_male_money: //更多赚钱
                if (mRight_down != null && mRight_down.size() > 0) {
                    nativeAdBean = mRight_down.get(0);
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, nativeAdBean.getPlatform_id(), nativeAdBean.getUrl());
                }
                break;
            case R.id.img_play_game: //玩游戏
                if (mLeft_down != null && mLeft_down.size() > 0) {
                    nativeAdBean = mLeft_down.get(0);
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, nativeAdBean.getPlatform_id(), nativeAdBean.getUrl());
                }
                break;
            case R.id.bubble_left: //左边气泡
                // A tap goes on only while isClick is open, the fast-double-click check passes and
                // the user is logged in; a tap without login opens the login screen and leaves
                // isClick open.
                if (isClick) {
                    if (PreventShakeUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!Common.isLogin()) {
                        Common.startLoginActivity(activityContext, 0);
                        return;
                    }
                    isClick = false;
                    //属性动画
                    int[] bubbleLeftLocation = new int[2];
                    mImgBubbleLeft.getLocationOnScreen(bubbleLeftLocation);
                    int LocationBubbleLeftX = bubbleLeftLocation[0];
                    int LocationBubbleLeftY = bubbleLeftLocation[1];

                    AnimatorSet animatorSet = new AnimatorSet();
                    // Flies the bubble upward and fades it in 1 s: translationY runs from its
                    // on-screen y less half its height and the spacer height (through px2Dp) to
                    // 400, translationX moves it toward the screen's horizontal centre, and alpha
                    // goes from 1 to 0.
                    ObjectAnimator moveAnimateion = ObjectAnimator.ofFloat(mImgBubbleLeft, "translationY", Common.px2Dp(activityContext, LocationBubbleLeftY - mImgBubbleLeft.getHeight() / 2 - v23.getHeight()), 400);
                    ObjectAnimator moveAnimateion2 = ObjectAnimator.ofFloat(mImgBubbleLeft, "translationX", 0, Common.px2Dp(activityContext, Common.getDisplayWidth(activityContext) / 2 - LocationBubbleLeftX));
                    ObjectAnimator animation = ObjectAnimator.ofFloat(mImgBubbleLeft, "alpha", 1f, 0f);

                    animatorSet.setDuration(1000);
                    animatorSet.playTogether(moveAnimateion, moveAnimateion2, animation);
                    animatorSet.start();

                    // When the 1 s fly-out ends, on API 26 and above, where AnimatorSet.reverse
                    // exists, the set is played back in 10 ms to put the bubble back; then the
                    // task starts from entry 0 of mGold_list as it is at that moment.
                    mImgBubbleLeft.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //获取任务完成
                            if (Build.VERSION.SDK_INT >= 26) {
                                animatorSet.setDuration(10);
                                animatorSet.reverse();
                            }
                            finishTask(mGold_list.get(0));
                        }
                    }, 1000);

                    // isClick reopens after 2 s, one second after the task has started.
                    mImgBubbleLeft.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClick = true;
                        }
                    }, 2000);
                }
                break;
            case R.id.bubble_center: //中间气泡
                if (isClick) {
                    if (PreventShakeUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!Common.isLogin()) {
                        Common.startLoginActivity(activityContext, 0);
                        return;
                    }
                    isClick = false;
                    //属性动画
                    int[] bubbleCenterLocation = new int[2];
                    mImgBubbleCenter.getLocationOnScreen(bubbleCenterLocation);
                    int LocationCenterY = bubbleCenterLocation[1];

                    AnimatorSet animatorSet = new AnimatorSet();
                    // The centre bubble only rises and fades; it has no sideways move.
                    ObjectAnimator moveAnimateion = ObjectAnimator.ofFloat(mImgBubbleCenter, "translationY", Common.px2Dp(activityContext, LocationCenterY - mImgBubbleCenter.getHeight() / 2 - v23.getHeight()), 400);
                    ObjectAnimator animation = ObjectAnimator.ofFloat(mImgBubbleCenter, "alpha", 1f, 0f);
                    animatorSet.setDuration(1000);
                    animatorSet.playTogether(moveAnimateion, animation);
                    animatorSet.start();

                    mImgBubbleCenter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //获取任务完成
                            if (Build.VERSION.SDK_INT >= 26) {
                                animatorSet.setDuration(10);
                                animatorSet.reverse();
                            }
                            // The centre bubble's task is entry 1, which exists only while the
                            // list holds two or more tasks.
                            finishTask(mGold_list.get(1));
                        }
                    }, 1000);
                    mImgBubbleCenter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClick = true;
                        }
                    }, 2000);
                }
                break;
            case R.id.bubble_right: //右边气泡
                if (isClick) {
                    if (PreventShakeUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!Common.isLogin()) {
                        Common.startLoginActivity(activityContext, 0);
                        return;
                    }
                    isClick = false;
                    //属性动画
                    int[] bubbleRightLocation = new int[2];
                    mImgBubbleRight.getLocationOnScreen(bubbleRightLocation);
                    int LocationRightX = bubbleRightLocation[0];
                    int LocationRightY = bubbleRightLocation[1];

                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator moveAnimateion = ObjectAnimator.ofFloat(mImgBubbleRight, "translationY", Common.px2Dp(activityContext, LocationRightY - mImgBubbleRight.getHeight() / 2 - v23.getHeight()), 400);
                    // Same fly-out as the left bubble, moving from the right side toward the
                    // centre.
                    ObjectAnimator moveAnimateion2 = ObjectAnimator.ofFloat(mImgBubbleRight, "translationX", 0, Common.px2Dp(activityContext, Common.getDisplayWidth(activityContext) / 2 - LocationRightX));
                    ObjectAnimator animation = ObjectAnimator.ofFloat(mImgBubbleRight, "alpha", 1f, 0f);
                    animatorSet.setDuration(1000);
                    animatorSet.playTogether(moveAnimateion, moveAnimateion2, animation);
                    animatorSet.start();

                    mImgBubbleRight.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //获取任务完成
                            if (Build.VERSION.SDK_INT >= 26) {
                                animatorSet.setDuration(10);
                                animatorSet.reverse();
                            }
                            // The right bubble's task is entry 2, shown only when the list holds
                            // three tasks.
                            finishTask(mGold_list.get(2));
                        }
                    }, 1000);

                    mImgBubbleRight.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClick = true;
                        }
                    }, 2000);
                }
                break;
            // Joining needs a login; the page opens in WebViewMethodActivity with its URL under
            // WEBVIEW_URL.
            case R.id.tv_dredge_member: //开通会员
                if (!Common.isLogin()) {
                    Common.startLoginActivity(activityContext, 0);
                    return;
                }
                Intent intent = new Intent(activityContext, WebViewMethodActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                startActivity(intent);
                break;
            case R.id.tv_member_atlas: //会员手册
                // The handbook page opens with no login check.
                Intent intentMember = new Intent(activityContext, WebViewMethodActivity.class);
                intentMember.putExtra("WEBVIEW_URL", NetConfig.MEMBER_ILLUSTRATED_HANDBOOK);
                startActivity(intentMember);
                break;
            case R.id.img_close:
                // Hides the join bar for this view only; nothing is saved, so show() or a login
                // broadcast can bring it back.
                mLlDredgeMember.setVisibility(View.GONE);
                break;
            case R.id.img_close_v2: //关闭邀请好友提示
                // Saves today's day of year under INVITE_TIMEOUT; show() keeps the invite hint
                // hidden while that matches.
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_YEAR);
                SharePersistent.getInstance().saveInt(activityContext, "INVITE_TIMEOUT", day);
                mLlInviteMember.setVisibility(View.GONE);
                break;
            case R.id.tv_invite_button:
                activityContext.startActivity(new Intent(activityContext, InviteBecameMemberActivity.class));
                break;

        }
    }

    /**
     * Stores the task and starts its action from type and sub_type. For type 1: sub_type 1 shows
     * the popup with type 2, 4 opens notification settings, 2 opens a web page tagged with the
     * task id, 3, 5 or 6 open a store page, and any other sub_type does nothing more. Type 2 tasks
     * claim a reward at once or after a share, video, scroll or store visit. Any other type only
     * stores the task.
     */
    public void finishTask(TaskBean taskBean) {
        mTaskBean = taskBean;
        if (mTaskBean.getType() == 1) {
            if (mTaskBean.getSub_type() == 1) {
                ((MainActivity) activityContext).mTaskFinish.setVisibility(View.VISIBLE);
                ((MainActivity) activityContext).mTaskFinish.setData(activityContext, mAdVideoBean, mAdFeedBean, mTaskBean.getId(), mTaskBean.getAmount(), mTaskBean.getSub_type(), 2);
            } else if (mTaskBean.getSub_type() == 4) { //打开消息推送
                Common.openNotification(activityContext, Keys.REQUEST_OPEN_NOTIFICATION);
            } else if (mTaskBean.getSub_type() == 2) { //打开H5页面
                Intent intent = new Intent(activityContext, WebViewActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.SAVE_MONEY_SECRET);
                // The tag is the task id as text: id 17 becomes "17".
                intent.putExtra("WEBVIEW_TAG", mTaskBean.getId() + "");
                activityContext.startActivity(intent);
            } else if (mTaskBean.getSub_type() == 3 || mTaskBean.getSub_type() == 5 || mTaskBean.getSub_type() == 6) { //打开商品
                // The time value goes out with the timestamp request: sub_type 5 sends code 4,
                // sub_type 3 sends code 3, and sub_type 6 sends no timestamp before the store
                // opens.
                int expiresTime = (int) (System.currentTimeMillis());
                if (mTaskBean.getSub_type() == 5) {
                    mPresenter.getData(ApiConfig.TASK_WALL_TASK_TIMESTAMP, 4, expiresTime);
                } else if (mTaskBean.getSub_type() == 3) {
                    mPresenter.getData(ApiConfig.TASK_WALL_TASK_TIMESTAMP, 3, expiresTime);
                }
                TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, mTaskBean.getSource(), mTaskBean.getUrl());
            }
        } else if (mTaskBean.getType() == 2) {
            if (mTaskBean.getSub_type() == 1) {
                // Claims the reward at once; mPopType 0 lets the reply show the popup.
                activityContext.showLoading();
                mPopType = 0;
                mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK, mTaskBean.getId());
            } else if (mTaskBean.getSub_type() == 2) { //分享
                mPopType = 0;
                // Only opens the share panel; the claim waits for finishShareTask, which needs
                // isTask set here.
                isTask = true;
                ((MainActivity) activityContext).mShareWidget.setVisibility(View.VISIBLE);
            } else if (mTaskBean.getSub_type() == 3) { //观看激励视频
                // Reads the video ad config saved by the HOME_CONFIG reply; without one the user
                // gets a toast and nothing is claimed.
                String videoAd = SharePersistent.getInstance().getPerference(activityContext, "TASK_GOLD_VIDEO_AD");
                if (!TextUtils.isEmpty(videoAd)) {
                    AdBean adBean = new Gson().fromJson(videoAd, AdBean.class);
                    AdHelper.requestRewardVideoAd(activityContext, adBean, new AdHelper.onAdHelperCallBack() {
                        @Override
                        public void onFinishTask() {
                            activityContext.hideLoading();
                            // The claim is sent only from the ad's finish callback, with mPopType
                            // 1 marking a video finish for the popup.
                            mPopType = 1;
                            mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK, mTaskBean.getId());
                        }
                    });
                } else {
                    Common.showToast(activityContext, "没有合适的视频，待会再来吧！");
                }
            } else if (mTaskBean.getSub_type() == 4) { //滚动到秒杀专区
                // This reads the tab row's current window y and scrolls by it.
                int[] location = new int[2];
                mLlHomeTab.getLocationInWindow(location);
                mLlHomeTabLocation = location[1];
                mNestedScrollview.scrollBy(0, mLlHomeTabLocation);
                int expiresTime = (int) (System.currentTimeMillis());
                // Sends timestamp code 2 after the scroll; no reward is claimed here.
                mPresenter.getData(ApiConfig.TASK_WALL_TASK_TIMESTAMP, 2, expiresTime);
            } else if (mTaskBean.getSub_type() == 9) {
                mPopType = 0;
                mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK, mTaskBean.getId());
            } else {
                // Sub_types 5, 7 and 8 claim with mPopType 2, so no popup follows, and then open
                // the store; any other sub_type only opens the store.
                if (mTaskBean.getSub_type() == 5 || mTaskBean.getSub_type() == 7 || mTaskBean.getSub_type() == 8) {
                    mPopType = 2;
                    mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK, mTaskBean.getId());
                }
                TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, mTaskBean.getSource(), mTaskBean.getUrl());
            }
        }
    }

    /**
     * Claims the stored task with no popup; does nothing until finishTask has stored a task.
     */
    public void finishOutTask() {
        if (mTaskBean != null) {
            mPopType = 2;
            mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK, mTaskBean.getId());
        }
    }

    /**
     * Claims the stored task only while isTask is set by the share bubble, so a share without a
     * pending bubble task claims nothing.
     */
    public void finishShareTask() {
        if (mTaskBean != null && isTask) {
            mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK, mTaskBean.getId());
        }
    }

    //直接跳转到秒杀专区
    public void scrollSeckillLocation() {
        // Waits 500 ms, then scrolls by the tab row's window y, which brings the row to the top of
        // the window: a row at y 900 scrolls the content up 900 px, as far as the scroll range
        // allows.
        mNestedScrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mLlHomeTab.getLocationInWindow(location);
                mLlHomeTabLocation = location[1];
                mNestedScrollview.scrollBy(0, mLlHomeTabLocation);
            }
        }, 500);
    }

    /**
     * Same scroll as scrollSeckillLocation, then selects tab 1 and shows fragment 1; it needs at
     * least two fragments by the time the 500 ms delay ends.
     */
    public void scrollSmallSeckillLocation() {
        mNestedScrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mLlHomeTab.getLocationInWindow(location);
                mLlHomeTabLocation = location[1];
                mNestedScrollview.scrollBy(0, mLlHomeTabLocation);
                selectTab(1);
                mFragmentHelper.switchFragment(mFragmentList.get(1));
            }
        }, 500);
    }

    /**
     * Rebuilds both tab rows from the same list. Each tab is a v_home_tab view tagged with its
     * index, a third of the display wide (1080 px gives 360 px), and wired to the shared onClick
     * listener. The first pass also records the is_current index that selectTab highlights, while
     * the posted switch shows fragment 0.
     */
    public void addTabView(ArrayList<HomeConfigBean.GroupbuyListBean> groupbuyList) {
        mLlHomeTab.removeAllViews();
        mLlHomeTabV2.removeAllViews();
        for (int i = 0; i < groupbuyList.size(); i++) {
            View tabView = LayoutInflater.from(activityContext).inflate(R.layout.v_home_tab, null);
            TextView tvTabName = tabView.findViewById(R.id.tv_tab_name);
            tvTabName.setText(groupbuyList.get(i).getGroupbuy_name());
            mLlHomeTab.addView(tabView);
            // Read after addView because a view inflated with a null parent gets its LinearLayout
            // params only when it is added.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            layoutParams.width = Common.getDisplayWidth(activityContext) / 3;
            layoutParams.gravity = Gravity.CENTER;
            tabView.setLayoutParams(layoutParams);
            tabView.setTag(i);
            tabView.setOnClickListener(onClick);
            if (groupbuyList.get(i).getIs_current() == 1) {
                mSelectPostition = i;
            }
        }
        for (int i = 0; i < groupbuyList.size(); i++) {
            View tabView = LayoutInflater.from(activityContext).inflate(R.layout.v_home_tab, null);
            TextView tvTabName = tabView.findViewById(R.id.tv_tab_name);
            tvTabName.setText(groupbuyList.get(i).getGroupbuy_name());
            mLlHomeTabV2.addView(tabView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            layoutParams.width = Common.getDisplayWidth(activityContext) / 3;
            layoutParams.gravity = Gravity.CENTER;
            tabView.setLayoutParams(layoutParams);
            tabView.setTag(i);
            tabView.setOnClickListener(onClick);
        }
        // Posted so it runs after onResponse has filled mFragmentList, which happens right after
        // this method returns.
        mLlHomeTab.post(new Runnable() {
            @Override
            public void run() {
                mFragmentHelper.switchFragment(mFragmentList.get(0)); //第一次默认选择第一个
            }
        });
        selectTab(mSelectPostition);
    }

    /**
     * Styles both rows the same way for the given index. The chosen tab gets the main text colour,
     * a visible indicator and white rounded tops; its left neighbour gets a bottom-right rounded
     * inner shape, its right neighbour a bottom-left one, and the rest a flat colour. With three
     * tabs and position 1, tab 0 gets the bottom-right shape and tab 2 the bottom-left one.
     */
    private void selectTab(int position) {
        for (int i = 0; i < mLlHomeTab.getChildCount(); i++) {
            if (position == i) {
                mLlHomeTab.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.shape_top16_f5f5f5));
                TextView textView = mLlHomeTab.getChildAt(i).findViewById(R.id.tv_tab_name);
                View view = mLlHomeTab.getChildAt(i).findViewById(R.id.view_indicator);
                RelativeLayout rlControl = mLlHomeTab.getChildAt(i).findViewById(R.id.rl_control);
                textView.setTextColor(getResources().getColor(R.color.text_main));
                view.setVisibility(View.VISIBLE);
                rlControl.setBackground(getResources().getDrawable(R.drawable.shape_top16_ffffff));
            } else {
                TextView textView = mLlHomeTab.getChildAt(i).findViewById(R.id.tv_tab_name);
                View view = mLlHomeTab.getChildAt(i).findViewById(R.id.view_indicator);
                RelativeLayout rlControl = mLlHomeTab.getChildAt(i).findViewById(R.id.rl_control);
                textView.setTextColor(getResources().getColor(R.color.text_black));
                view.setVisibility(View.GONE);
                // i + 1 == position picks the tab just left of the selected one, and i - 1 ==
                // position the one just right of it.
                if (i + 1 == position) {
                    mLlHomeTab.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.shape_top16_ffffff));
                    rlControl.setBackground(getResources().getDrawable(R.drawable.shape_bottom_right_16_f5f5f5));
                } else if (i - 1 == position) {
                    mLlHomeTab.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.shape_top16_ffffff));
                    rlControl.setBackground(getResources().getDrawable(R.drawable.shape_bottom_left_16_f5f5f5));
                } else {
                    rlControl.setBackgroundColor(getResources().getColor(R.color.bg_color3));
                }
            }
        }

        // The pinned row gets the same styling so the two rows always match.
        for (int i = 0; i < mLlHomeTabV2.getChildCount(); i++) {
            if (position == i) {
                mLlHomeTabV2.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.shape_top16_f5f5f5));
                TextView textView = mLlHomeTabV2.getChildAt(i).findViewById(R.id.tv_tab_name);
                View view = mLlHomeTabV2.getChildAt(i).findViewById(R.id.view_indicator);
                RelativeLayout rlControl = mLlHomeTabV2.getChildAt(i).findViewById(R.id.rl_control);
                textView.setTextColor(getResources().getColor(R.color.text_main));
                view.setVisibility(View.VISIBLE);
                rlControl.setBackground(getResources().getDrawable(R.drawable.shape_top16_ffffff));
            } else {
                TextView textView = mLlHomeTabV2.getChildAt(i).findViewById(R.id.tv_tab_name);
                View view = mLlHomeTabV2.getChildAt(i).findViewById(R.id.view_indicator);
                RelativeLayout rlControl = mLlHomeTabV2.getChildAt(i).findViewById(R.id.rl_control);
                textView.setTextColor(getResources().getColor(R.color.text_black));
                view.setVisibility(View.GONE);
                if (i + 1 == position) {
                    mLlHomeTabV2.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.shape_top16_ffffff));
                    rlControl.setBackground(getResources().getDrawable(R.drawable.shape_bottom_right_16_f5f5f5));
                } else if (i - 1 == position) {
                    mLlHomeTabV2.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.shape_top16_ffffff));
                    rlControl.setBackground(getResources().getDrawable(R.drawable.shape_bottom_left_16_f5f5f5));
                } else {
                    rlControl.setBackgroundColor(getResources().getColor(R.color.bg_color3));
                }
            }
        }
    }

    /**
     * Shared by every tab in both rows: the view's tag holds the index set in addTabView, which
     * picks both the fragment and the tab styling.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            mFragmentHelper.switchFragment(mFragmentList.get(position));
            selectTab(position);
        }
    };

    /**
     * Gives BaseMvpFragment a new RootModel.
     */
    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    /**
     * Layout inflated for this fragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.f_home;
    }

    /**
     * Unregisters the receiver from the same activity context used in initData and drops the
     * full-screen ad reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activityContext.unregisterReceiver(mReceiver);
        if (ttFullScreenVideoAd != null) {
            ttFullScreenVideoAd = null;
        }
    }
}
