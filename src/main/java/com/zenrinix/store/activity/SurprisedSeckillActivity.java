/*
 * Shows a big-ticket flash-sale screen: a horizontal strip of date tabs, the first product for the
 * chosen date, a live countdown to its start, a scrolling winners list and a two-column grid of
 * related promotions. The date list comes from a cached preference or from a config request, and
 * setData turns it into tabs. The selected tab's date goes into mDate and drives the
 * SECKILL_ACTIVITY_LIST request. Its response fills the product views, may request the server time
 * to start the countdown, and then always requests the winner list. All network results come back
 * through onResponse or onError, keyed by the ApiConfig request code.
 */
package com.zenrinix.store.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.gson.Gson;
import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.adapter.OneFoldSeckillRecommendAdapter;
import com.zenrinix.store.adapter.WinningInformationAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.bean.CommonBean;
import com.zenrinix.store.bean.ConfigListBean;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.NativeAdBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.SeckillBean;
import com.zenrinix.store.bean.SeckillCommodityBean;
import com.zenrinix.store.bean.ShareBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.AdHelper;
import com.zenrinix.store.sdk.WeChatHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.AutoPollRecyclerView;
import com.zenrinix.store.widget.MembersOnlyWidget;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.RuleWidget;
import com.zenrinix.store.widget.ShareWidget;
import com.zenrinix.store.widget.SubscribeSucceedWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 大件秒杀
 */
public class SurprisedSeckillActivity extends BaseMvpActivity<RootModel> {
    /**
     * Request code for the order screen started from the subscribe button; onActivityResult
     * matches on it to reload the product list after a successful order.
     */
    public static final int REQUEST_CODE1 = 12121212;

    /**
     * Makes the status bar see-through, but only on API 23 and up; older devices keep the default
     * colour.
     */
    @Override
    protected void initStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_surprised_seckill;
    }

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @BindView(R.id.img_commodity)
    ImageView mImgCommodity;
    @BindView(R.id.tv_commodity_inf)
    TextView mTvCommodityInf;
    @BindView(R.id.tv_subscribe_num)
    TextView mTvSubscribeNum;
    @BindView(R.id.tv_price_text)
    TextView mTvPriceText;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_original_cost)
    TextView mTvOriginalCost;
    @BindView(R.id.tv_buy_num)
    TextView mTvBuyNum;
    @BindView(R.id.tv_buy_time)
    TextView mTvBuyTime;
    @BindView(R.id.tv_other_activity)
    TextView mTvOtherActivity;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.subscribe_succeed_widget)
    SubscribeSucceedWidget mSubscribeSucceedWidget;//预约成功弹框
    /**
     * Date, in the same text form as the tab dates, that the launching screen asks to preselect.
     * When it is empty, setData falls back to the tab whose is_current flag is 1.
     */
    private String mStartTime; // 指定要选中的日期
    @BindView(R.id.member_only_widget)
    MembersOnlyWidget mMemberOnlyWidget;//开通权限的widget
    @BindView(R.id.rule_weight)
    RuleWidget ruleWeight;//规则弹框

    @BindView(R.id.share_widget)
    ShareWidget mShareWidget;
    private IWXAPI mWxapi;
    private int shareType; // 0为好友分享 1为朋友圈分享
    /**
     * Sets up the grid, winners list, popup widgets and share callbacks, then loads the date tabs.
     * Tabs are built straight from the cached list when it has entries; otherwise a PROGRAM_BASED
     * request is sent and its response builds them. Every product request sent from here on uses
     * mDate, which is only set once a tab is selected.
     */
    @Override
    protected void initData() {
        StatusBarUtil.StatusBarLightMode(this);
        Intent intent = getIntent();
        if (intent != null) {
            mStartTime = intent.getStringExtra("SURPRISED_SECKILL_TIME");
        }
        mWxapi = WeChatHelper.getWXAPI(activityContext, "YOUR_WECHAT_APP_ID");

        // The grid refuses vertical scrolling so that the outer refresh layout handles all
        // scrolling and the grid shows every item at full height.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activityContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;  // 禁止recycleview自身竖向滑动
            }

        };
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // recyclerview设置边距
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = params.getSpanIndex();
                // Even span index means the left column: it gets 10dp on the outer edge and 5dp on
                // the inner edge, and the right column mirrors this. The 5dp + 5dp between the
                // columns matches the 10dp outer margins.
                if (spanIndex % 2 == 0) {
                    outRect.left = Common.dp2px(MyApp.context, 10f);
                    outRect.right = Common.dp2px(MyApp.context, 5f);
                } else {
                    outRect.left = Common.dp2px(MyApp.context, 5f);
                    outRect.right = Common.dp2px(MyApp.context, 10f);
                }
            }
        });
        // The adapter must exist before any SECKILL_ACTIVITY_LIST response arrives, because that
        // response hands the promotion ads to it.
        mAdapter = new OneFoldSeckillRecommendAdapter(activityContext);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshlayout.setEnableLoadMore(false);//是否启用上拉加载功能

        initRecycleView(mRefreshlayout);

        // 中奖信息
        mAutoPollRecycleView.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
        mWinningInformationAdapter = new WinningInformationAdapter(activityContext);
        mAutoPollRecycleView.setAdapter(mWinningInformationAdapter);

        // setData only appends tabs, so the container is cleared first. Either branch below ends
        // in setData: directly when the cache has entries, or later from the PROGRAM_BASED
        // response.
        mList = SharePersistent.getInstance().getOneFoldList(activityContext, "ONE_FOLD_SECKILL_DATES");
        mLlControl.removeAllViews();
        if (mList != null && mList.size() > 0) {
            setData();
        } else {
            mPresenter.getData(ApiConfig.PROGRAM_BASED);
        }

        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                activityContext.showLoading();
                errorLayout.setVisibility(View.GONE);
                // Retries the product list for whatever date was last selected; if no tab has been
                // selected yet, mDate is still null here.
                mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mDate, 2);
            }
        });

        mMemberOnlyWidget.setDredgeMember(new MembersOnlyWidget.onDredgeMemberClick() {
            @Override
            public void onClick() {
                mMemberOnlyWidget.setVisibility(View.GONE);
                Intent intent = new Intent(activityContext, WebViewMethodActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                startActivity(intent);
            }
        });

        mSubscribeSucceedWidget.setOnClickCloseListener(new SubscribeSucceedWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                mSubscribeSucceedWidget.setVisibility(View.GONE);
            }
        });

        mMemberOnlyWidget.setOnClickCloseListener(new MembersOnlyWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                mMemberOnlyWidget.setVisibility(View.GONE);
            }
        });

        mShareWidget.setOnClickCloseListener(new ShareWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                mShareWidget.setVisibility(View.GONE);
            }
        });

        mShareWidget.setOnClickWxListener(new ShareWidget.onClickWxListener() {
            @Override
            public void onClick(int shareTyp) {
                // Stores the chosen target (0 friend, 1 timeline) before the request, because the
                // SHARE_LINK response reads it to pick the share scene.
                shareType = shareTyp;
                // No product has loaded yet, so there is no id to ask a share link for; the tap is
                // ignored.
                if (mSeckillCommodityBean == null) {
                    return;
                }
                activityContext.showLoading();
                mPresenter.getData(ApiConfig.SHARE_LINK, 2, mSeckillCommodityBean.getId());
            }
        });

        // 规则
        ruleWeight.setData(1);
        ruleWeight.setOnClickClose(new RuleWidget.onClickClose() {
            @Override
            public void onClick() {
                ruleWeight.setVisibility(View.GONE);
            }
        });

        // The ad config is stored as JSON text; the ad only loads when that preference is
        // non-empty.
        String tableScreenBeanStr = SharePersistent.getInstance().getPerference(activityContext, "ONEYUAN_AD_TYPE");
        if (!TextUtils.isEmpty(tableScreenBeanStr)) {
            AdBean adBean = new Gson().fromJson(tableScreenBeanStr, AdBean.class);
            // 穿山甲
            AdHelper.setTableScreenAdBean(activityContext, adBean, new AdHelper.onAdHelperDestroy() {
                @Override
                public void onDestroy(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    // Keeps the ad object the helper hands back so onDestroy can drop the
                    // reference.
                    SurprisedSeckillActivity.this.ttFullScreenVideoAd = ttFullScreenVideoAd;
                }

                @Override
                public void onClose() {

                }
            });
        }
    }

    @BindView(R.id.ll_control)
    LinearLayout mLlControl;
    @BindView(R.id.horizontal_scrollview)
    HorizontalScrollView mHorizontalScrollview;
    /**
     * Date tab entries in display order; a tab's view tag is its index into this list, and
     * selectView rewrites each entry's is_current flag.
     */
    private ArrayList<ConfigListBean.OneFoldDateBean> mList;

    private String mDate;
    private ArrayList<SeckillCommodityBean> mSeckillgoods_list;//秒杀商品list
    /**
     * First product of the selected date's list. It is set only by a non-empty
     * SECKILL_ACTIVITY_LIST response, and the share and countdown paths read it.
     */
    private SeckillCommodityBean mSeckillCommodityBean;//当前秒杀商品
    private OneFoldSeckillRecommendAdapter mAdapter;//推荐活动
    /**
     * At most one countdown runs: setCountTime, a tab click and onDestroy each cancel the previous
     * timer before anything else.
     */
    private CountDownTimer mTimer;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_hours)
    TextView mTvHours;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.tv_subscribe)
    TextView mTvSubscribe;
    /**
     * Copied from the product on every list response; the subscribe button branches on it.
     */
    private int mSeckill_state;// 0 预约  1 抢购中 2 已抢光 3 已预约
    private String mSeckill_date; // 秒杀日期
    private WinningInformationAdapter mWinningInformationAdapter;
    @BindView(R.id.auto_poll_recycleview)
    AutoPollRecyclerView mAutoPollRecycleView;//中奖信息
    @BindView(R.id.ll_seckill_record_control)
    LinearLayout mLlSeckillRecordControl;
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    private TTFullScreenVideoAd ttFullScreenVideoAd;

    /**
     * 日期标签点击回调
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        // The countdown belongs to the previous date, so it is stopped before the new date's
        // request goes out.
        @Override
        public void onClick(View v) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            // The tag set in setData is the boxed tab index, so this cast gives the position in
            // mList.
            int position = (int) v.getTag();
            selectView(position);
        }
    };

    /**
     * Restyles every tab, marking only the one at position as current, and sends the product
     * request for its date. The chosen tab uses size 20 here against 18 in setData, and it also
     * gets the pop-in animation and is scrolled toward the middle.
     */
    public void selectView(int position) {
        for (int i = 0; i < mLlControl.getChildCount(); i++) {
            View mThisView = mLlControl.getChildAt(i);
            TextView tv_tab_control = mThisView.findViewById(R.id.tv_tab_control);
            ImageView img_tab_control = mThisView.findViewById(R.id.img_tab_control);
            if (i == position) {
                mList.get(i).setIs_current(1);
                tv_tab_control.setTextSize(20);
                tv_tab_control.setTextColor(getResources().getColor(R.color.text_white));
                img_tab_control.setVisibility(View.VISIBLE);
                mDate = mList.get(i).getDate();
                // Loading is shown after the request is sent; onResponse or onError hides it.
                mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mDate, 2);
                activityContext.showLoading();
                horizontalScrollviewScrollTo(i);
                startAnimation(tv_tab_control);
            } else {
                mList.get(i).setIs_current(0);
                tv_tab_control.setTextColor(getResources().getColor(R.color.text_color5));
                tv_tab_control.setTextSize(16);
                img_tab_control.setVisibility(View.GONE);
            }
        }
    }

    // 添加动画
    public void startAnimation(View v) {
        // Scales the view from 80% to full size on both axes at once over 200 ms, so the new tab
        // appears to pop in.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(v, "scaleX", 0.8f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(v, "scaleY", 0.8f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.playTogether(animatorX, animatorY); //设置动画
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * 将选中的标签滚动到屏幕中间
     *
     * @param seckill_location 选中的位置
     */
    public void horizontalScrollviewScrollTo(int seckill_location) {
        // Posted to the scroll view so that it runs after layout, when the tab's left and width
        // are known; right after inflation they would be 0.
        mHorizontalScrollview.post(new Runnable() {
            @Override
            public void run() {
                View childAt = mLlControl.getChildAt(seckill_location);
                int width = childAt.getWidth();
                int displayWidth = Common.getDisplayWidth(MyApp.context);
                // Scroll offset that puts the tab's centre at the screen's centre. For example, on
                // a 1080px-wide screen a 200px tab at left 900 gives 900 - (540 - 100) = 460.
                int move = childAt.getLeft()-(displayWidth/2 - width/2);
                mHorizontalScrollview.smoothScrollTo(move,0);
            }
        });
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh reloads only the product list for the current date, not the date tabs.
        mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mDate, 2);
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // Loading is hidden for every failing request, including codes not listed below.
        activityContext.hideLoading();
        switch (requestCode) {
            case ApiConfig.SECKILL_ACTIVITY_LIST:
                activityContext.hideLoading();
                mRefreshlayout.finishRefresh();
                // A failed product list shows the full-screen error widget, whose refresh button
                // retries the same date.
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case ApiConfig.SHARE_LINK:
                // Network I/O failures get their own message; every other exception type shares a
                // generic one.
                if (e instanceof IOException) {
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
            case ApiConfig.APPOINT_SECKILL:
                if (e instanceof IOException) {
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
        }
    }

    /**
     * Every success arrives here. The first element is always cast to RootBean, and a status of
     * "-1" means the server refused the request. Loading and the refresh spinner are closed for
     * every code before the switch.
     */
    @Override
    public void onResponse(int requestCode, Object[] t) {
        RootBean result = (RootBean) t[0];
        activityContext.hideLoading();
        mRefreshlayout.finishRefresh();
        switch (requestCode) {
            // 中奖信息
            case ApiConfig.SECIKLL_USER_SHOW:
                // A refused winner request leaves the winner panel as it was; an empty record list
                // hides the panel.
                if (!TextUtils.equals("-1", result.getStatus())) {
                    SeckillBean seckillBean = (SeckillBean) result.getData();
                    ArrayList<SeckillBean.SeckillRecordBean> seckill_record = seckillBean.getSeckill_record();
                    if (seckill_record != null && seckill_record.size() > 0) {
                        mLlSeckillRecordControl.setVisibility(View.VISIBLE);
                        mWinningInformationAdapter.setData(seckill_record);
                        // Starts the auto-scrolling from the top with the new records; the
                        // product-list case stops it before requesting them again.
                        mAutoPollRecycleView.start(0);
                    } else {
                        mLlSeckillRecordControl.setVisibility(View.GONE);
                    }
                }
                break;
            // 获取日期列表
            case ApiConfig.PROGRAM_BASED:
                // Server-supplied dates replace the list, and then the tabs are built from them.
                ConfigListBean configListBean = (ConfigListBean) result.getData();
                mList = configListBean.getYizhe_dates();
                setData();
                break;
            // 预约秒杀具体商品
            case ApiConfig.APPOINT_SECKILL:
                // On refusal, the server's message is shown and the button text is left unchanged.
                if ("-1".equals(result.getStatus())) {
                    HomeBean homeBean = (HomeBean) result.getData();
                    Common.showToast(activityContext, homeBean.getMessage());
                } else {
                    // 预约成功了
                    mTvSubscribe.setText("我要预约".equals("") ? "" : "已预约");
                    // 展示弹框
                    mSubscribeSucceedWidget.setVisibility(View.VISIBLE);
                    // 设置折叠弹框数据,是否参加活动展示
                    mSubscribeSucceedWidget.setData(mSeckillgoods_list);
                }
                break;
            // Only the first product in the returned list is shown. With an empty or null list,
            // none of the product views are touched and the previous product stays on screen.
            case ApiConfig.SECKILL_ACTIVITY_LIST:
                SeckillBean bean = (SeckillBean) result.getData();
                mSeckillgoods_list = bean.getSeckillgoods_list();
                if (mSeckillgoods_list != null && mSeckillgoods_list.size() > 0) {// 有主题中的商品
                    mSeckillCommodityBean = bean.getSeckillgoods_list().get(0);

                    if (mSeckillCommodityBean.getGoods_image() != null && mSeckillCommodityBean.getGoods_image().size() > 0) {
                        ImageLoader.loadImage(activityContext, mSeckillCommodityBean.getGoods_image().get(0), mImgCommodity);
                    }
                    mTvCommodityInf.setText(mSeckillCommodityBean.getGoods_name());
                    mTvSubscribeNum.setText("已有" + mSeckillCommodityBean.getSubscribe_num() + "人预约");
                    mTvPriceText.setText(mSeckillCommodityBean.getSeckill_price_desc());
                    mTvPrice.setText("￥" + mSeckillCommodityBean.getSeckill_price());
                    mTvOriginalCost.setText(mSeckillCommodityBean.getGoods_price_desc() + "￥" + mSeckillCommodityBean.getGoods_price());
                    mTvBuyNum.setText(mSeckillCommodityBean.getSeckill_num() + "");
                    mTvBuyTime.setText(mSeckillCommodityBean.getSeckill_date() + "  " + mSeckillCommodityBean.getStart_time());
                    mSeckill_state = mSeckillCommodityBean.getSeckill_state();
                    mSeckill_date = mSeckillCommodityBean.getSeckill_date();
                    // Not-yet-open (0) and already-booked (3) products need a countdown to their
                    // start, so the server time is requested; states 1 and 2 only change the
                    // button text.
                    if (mSeckill_state == 0) {
                        mTvSubscribe.setText("我要预约");
                        mPresenter.getData(ApiConfig.GET_SYSTEM_TIME);
                    } else if (mSeckill_state == 1) {
                        mTvSubscribe.setText("抢购中");
                    } else if (mSeckill_state == 2) {
                        mTvSubscribe.setText("已抢光");
                    } else if (mSeckill_state == 3) {
                        // 预约了
                        mTvSubscribe.setText("已预约");
                        mPresenter.getData(ApiConfig.GET_SYSTEM_TIME);
                    }
                    // Promotions are only replaced when the list is non-empty; otherwise the
                    // adapter and the "other activity" heading keep their earlier state.
                    ArrayList<NativeAdBean> seckill_ads = mSeckillCommodityBean.getSeckill_ads();
                    if (seckill_ads != null && seckill_ads.size() > 0) {
                        mAdapter.setData(seckill_ads);
                        mTvOtherActivity.setVisibility(View.VISIBLE);
                    }
                }
                // Polling is stopped before the winner request so that the SECIKLL_USER_SHOW
                // response can restart it with fresh data.
                mAutoPollRecycleView.stop();
                mPresenter.getData(ApiConfig.SECIKLL_USER_SHOW);   // 获取中奖信息
                break;
            // Countdown length is the server time subtracted from the product's start date and
            // time. It is sent only from the product-list case, so mSeckillCommodityBean is
            // already set.
            case ApiConfig.GET_SYSTEM_TIME:
                long time = 0;
                // If the server time request is refused, the device clock, formatted as yyyy-MM-dd
                // HH:mm:ss, is used instead.
                if (TextUtils.equals("-1", result.getStatus())) {
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//年-月-日 时-分-秒
                    String subStart = sdf.format(date);
                    time = Common.afterSubtractBefore(subStart, mSeckillCommodityBean.getSeckill_date() + " " + mSeckillCommodityBean.getStart_time());
                } else {
                    ConfigListBean configListBean1 = (ConfigListBean) result.getData();
                    String timeStr = configListBean1.getTime();
                    time = Common.afterSubtractBefore(timeStr, mSeckillCommodityBean.getSeckill_date() + " " + mSeckillCommodityBean.getStart_time());
                }
                // The difference is used as the countdown length in milliseconds.
                setCountTime(time);
                break;
            case ApiConfig.SHARE_LINK:
                ShareBean dataBean;
                // The payload is cast before the status check because the refusal message is read
                // from the same CommonBean.
                CommonBean weChat = (CommonBean) result.getData();
                if (TextUtils.equals("-1", result.getStatus())) {
                    Common.showToast(activityContext, weChat.getMessage());
                } else {
                    dataBean = weChat.getShare_info();
                    // Scene value 1 posts to the WeChat timeline and 0 sends to a friend; any
                    // other shareType sends nothing but is still counted in analytics.
                    if (shareType == 1) { // 朋友圈
                        WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi,dataBean.getUrl(),dataBean.getTitle(),dataBean.getContent(), dataBean.getImage(), 1  );
                    } else if (shareType == 0) {// 好友
                        WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi,dataBean.getUrl(),dataBean.getTitle(),dataBean.getContent(), dataBean.getImage(), 0  );
                    }
                    // 友盟统计分享
                    try {
                        // The analytics event label joins a fixed prefix, the product id and the
                        // share text with dashes; any failure here is only logged, so the share
                        // itself is unaffected.
                        Map<String, Object> mapList = new HashMap<>();
                        mapList.put("seckill_type", "大件秒杀-" + mSeckillCommodityBean.getId() + "-" + dataBean.getContent());
                        MobclickAgent.onEventObject(activityContext, "seckill_share", mapList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Handles back, subscribe, share and rule taps; share and rule only reveal their popup
     * widgets.
     */
    @OnClick({R.id.img_back, R.id.tv_subscribe, R.id.tv_rule, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_subscribe:
                // Subscribing needs, in order, a login, a membership and enabled notifications;
                // each missing one stops the flow at its own prompt.
                if (!Common.isLogin()) {
                    Common.startLoginActivity(activityContext, 1);
                    return;
                }
                if (!Common.isMember(activityContext)) {    // 未成为会员
                    mMemberOnlyWidget.setData(activityContext, null);
                    mMemberOnlyWidget.setVisibility(View.VISIBLE);
                } else {
                    // Without notifications the booking reminder could not reach the user, so a
                    // dialog offers to open the system settings and no booking is sent.
                    boolean notificationEnabled = Common.isNotificationEnabled(activityContext);
                    if (!notificationEnabled) {
                        Common.builder(activityContext).setTitle("您还没有打开通知提醒，无法成功提醒到您").setMessage("请在系统设置中开启").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Common.openNotification(activityContext);
                            }
                        }).show();
                    } else {
                        // State 0 books the first product for its date; state 1 opens the order
                        // screen; state 2 only shows a toast; state 3 does nothing.
                        if (mSeckill_state == 0) { // 预约
                            if (mSeckillgoods_list != null && mSeckillgoods_list.size() > 0) {
                                mPresenter.getData(ApiConfig.APPOINT_SECKILL, mSeckillgoods_list.get(0).getId(), 2, mSeckill_date);
                            }
                        } else if (mSeckill_state == 1 && mSeckillgoods_list != null && mSeckillgoods_list.size() > 0) {// 抢购中
                            // The order screen gets the product id, its date and type 2, and its
                            // result code decides whether this screen reloads.
                            Intent intent = new Intent(activityContext, SeckillOrderFinishActivity.class);
                            intent.putExtra("SECKILL_ID", mSeckillgoods_list.get(0).getId());
                            intent.putExtra("SECKILL_PERIODS", mSeckillgoods_list.get(0).getSeckill_date());
                            intent.putExtra("SECKILL_TYPE", 2);
                            startActivityForResult(intent, REQUEST_CODE1);
                        } else if (mSeckill_state == 2) { // 已抢光
                            Common.showToast(activityContext, "请下次早点哦");
                        }
                    }
                }

                break;
            case R.id.tv_share:
                mShareWidget.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_rule:
                ruleWeight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Appends one tab per date to mLlControl and sends a product request for each tab that counts
     * as selected. A match with mStartTime decides selection when it is set, and the is_current
     * flag decides it otherwise. If no tab qualifies, no request is sent and mDate stays unset.
     */
    public void setData() {
        for (int i = 0; i < mList.size(); i++) {
            View mThisView = LayoutInflater.from(activityContext).inflate(R.layout.v_one_fold_tab_control, null);
            TextView tv_tab_control = mThisView.findViewById(R.id.tv_tab_control);
            ImageView img_tab_control = mThisView.findViewById(R.id.img_tab_control);

            String format1 = "yyyy-MM-dd";
            final SimpleDateFormat sdf = new SimpleDateFormat(format1);
            final Date date = new Date();
            try {
                // The yyyy-MM-dd date is shown as month and day; a date that fails to parse is
                // logged and its tab keeps the layout's default text.
                date.setTime(sdf.parse(mList.get(i).getDate()).getTime());
                tv_tab_control.setText(new SimpleDateFormat("MM月dd日").format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Added before the selection check so that horizontalScrollviewScrollTo(i) can find
            // the child at index i.
            mLlControl.addView(mThisView);
            if (!TextUtils.isEmpty(mStartTime)) {
                if (TextUtils.equals(mStartTime, mList.get(i).getDate())) {
                    tv_tab_control.setTextColor(getResources().getColor(R.color.text_white));
                    tv_tab_control.setTextSize(18);
                    img_tab_control.setVisibility(View.VISIBLE);
                    mDate = mList.get(i).getDate();
                    mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mDate, 2);
                    activityContext.showLoading();
                    horizontalScrollviewScrollTo(i);
                } else {
                    tv_tab_control.setTextColor(getResources().getColor(R.color.text_color5));
                    tv_tab_control.setTextSize(16);
                    img_tab_control.setVisibility(View.GONE);
                }
            } else {
                // With no preselected date, the server's is_current flag marks the default tab.
                if (mList.get(i).getIs_current() == 1) {
                    tv_tab_control.setTextColor(getResources().getColor(R.color.text_white));
                    tv_tab_control.setTextSize(18);
                    img_tab_control.setVisibility(View.VISIBLE);
                    mDate = mList.get(i).getDate();
                    mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mDate, 2);
                    activityContext.showLoading();
                    horizontalScrollviewScrollTo(i);
                } else {
                    tv_tab_control.setTextColor(getResources().getColor(R.color.text_color5));
                    tv_tab_control.setTextSize(16);
                    img_tab_control.setVisibility(View.GONE);
                }
            }
            // The index tag ties the view back to mList for the shared click listener.
            mThisView.setTag(i);
            mThisView.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * 设置倒计时
     *
     * @param time
     */
    public void setCountTime(long time) {
        // Restarts the countdown for the given number of milliseconds and updates the day, hour,
        // minute and second views once a second. It starts by dropping any earlier timer so that
        // two timers never write to the same views.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // One reusable list is handed to Common.formatTime, which returns the four parts that the
        // tick handler reads at indices 0 to 3.
        if (mTimeList == null) {
            mTimeList = new ArrayList<>();
        } else {
            mTimeList.clear();
        }
        // 天 小时 分钟 秒
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Milliseconds become whole seconds before formatting; for example, 90061500 ms
                // gives 90061.
                long l = millisUntilFinished / 1000;
                ArrayList<String> result = Common.formatTime(mTimeList, l);
                mTvDays.setText(result.get(0));
                mTvHours.setText(result.get(1));
                mTvMinute.setText(result.get(2));
                mTvSecond.setText(result.get(3));
            }

            @Override
            public void onFinish() {
                // Only the button text changes at zero; mSeckill_state keeps its old value until
                // the product list is reloaded.
                mTvSubscribe.setText("去抢购");
                cancel();
            }
        }.start();
    }

    /**
     * Scratch list for the formatted countdown parts; it is created on first use and cleared on
     * each restart.
     */
    private ArrayList<String> mTimeList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回码与接收码相同
        if (requestCode == REQUEST_CODE1) {
            // Only a successful return from the order screen reloads the product, which refreshes
            // its state and counts.
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mDate, 2);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating this screen's views after it
        // is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Drops the reference to the full-screen ad kept from the ad helper callback.
        if (ttFullScreenVideoAd != null) {
            ttFullScreenVideoAd = null;
        }
    }
}
