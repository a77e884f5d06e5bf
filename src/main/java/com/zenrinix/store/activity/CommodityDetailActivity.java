/*
 * Shows one commodity's detail screen in one of two modes chosen by the COMMODITY_TYPE extra: type
 * 0, a member-exclusive item with a fixed toolbar, and type 1, a timed flash sale with a countdown
 * panel. initData reads the CommodityBean and sale state from the intent, requests the full
 * detail, and calls refreshView, which fills the price, coupon and source fields from the passed
 * bean; in type 1 it also requests the system time. onResponse turns that time into a countdown
 * either to the sale start or to one day after it, and mState (0 to 4) picks the colours, the hint
 * and which button or overlay is shown. One CountDownTimer, a broadcast receiver for login and VIP
 * payment, and several overlay widgets are shared across these methods, and purchases are handed
 * to TripartiteStoreHelper through jumpStore.
 */
package com.zenrinix.store.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.CommodityDetailHeadImageAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.bean.ConfigListBean;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.PunctualitySeckillBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.TripartiteStoreHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.MembersOnlyWidget;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.RuleWidget;
import com.zenrinix.store.widget.SeckillLuckyWidget;
import com.zenrinix.store.widget.SeckillUnluckyWidget;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Each mPresenter.getData call below is matched by its ApiConfig code in the switch of onResponse,
 * and for the detail request also in onError.
 */
public class CommodityDetailActivity extends BaseMvpActivity<RootModel> {

    /**
     * Shown instead of flBuyControl when the user is not a member; the pair is toggled in
     * initData, in the login receiver and after VIP payment.
     */
    @BindView(R.id.fl_before_commodity)
    FrameLayout flBeforeCommodity;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.img_back_original)
    ImageView imgBackOriginal;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.view_toolbar)
    View viewToolbar;
    @BindView(R.id.v23)
    View v23;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.img_commodity)
    ImageView imgCommodity;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.rl_ticket)
    RelativeLayout rlTicket;
    /**
     * Shows the coupon validity text, and is hidden when the bean has no validity string.
     */
    @BindView(R.id.tv_ticket_time)
    TextView tv_ticketTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.fl_buy_control)
    FrameLayout flBuyControl;
    @BindView(R.id.tv_commodity_price)//商品券后价
    TextView tvCommodityPrice;
    @BindView(R.id.tv_reference)
    TextView tvReference;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_return_money)//返金额
    TextView tvReturnMoney;
    @BindView(R.id.tv_commodity_inf)
    TextView tvCommodityInf;
    @BindView(R.id.tv_economical_price)
    TextView tvEconomicalPrice;
    @BindView(R.id.tv_save_money)
    TextView tvSaveMoney;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.tv_commodity_volume)
    TextView tvCommodityVolume;
    /**
     * The left and right rebate labels are filled only for non-members, in refreshView and on
     * login; members keep the layout's text.
     */
    @BindView(R.id.tv_left_rebate)
    TextView tvLeftRebate;
    @BindView(R.id.tv_right_rebate)
    TextView tvRightRebate;
    /**
     * Holds "current/total" for the header image pager, starting at "1/n" when the detail arrives.
     */
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.img_tag)
    ImageView imgTag;
    /**
     * Countdown panel, made visible only by the system time response, so it appears only in
     * flash-sale mode.
     */
    @BindView(R.id.ll_seckill_control)
    LinearLayout llSeckillControl;
    /**
     * The hour, minute and second views show elements 1, 2 and 3 of the list that
     * Common.formatTime returns on each tick.
     */
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.fl_control)
    FrameLayout flControl;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.tv_advance_notice_time)
    TextView tvAdvanceNoticeTime;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    /**
     * Made visible when the detail request fails; its refresh button hides it and repeats the same
     * request.
     */
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    /**
     * Shown for state 4 or when the sale window ends without a win; tapping it closes the screen.
     */
    @BindView(R.id.tv_has_run_out)
    TextView tvHasRunOut;
    @BindView(R.id.img_member_exclusive)
    ImageView imgMemberExclusive;
    @BindView(R.id.image_ad)
    ImageView imageAd;
    @BindView(R.id.ll_commodity_body)
    LinearLayout llCommodityBody;
    @BindView(R.id.ll_promptly_buy_control)
    LinearLayout llPromptlyBuyControl;
    @BindView(R.id.ll_commodity_detail_head)
    LinearLayout llCommodityDetailHead;
    @BindView(R.id.image_point1)
    ImageView imagePoint1;
    @BindView(R.id.image_point2)
    ImageView imagePoint2;
    /**
     * Overlay shown by the buy-now button for logged-in users, offering a direct purchase or
     * membership; back press and its close button hide it.
     */
    @BindView(R.id.member_only_widget)
    MembersOnlyWidget mMemberOnlyWidget;
    /**
     * Shown when the purchase attempt returns status "-2", when the state is 4, or when the sale
     * window ends in state 2 or 4.
     */
    @BindView(R.id.seckill_unlucky_widget)//未抢到
    SeckillUnluckyWidget seckillUnLuckyWidget;
    /**
     * Shown after a win (state 3), either from the purchase response, on entry in state 3, or by
     * tapping the buy button again.
     */
    @BindView(R.id.seckill_lucky_widget)//抢到了
    SeckillLuckyWidget seckillLuckyWidget;
    @BindView(R.id.rule_weight)
    RuleWidget ruleWeight;

    /**
     * At most one timer runs, because setCountTime cancels the previous one first; onDestroy
     * cancels it too.
     */
    private CountDownTimer mTimer;
    private CommodityDetailHeadImageAdapter mAdapter;
    private int mType;//0特权商品 1特惠秒杀
    /**
     * Flash-sale state from the intent: 0 and 1 are before the start (1 shows the reminder as
     * already on), 2 is open, 3 is won and 4 is run out. It moves from 0 or 1 to 2 when the
     * countdown ends, and to 3 on a successful purchase.
     */
    private int mState;
    /**
     * Must be present in the intent, since initData uses it at once for the detail request and for
     * refreshView.
     */
    private CommodityBean mCommodityBean;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private MyBroadcastReceiver mReceiver;
    /**
     * Buffer reused across countdowns; setCountTime creates it once and clears it on later calls
     * before Common.formatTime fills it.
     */
    private ArrayList<String> mTimeList;

    /**
     * Each back press closes one overlay, the rules widget first and then the members-only widget.
     * The activity is left only when neither is visible.
     */
    @Override
    public void onBackPressed() {
        if (ruleWeight.getVisibility() == View.VISIBLE) {
            ruleWeight.setVisibility(View.GONE);
            return;
        }
        if (mMemberOnlyWidget.getVisibility() == View.VISIBLE) {
            mMemberOnlyWidget.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Common.REQUEST_OPEN_NOTIFICATION is handled, and resultCode and data are ignored.
        if (requestCode == Common.REQUEST_OPEN_NOTIFICATION) {
            Common.isNotificationEnabled(activityContext);
        }
    }

    /**
     * Unregisters the receiver registered in initData and cancels the timer, so no tick writes to
     * the views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Returns false to the base class; this goes with the transparent status bar set in
     * initStatusBarColor.
     */
    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_commodity_detail;
    }


    @Override
    protected void initStatusBarColor() {
        // The status bar colour is set only from API 23 upward; older devices keep the theme's
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Order matters here: the receiver is registered and the extras are read before the detail
     * request, and refreshView runs last, after every listener is attached. refreshView renders
     * the passed bean, not the detail response.
     */
    @Override
    protected void initData() {
        StatusBarUtil.StatusBarLightMode(this);
        tvToolbarTitle.setText("商品详情");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOGIN_IN_SUCCEED");
        intentFilter.addAction("PAY_VIP_SUCCEED");
        mReceiver = new MyBroadcastReceiver();
        registerReceiver(mReceiver, intentFilter);
        Intent intent = getIntent();
        // Both extras default to 0 when absent, which means the member-exclusive mode and a
        // not-yet-started sale state.
        mType = intent.getIntExtra("COMMODITY_TYPE", 0);
        mState = intent.getIntExtra("COMMODITY_SECKILL_STATE", 0);
        mCommodityBean = (CommodityBean) intent.getSerializableExtra("COMMODITY_BEAN");
        // The detail response supplies only the header images and body images; the text fields
        // keep the values from the passed bean.
        mPresenter.getData(ApiConfig.COMMODITY_DETAIL, mCommodityBean.getGoods_id(), mCommodityBean.getGoods_source());
        showLoading();
        mAdapter = new CommodityDetailHeadImageAdapter(this);
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                showLoading();
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.COMMODITY_DETAIL, mCommodityBean.getGoods_id(), mCommodityBean.getGoods_source());
            }
        });
        // Members see the direct buy panel at once; others see the panel that shows both rebates
        // and membership options.
        if (Common.isMember(this)) {
            flBeforeCommodity.setVisibility(View.GONE);
            flBuyControl.setVisibility(View.VISIBLE);
        } else {
            flBeforeCommodity.setVisibility(View.VISIBLE);
            flBuyControl.setVisibility(View.GONE);
        }

        ruleWeight.setData(0);
        ruleWeight.setOnClickClose(new RuleWidget.onClickClose() {
            @Override
            public void onClick() {
                ruleWeight.setVisibility(View.GONE);
            }
        });

        // Both buttons of the members-only overlay hide it first; outright purchase then goes to
        // the external store and membership opens the membership web page.
        mMemberOnlyWidget.setOnOutrightPurchaseClick(new MembersOnlyWidget.onOutrightPurchaseClick() {
            @Override
            public void onClick() {
                mMemberOnlyWidget.setVisibility(View.GONE);
                jumpStore();
            }
        });
        mMemberOnlyWidget.setDredgeMember(new MembersOnlyWidget.onDredgeMemberClick() {
            @Override
            public void onClick() {
                mMemberOnlyWidget.setVisibility(View.GONE);
                Intent intent = new Intent(CommodityDetailActivity.this, WebViewMethodActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                startActivity(intent);
            }
        });
        mMemberOnlyWidget.setOnClickCloseListener(new MembersOnlyWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                mMemberOnlyWidget.setVisibility(View.GONE);
            }
        });

        seckillLuckyWidget.setOnCloseListener(new SeckillLuckyWidget.OnCloseListener() {
            @Override
            public void onClick() {
                seckillLuckyWidget.setVisibility(View.GONE);
            }
        });
        // Buying from either seckill overlay goes through jumpStore, the same path as the member
        // buy panel.
        seckillLuckyWidget.setOnBuyListener(new SeckillLuckyWidget.OnBuyListener() {
            @Override
            public void onClick() {
                jumpStore();

            }
        });
        seckillUnLuckyWidget.setOnCloseListener(new SeckillUnluckyWidget.OnCloseListener() {
            @Override
            public void onClick() {
                seckillUnLuckyWidget.setVisibility(View.GONE);
            }
        });
        seckillUnLuckyWidget.setOnBuyListener(new SeckillUnluckyWidget.OnBuyListener() {
            @Override
            public void onClick() {
                jumpStore();
            }
        });
        // Choosing to look at other commodities from the unlucky overlay closes this screen.
        seckillUnLuckyWidget.setOnCheckCommodityListener(new SeckillUnluckyWidget.OnCheckCommodityListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Switches between the original back icon and the toolbar once the scroll passes 38 dp,
        // converted by Common.dp2px; on a density-3 screen this is 114 px when dp2px multiplies by
        // density.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= Common.dp2px(activityContext, 38)) {
                    //防止重复调用动画
                    if (viewToolbar.getVisibility() == View.VISIBLE) return;
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ObjectAnimator.ofFloat(imgBackOriginal,
                            "alpha", 1.0f, 0.0f),
                            ObjectAnimator.ofFloat(viewToolbar, "alpha", 0.0f, 1f),
                            ObjectAnimator.ofFloat(v23, "alpha", 0.0f, 1f)
                    );
                    animatorSet.setDuration(500);
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    animatorSet.start();
                    viewToolbar.setVisibility(View.VISIBLE);
                    v23.setVisibility(View.VISIBLE);
                    imgBackOriginal.setVisibility(View.GONE);
                } else {
                    // In type 0 the toolbar stays visible near the top as well, with no fade; only
                    // type 1 fades it back out.
                    if (mType == 0) {
                        viewToolbar.setVisibility(View.VISIBLE);
                        v23.setVisibility(View.VISIBLE);
                    } else {
                        //防止重复调用动画
                        if (viewToolbar.getVisibility() == View.GONE) return;
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(ObjectAnimator.ofFloat(imgBackOriginal, "alpha",
                                0.0f, 1.0f),
                                ObjectAnimator.ofFloat(viewToolbar, "alpha", 1f, 0.0f),
                                ObjectAnimator.ofFloat(v23, "alpha", 1.0f, 0.0f)
                        );
                        animatorSet.setDuration(500);
                        animatorSet.setInterpolator(new DecelerateInterpolator());
                        animatorSet.start();
                        viewToolbar.setVisibility(View.GONE);
                        v23.setVisibility(View.GONE);
                        imgBackOriginal.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        refreshView();
    }

    /**
     * Fills the common fields from mCommodityBean and then the mode-specific layout. It runs from
     * initData and again from onFinish when the sale opens; in type 1 each call requests the
     * system time again, which restyles the panel and restarts the countdown.
     */
    private void refreshView() {
        tvPrice.setText("￥" + mCommodityBean.getGoods_price());
        // Two U+2000 characters and two spaces come before the name on the first line of text.
        tvCommodityInf.setText("\u2000\u2000  " + mCommodityBean.getGoods_name());
        // An empty or null sales count hides the label instead of showing it with no number.
        if (TextUtils.isEmpty(mCommodityBean.getGoods_salenum())) {
            tvCommodityVolume.setVisibility(View.GONE);
        } else {
            tvCommodityVolume.setVisibility(View.VISIBLE);
            tvCommodityVolume.setText("已售" + mCommodityBean.getGoods_salenum() + "件");
        }
        if (!TextUtils.isEmpty(mCommodityBean.getStore_name())) {
            tvStoreName.setText(mCommodityBean.getStore_name());
            llStore.setVisibility(View.VISIBLE);
        } else {
            llStore.setVisibility(View.GONE);
        }

        // The after-coupon price, rebate and saved-amount fields all use the VIP values of the
        // bean.
        tvCommodityPrice.setText(mCommodityBean.getGoods_realprice_vip());
        tvReturnMoney.setText("￥" + mCommodityBean.getGoods_rebate_vip());
        tvSaveMoney.setText(mCommodityBean.getGoods_saveprice_vip());
        tvEconomicalPrice.setText(mCommodityBean.getGoods_saveprice_vip());
        // Source codes 1 to 3 set both the reference-price label and the jump label; source 0 sets
        // only the icon and leaves the layout's labels; any other value changes none of them.
        if (mCommodityBean.getGoods_source() == 0) {
            imgCommodity.setImageDrawable(getDrawable(R.mipmap.icon_square_zhengdianmai));
        } else if (mCommodityBean.getGoods_source() == 1) {
            imgCommodity.setImageDrawable(getDrawable(R.mipmap.icon_square_jindong));
            tvReference.setText("京东售价");
            tvSource.setText("跳转京东");
        } else if (mCommodityBean.getGoods_source() == 2) {
            imgCommodity.setImageDrawable(getDrawable(R.mipmap.icon_square_pinduoduo));
            tvReference.setText("拼多多售价");
            tvSource.setText("跳转拼多多");
        } else if (mCommodityBean.getGoods_source() == 3) {
            tvReference.setText("淘宝售价");
            tvSource.setText("跳转淘宝");
            imgCommodity.setImageDrawable(getDrawable(R.mipmap.icon_square_taobao));
        }
        // A positive coupon shows the coupon block and the price after the coupon. Both values are
        // turned into BigDecimal through their decimal strings, so a price of 19.9 and a coupon of
        // 5 subtract to 14.9 exactly.
        if (mCommodityBean.getGoods_coupon() > 0) {
            rlTicket.setVisibility(View.VISIBLE);
            tvTicket.setText("" + mCommodityBean.getGoods_coupon());
            BigDecimal b1 = new BigDecimal(Double.toString(mCommodityBean.getGoods_price()));
            BigDecimal b2 = new BigDecimal(Double.toString(mCommodityBean.getGoods_coupon()));
            tvTicketPrice.setText("用券支付\n ￥" + b1.subtract(b2).doubleValue());
        } else {
            rlTicket.setVisibility(View.GONE);
            tvTicketPrice.setText("支付\n ￥" + mCommodityBean.getGoods_price());

        }

        if (!TextUtils.isEmpty(mCommodityBean.getGoods_coupon_validtime())) {
            tv_ticketTime.setText("券有限期" + mCommodityBean.getGoods_coupon_validtime());
            tv_ticketTime.setVisibility(View.VISIBLE);
        } else {
            tv_ticketTime.setVisibility(View.GONE);
        }

        // Members keep the layout's rebate labels; only non-members get the VIP and normal rebates
        // written here.
        if (!Common.isMember(this)) {
            tvRightRebate.setText(mCommodityBean.getGoods_rebate_vip());
            tvLeftRebate.setText(mCommodityBean.getGoods_rebate_normal());
        }

        // Type 0 pins the toolbar, pushes flControl down by 70 dp, uses the member background and
        // badge, shows the ad image and hides the countdown panel and the original back icon.
        if (mType == 0) {
            viewToolbar.setVisibility(View.VISIBLE);
            v23.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flControl.getLayoutParams();
            layoutParams.topMargin = Common.dp2px(activityContext, 70);
            flControl.setLayoutParams(layoutParams);
            llCommodityDetailHead.setBackground(getResources().getDrawable(R.mipmap.icon_commodity_detail_head_member_bg));
            imgMemberExclusive.setVisibility(View.VISIBLE);
            llSeckillControl.setVisibility(View.GONE);
            imgBackOriginal.setVisibility(View.GONE);
            imageAd.setVisibility(View.VISIBLE);
        } else if (mType == 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flControl.getLayoutParams();
            layoutParams.topMargin = Common.dp2px(activityContext, 0);
            flControl.setLayoutParams(layoutParams);
            mPresenter.getData(ApiConfig.GET_SYSTEM_TIME);
        }
    }

    /**
     * Starts a countdown of time milliseconds that ticks once per second, replacing any running
     * timer. Each tick floors the remaining time to seconds, so 3,661,500 ms becomes 3661, before
     * passing it to Common.formatTime.
     */
    public void setCountTime(long time) {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimeList == null) {
            mTimeList = new ArrayList<>();
        } else {
            mTimeList.clear();
        }
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long ms = millisUntilFinished / 1000;
                ArrayList<String> lists = Common.formatTime(mTimeList, ms);
                mTvHour.setText(lists.get(1));
                mTvMinute.setText(lists.get(2));
                mTvSecond.setText(lists.get(3));
            }

            @Override
            public void onFinish() {
                // When the pre-start countdown ends, the item moves to state 2. refreshView then
                // requests code 29 again, and that response starts a new countdown to the end of
                // the window. In states 2 and 4, the end of the window means the item has run out;
                // a winner (state 3) keeps the win.
                if (mState == 0 || mState == 1) {
                    mState = 2;
                    refreshView();
                } else if (mState != 3) {
                    seckillUnLuckyWidget.setVisibility(View.VISIBLE);
                    tvHasRunOut.setVisibility(View.VISIBLE);
                }
                // Sent on every finish, including the move to state 2, so receivers elsewhere can
                // refresh their lists.
                sendBroadcast(new Intent("PUNCTUALITY_SECKILL_SUBSCRIBE"));
                cancel();
            }
        }.start();
    }

    /**
     * @function : 跳转第三方商城购买
     */
    public void jumpStore() {
        // Opens the item in its external store through the shared helper, using the bean's source,
        // id, material URL and coupon URL; the last argument is always 1 from this screen.
        TripartiteStoreHelper.getTripartiteStoreHelper()
                .openStop(activityContext,
                        mCommodityBean.getGoods_source(),
                        mCommodityBean.getGoods_id(),
                        mCommodityBean.getMaterial_url(),
                        mCommodityBean.getCoupon_url(),
                        1);
    }

    /**
     * Only detail failures are handled, by showing the error layout; a failed system time request
     * leaves the countdown panel as it was.
     */
    @Override
    public void onError(int code, Throwable e) {
        switch (code) {
            case ApiConfig.COMMODITY_DETAIL:
                hideLoading();
                errorLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Every response is cast from obbj[0] to RootBean, and its status string "-1" marks a failure
     * for each code handled below.
     */
    @Override
    public void onResponse(int code, Object... obbj) {
        final RootBean rootBean = (RootBean) obbj[0];
        switch (code) {
            case ApiConfig.COMMODITY_DETAIL:
                hideLoading();
                final HomeBean homeBean = (HomeBean) rootBean.getData();
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, homeBean.getMessage());
                } else {
                    final CommodityBean goods_info = homeBean.getGoods_info();
                    // The pager shows the header images, and the indicator starts at 1 over their
                    // count.
                    mAdapter.setDate(goods_info.getGoods_images());
                    tvIndicator.setText("1/" + goods_info.getGoods_images().size());
                    viewPage.setAdapter(mAdapter);
                    // The indicator is updated from onPageScrolled with position + 1, so while
                    // page 0 is showing it reads "1/n".
                    viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            tvIndicator.setText((position + 1) + "/" + goods_info.getGoods_images().size());
                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Body images are added to llCommodityBody after a 100 ms delay, one ImageView
                    // each, stretched with FIT_XY and kept in proportion by adjustViewBounds. An
                    // empty or null list adds nothing.
                    if (goods_info.getGoods_body_v2() != null && goods_info.getGoods_body_v2().size() > 0) {
                        llCommodityBody.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < goods_info.getGoods_body_v2().size(); i++) {
                                    ImageView imageView = new ImageView(activityContext);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    imageView.setAdjustViewBounds(true);
                                    ImageLoader.loadImage(activityContext, goods_info.getGoods_body_v2().get(i), imageView);
                                    llCommodityBody.addView(imageView);
                                }
                            }
                        }, 100);
                    }
                }
                break;
            // Turns the screen into flash-sale mode: the member views, both buy panels and the
            // toolbar are hidden, and the countdown panel and the original back icon are shown.
            case ApiConfig.GET_SYSTEM_TIME://特惠秒杀
                viewToolbar.setVisibility(View.GONE);
                v23.setVisibility(View.GONE);
                flBuyControl.setVisibility(View.GONE);
                flBeforeCommodity.setVisibility(View.GONE);
                imageAd.setVisibility(View.GONE);
                imgMemberExclusive.setVisibility(View.GONE);
                llSeckillControl.setVisibility(View.VISIBLE);
                imgBackOriginal.setVisibility(View.VISIBLE);
                // For the open and finished states the countdown target is the start time plus one
                // day, formatted with the same pattern. For example, a start of 10:00:00 gives a
                // target of 10:00:00 on the next day.
                if (mState == 2 || mState == 3 || mState == 4) {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String start = mCommodityBean.getGroupbuy_starttime();
                        Date date = format.parse(start);
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        c.add(Calendar.DATE, 1);//日期加一天
                        Date endDate = c.getTime();
                        String dateStr = format.format(endDate);
                        long time;
                        String severTime;
                        //本地时间
                        if (TextUtils.equals("-1", rootBean.getStatus())) {
                            severTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .format(new Date());
                            time = Common.afterSubtractBefore(severTime, dateStr);
                        } else {
                            //服务器时间
                            ConfigListBean configListBean= (ConfigListBean) rootBean.getData();
                            severTime = configListBean.getTime();
                            time = Common.afterSubtractBefore(severTime, dateStr);
                        }
                        // A non-positive remaining time shows 00:00:00 and starts no timer.
                        if (time > 0) {
                            setCountTime(time);
                        } else {
                            mTvHour.setText("00");
                            mTvMinute.setText("00");
                            mTvSecond.setText("00");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    llCommodityDetailHead.setBackground(getResources().getDrawable(R.mipmap.icon_commodity_detail_head_member_red_bg));
                    imgTag.setImageDrawable(getResources().getDrawable(R.mipmap.icon_commodity_detail_head_red_bg));
                    tvHint.setText("仅剩:");
                    tvHint.setTextColor(getResources().getColor(R.color.text_main));
                    mTvHour.setBackground(getResources().getDrawable(R.drawable.shape_gradual_4_fc7853_ff401f));
                    mTvMinute.setBackground(getResources().getDrawable(R.drawable.shape_gradual_4_fc7853_ff401f));
                    mTvSecond.setBackground(getResources().getDrawable(R.drawable.shape_gradual_4_fc7853_ff401f));
                    imagePoint1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_red_dot));
                    imagePoint2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_red_dot));
                } else if (mState == 0 || mState == 1) {
                    long time;
                    String severTime;
                    if (TextUtils.equals("-1", rootBean.getStatus())) {//本地时间
                        severTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        time = Common.afterSubtractBefore(severTime, mCommodityBean.getGroupbuy_starttime());
                    } else {//服务器时间
                        ConfigListBean configListBean = (ConfigListBean) rootBean.getData();
                        severTime = configListBean.getTime();
                        time = Common.afterSubtractBefore(severTime, mCommodityBean.getGroupbuy_starttime());
                    }
                    if (time > 0) {
                        setCountTime(time);
                    } else {
                        mTvHour.setText("00");
                        mTvMinute.setText("00");
                        mTvSecond.setText("00");
                    }
                    llCommodityDetailHead.setBackground(getResources().getDrawable(R.mipmap.icon_commodity_detail_head_member_yellow_bg));
                    imgTag.setImageDrawable(getResources().getDrawable(R.mipmap.icon_commodity_detail_head_yellow_bg));
                    tvHint.setText("距开抢:");
                    tvHint.setTextColor(getResources().getColor(R.color.text_color10));
                    mTvHour.setBackground(getResources().getDrawable(R.drawable.shape_gradual_4_f59b51_ffb969));
                    mTvMinute.setBackground(getResources().getDrawable(R.drawable.shape_gradual_4_f59b51_ffb969));
                    mTvSecond.setBackground(getResources().getDrawable(R.drawable.shape_gradual_4_f59b51_ffb969));
                    imagePoint1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yellow_dot));
                    imagePoint2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yellow_dot));

                }
                //当点击商品跳转详情时，商品已抢光
                if (mState == 4) {
                    //开奖失败
                    seckillUnLuckyWidget.setVisibility(View.VISIBLE);
                    tvHasRunOut.setVisibility(View.VISIBLE);
                } else if (mState == 2) {
                    tvBuy.setText("立即领券抢购");
                    tvBuy.setVisibility(View.VISIBLE);
                } else if (mState == 3) {
                    seckillLuckyWidget.setVisibility(View.VISIBLE);
                    tvBuy.setText("恭喜您成功抢到");
                    tvBuy.setVisibility(View.VISIBLE);
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    try {
                        String start = mCommodityBean.getGroupbuy_starttime();
                        date = format.parse(start);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                        String result = simpleDateFormat.format(date);
                        tvAdvanceNoticeTime.setText(result + "开抢");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //可预约
                    llSubscribe.setVisibility(View.VISIBLE);
                    tvRemind.setText("提醒我");
                    if (mState == 1)
                        tvRemind.setText("已开启提醒");
                }

                break;
            // Status "-1" shows the server message, "-2" shows the unlucky overlay, and any other
            // status counts as a win. A win sets state 3, so later taps on the buy button only
            // reopen the lucky overlay.
            case ApiConfig.PUNCTUALITY_SECKILL_RUSH_TO_PURCHASE:
                PunctualitySeckillBean seckillBean = (PunctualitySeckillBean) rootBean.getData();
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, seckillBean.getMessage());
                    return;
                }
                if(TextUtils.equals("-2", rootBean.getStatus())){
                    seckillUnLuckyWidget.setVisibility(View.VISIBLE);
                    return;
                }
                mState = 3;
                seckillLuckyWidget.setVisibility(View.VISIBLE);
                tvBuy.setText("恭喜您成功抢到");
                sendBroadcast(new Intent("PUNCTUALITY_SECKILL_SUBSCRIBE"));
                break;
            // The server message is shown on both paths, but the refresh broadcast is sent only on
            // success; mState and the remind text stay unchanged here.
            case ApiConfig.PUNCTUALITY_SECKILL_SUBSCRIBE:
                PunctualitySeckillBean subscribeBean = (PunctualitySeckillBean) rootBean.getData();
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, subscribeBean.getMessage());
                    return;
                }
                Common.showToast(activityContext, subscribeBean.getMessage());
                //提醒我 通知刷新
                sendBroadcast(new Intent("PUNCTUALITY_SECKILL_SUBSCRIBE"));
                break;

        }
    }

    /**
     * The buy, membership and buy-now targets each send users who are not logged in to the login
     * screen first, and the action is not resumed afterwards.
     */
    @OnClick({R.id.fl_buy_control, R.id.img_back, R.id.img_back_original, R.id.ll_return_money_explain, R.id.ll_commodity_control, R.id.tv_has_run_out, R.id.ll_promptly_buy_control, R.id.tv_buy, R.id.tv_remind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_buy_control:
                //购买
                if(!Common.isLogin()){
                    Common.startLoginActivity(this, 0);
                }else{
                    jumpStore();
                }
                break;
            case R.id.img_back:
            // The run-out label and both back icons close the screen.
            case R.id.tv_has_run_out:
            case R.id.img_back_original:
                //返回按钮
                finish();
                break;
            case R.id.ll_commodity_control:
                //开通会员
                if(!Common.isLogin()){
                    Common.startLoginActivity(this, 0);
                }else{
                    Intent intent = new Intent(CommodityDetailActivity.this, WebViewMethodActivity.class);
                    intent.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                    startActivity(intent);
                }
                break;
            // Logged-in users get the members-only overlay, filled with the VIP rebate; from there
            // they can buy outright or open membership.
            case R.id.ll_promptly_buy_control:
                //立即购买
                if(!Common.isLogin()){
                    Common.startLoginActivity(this, 0);
                }else{
                    mMemberOnlyWidget.setData(this, mCommodityBean.getGoods_rebate_vip());
                    mMemberOnlyWidget.setVisibility(View.VISIBLE);
                }
                break;
            // Type 0 shows the rule overlay in place and type 1 opens the flash-sale rule page;
            // other types do nothing.
            case R.id.ll_return_money_explain:
                if (mType == 0) {//会员专享
                    ruleWeight.setVisibility(View.VISIBLE);
                } else if (mType == 1) {//特惠秒杀
                    //加载webview
                    Intent intent = new Intent(CommodityDetailActivity.this, WebViewActivity.class);
                    intent.putExtra("WEBVIEW_URL", NetConfig.PUNCTUALITY_SECKILL_RULE);
                    startActivity(intent);
                }
                break;
            // In state 3 the button only reopens the lucky overlay, so the purchase is not
            // requested twice. Otherwise the group-buy id is sent and onResponse handles the
            // result.
            case R.id.tv_buy:
                //秒杀购买
                if (mState == 3) {
                    seckillLuckyWidget.setVisibility(View.VISIBLE);
                    return;
                }
                mPresenter.getData(ApiConfig.PUNCTUALITY_SECKILL_RUSH_TO_PURCHASE, mCommodityBean.getGroupbuy_id());
                break;
            // When notifications are off, a dialog offers the system settings and the subscribe
            // request is skipped; onActivityResult re-checks the setting on return. When they are
            // on, the group-buy id is sent for a reminder.
            case R.id.tv_remind:
                if (!Common.isNotificationEnabled(activityContext)) {
                    Common.builder(activityContext)
                            .setTitle("您还没有打开通知提醒，无法成功提醒到您")
                            .setMessage("请在系统设置中开启")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Common.openNotification(activityContext);
                                }
                            })
                            .show();
                    break;
                }
                mPresenter.getData(ApiConfig.PUNCTUALITY_SECKILL_SUBSCRIBE, mCommodityBean.getGroupbuy_id());
                break;
        }
    }

    // 定义一个内部类用于接收广播
    private class MyBroadcastReceiver extends BroadcastReceiver {
        /**
         * A login broadcast checks the membership again and shows the matching panel, filling both
         * rebates for non-members. The VIP payment broadcast always switches to the member buy
         * panel without checking again.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //取出当前要执行的动作，即触发了哪种广播
            String action = intent.getAction();
            switch (action) {
                case "LOGIN_IN_SUCCEED":
                    if (Common.isMember(activityContext)) {
                        flBeforeCommodity.setVisibility(View.GONE);
                        flBuyControl.setVisibility(View.VISIBLE);
                    } else {
                        tvRightRebate.setText(mCommodityBean.getGoods_rebate_vip());
                        tvLeftRebate.setText(mCommodityBean.getGoods_rebate_normal());
                        flBeforeCommodity.setVisibility(View.VISIBLE);
                        flBuyControl.setVisibility(View.GONE);
                    }
                    break;
                case "PAY_VIP_SUCCEED":
                    flBeforeCommodity.setVisibility(View.GONE);
                    flBuyControl.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


}
