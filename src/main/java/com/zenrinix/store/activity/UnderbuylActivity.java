/*
 * Shows one flash-sale item and lets the user reserve it, buy it or share it to WeChat. The item
 * is looked up by a start time taken from a deep link's "date" query parameter or from an extra
 * passed by the caller. Every server call goes through the presenter's getData with an ApiConfig
 * code, and results come back to onResponse or onError, which switch on that code. Loading the
 * item list chains further requests: the server time for a countdown, and the winners' record for
 * the scrolling list. The sale state and the first listed item are shared by the response handler,
 * the click handler and the timer.
 */
package com.zenrinix.store.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.WinningInformationAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.CommonBean;
import com.zenrinix.store.bean.ConfigListBean;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.SeckillBean;
import com.zenrinix.store.bean.SeckillCommodityBean;
import com.zenrinix.store.bean.ShareBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.WeChatHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The list request, the reservation and the order page all receive the type value 3 together with
 * mStartTime, so these calls must be kept in step.
 */
public class UnderbuylActivity extends BaseMvpActivity<RootModel> {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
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
    @BindView(R.id.tv_hours)
    TextView mTvHours;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.auto_poll_recycleview)
    AutoPollRecyclerView mAutoPollRecycleView;
    @BindView(R.id.ll_seckill_record_control)
    LinearLayout mLlSeckillRecordControl;
    @BindView(R.id.tv_subscribe)
    TextView mTvSubscribe;
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.rule_weight)
    RuleWidget mRuleWidget;
    @BindView(R.id.share_widget)
    ShareWidget mShareWidget;
    @BindView(R.id.subscribe_succeed_widget)
    SubscribeSucceedWidget mSubscribeSucceedWidget;
    @BindView(R.id.member_only_widget)
    MembersOnlyWidget mMemberOnlyWidget;
    /**
     * Only one countdown runs at a time: setCountTime cancels the previous one and onDestroy
     * cancels the last.
     */
    private CountDownTimer mTimer;
    private IWXAPI mWxapi;
    /**
     * Buffer reused by Common.formatTime on every tick. It is cleared each time a new countdown
     * starts.
     */
    private ArrayList<String> mTimeList;
    private WinningInformationAdapter mAdapter;
    /**
     * Latest item list from the server. Only its first element is shown, reserved or ordered.
     */
    private ArrayList<SeckillCommodityBean> mSeckillgoods_list;
    /**
     * First item of the latest list. It is read when computing the countdown and when requesting a
     * share link, and it stays null until a non-empty list arrives.
     */
    private SeckillCommodityBean mSeckillCommodityBean;
    //秒杀的状态
    private int mSeckill_state;
    /**
     * Share target chosen in the share widget, kept until the share-link response arrives. Values
     * 0 and 1 are passed on to WeChatShareWebUrl; other values share nothing.
     */
    private int shareType;
    //开始时间
    private String mStartTime;
    //下单页的请求码
    public static final int REQUEST_CODE = 12121212;

    @Override
    protected int getLayoutId() {
        return R.layout.a_underbuy_seckill;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initStatusBarColor() {
        // The transparent status bar color is set only from API 23 up; older devices keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    protected void initData() {
        StatusBarUtil.StatusBarLightMode(this);
        // WeChat API handle kept for the share-link response, which hands it to WeChatShareWebUrl.
        mWxapi = WeChatHelper.getWXAPI(activityContext, "YOUR_WECHAT_APP_ID");

        Intent intent = getIntent();
        if (intent != null) {
            // A view intent is a deep link whose "date" query parameter becomes the start time. If
            // the link has data but no such parameter, mStartTime stays null and is still sent to
            // the server. A view intent with no data closes the page before any view setup or
            // request.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri data = intent.getData();
                if (data != null) {
                    if (data.getQueryParameter("date") != null) {
                        mStartTime = data.getQueryParameter("date");
                    }
                } else {
                    finish();
                    return;
                }
            } else {//接受首页开始时间
                // Any other intent supplies the start time as the "HOME_SECKILL_TIME" extra; a
                // missing extra leaves it null.
                mStartTime = intent.getStringExtra("HOME_SECKILL_TIME");

            }
        }

        // Only pull-to-refresh applies on this page, and refresh() reloads the same list request.
        mRefreshlayout.setEnableLoadMore(false);
        initRecycleView(mRefreshlayout);

        mAutoPollRecycleView.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new WinningInformationAdapter(activityContext);
        mAutoPollRecycleView.setAdapter(mAdapter);

        // The loading indicator is hidden in onResponse or onError, whichever answers.
        showLoading();
        //秒杀商品列表
        mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mStartTime, 3);

        mMemberOnlyWidget.setDredgeMember(new MembersOnlyWidget.onDredgeMemberClick() {
            @Override
            public void onClick() {
                // The overlay is hidden before the membership web page opens, so it is gone when
                // the user comes back.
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

        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                //重新请求数据
                activityContext.showLoading();
                // Retry hides the error overlay and reissues the list request with the same start
                // time. If that fails too, onError shows the overlay again.
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mStartTime, 3);
            }
        });
        // Argument 1 is passed to RuleWidget.setData as is.
        mRuleWidget.setData(1);
        mRuleWidget.setOnClickClose(new RuleWidget.onClickClose() {
            @Override
            public void onClick() {
                mRuleWidget.setVisibility(View.GONE);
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
            public void onClick(int type) {
                // Sharing needs the commodity id, so a tap before any non-empty list has loaded
                // does nothing. The chosen type is stored first because the share-link response
                // reads it later.
                if (mSeckillCommodityBean == null) return;
                shareType = type;
                showLoading();
                mPresenter.getData(ApiConfig.SHARE_LINK, 3, mSeckillCommodityBean.getId());
            }
        });

    }

    @Override
    protected void refresh() {
        // Reissues the list request. Its response refreshes the texts, restarts the countdown
        // where the state calls for one, and reloads the winners' list.
        mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mStartTime, 3);
    }

    @Override
    public void onError(int what, Throwable e) {
        // Every failure hides the loading indicator and ends a running refresh. Only a list
        // failure shows the error overlay. A share-link failure shows a toast that tells I/O
        // errors apart from all others, and failures of other requests leave the page as it was.
        hideLoading();
        mRefreshlayout.finishRefresh();
        switch (what) {
            case ApiConfig.SECKILL_ACTIVITY_LIST:
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case ApiConfig.SHARE_LINK:
                if (e instanceof IOException) {
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
        }
    }

    @Override
    public void onResponse(int what, Object[] obj) {
        // Every response arrives as a RootBean in obj[0]. The branches that check its status treat
        // "-1" as a refusal by the server.
        RootBean rootBean = (RootBean) obj[0];
        hideLoading();
        mRefreshlayout.finishRefresh();

        switch (what) {
            case ApiConfig.SECKILL_ACTIVITY_LIST:
                SeckillBean seckillBean = (SeckillBean) rootBean.getData();

                mSeckillgoods_list = seckillBean.getSeckillgoods_list();
                // An empty or missing list leaves the previous item, state and texts in place, but
                // the winners' list is still requested below.
                if (mSeckillgoods_list != null && mSeckillgoods_list.size() > 0) {
                    mSeckillCommodityBean = seckillBean.getSeckillgoods_list().get(0);
                    if (mSeckillCommodityBean.getGoods_image() != null && mSeckillCommodityBean.getGoods_image().size() > 0) {
                        //图片
                        ImageLoader.loadImage(activityContext, mSeckillCommodityBean.getGoods_image().get(0), mImgCommodity);
                    }
                    //商品信息
                    mTvCommodityInf.setText(mSeckillCommodityBean.getGoods_name());
                    //预约人数
                    mTvSubscribeNum.setText("已有" + mSeckillCommodityBean.getSubscribe_num() + "人预约");
                    //秒杀价的描述
                    mTvPriceText.setText(mSeckillCommodityBean.getSeckill_price_desc());
                    //现价
                    mTvPrice.setText("￥" + mSeckillCommodityBean.getSeckill_price());
                    //商品原价
                    mTvOriginalCost.setText(mSeckillCommodityBean.getGoods_price_desc() + "￥" + mSeckillCommodityBean.getGoods_price());
                    //秒杀数量
                    mTvBuyNum.setText(mSeckillCommodityBean.getSeckill_num() + "");
                    //开售时间
                    mTvBuyTime.setText(mSeckillCommodityBean.getSeckill_date() + "  " + mSeckillCommodityBean.getStart_time());

                    // The server's state picks the button text. Only states 0 and 3 ask for the
                    // server time, since only they show a countdown to the start, and any other
                    // value leaves the button text unchanged.
                    mSeckill_state = mSeckillCommodityBean.getSeckill_state();
                    //秒杀的状态
                    if (mSeckill_state == 0) {//我要预约
                        mTvSubscribe.setText("我要预约");
                        mPresenter.getData(ApiConfig.GET_SYSTEM_TIME);
                    } else if (mSeckill_state == 1) {//抢购中
                        mTvSubscribe.setText("抢购中");
                    } else if (mSeckill_state == 2) {//已抢光
                        mTvSubscribe.setText("已抢光");
                    } else if (mSeckill_state == 3) {//已预约
                        mTvSubscribe.setText("已预约");
                        mPresenter.getData(ApiConfig.GET_SYSTEM_TIME);
                    }

                }
                // The scrolling list is stopped before the new winners' record is requested; the
                // record response restarts it from position 0.
                mAutoPollRecycleView.stop();
                //获取中奖信息
                mPresenter.getData(ApiConfig.SECIKLL_USER_SHOW);
                break;
            case ApiConfig.GET_SYSTEM_TIME://开售倒计时
                // The countdown length is Common.afterSubtractBefore of the current time and the
                // start time, built from the item's date and start time joined by a space. When
                // the server-time request returns status "-1", the device clock formatted as
                // yyyy-MM-dd HH:mm:ss takes the place of the server time.
                setCountTime(TextUtils.equals("-1", rootBean.getStatus()) ?
                        Common.afterSubtractBefore(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                                mSeckillCommodityBean.getSeckill_date() + " " + mSeckillCommodityBean.getStart_time()) :
                        Common.afterSubtractBefore(((ConfigListBean) rootBean.getData()).getTime(),
                                mSeckillCommodityBean.getSeckill_date() + " " + mSeckillCommodityBean.getStart_time()));
                break;
            case ApiConfig.APPOINT_SECKILL:
                // On refusal only the server's message is shown. On success the button text
                // switches and the success overlay receives the whole item list.
                if ("-1".equals(rootBean.getStatus())) {
                    HomeBean homeBean = (HomeBean) rootBean.getData();
                    Common.showToast(activityContext, homeBean.getMessage());
                    return;
                }
                mTvSubscribe.setText("已预约");
                mSubscribeSucceedWidget.setVisibility(View.VISIBLE);
                mSubscribeSucceedWidget.setData(mSeckillgoods_list);
                break;
            case ApiConfig.SECIKLL_USER_SHOW://得到中奖信息
                // A refused winners' request returns early and leaves the record area as it was.
                if (TextUtils.equals("-1", rootBean.getStatus())) return;
                ArrayList<SeckillBean.SeckillRecordBean> seckill_record = ((SeckillBean) rootBean.getData()).getSeckill_record();
                if (seckill_record != null && seckill_record.size() > 0) {
                    mLlSeckillRecordControl.setVisibility(View.VISIBLE);
                    mAdapter.setData(seckill_record);
                    mAutoPollRecycleView.start(0);
                } else {
                    mLlSeckillRecordControl.setVisibility(View.GONE);
                }
                break;
            case ApiConfig.SHARE_LINK:
                CommonBean commonBean = (CommonBean) rootBean.getData();
                // On refusal the message is read from the data object, so a CommonBean is expected
                // whatever the status.
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, commonBean.getMessage());
                    return;
                } else {
                    ShareBean share_info = commonBean.getShare_info();
                    // Types 0 and 1 become the last argument of WeChatShareWebUrl. Any other type
                    // skips sharing but still logs the event below.
                    if (shareType == 0) {
                        WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi, share_info.getUrl(), share_info.getTitle(), share_info.getContent(), share_info.getImage(), 0);
                    } else if (shareType == 1) {
                        WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi, share_info.getUrl(), share_info.getTitle(), share_info.getContent(), share_info.getImage(), 1);
                    }
                    //统计秒杀分享
                    try {
                        // Analytics event "seckill_share" with one entry that joins a fixed label,
                        // the item id and the share text with "-". It is wrapped so that an
                        // analytics failure only prints a stack trace.
                        Map<String, Object> map = new HashMap<>();
                        map.put("seckill_type", "整点秒杀" + "-" + mSeckillCommodityBean.getId() + "-" + share_info.getContent());
                        MobclickAgent.onEventObject(activityContext, "seckill_share", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_subscribe, R.id.tv_rule, R.id.tv_share})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_share://分享
                mShareWidget.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_subscribe:
                // The subscribe button checks login, membership and notification permission in
                // that order. Each failed check returns early with its own prompt.
                if (!Common.isLogin()) {//登录
                    Common.startLoginActivity(activityContext, 1);
                    return;
                }
                if (!Common.isMember(activityContext)) {
                    mMemberOnlyWidget.setData(activityContext, null);
                    mMemberOnlyWidget.setVisibility(View.VISIBLE);
                    return;
                }
                // Reservations depend on notifications, so without them the user gets a dialog.
                // Its cancel button does nothing, and its other button opens the notification
                // settings.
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
                    return;
                }

                // State 0 sends a reservation, state 1 opens the order page for a result, and
                // state 2 shows a toast. State 3 and any other value do nothing once the checks
                // above pass.
                if (mSeckill_state == 0) {//我要预约
                    if (mSeckillgoods_list != null && mSeckillgoods_list.size() > 0) {
                        //我要预约
                        mPresenter.getData(ApiConfig.APPOINT_SECKILL, mSeckillgoods_list.get(0).getId(), 3, mStartTime);
                    }
                } else if (mSeckill_state == 1) {//抢购中
                    if (mSeckillgoods_list == null || mSeckillgoods_list.size() == 0) return;
                    Intent intentNow = new Intent(activityContext, SeckillOrderFinishActivity.class);
                    intentNow.putExtra("SECKILL_ID", mSeckillgoods_list.get(0).getId());
                    intentNow.putExtra("SECKILL_PERIODS", mStartTime);
                    intentNow.putExtra("SECKILL_TYPE", 3);
                    // The order page receives the item id, the start time and type 3 as extras.
                    // Its result returns to onActivityResult under REQUEST_CODE.
                    startActivityForResult(intentNow, REQUEST_CODE);
                } else if (mSeckill_state == 2) {//已抢光
                    Common.showToast(activityContext, "请下次早点哦");
                }
                break;
            case R.id.tv_rule://规则
                mRuleWidget.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //下单结果
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A confirmed order reloads the list so that the state and figures shown match the
            // server.
            mPresenter.getData(ApiConfig.SECKILL_ACTIVITY_LIST, mStartTime, 3);
        }
    }

    /**
     * Runs a countdown of the given length in milliseconds, updating the hour, minute and second
     * views once per second. For 90,061,000 ms the first tick works with about 90,061 seconds. If
     * formatTime then returns a first entry of 1 and a second of 1, the hours view shows 1*24 + 1
     * = 25.
     */
    public void setCountTime(long time) {
        // Any running countdown is cancelled first, so only one timer writes to the views.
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
                // Ticks arrive in milliseconds, and formatTime is given whole seconds with the
                // remainder dropped.
                millisUntilFinished = millisUntilFinished / 1000;
                ArrayList<String> timeList = Common.formatTime(mTimeList, millisUntilFinished);
                // A zero or negative first entry adds no hours, while a positive one adds 24 per
                // unit. Days are therefore folded into the hours view instead of having a field of
                // their own.
                int day = Integer.parseInt(timeList.get(0)) > 0 ? Integer.parseInt(timeList.get(0)) * 24 : 0;
                mTvHours.setText((day + Integer.parseInt(timeList.get(1))) + "");
                mTvMinute.setText(timeList.get(2));
                mTvSecond.setText(timeList.get(3));
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero the sale is treated as open. The state becomes
                // 1, so the next tap on the button opens the order page without reloading the
                // list.
                mSeckill_state = 1;
                mTvSubscribe.setText("去抢购");
                this.cancel();
            }
        };
        mTimer.start();
    }

    @Override
    public void onBackPressed() {
        // Each press of back closes one open overlay, checked in this order, and leaves the page
        // only when none is showing.
        if (mMemberOnlyWidget.getVisibility() == View.VISIBLE) {
            mMemberOnlyWidget.setVisibility(View.GONE);
            return;
        }

        if (mSubscribeSucceedWidget.getVisibility() == View.VISIBLE) {
            mSubscribeSucceedWidget.setVisibility(View.GONE);
            return;
        }

        if (mRuleWidget.getVisibility() == View.VISIBLE) {
            mRuleWidget.setVisibility(View.GONE);
            return;
        }

        if (mShareWidget.getVisibility() == View.VISIBLE) {
            mShareWidget.setVisibility(View.GONE);
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its ticks from updating views of a destroyed activity.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
