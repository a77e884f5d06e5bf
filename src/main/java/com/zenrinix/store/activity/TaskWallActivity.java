/*
 * Runs a coin reward screen. It loads the task-wall payload from the server and shows the coin
 * balance, today's earnings, a row of sign-in days, up to three floating bubble tasks and a tabbed
 * list of task sections. Taps on the sign-in button, a bubble or a task row go through finishTask.
 * It either requests completion at once or first sends the user to an ad, a web page, a share
 * sheet, notification settings or an external store. Every server reply arrives in onResponse,
 * keyed by request code; a successful completion triggers a fresh TASK_WALL load. mTaskBean,
 * mPopType and isTask carry the task in progress across taps, asynchronous callbacks and the share
 * broadcast, while the scroll offset drives the toolbar fade, a sticky copy of the tab row and the
 * highlighted tab.
 */
package com.zenrinix.store.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.bean.CommonBean;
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
import com.zenrinix.store.utils.Keys;
import com.zenrinix.store.utils.PreventShakeUtils;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.HomeBubbleWeight;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.ShareWidget;
import com.zenrinix.store.widget.TaskFinishWeight;
import com.zenrinix.store.widget.TaskWallWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.ArrayList;

public class TaskWallActivity extends BaseMvpActivity<RootModel> {
    @BindView(R.id.tv_gold_count)
    TextView tvGoldCount;
    @BindView(R.id.tv_today_make_money)
    TextView tvTodayMakeMoney;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_task_finished_result)
    ImageView mImgTaskFinishedResult;
    @BindView(R.id.tv_sing_in)
    TextView tvSingIn;
    @BindView(R.id.img_sign_in)
    ImageView mImgSignIn;
    @BindView(R.id.ll_task_list)
    LinearLayout mLlTaskList;
    @BindView(R.id.ll_sing_in)
    LinearLayout llSingIn;
    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;
    @BindView(R.id.ll_tab_v2)
    LinearLayout mLlTabV2;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.rl_sing_in_button)
    RelativeLayout rlSingInButton;
    @BindView(R.id.task_finish)
    TaskFinishWeight mTaskFinish;
    @BindView(R.id.share_widget)
    ShareWidget mShareWidget;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.bubble_left)
    HomeBubbleWeight bubbleLeft;
    @BindView(R.id.bubble_bottom)
    HomeBubbleWeight bubbleBottom;
    @BindView(R.id.bubble_right)
    HomeBubbleWeight bubbleRight;
    @BindView(R.id.view_bg)
    View viewBg;//状态栏背景
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.ll_sing_in_control)
    LinearLayout llSingInControl;
    /**
     * Created once in initData, reset and reused for every completion sound, and released in
     * onDestroy.
     */
    private MediaPlayer mMediaPlayer;
    //微信分享
    private IWXAPI mWxapi;
    /**
     * Bubble tasks from the last successful load: index 0 feeds the left bubble, 1 the right and 2
     * the bottom, matching the indices used in onClick.
     */
    private ArrayList<TaskBean> mBubble_list;
    private int mPopType;//任务完成浮层类型，2 不弹出浮层
    private boolean isTask = false;//是否为任务列表的任务
    private TaskBean mTaskBean;//点击任务
    private int shareType;//0 微信好友  1 微信朋友圈
    /**
     * Window y of the bottom edge of the in-content tab row. It is recomputed on every scroll and
     * 500 ms after addTask, and feeds the sticky-row check and the scroll distances in selectTab
     * and the make-money button.
     */
    private int taskTabControlMarginTop;
    /**
     * Sum of the heights of the task sections above the selected tab, rebuilt from zero on every
     * selectTab call.
     */
    private int mTaskWidgetHeight;
    /**
     * Window y of the sign-in block, measured once after the first layout; it is the scroll
     * distance at which the toolbar background and title become fully opaque.
     */
    private float singInControlTop;
    /**
     * Payload of the last TASK_WALL response, read by setSignIn, addTask and the notification
     * toggle, which flips its notification flag locally.
     */
    private TaskWallBean mGoldIndex;
    /**
     * Always equal to the scrollY of the latest scroll event.
     */
    private int mNestedScrollViewMoveDistance;
    private MyBroadcastReceiver mReceiver;
    /**
     * Sign-in entry flagged as today by the last setSignIn; while it is null the sign-in button
     * does nothing.
     */
    private TaskBean todayTaskBean;

    @Override
    protected void initStatusBarColor() {
        // The status bar is made transparent only on API 23 and above; viewBg fades in behind it
        // as the page scrolls.
        if (Build.VERSION.SDK_INT >= 23){
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_task_wall;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {
        // Uses dark status bar icons, which suits the transparent bar over a light page.
        StatusBarUtil.StatusBarLightMode(this);
        //需要添加的动作
        IntentFilter filter = new IntentFilter();
        filter.addAction("SHARE_WECHAT_SUCCEED");
        mReceiver =  new MyBroadcastReceiver();
        // The receiver is not exported, so it only gets the share-success broadcast from inside
        // the app; onDestroy unregisters it.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        mWxapi = WeChatHelper.getWXAPI(activityContext, "YOUR_WECHAT_APP_ID");
        // Only pull-to-refresh is used; the refresh callback is refresh(), which reloads
        // TASK_WALL.
        mRefreshlayout.setEnableLoadMore(false);
        initRecycleView(mRefreshlayout);
        // The loading indicator and the refresh header are both closed in onResponse or onError.
        showLoading();
        mPresenter.getData(ApiConfig.TASK_WALL);
        mMediaPlayer = new MediaPlayer();

        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                // The error view is hidden before retrying; onError shows it again if the
                // TASK_WALL request fails once more.
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.TASK_WALL);
            }
        });

        //点击隐藏留存弹框
        mTaskFinish.setOnClickCancelButtonListener(new TaskFinishWeight.onClickCancelButtonListener() {
            @Override
            public void onClick() {
                mTaskFinish.setVisibility(View.GONE);
            }
        });

        //点击完成任务
        mTaskFinish.setOnClickVideoListener(new TaskFinishWeight.onClickVideoListener() {
            @Override
            public void onClick(int id,int finish_type) {
                // Finish types 2 and 3 complete the plain task, while any other type asks for the
                // doubled reward; the plain request reuses whatever mPopType was last set.
                if (finish_type==3||finish_type==2){
                    mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK,id);
                }else {
                    mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK_DOUBLE,id);
                }

            }
        });

        //分享
        mShareWidget.setOnClickCloseListener(new ShareWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                mShareWidget.setVisibility(View.GONE);
            }
        });


        mShareWidget.setOnClickWxListener(new ShareWidget.onClickWxListener() {
            @Override
            public void onClick(int shareType) {
                // Remembered so the SHARE_LINK reply knows whether to share to a friend or to the
                // timeline.
                TaskWallActivity.this.shareType = shareType;
                activityContext.showLoading();
                mPresenter.getData(ApiConfig.SHARE_LINK, 4, 0);
            }
        });

        // Ad configs are cached in preferences as JSON; an empty or absent value leaves the
        // matching AdBean null, and it is passed on to AdHelper and the overlay as it is.
        Gson gson = new Gson();
        String taskGoldVideoAd = SharePersistent.getInstance().getPerference(activityContext, "TASK_GOLD_VIDEO_AD");
        String taskGoldFeedAd = SharePersistent.getInstance().getPerference(activityContext, "TASK_GOLD_FEED_AD");
        if (!TextUtils.isEmpty(taskGoldVideoAd)){
            mAdVideoBean = gson.fromJson(taskGoldVideoAd, AdBean.class);
        }
        if (!TextUtils.isEmpty(taskGoldFeedAd)){
            mAdFeedBean = gson.fromJson(taskGoldFeedAd, AdBean.class);
        }

        // Posted so the block is measured after its first layout; before then singInControlTop is
        // still 0.
        llSingInControl.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                llSingInControl.getLocationInWindow(location);
                singInControlTop = location[1];
            }
        });
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int mHeight;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Saved with the current scroll offset for the sticky tab check below.
                mNestedScrollViewMoveDistance = scrollY;
                //计算导航条top
                int[] location = new int[2];
                // Read on every scroll because the tab row moves within the window as the content
                // scrolls.
                mLlTab.getLocationInWindow(location);
                taskTabControlMarginTop = location[1]+mLlTab.getHeight();

                // Float division gives the fade ratio, capped at 1; for example, with
                // singInControlTop 400, scrollY 200 gives alpha 0.5 and scrollY 600 gives 1.
                float scale = scrollY / singInControlTop;
                if (scale>1){
                    scale = 1;
                }
                viewBg.setAlpha(scale);
                tvToolbarTitle.setAlpha(scale);

                // Since the right side contains the tab row's window top plus its height minus
                // that height plus scrollY, the check reduces to the tab row's top having reached
                // or passed the toolbar height, which is when the sticky copy appears.
                if (scrollY>=taskTabControlMarginTop-rlToolbar.getHeight()-mLlTab.getHeight()+mNestedScrollViewMoveDistance){
                    mLlTabV2.setVisibility(View.VISIBLE);
                }else {
                    mLlTabV2.setVisibility(View.GONE);
                }

                // With more than one section, the first section's height is the threshold offset;
                // with one or none the offset is 0.
                if (mLlTaskList.getChildCount()>1){
                    mHeight = mLlTaskList.getChildAt(0).getHeight();
                }else {
                    mHeight = 0;
                }

                // Scrolling only ever highlights the first or second tab; passing false keeps
                // selectTab from scrolling again inside this callback.
                if (scrollY>=taskTabControlMarginTop+mHeight){
                    selectTab(1,false);
                } else {
                    selectTab(0,false);
                }
            }
        });

        // Each bubble bobs up and down forever; REVERSE with an infinite repeat makes the left
        // bubble go 60 to 100 px over 2000 ms and then back.
        ObjectAnimator ht = ObjectAnimator.ofFloat(bubbleLeft, "translationY", 60, 80, 100);
        //匀速
        ht.setInterpolator(new LinearInterpolator());
        //重复执行的方式，RESTART是从头开始，REVERSE是从尾开始
        ht.setRepeatMode(ValueAnimator.REVERSE);
        //重复次数
        ht.setRepeatCount(-1);
        //执行时间,运动时间
        ht.setDuration(2000);
        ht.start();

        // The bottom bubble uses a smaller range and a shorter 1500 ms period, so it drifts out of
        // step with the other two.
        ht = ObjectAnimator.ofFloat(bubbleBottom, "translationY",40, 60, 80);
        //匀速
        ht.setInterpolator(new LinearInterpolator());
        //重复执行的方式，RESTART是从头开始，REVERSE是从尾开始
        ht.setRepeatMode(ValueAnimator.REVERSE);
        //重复次数
        ht.setRepeatCount(-1);
        //执行时间,运动时间
        ht.setDuration(1500);
        ht.start();

        // The right bubble runs its values in descending order, so it moves opposite to the left
        // one.
        ht = ObjectAnimator.ofFloat(bubbleRight, "translationY", 100, 80, 60);
        //匀速
        ht.setInterpolator(new LinearInterpolator());
        //重复执行的方式，RESTART是从头开始，REVERSE是从尾开始
        ht.setRepeatMode(ValueAnimator.REVERSE);
        //重复次数
        ht.setRepeatCount(-1);
        //执行时间,运动时间
        ht.setDuration(2000);
        ht.start();
    }

    @Override
    public void refresh() {
        mPresenter.getData(ApiConfig.TASK_WALL);
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // Loading and the refresh header are closed for every failed request code, including codes
        // that get no message.
        activityContext.hideLoading();
        mRefreshlayout.finishRefresh();
        switch (requestCode) {
            case ApiConfig.TASK_WALL:
                // Only a failed page load swaps in the retry view; failed actions keep the page
                // and show a toast that tells I/O failures apart from other errors.
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case ApiConfig.TASK_WALL_SING_IN_PROD:
            case ApiConfig.TASK_WALL_FINISH_TASK:
            case ApiConfig.TASK_WALL_FINISH_TASK_DOUBLE:
                if (e instanceof IOException){
                    Common.showToast(activityContext,getString(R.string.IOExceptionPoint));
                }else {
                    Common.showToast(activityContext,getString(R.string.OtherException));
                }
                break;
        }
    }


    @Override
    public void onResponse(int requestCode, Object[] object) {
        activityContext.hideLoading();
        mRefreshlayout.finishRefresh();
        // Every reply is expected as a RootBean whose data is a CommonBean, for every request
        // code.
        RootBean root = (RootBean) object[0];
        CommonBean bean = (CommonBean) root.getData();
        switch (requestCode) {
            //获取数据
            case ApiConfig.TASK_WALL: {
                 // mGoldIndex is replaced before the status check, so a "-1" reply still
                 // overwrites the previous payload.
                 mGoldIndex = bean.getGold_index();
                if (TextUtils.equals("-1", root.getStatus())) {
                    Common.showToast(activityContext, bean.getMessage());
                    return;
                }
                tvTodayMakeMoney.setText("今日已赚"+mGoldIndex.getToday_amount()+"金币");

                //消息状态显示
                if (mGoldIndex.getSignIn_notification()==0){
                    // The stored flag is inverted: after a load it holds the value the toggle will
                    // send next. A server value of 0 shows the off icon and stores 1, and the
                    // img_message tap sends that stored value.
                    mGoldIndex.setSignIn_notification(1);
                    imgMessage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_small_seckill_switch_unselect));
                }else {
                    mGoldIndex.setSignIn_notification(0);
                    imgMessage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_small_seckill_switch_select));
                }


                //完成任务金币跳动显示
                if (mGoldIndex.getNow_amount()>0){
                    // The memory cache is skipped so the one-shot GIF is decoded afresh and plays
                    // from its first frame each time.
                    RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
                    Glide.with(this)
                            .asGif()
                            .apply(requestOptions)
                            .load(R.mipmap.icon_task_finished_result)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof GifDrawable) {
                                        // One loop makes the celebration play once and stop.
                                        resource.setLoopCount(1);//播放一次
                                    }
                                    return false;
                                }
                            })
                            .into(mImgTaskFinishedResult);

                    try {
                        // reset returns the shared player to idle so a new data source can be set
                        // for each completion.
                        mMediaPlayer.reset();
                        AssetFileDescriptor assetFileDescriptor = activityContext.getAssets().openFd("finished_task.mp3");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mMediaPlayer.setDataSource(assetFileDescriptor);
                        }
                        // The descriptor is closed once the source is set, before prepare; any
                        // exception from this sequence is only printed, so the sound is skipped
                        // without affecting the rest of the update.
                        assetFileDescriptor.close();
                        mMediaPlayer.prepare();//准备播放
                        mMediaPlayer.start();//播放
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The count runs from the balance before this reward to the new balance; for
                    // example, surplus 150 with now 20 counts 130 up to 150 over 2 seconds.
                    startNumberDanceAnimation(tvGoldCount
                            , mGoldIndex.getSurplus_amount()-mGoldIndex.getNow_amount()
                            , mGoldIndex.getSurplus_amount()
                            , 2000l);
                }else {
                    // The balance is rounded to a whole number; for example, 149.6 shows as 150.
                    tvGoldCount.setText("" + Math.round(mGoldIndex.getSurplus_amount().doubleValue()));
                }

                //气泡信息获取
                mBubble_list = mGoldIndex.getBubble_list();
                if (mBubble_list!=null && mBubble_list.size()>0){
                        // Bubbles fill in the order left, right, bottom, so the bottom bubble
                        // appears only when there are three entries.
                        bubbleLeft.setData(activityContext,mBubble_list.get(0),2);
                        bubbleLeft.setVisibility(View.VISIBLE);
                        if (mBubble_list.size()==1){
                            bubbleBottom.setVisibility(View.GONE);
                            bubbleRight.setVisibility(View.GONE);
                        }else if (mBubble_list.size()==2){
                            bubbleRight.setVisibility(View.VISIBLE);
                            bubbleRight.setData(activityContext,mBubble_list.get(1),2);
                            bubbleBottom.setVisibility(View.GONE);
                        }else if (mBubble_list.size()==3){
                            bubbleRight.setVisibility(View.VISIBLE);
                            bubbleRight.setData(activityContext,mBubble_list.get(1),2);
                            bubbleBottom.setVisibility(View.VISIBLE);
                            bubbleBottom.setData(activityContext,mBubble_list.get(2),2);
                        }
                }else {
                    bubbleLeft.setVisibility(View.GONE);
                    bubbleRight.setVisibility(View.GONE);
                    bubbleBottom.setVisibility(View.GONE);
                }

                //签到
                setSignIn();

                //任务列表
                addTask();
                break;
            }

            //通知开关
            case ApiConfig.TASK_WALL_SING_IN_PROD: {
                Common.showToast(activityContext, bean.getMessage());
                if (TextUtils.equals("-1", root.getStatus())) {
                    return;
                }

                // After the toggle succeeds, the icon and the stored flag flip together, so the
                // next tap sends the opposite value.
                if (mGoldIndex.getSignIn_notification() == 1) {
                    imgMessage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_small_seckill_switch_select));
                    mGoldIndex.setSignIn_notification(0);
                } else {
                    imgMessage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_small_seckill_switch_unselect));
                    mGoldIndex.setSignIn_notification(1);
                }
                break;
            }

            //点击完成任务
            case ApiConfig.TASK_WALL_FINISH_TASK: {
                // A "-1" status stops before the refresh and overlay, so the page and isTask stay
                // as they were.
                if (TextUtils.equals("-1", root.getStatus())) {
                    Common.showToast(activityContext, bean.getMessage());
                    return;
                }

                try {
                    // Posted so the scroll to the top runs after any pending layout.
                    mNestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mNestedScrollView.smoothScrollTo(0, 0);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }

                //完成任务刷新积分与任务
                isTask = false;
                mPresenter.getData(ApiConfig.TASK_WALL);

                // mPopType is set by finishTask, onActivityResult or the sign-in before request 71 is sent.
                // Value 2 means the refresh happens without an overlay.
                if (mPopType==2){
                    return;
                }
                //留存弹框
                mTaskFinish.setVisibility(View.VISIBLE);
                // The overlay is built from mTaskBean, so this relies on finishTask or the sign-in
                // button having set it before the request.
                mTaskFinish.setData(activityContext,mAdVideoBean,mAdFeedBean,mTaskBean.getId()
                        ,mTaskBean.getAmount(),mTaskBean.getSub_type(),mPopType);
                break;
            }

            //完成广告任务展示日志
            case ApiConfig.TASK_WALL_FINISH_TASK_DOUBLE: {
                Common.showToast(activityContext, bean.getMessage());
                if (TextUtils.equals("-1", root.getStatus())) {
                    return;
                }

                //完成任务刷新积分与任务
                mPresenter.getData(ApiConfig.TASK_WALL);

                //领取奖励浮层
                mTaskFinish.setVisibility(View.VISIBLE);
                // The task's sub_type is overwritten with 2 and the overlay is opened with type 1,
                // whatever the task was before.
                mTaskBean.setSub_type(2);
                mTaskFinish.setData(activityContext,mAdVideoBean,mAdFeedBean,mTaskBean.getId()
                        ,mTaskBean.getAmount(),mTaskBean.getSub_type(),1);
                break;
            }

            //订阅任务
            case ApiConfig.TASK_WALL_TASK_TIMESTAMP: {
                if (TextUtils.equals("-1", root.getStatus())) {
                    return;
                }

                // Of the timestamp requests finishTask sends, only the cyclic sub_type 4 task
                // reaches this branch. It broadcasts TASK_SUBSCRIBE_LOCATION and closes the
                // screen; sub_types 3 and 5 stay here because finishTask already opened the
                // external store for them.
                if (mTaskBean.getSub_type() != 5 && mTaskBean.getSub_type() != 3) {
                    sendBroadcast(new Intent("TASK_SUBSCRIBE_LOCATION"));
                    finish();
                }
                break;
            }

            //分享
            case ApiConfig.SHARE_LINK: {
                if (TextUtils.equals("-1", root.getStatus())) {
                    Common.showToast(activityContext, bean.getMessage());
                    return;
                }
                mShareWidget.setVisibility(View.GONE);
                ShareBean share_info = bean.getShare_info();
                // Share type 0 goes to a WeChat friend and 1 to the timeline; any other value only
                // closes the share widget.
                if (shareType == 0) {
                    WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi, share_info.getUrl(), share_info.getTitle(), share_info.getContent(), share_info.getImage(), 0);
                } else if (shareType == 1) {
                    WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi, share_info.getUrl(), share_info.getTitle(), share_info.getContent(), share_info.getImage(), 1);
                }
                break;
            }

        }
    }

    /**
     * 签到实现
     */
    public void setSignIn() {
        // Old day views are removed first so repeated loads do not stack rows.
        llSingIn.removeAllViews();
        int width = llSingIn.getWidth();
        ArrayList<TaskBean> signIn_list = mGoldIndex.getSignIn_list();
        if (signIn_list != null && signIn_list.size() > 0) {
            for (int i = 0; i < signIn_list.size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.v_task_wall_sign_in, llSingIn, false);
                TextView tvDay = inflate.findViewById(R.id.tv_day);
                TextView tvSignInAmount = inflate.findViewById(R.id.tv_sign_in);
                ImageView imgSignInState = inflate.findViewById(R.id.img_sign_in);
                TextView tvMaxGold = inflate.findViewById(R.id.tv_max_gold);//最高金币
                View viewLineLeft = inflate.findViewById(R.id.view_line_left);//左线
                View viewLineRight = inflate.findViewById(R.id.view_line_right);//右线
                LinearLayout llMaxGold = inflate.findViewById(R.id.ll_max_gold);
                TaskBean taskBean = signIn_list.get(i);
                tvDay.setText(taskBean.getSub_title());
                tvSignInAmount.setText(taskBean.getAmount() + "");
                // Only the entry flagged as today sets todayTaskBean and drives the main button:
                // already signed with no video shown offers doubling, signed with the video shown
                // says come back tomorrow, and not yet signed shows the sign-in amount.
                if (taskBean.getToday() == 1) {
                    //今日签到
                    todayTaskBean = taskBean;
                    if (taskBean.getFinish_state() == 1) {
                        mImgSignIn.setVisibility(View.GONE);

                        if (taskBean.getVideo_state() == 0) {
                            tvSingIn.setText("已得" + taskBean.getHad_amount() + "金币，看视频金币翻倍");
                            rlSingInButton.setBackground(getResources().getDrawable(R.drawable.shape_gradual_ffa44a_ff5401));
                        } else {
                            tvSingIn.setText("已得" + taskBean.getHad_amount() + "金币，明日再来");
                            rlSingInButton.setBackground(getResources().getDrawable(R.drawable.shape_gradual_80ffa44a_80ff5401));
                        }
                    } else if (taskBean.getFinish_state() == 0) {
                        mImgSignIn.setVisibility(View.VISIBLE);
                        tvSingIn.setText("签到得" + taskBean.getAmount() + "金币");
                        rlSingInButton.setBackground(getResources().getDrawable(R.drawable.shape_gradual_ffa44a_ff5401));
                    }
                }

                // The last day uses a box icon and a "max" label, and every other day uses a coin
                // icon; open or closed follows finish_state.
                if (taskBean.getFinish_state() == 0) {
                    //未完成
                    if (i == signIn_list.size() - 1) {
                        llMaxGold.setVisibility(View.VISIBLE);
                        tvMaxGold.setText("最高" + taskBean.getAmount());
                        imgSignInState.setImageDrawable(getResources().getDrawable(R.mipmap.icon_task_wall_box_unopen));
                    } else {
                        llMaxGold.setVisibility(View.GONE);
                        imgSignInState.setImageDrawable(getResources().getDrawable(R.mipmap.icon_task_wall_gold_unfinished));
                    }
                } else {
                    if (i == signIn_list.size() - 1) {
                        llMaxGold.setVisibility(View.VISIBLE);
                        tvMaxGold.setText("最高" + taskBean.getAmount());
                        imgSignInState.setImageDrawable(getResources().getDrawable(R.mipmap.icon_task_wall_box_open));
                    } else {
                        llMaxGold.setVisibility(View.GONE);
                        imgSignInState.setImageDrawable(getResources().getDrawable(R.mipmap.icon_task_wall_gold_finished));
                    }
                }

                // The first day hides its left connector and the last hides its right, so the line
                // only runs between days; a single entry falls into the i == 0 branch.
                if (i == 0) {
                    viewLineLeft.setVisibility(View.GONE);
                    viewLineRight.setVisibility(View.VISIBLE);
                } else if (i == signIn_list.size() - 1) {
                    viewLineLeft.setVisibility(View.VISIBLE);
                    viewLineRight.setVisibility(View.GONE);
                }

                // Equal weight and full size give each day the same share of the row's width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT, 1);
                layoutParams.gravity = Gravity.CENTER;
                inflate.setLayoutParams(layoutParams);
                llSingIn.addView(inflate);
            }
        }
    }

    /**
     * 动态添加任务列表
     */
    private void addTask() {
        // Both tab rows and the section list are cleared together, so tab i, sticky tab i and
        // section i always refer to the same task_list entry.
        mLlTab.removeAllViews();
        mLlTabV2.removeAllViews();
        mLlTaskList.removeAllViews();
        //任务列表
        ArrayList<TaskWallBean.TaskList> task_list = mGoldIndex.getTask_list();
        if (task_list != null && task_list.size() > 0) {
            for (int i = 0; i < task_list.size(); i++) {
                //选项卡TAB
                View tabView = LayoutInflater.from(this).inflate(R.layout.v_task_wall_tab, null, false);
                TextView tvTitle = tabView.findViewById(R.id.tv_title);
                View viewIndicator = tabView.findViewById(R.id.view_indicator);

                if (i == 0) {
                    viewIndicator.setVisibility(View.VISIBLE);
                    tvTitle.setTextColor(getResources().getColor(R.color.text_black));
                } else {
                    tvTitle.setTextColor(getResources().getColor(R.color.text_gray1));
                    viewIndicator.setVisibility(View.GONE);
                }

                tvTitle.setText(task_list.get(i).getTitle());
                mLlTab.addView(tabView);
                // The tag stores the section index, which mOnClickTab passes to selectTab.
                tabView.setTag(i);
                tabView.setOnClickListener(mOnClickTab);

                //选项请求列表加载
                TaskWallWidget taskWallWidget = new TaskWallWidget(activityContext);
                // The widget receives the list container along with its own section data.
                taskWallWidget.setData(mLlTaskList, activityContext, task_list.get(i));
                mLlTaskList.addView(taskWallWidget);

                //点击任务
                taskWallWidget.setOnClickTaskButtonListener(new TaskWallWidget.onClickTaskButtonListener() {
                    @Override
                    public void onClick(TaskBean taskBean) {
                        // Every task row in every section funnels into finishTask.
                        finishTask(taskBean);
                    }
                });
            }
        }


        // The second pass builds the sticky copy of the tab row with the same titles, tags and
        // click handler, so selectTab can update both rows by the same index.
        if (task_list != null && task_list.size() > 0) {
            for (int i = 0; i < task_list.size(); i++) {
                //选项卡TAB
                View tabView = LayoutInflater.from(this).inflate(R.layout.v_task_wall_tab, null, false);
                TextView tvTitle = tabView.findViewById(R.id.tv_title);
                View viewIndicator = tabView.findViewById(R.id.view_indicator);

                if (i == 0) {
                    viewIndicator.setVisibility(View.VISIBLE);
                    tvTitle.setTextColor(getResources().getColor(R.color.text_black));
                } else {
                    tvTitle.setTextColor(getResources().getColor(R.color.text_gray1));
                    viewIndicator.setVisibility(View.GONE);
                }

                tvTitle.setText(task_list.get(i).getTitle());
                mLlTabV2.addView(tabView);
                tabView.setTag(i);
                tabView.setOnClickListener(mOnClickTab);
            }
        }


        // Delayed 500 ms so the rebuilt rows have been laid out before the tab position is read;
        // any exception here is only printed.
        mLlTab.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    //计算导航条top
                    int[] location = new int[2];
                    mLlTab.getLocationInWindow(location);
                    taskTabControlMarginTop = location[1]+mLlTab.getHeight();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        },500);
    }


    /**
     * Shared by both tab rows; a tab tap also scrolls the list to that section.
     */
    public View.OnClickListener mOnClickTab = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = (Integer) v.getTag();
            selectTab(tag,true);
        }
    };

    /**
     * Assumes mLlTabV2 has the same number of children as mLlTab and that mLlTaskList holds a
     * section for every tab below tag, as addTask builds them. For example, with tag 2 the heights
     * of sections 0 and 1 are summed.
     */
    public void selectTab(int tag,boolean isScrollTaskList) {
        mTaskWidgetHeight = 0;
        for (int i = 0; i < mLlTab.getChildCount(); i++) {
            View childAt = mLlTab.getChildAt(i);
            View childAt2 = mLlTabV2.getChildAt(i);

            TextView tvTitle = childAt.findViewById(R.id.tv_title);
            View viewIndicator = childAt.findViewById(R.id.view_indicator);

            TextView tvTitle2 = childAt2.findViewById(R.id.tv_title);
            View viewIndicator2 = childAt2.findViewById(R.id.view_indicator);

            if (i<tag){
                mTaskWidgetHeight = mTaskWidgetHeight + mLlTaskList.getChildAt(i).getHeight();
            }

            if (i == tag) {
                viewIndicator.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(getResources().getColor(R.color.text_black));

                viewIndicator2.setVisibility(View.VISIBLE);
                tvTitle2.setTextColor(getResources().getColor(R.color.text_black));
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.text_gray1));
                viewIndicator.setVisibility(View.GONE);

                tvTitle2.setTextColor(getResources().getColor(R.color.text_gray1));
                viewIndicator2.setVisibility(View.GONE);
            }
        }

        //滚动
        if (isScrollTaskList){
            // Scrolls by a relative amount so that section `tag` starts just below the toolbar and
            // the sticky tab row. Example: tab bottom 900, earlier sections 500, toolbar 150,
            // sticky row 100 give scrollBy(0, 1150).
            mNestedScrollView.scrollBy(0,taskTabControlMarginTop+mTaskWidgetHeight-rlToolbar.getHeight()-mLlTabV2.getHeight());
        }
    }

    @OnClick({R.id.img_back,R.id.img_message,R.id.rl_sing_in_button,R.id.tv_gold_detail,
            R.id.bubble_left,R.id.bubble_bottom,R.id.bubble_right,R.id.tv_make_money})
    public void onClick(View view){
        switch (view.getId()){
            // isClick blocks further bubble taps for one second after a tap, so a quick double tap
            // starts only one task.
            case R.id.bubble_left:
                if (isClick){
                    Common.showLog("点击了气泡");
                    isClick = false;
                    finishTask(mBubble_list.get(0));
                    bubbleLeft.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClick = true;
                        }
                    },1000);
                }
                break;
            case R.id.bubble_bottom:
                if (isClick){
                    Common.showLog("点击了气泡");
                    isClick = false;
                    // The bottom bubble maps to the third list entry and the right bubble to the
                    // second, matching how the bubbles were filled.
                    finishTask(mBubble_list.get(2));
                    bubbleBottom.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClick = true;
                        }
                    },1000);
                }

                break;

            case R.id.bubble_right:
                if (isClick){
                    Common.showLog("点击了气泡");
                    isClick = false;
                    finishTask(mBubble_list.get(1));
                    bubbleRight.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClick = true;
                        }
                    },1000);
                }
                break;


          case R.id.img_back:
              finish();
              break;

          case R.id.img_message:
              showLoading();
              // Sends the pre-inverted flag stored after the last load; the icon only changes once
              // the server confirms.
              mPresenter.getData(ApiConfig.TASK_WALL_SING_IN_PROD,mGoldIndex.getSignIn_notification());
                break;
            case R.id.tv_gold_detail:
                //跳转web
                Intent intent = new Intent(activityContext,WebViewMethodActivity.class);
                intent.putExtra("WEBVIEW_URL",NetConfig.TASK_GOLD_DETAIL);
                startActivity(intent);
                break;
            //签到
            case R.id.rl_sing_in_button:
                // Quick repeat taps are ignored, and nothing happens until a sign-in list with a
                // today entry has loaded.
                if (PreventShakeUtils.isFastDoubleClick()) {
                    return;
                }
                if (todayTaskBean == null) {
                    return;
                }
                // mTaskBean is set so the completion overlay shows today's sign-in reward.
                mTaskBean = todayTaskBean;
                if (todayTaskBean.getFinish_state()==1){
                    mImgSignIn.setVisibility(View.GONE);
                    if (todayTaskBean.getVideo_state()==0){
                        // When already signed and the video is not yet watched, a finished reward
                        // ad requests the doubled sign-in reward.
                        AdHelper.requestRewardVideoAd(activityContext, mAdVideoBean
                                , new AdHelper.onAdHelperCallBack() {
                                    @Override
                                    public void onFinishTask() {
                                        //完成广告任务
                                        activityContext.hideLoading();
                                        mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK_DOUBLE,todayTaskBean.getId());
                                    }
                                });
                    }else {
                        Common.showToast(this, "该任务已完成，明日再来哦");
                    }

                }else if (todayTaskBean.getFinish_state()==0){
                    // Pop type 0 means the completion reply will open the overlay.
                    mPopType = 0;
                    mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK,todayTaskBean.getId());
                }


                break;
            case R.id.tv_make_money:
                // Scrolls down by the tab row's current window bottom.
                mNestedScrollView.scrollBy(0,taskTabControlMarginTop);
                break;
        }
    }

    /**
     * Debounce gate for the three bubbles, reopened 1000 ms after each accepted tap.
     */
    boolean isClick = true;

    /**
     * 任务核心代码
     */
    public void finishTask(TaskBean taskBean) {
        // mTaskBean is set first because the overlay, the timestamp reply, onActivityResult and
        // the share receiver all read it later. Type 1 is a one-time task and type 2 a cyclic one;
        // the sub_type picks the action within each.
        mTaskBean = taskBean;
        if (taskBean.getType() == 1) {
            //一次性任务
            if (taskBean.getSub_type() == 1) {
                //订阅
                mTaskFinish.setVisibility(View.VISIBLE);
                // The subscribe task opens the overlay directly with type 2 and sends no
                // completion request here.
                mTaskFinish.setData(activityContext,mAdVideoBean,mAdFeedBean,mTaskBean.getId()
                        ,mTaskBean.getAmount(),mTaskBean.getSub_type(),2);
            } else if (taskBean.getSub_type() == 4) {
                //通知 开启推送通知
                Common.openNotification(activityContext,Keys.REQUEST_OPEN_NOTIFICATION);
            } else if (taskBean.getSub_type() == 2) {
                //跳转WEB
                Intent intent = new Intent(activityContext,WebViewActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.SAVE_MONEY_SECRET);
                // The task id is passed along as a string.
                intent.putExtra("WEBVIEW_TAG", mTaskBean.getId()+"");
                activityContext.startActivity(intent);
            } else if (taskBean.getSub_type() == 3 || taskBean.getSub_type() == 5 || taskBean.getSub_type() == 6) {
                //订阅公众号 任意打开微店商品 任意打开附近店铺
                int currentTimeMillis = (int) System.currentTimeMillis();
                // Only sub_types 5 and 3 send a timestamp request first; sub_type 6 only opens the
                // store.
                if (mTaskBean.getSub_type()==5){
                    mPresenter.getData(ApiConfig.TASK_WALL_TASK_TIMESTAMP,4,currentTimeMillis);
                }else if (mTaskBean.getSub_type()==3){
                    mPresenter.getData(ApiConfig.TASK_WALL_TASK_TIMESTAMP,3,currentTimeMillis);
                }


                TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, taskBean.getSource(), taskBean.getUrl());

            }
        } else if (taskBean.getType() == 2) {
            //循环任务
            if (taskBean.getSub_type() == 1) {
                activityContext.showLoading();
                mPopType = 0;
                mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK,mTaskBean.getId());
            } else if (taskBean.getSub_type() == 2) {
                mPopType = 0;
                //分享
                isTask = true;//打开分享任务
                mShareWidget.setVisibility(View.VISIBLE);
            } else if (taskBean.getSub_type() == 3) {
                //观看激励广告
                AdHelper.requestRewardVideoAd(activityContext, mAdVideoBean
                        , new AdHelper.onAdHelperCallBack() {
                            @Override
                            public void onFinishTask() {
                                //完成广告任务
                                activityContext.hideLoading();
                                // Pop type 1 is set only once the ad reports the task finished, so
                                // the overlay opens in its after-ad form.
                                mPopType = 1;
                                mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK,mTaskBean.getId());
                            }
                        });
            } else if (taskBean.getSub_type() == 4) {
                int currentTimeMillis = (int) System.currentTimeMillis();
                // This sends only the timestamp request; its reply then broadcasts
                // TASK_SUBSCRIBE_LOCATION and closes the screen.
                mPresenter.getData(ApiConfig.TASK_WALL_TASK_TIMESTAMP,2,currentTimeMillis);
            } else if (taskBean.getSub_type()==9){
                mPopType = 0;
                mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK,mTaskBean.getId());
            } else {
                // Sub_types 5, 7 and 8 are completed at once with pop type 2, so the page
                // refreshes without an overlay. Every other cyclic sub_type reaching this branch
                // only opens the external store.
                if (taskBean.getSub_type() == 5 || taskBean.getSub_type() == 7 || taskBean.getSub_type() == 8) {
                    mPopType = 2;
                    mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK,mTaskBean.getId());
                }
                TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext, taskBean.getSource(), taskBean.getUrl());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Completes the pending notification task only if notifications are now enabled and a task
        // was selected; otherwise the result is ignored.
        if (requestCode==Keys.REQUEST_OPEN_NOTIFICATION){
            //开启推送通知
            if (Common.isNotificationEnabled(activityContext)) {
                //已开启
                if (mTaskBean != null) {
                    mPopType = 2;
                    mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK,mTaskBean.getId());
                }
            }

        }

    }

    /**
     * 金币跳动动画
     * @param textView 设置控件
     * @param fromValue 开始数值
     * @param endValue 结束数值
     * @param duration 动画时长
     */
    public void startNumberDanceAnimation(TextView textView,Double fromValue,Double endValue,Long duration){
        // Animates as a float and rounds each frame for display; with the accelerate interpolator
        // the digits change slowly at first and then faster.
        ValueAnimator animator = ValueAnimator.ofFloat(fromValue.floatValue(), endValue.floatValue());
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = Math.round((Float) valueAnimator.getAnimatedValue());
                textView.setText(animatedValue+"");
            }
        });
        animator.start();
    }

    @Override
    public void onBackPressed() {
        // Back closes the completion overlay first and leaves the screen only when the overlay is
        // hidden.
        if (mTaskFinish.getVisibility()==View.VISIBLE){
            mTaskFinish.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean fitSystemWindow() {
        // Returns false for this activity, alongside the transparent status bar set in
        // initStatusBarColor.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; the player is stopped and reset before release.
        unregisterReceiver(mReceiver);
        if (mMediaPlayer!=null){
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
    }
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The share-success broadcast only counts when a task is selected and the share
                // was started from a cyclic share task.
                if ("SHARE_WECHAT_SUCCEED".equals(intent.getAction())) {
                    //提交完成任务
                    if (mTaskBean!=null){
                        if (isTask){
                            mPresenter.getData(ApiConfig.TASK_WALL_FINISH_TASK,mTaskBean.getId());
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Ad configs parsed from preferences in initData; either stays null when its preference is
     * empty.
     */
    private AdBean mAdVideoBean;
    private AdBean mAdFeedBean;
}
