/*
 * Runs the checkout step for an order. Payment data comes either from the PAYMENT_INF extra or
 * from a PAYMENT request built from the commodity and address ids, and setPaymentDate then shows
 * the price, starts the countdown and lists the payment channels. Server replies arrive in
 * onResponse, keyed by ApiConfig code: PAYMENT fills the page, SUBMIT_ORDER_ALIPAY passes the
 * returned content to the Alipay or WeChat helper, and QUERY_STORAGE moves on to
 * PaymentResultActivity. The channel list, the selected code and the name are shared between the
 * row listener, the buy button and the submit reply. mCountTime, fed by the timer, decides whether
 * leaving asks for confirmation.
 */
package com.zenrinix.store.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.PayBean;
import com.zenrinix.store.bean.PaymentInfBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.WeChatPaySignBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.AliPay;
import com.zenrinix.store.sdk.WeChatHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 支付页面
 */
public class PaymentActivity extends BaseMvpActivity<RootModel> {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.ll_pay_contain)
    LinearLayout mLlPayContain;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.rl_order_timeout)
    RelativeLayout mRlOrderTimeout;
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    /**
     * Code of the selected channel, sent with the submit request. setPaymentDate sets it to the
     * first entry and the row listener changes it.
     */
    private String mPayment_code;
    /**
     * The running countdown. It is kept so that a restart or onDestroy can cancel it.
     */
    private CountDownTimer mTimer;
    /**
     * Each entry's select flag drives both its check icon and which channel tv_buy submits.
     */
    private ArrayList<PaymentInfBean.paymentListBean> mPayment_list;
    /**
     * Null until payment data arrives. onResume relies on this to skip the status query.
     */
    private PaymentInfBean.PayInfBean mPay_info;
    /**
     * Set when tv_buy is pressed and read in the SUBMIT_ORDER_ALIPAY reply to choose the SDK, so
     * it must match the channel that was submitted.
     */
    private String mPaymentName;
    /**
     * Whole seconds left, taken from the latest countdown tick and zeroed on expiry; while above
     * zero, leaving the page asks for confirmation first.
     */
    private long mCountTime;
    /**
     * Read from the PAYMENT_TYPE extra, with a default of 0. It is handed on to both payment SDKs
     * and to the result page.
     */
    private int mType;

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    /**
     * The status bar is made transparent only on API 23 and later. Older devices keep the default
     * colour.
     */
    @Override
    protected void initStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_payment;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    /**
     * Re-queries the order status every time the page returns to the foreground, so coming back
     * from another screen, such as a payment app, re-checks the payment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPay_info != null) {
            mPresenter.getData(ApiConfig.QUERY_STORAGE, mPay_info.getPay_sn());
        }
    }

    /**
     * There are two entry paths: payment data passed in directly, or a PAYMENT request whose reply
     * goes through onResponse to setPaymentDate.
     */
    @Override
    protected void initData() {
        StatusBarUtil.StatusBarLightMode(this);
        mTvToolbarTitle.setText("付款");
        Intent intent = getIntent();
        PaymentInfBean paymentInfBean = (PaymentInfBean) intent.getSerializableExtra("PAYMENT_INF");
        mType = intent.getIntExtra("PAYMENT_TYPE", 0);
        if (paymentInfBean != null) {
            setPaymentDate(paymentInfBean);
        } else {
            // Missing extras give 0 and null, which are sent to the server as they are.
            int mAddressId = intent.getIntExtra("ADDRESS_ID", 0);
            String mCommodityId = intent.getStringExtra("COMMODITY_ID");
            mPresenter.getData(ApiConfig.PAYMENT, mCommodityId, mAddressId);
            // Retry hides the error panel and repeats the same PAYMENT request. The panel is shown
            // again by onError if the request fails.
            errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
                @Override
                public void onClick() {
                    errorLayout.setVisibility(View.GONE);
                    mPresenter.getData(ApiConfig.PAYMENT, mCommodityId, mAddressId);
                }
            });
        }
    }

    /**
     * Only PAYMENT and submit failures are handled. Failures of QUERY_STORAGE and
     * SECKILL_RELEASE_STORAGE are ignored.
     */
    @Override
    public void onError(int requestCode, Throwable throwable) {
        switch (requestCode) {
            case ApiConfig.PAYMENT:
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case ApiConfig.SUBMIT_ORDER_ALIPAY:
                if (throwable instanceof IOException) {
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] s) {
        switch (requestCode) {
            case ApiConfig.QUERY_STORAGE:
                String status = ((RootBean) s[0]).getStatus();
                // Only status "1" or "-4" leaves this page. Any other status keeps the user here
                // so they can still pay.
                if (TextUtils.equals("1", status) || TextUtils.equals("-4", status)) {
                    Intent intent = new Intent(this, PaymentResultActivity.class);
                    intent.putExtra("PAY_RESULT_ID", mPay_info.getPay_sn());
                    intent.putExtra("PAY_RESULT_STATE", status);
                    intent.putExtra("SECKILL_TYPE", mType);
                    startActivity(intent);
                    // Finishing here stops Back from returning to a page whose order is already
                    // settled.
                    finish();
                }
                break;
            case ApiConfig.PAYMENT:
                RootBean paymentBean = (RootBean) s[0];
                PaymentInfBean paymentInfBean = (PaymentInfBean) paymentBean.getData();
                // "-1" means the order could not be prepared, so the server message is shown and
                // the page closes.
                if ("-1".equals(paymentBean.getStatus())) {
                    Common.showToast(activityContext, paymentInfBean.getMessage());
                    finish();
                } else {
                    setPaymentDate(paymentInfBean);
                }
                break;
            case ApiConfig.SUBMIT_ORDER_ALIPAY:
                RootBean payBeanRootBean = (RootBean) s[0];
                PayBean payBean = (PayBean) payBeanRootBean.getData();
                // On "-1" the method returns early and the user stays on the page with the server
                // message shown.
                if (TextUtils.equals("-1", payBeanRootBean.getStatus())) {
                    Common.showToast(activityContext, payBean.getMessage());
                    return;
                }
                String content = payBean.getContent();

                // The SDK is chosen by comparing the channel's display name with the Alipay and
                // WeChat Pay names. Any other name only shows a toast saying the method is
                // unavailable.
                if (TextUtils.equals("支付宝", mPaymentName)) {
                    AliPay.getAliPay().requestAliPay(content, this, mType);
                } else if (TextUtils.equals("微信支付", mPaymentName)) {
                    Gson gson = new Gson();
                    // For WeChat the content is a JSON string holding the signed request fields.
                    WeChatPaySignBean weChatPaySignBean = gson.fromJson(content, WeChatPaySignBean.class);
                    IWXAPI iwxapi = WeChatHelper.getWXAPI(activityContext, "YOUR_WECHAT_APP_ID");
                    WeChatHelper.WeChatPay(activityContext, iwxapi, weChatPaySignBean, mPay_info.getPay_sn(), mType);
                } else {
                    Common.showToast(activityContext, "暂未开通该支付方式，可升级到最新版本试试");
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_buy, R.id.tv_back_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (mCountTime > 0) {
                    showPop();
                }
                break;
            case R.id.tv_buy:
                // A request is sent for each entry whose flag is set. The row listener leaves only
                // the clicked entry selected.
                for (int i = 0; i < mPayment_list.size(); i++) {
                    if (mPayment_list.get(i).isSelect()) {
                        mPaymentName = mPayment_list.get(i).getPayment_name();
                        mPresenter.getData(ApiConfig.SUBMIT_ORDER_ALIPAY, mPay_info.getPay_sn(), mPayment_code, mPay_info.getSeckilllog_id());
                    }
                }
                break;
            case R.id.tv_back_home:
                // The PAYMENT_BACK_HOME broadcast lets receivers elsewhere react before this page
                // closes.
                sendBroadcast(new Intent("PAYMENT_BACK_HOME"));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the list and pay info, shows the amount after a "￥" sign and restarts the countdown
     * from the pay info time in milliseconds. It selects the first channel only when the list is
     * non-empty. A null or empty list leaves the channel rows and mPayment_code unchanged.
     */
    public void setPaymentDate(PaymentInfBean paymentInfBean) {
        mPayment_list = paymentInfBean.getPayment_list();
        mPay_info = paymentInfBean.getPay_info();
        mTvPrice.setText("￥" + mPay_info.getPay_amount());
        setCountTime(mPay_info.getTime(), mPay_info.getSeckilllog_id(), mPay_info.getOrder_id());
        if (mPayment_list != null && mPayment_list.size() > 0) {
            mPayment_list.get(0).setSelect(true);
            mPayment_code = mPayment_list.get(0).getPayment_code();
            refreshView(mPayment_list);
        }
    }

    /**
     * The row's tag holds its list position, set by refreshView. Clicking a row that is already
     * selected only redraws the list.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            ImageView imageView = v.findViewById(R.id.img_pay_channel_select);
            if (!mPayment_list.get(index).isSelect()) {
                mPayment_code = mPayment_list.get(index).getPayment_code();
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_address));
                mPayment_list.get(index).setSelect(true);
                for (int i = 0; i < mPayment_list.size(); i++) {
                    if (i != index) {
                        mPayment_list.get(i).setSelect(false);
                    }
                }
            }
            refreshView(mPayment_list);
        }
    };

    /**
     * Rebuilds every row on each call. Each row receives its index as a tag and the shared
     * listener, so the list and the views stay in the same order.
     */
    public void refreshView(final ArrayList<PaymentInfBean.paymentListBean> list) {
        mLlPayContain.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.v_pay_channel_item, null, false);
            LinearLayout ll_pay_channel = view.findViewById(R.id.ll_pay_channel);
            ImageView img_pay = view.findViewById(R.id.img_pay);
            ImageLoader.loadImage(this, list.get(i).getPayment_pic(), img_pay, 0);
            TextView tv_pay_channel = view.findViewById(R.id.tv_pay_channel);
            tv_pay_channel.setText(list.get(i).getPayment_name());
            ImageView img_pay_channel_select = view.findViewById(R.id.img_pay_channel_select);
            if (list.get(i).isSelect()) {
                img_pay_channel_select.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_address));
            } else {
                img_pay_channel_select.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unselect_address));
            }
            mLlPayContain.addView(view);
            ll_pay_channel.setTag(i);
            ll_pay_channel.setOnClickListener(onClick);
        }
    }

    //设置支付倒计时
    public void setCountTime(long time, final String seckilllog_id, final String order_id) {
        // The old timer is cancelled first so only one countdown ever updates mCountTime and the
        // label.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Counts down from time milliseconds and ticks every 1000 ms.
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 90500 ms left gives 90 seconds.
                mCountTime = millisUntilFinished / 1000;
                String format = Common.formatTime(mCountTime);
                mTvCountDown.setText(format);
            }

            @Override
            public void onFinish() {
                mCountTime = 0;
                mRlOrderTimeout.setVisibility(View.VISIBLE);
                // On expiry the timeout panel is shown and a release request is sent with the ids
                // captured when the timer started.
                mPresenter.getData(ApiConfig.SECKILL_RELEASE_STORAGE, seckilllog_id, order_id);
                cancel();
            }
        }.start();
    }

    /**
     * While the countdown is above zero, Back asks for confirmation. Otherwise it broadcasts
     * PAYMENT_BACK_HOME and closes.
     */
    @Override
    public void onBackPressed() {
        if (mCountTime > 0) {
            showPop();
        } else {
            sendBroadcast(new Intent("PAYMENT_BACK_HOME"));
            finish();
        }
    }

    /**
     * The "continue paying" button only closes the dialog. The "give up" button sends the release
     * request with the current pay info ids, broadcasts and closes the page.
     */
    public void showPop() {
        Common.builder(this).setMessage("是否确认放弃本次抢购机会？").setPositiveButton("继续付款", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.getData(ApiConfig.SECKILL_RELEASE_STORAGE, mPay_info.getSeckilllog_id(), mPay_info.getOrder_id());
                sendBroadcast(new Intent("PAYMENT_BACK_HOME"));
                finish();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops tick and finish callbacks from touching views or sending requests after
        // the page is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
