/*
 * Builds a horizontal strip of dates from a saved list, requests the flash-sale goods for
 * whichever date is marked current, and fills the top panel from the first item returned. initData
 * inflates one control view per date and attaches dateClickListener. A click moves the selection
 * in oneFoldDates, cancels any running countdown and requests the new date. onResponse then sets
 * seckillState, and onClick reads it to choose between subscribing, opening the order screen or
 * showing a toast. The single countDownTimer is cancelled before each replacement and in
 * onDestroy. The members-only and subscribe-succeed overlays close on a tap or on back.
 */
package com.zenrinix.store.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.adapter.OneFoldSeckillRecommendAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.ConfigListBean;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.NativeAdBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.SeckillBean;
import com.zenrinix.store.bean.SeckillCommodityBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.MembersOnlyWidget;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.SubscribeSucceedWidget;

import java.io.IOException;
import java.util.ArrayList;

import timer.SeckillCountDownTimer;

/**
 * Shows the first flash-sale item for the date picked in the saved date strip. Request tag 30
 * loads the goods for a date, and tag 31 sends a subscription.
 */
public class OneFoldSeckillActivity extends BaseMvpActivity {
    @BindView(R.id.ll_control)
    public LinearLayout mLlControl;
    @BindView(R.id.tv_rule)
    public TextView mTvRule;
    @BindView(R.id.img_commodity)
    public ImageView mImgCommodity;
    @BindView(R.id.tv_commodity_inf)
    public TextView mTvCommodityInf;
    @BindView(R.id.tv_subscribe_num)
    public TextView mTvSubscribeNum;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.tv_originalCost)
    public TextView mTvOriginalCost;
    @BindView(R.id.tv_buy_num)
    public TextView mTvBuyNum;
    @BindView(R.id.tv_buy_time)
    public TextView mTvBuyTime;
    @BindView(R.id.tv_subscribe)
    public TextView mTvSubscribe;
    @BindView(R.id.tv_days)
    public TextView mTvDays;
    @BindView(R.id.tv_hours)
    public TextView mTvHours;
    @BindView(R.id.tv_minute)
    public TextView mTvMinute;
    @BindView(R.id.tv_second)
    public TextView mTvSecond;
    @BindView(R.id.tv_other_activity)
    public TextView mTvOtherActivity;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.errorLayout)
    public NetworkErrorWidget errorLayout;
    @BindView(R.id.subscribe_succeed_widget)
    public SubscribeSucceedWidget mSubscribeSucceedWidget;
    @BindView(R.id.members_only_widget)
    public MembersOnlyWidget mMemberOnlyWidget;
    @BindView(R.id.horizontal_scrollview)
    public HorizontalScrollView mHorizontalScrollview;

    /**
     * Filled with the ad list of the first goods item in onResponse.
     */
    public OneFoldSeckillRecommendAdapter recommendAdapter;
    /**
     * Non-null only while a state-0 countdown runs. It is cancelled and nulled on a date click,
     * before a new countdown starts, and in onDestroy, so two timers never run together.
     */
    public CountDownTimer countDownTimer;
    /**
     * Created before the first countdown and cleared before each later one.
     */
    public ArrayList<String> dateStrings;              //查询的日期
    /**
     * Loaded once from the ONE_FOLD_SECKILL_DATES preference. Its index lines up with controlViews
     * and with each view's tag, and each click rewrites every entry's is_current flag.
     */
    public ArrayList<ConfigListBean.OneFoldDateBean> oneFoldDates;
    /**
     * Kept in the same order as oneFoldDates, so one tag index reaches both the view and its date
     * entry.
     */
    public ArrayList<View> controlViews;
    /**
     * Sent with every list request, including the retry from the error panel, and with each
     * subscription. It stays null if no saved entry starts with is_current 1.
     */
    public String selectedDate;
    /**
     * From the button texts: 0 is upcoming ("我要预约"), 1 is selling and 2 is sold out. It is 0
     * before any response and keeps its last value when a response has no goods.
     */
    public int seckillState;                           //当前秒杀商品的状态
    /**
     * Latest goods list from a list response, possibly null. Only element 0 is used for display,
     * subscribing and ordering.
     */
    public ArrayList<SeckillCommodityBean> seckillCommodities;


    @Override
    public Object getModel() {
        return new RootModel();
    }

    @Override
    public void initData() {
        StatusBarUtil.StatusBarLightMode(this);

        // Two columns, with vertical scrolling turned off so the grid itself never scrolls.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // An even span index means the left column, which gets 10dp outside and 5dp
                // inside; the right column mirrors it. The two inner 5dp gaps add up to 10dp
                // between the columns, matching the outer edges.
                if (layoutParams.getSpanIndex() % 2 == 0) {
                    rect.left = Common.dp2px(MyApp.context, 10);
                    rect.right = Common.dp2px(MyApp.context, 5);
                } else {
                    rect.left = Common.dp2px(MyApp.context, 5);
                    rect.right = Common.dp2px(MyApp.context, 10);
                }
            }
        });
        recommendAdapter = new OneFoldSeckillRecommendAdapter(OneFoldSeckillActivity.this);
        mRecyclerView.setAdapter(recommendAdapter);

        // One control view per saved date, in list order, tagged with its index.
        oneFoldDates = SharePersistent.getInstance().getOneFoldList(this, "ONE_FOLD_SECKILL_DATES");
        controlViews = new ArrayList<>();
        mLlControl.removeAllViews();
        for (int i = 0; i < oneFoldDates.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_control_date, null);
            TextView tv = view.findViewById(R.id.tv_date);
            ImageView imgBg = view.findViewById(R.id.img_bg);
            controlViews.add(view);
            // The entry marked current is highlighted, stored as selectedDate, requested and
            // scrolled into view. If several entries are marked, each one sends a request and the
            // last one becomes selectedDate.
            if (oneFoldDates.get(i).getIs_current() == 1) {
                tv.setTextColor(getResources().getColor(R.color.color_ff2c2c));
                tv.setTextSize(20);
                imgBg.setVisibility(View.VISIBLE);
                selectedDate = oneFoldDates.get(i).getDate();
                mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, selectedDate, 2);
                // Final copy of the index so the posted Runnable can capture it.
                final int position = i;
                // Posted so the scroll runs after layout. Each item is treated as 82dp wide, so
                // index 3 scrolls to dp2px(246).
                mHorizontalScrollview.post(new Runnable() {
                    public void run() {
                        mHorizontalScrollview.scrollTo(Common.dp2px(MyApp.context, 82 * position), 0);
                    }
                });
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_666666));
                tv.setTextSize(16);
                imgBg.setVisibility(View.GONE);
            }
            tv.setText(oneFoldDates.get(i).getDate());
            mLlControl.addView(view);
            // dateClickListener casts this tag back to int to find the clicked index.
            view.setTag(i);
            view.setOnClickListener(dateClickListener);
        }

        // Retry hides the error panel and repeats the list request for the current selectedDate.
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, selectedDate, 2);
            }
        });

        // The join-membership action only hides the panel here.
        mMemberOnlyWidget.setDredgeMember(new MembersOnlyWidget.onDredgeMemberClick() {
            @Override
            public void onClick() {
                //开通会员
                mMemberOnlyWidget.setVisibility(View.GONE);
            }
        });
        // Tapping either overlay anywhere dismisses it.
        mSubscribeSucceedWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSubscribeSucceedWidget.setVisibility(View.GONE);
            }
        });
        mMemberOnlyWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMemberOnlyWidget.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Cancels the countdown first, so the old date's timer stops before the new data arrives. It
     * then restyles every entry: the clicked one gets is_current 1, the highlight, a request, a
     * scroll and a scale animation, and the rest are reset to 0. Clicking the date that is already
     * selected sends the request again.
     */
    public View.OnClickListener dateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // The index set as the tag in initData.
            int position = (int) v.getTag();
            for (int i = 0; i < controlViews.size(); i++) {
                View view = controlViews.get(i);
                TextView textView = view.findViewById(R.id.tv_date);
                ImageView imgBg = view.findViewById(R.id.img_bg);
                if (i == position) {
                    oneFoldDates.get(i).setIs_current(1);
                    textView.setTextSize(20);
                    textView.setTextColor(getResources().getColor(R.color.color_ff2c2c));
                    imgBg.setVisibility(View.VISIBLE);
                    selectedDate = oneFoldDates.get(i).getDate();
                    mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, selectedDate, 2);
                    mHorizontalScrollview.post(new Runnable() {
                        public void run() {
                            mHorizontalScrollview.scrollTo(Common.dp2px(MyApp.context, 82 * position), 0);
                        }
                    });
                    startAnimation(textView);
                } else {
                    oneFoldDates.get(i).setIs_current(0);
                    textView.setTextColor(getResources().getColor(R.color.color_666666));
                    textView.setTextSize(16);
                    imgBg.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_fold_seckill;
    }

    @Override
    public boolean fitSystemWindow() {
        return false;
    }


    @Override
    public void initStatusBarColor() {
        // The transparent status bar is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * Tag 30: an empty or null goods list leaves every view showing the previous date's data. Tag
     * 31: status "-1" carries a HomeBean whose message is shown.
     */
    @Override
    public void onResponse(int tag, Object[] t) {
        switch (tag) {
            case ApiConfig.SECKILL_ACTIVITY_LIST://预约商品
                // The first argument is a RootBean whose data is cast to SeckillBean. Only the
                // first goods item drives the panel.
                RootBean rootBean = (RootBean) t[0];
                SeckillBean data = (SeckillBean) rootBean.getData();
                seckillCommodities = data.getSeckillgoods_list();
                if (null != seckillCommodities && seckillCommodities.size() > 0) {
                    SeckillCommodityBean seckillCommodityBean = data.getSeckillgoods_list().get(0);
                    // The image is loaded only when the item has at least one URL; otherwise the
                    // previous image stays.
                    if (seckillCommodityBean.getGoods_image() != null && seckillCommodityBean.getGoods_image().size() > 0) {
                        ImageLoader.loadImage(this, seckillCommodityBean.getGoods_image().get(0), mImgCommodity, 0);
                    }
                    mTvCommodityInf.setText(seckillCommodityBean.getGoods_name());
                    mTvSubscribeNum.setText("已有" + seckillCommodityBean.getSubscribe_num() + "人预约");
                    // The empty-string concatenation turns the numeric value into text.
                    mTvPrice.setText(seckillCommodityBean.getSeckill_price() + "");
                    mTvOriginalCost.setText("原价" + seckillCommodityBean.getGoods_price());
                    mTvBuyNum.setText(seckillCommodityBean.getSeckill_num() + "");
                    mTvBuyTime.setText(seckillCommodityBean.getStart_time());
                    seckillState = seckillCommodityBean.getSeckill_state();
                    if (seckillState == 0) {
                        mTvSubscribe.setText("我要预约");
                        //商品即将开始
                        long differenceTime = Common.timeSubtraction(seckillCommodityBean.getSeckill_date() + " " + seckillCommodityBean.getStart_time());
                        // Cancel any earlier timer so two countdowns never update the same digits.
                        if (null != countDownTimer) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        if (null == dateStrings) {
                            dateStrings = new ArrayList<>();
                        } else {
                            dateStrings.clear();
                        }
                        // start() returns the timer itself, so the running instance is the one
                        // stored and later cancelled.
                        countDownTimer = new SeckillCountDownTimer(this, differenceTime, 1000)
                                .start();
                    } else if (seckillState == 1) {
                        // Once the sale is live, every countdown field is set to "00".
                        mTvSubscribe.setText("抢购中");
                        mTvDays.setText("00");
                        mTvHours.setText("00");
                        mTvMinute.setText("00");
                        mTvSecond.setText("00");
                    } else if (seckillState == 2) {
                        // Sold-out leaves the countdown digits as they were.
                        mTvSubscribe.setText("已抢光");
                    }
                    ArrayList<NativeAdBean> adList = seckillCommodityBean.getSeckill_ads();
                    // Ads replace the adapter data and show the heading only when the list is
                    // non-empty. An empty list keeps the previous ads visible.
                    if (null != adList && adList.size() > 0) {
                        recommendAdapter.setData(adList);
                        mTvOtherActivity.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case ApiConfig.APPOINT_SECKILL:
                RootBean subscribeBean = (RootBean) t[0];
                // Any status other than "-1" counts as success, and the panel shows
                // seckillCommodities from the most recent list response.
                if ("-1".equals(subscribeBean.getStatus())) {
                    HomeBean subscribeStatus = (HomeBean) subscribeBean.getData();
                    showShortToast(subscribeStatus.getMessage());
                } else {
                    mSubscribeSucceedWidget.setVisibility(View.VISIBLE);
                    mSubscribeSucceedWidget.setData(seckillCommodities);
                }
                break;
        }
    }

    @Override
    public void onError(int tag, Throwable e) {
        switch (tag) {
            case ApiConfig.SECKILL_ACTIVITY_LIST:
                // A failed list load shows the retry panel over whatever data was already shown.
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case ApiConfig.APPOINT_SECKILL:
                // An IOException gives the network-error text; any other throwable gives the
                // server-error text.
                showShortToast(getString(e instanceof IOException ? R.string.error_network : R.string.error_server));
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_subscribe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_subscribe:
                // Without a login the login screen opens with request code 10000, and the state
                // checks are skipped.
                if (!Common.isLogin()) {
                    startActivityForResult(new Intent(this, LocalLoginActivity.class), 10000);
                    return;
                }
                // seckillState is 0 before any data arrives, so an early tap takes this branch. A
                // member with no goods loaded sends nothing.
                if (seckillState == 0) {
                    //预约
                    String rank = SharePersistent.getInstance().getPerference(this, "MEMBER_RANK");
                    // Rank "1" may subscribe, sending tag 31 with the first item's id, type 2 and the
                    // date. Any other rank gets the members-only panel instead.
                    if (rank.equals("1")) {
                        //是会员，则支持预约
                        if (null != seckillCommodities && seckillCommodities.size() > 0) {
                            mPresenter.getData(ApiConfig.APPOINT_SECKILL, seckillCommodities.get(0).getId(), 2, selectedDate);
                        }
                    } else {
                        // Non-members get the members-only panel, set up with a null second
                        // argument.
                        mMemberOnlyWidget.setData(this, null);
                        mMemberOnlyWidget.setVisibility(View.VISIBLE);
                    }
                } else if (seckillState == 1 && null != seckillCommodities && seckillCommodities.size() > 0) {
                    //抢购中
                    Intent intent = new Intent(this, SeckillOrderFinishActivity.class);
                    // The order screen receives the first item's id, its seckill date as the
                    // period, and type 2.
                    intent.putExtra("SECKILL_ID", seckillCommodities.get(0).getId());
                    intent.putExtra("SECKILL_PERIODS", seckillCommodities.get(0).getSeckill_date());
                    intent.putExtra("SECKILL_TYPE", 2);
                    startActivity(intent);
                } else if (seckillState == 2) {
                    // Sold-out only shows a toast.
                    showShortToast("请下次早点哦");
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop the countdown so it does not keep ticking after the activity is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //点击动画
    public void startAnimation(View view) {
        // Scales the view from 0.8 to 1.0 on both axes together over 200 ms.
        ObjectAnimator xBig = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f);
        ObjectAnimator yBig = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(xBig, yBig);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    @Override
    public void onBackPressed() {
        // Back closes the members-only panel first, then the subscribe-succeed panel, and only
        // then leaves the screen.
        if (mMemberOnlyWidget.getVisibility() == View.VISIBLE) {
            mMemberOnlyWidget.setVisibility(View.GONE);
        } else if (mSubscribeSucceedWidget.getVisibility() == View.VISIBLE) {
            mSubscribeSucceedWidget.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
