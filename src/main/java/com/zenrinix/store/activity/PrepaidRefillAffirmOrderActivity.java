/*
 * Shows a phone recharge order for the user to confirm, lets them pick a payment channel, and
 * starts the payment. initData registers a receiver for "PAY_FAILURE", reads the phone, order
 * number, ticket id and recharge id from the intent, and asks the presenter either to load an
 * existing unpaid order or to create a new one. onResponse fills the price views, preselects the
 * first payment channel and starts a countdown. Tapping pay sends SUBMIT_ORDER_ALIPAY, and its
 * response hands the returned content to AliPay or WeChatHelper based on the selected channel's
 * name. mPayment_list's select flags and mPayment_code are the shared selection state, and
 * onDestroy unregisters the receiver and stops the timer.
 */
package com.zenrinix.store.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenrinix.store.widget.NetworkErrorWidget;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 确认充值订单
 */

public class PrepaidRefillAffirmOrderActivity extends BaseMvpActivity<RootModel> {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_operator)
    ImageView imgOperator;
    @BindView(R.id.tv_phone_operator)
    TextView tvPhoneOperator;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reality_price)
    TextView tvRealityPrice;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_practical_price)
    TextView tvPracticalPrice;
    @BindView(R.id.tv_promotion_type)
    TextView tvPromotionType;
    @BindView(R.id.tv_reduce_price)
    TextView tvReducePrice;
    @BindView(R.id.tv_reality_price_v2)
    TextView tvRealityPriceV2;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_pay_channel)
    LinearLayout mLlPayChannel;//支付选择
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.ll_wait_pay_control)
    LinearLayout llWaitPayControl;
    private String mPhone;//充值手机号码
    private String mRechargeId;//所选充值商品id
    private String mTicketId;//所选优惠券id
    /**
     * A non-empty value means the order already exists; it decides which request initData and the
     * retry send, and whether llWaitPayControl is shown.
     */
    private String mOrderSn;//订单号
    /**
     * Set from the first channel when the order loads and changed by the channel click listener;
     * it is sent with the submit request.
     */
    private String mPayment_code;//支付渠道代号

    /**
     * Null until a load response succeeds; the pay click and the receiver both check it before
     * use.
     */
    private PaymentInfBean.PayInfBean mPay_info;
    /**
     * The select flags in this list drive both the rendered checkmarks and which payment SDK
     * onResponse calls.
     */
    private ArrayList<PaymentInfBean.paymentListBean> mPayment_list;
    /**
     * Only one timer runs at a time, because countDown cancels the previous one before creating a
     * new one.
     */
    private CountDownTimer timer;
    private MyBroadcastReceiver mMyBroadcastReceiver;//广播接收者

    @Override
    protected int getLayoutId() {
        return R.layout.a_prepaid_affirm_order;
    }

    /**
     * The receiver registered here is unregistered in onDestroy, so the two calls stay paired over
     * the activity's life.
     */
    @Override
    protected void initData() {
        /******************************	广播部分    ****************************/
        mMyBroadcastReceiver=new MyBroadcastReceiver();

        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_FAILURE");

        //注册广播
        registerReceiver(mMyBroadcastReceiver, intentFilter);

        tvToolbarTitle.setText("确认订单");
        tvPracticalPrice.setPaintFlags(tvPracticalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Stays hidden until a response for an existing order or a PAY_FAILURE broadcast makes it
        // visible.
        llWaitPayControl.setVisibility(View.GONE);

        Intent intent = getIntent();
        mPhone = intent.getStringExtra("PREPAID_REFILL_PHONE");
        mOrderSn = intent.getStringExtra("ORDER_SN");
        mTicketId = intent.getStringExtra("PREPAID_REFILL_TICKET_ID");
        mRechargeId = intent.getStringExtra("PREPAID_REFILL_RECHARGE_ID");

        // The intent's ORDER_SN picks the request: if it is present, the existing order is loaded
        // by number; if not, a new order is created from the phone, recharge id and ticket id.
        if (!TextUtils.isEmpty(mOrderSn)) {//代表已有order_sn,直接展示
            mPresenter.getData(ApiConfig.PREPAID_REFILL_UNPAID_ORDER, mOrderSn);
        } else {//订单未生成，需要生成订单再展示
            mPresenter.getData(ApiConfig.PREPAID_REFILL_AFFIRM_ORDER, mPhone, mRechargeId, mTicketId);
        }

        // The retry repeats the same request choice and hides the error layout; if the request
        // fails again, onError shows the layout again.
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                if (!TextUtils.isEmpty(mOrderSn)) {//代表已有order_sn,直接展示
                    mPresenter.getData(ApiConfig.PREPAID_REFILL_UNPAID_ORDER, mOrderSn);
                } else {//订单未生成，需要生成订单再展示
                    mPresenter.getData(ApiConfig.PREPAID_REFILL_AFFIRM_ORDER, mPhone, mRechargeId, mTicketId);
                }
                errorLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    public void onError(int cmd, Throwable e) {
        // Only the two load commands show errorLayout. A submit failure only shows a toast, IO
        // errors get their own message, and any other command is ignored.
        switch (cmd) {
            case ApiConfig.PREPAID_REFILL_AFFIRM_ORDER:
            case ApiConfig.PREPAID_REFILL_UNPAID_ORDER:
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case ApiConfig.SUBMIT_ORDER_ALIPAY:
                if (e instanceof IOException) {//异常
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;

        }
    }

    @Override
    public void onResponse(int cmd, Object[] result) {
        // Each response is cast to RootBean first, whatever the command.
        RootBean root = (RootBean) result[0];
        switch (cmd) {
            case ApiConfig.PREPAID_REFILL_AFFIRM_ORDER:
            case ApiConfig.PREPAID_REFILL_UNPAID_ORDER:
                PaymentInfBean bean = (PaymentInfBean) root.getData();
                // When the status is "-1", the bean's message is shown and the screen closes
                // before any view is filled.
                if (TextUtils.equals("-1", root.getStatus())) {
                    Common.showToast(activityContext, bean.getMessage());
                    finish();
                    return;
                }
                mPay_info = bean.getPay_info();
                mPayment_list = bean.getPayment_list();

                ImageLoader.loadImage(this, mPay_info.getProvider_image(), imgOperator, 8);
                tvPhoneOperator.setText(mPay_info.getRecharge_name());
                tvPrice.setText("￥" + mPay_info.getPay_amount());
                tvRealityPrice.setText(mPay_info.getMarket_price());
                tvPhone.setText(mPay_info.getBuyer_phone());
                tvPracticalPrice.setText("￥" + mPay_info.getRecharge_price());
                // A promotion_type of 1 shows one label; any other value shows the coupon label.
                if (mPay_info.getPromotion_type() == 1) {
                    tvPromotionType.setText("立减金");
                } else {
                    tvPromotionType.setText("话费抵扣券");
                }
                tvReducePrice.setText("-￥" + mPay_info.getPromotion_amount());
                tvRealityPriceV2.setText(mPay_info.getPay_amount());
                tvPay.setText("确认支付 ￥" + mPay_info.getPay_amount());
                // Preselects the first channel and takes its code. If the list is null or empty,
                // mPayment_code and the channel rows are left as they were.
                if (mPayment_list != null && mPayment_list.size() > 0) {
                    mPayment_list.get(0).setSelect(true);
                    mPayment_code = mPayment_list.get(0).getPayment_code();
                    refreshView(mPayment_list);
                }
                // The wait-pay control is shown only when the screen was opened for an existing
                // order.
                if(!TextUtils.isEmpty(mOrderSn)){
                    llWaitPayControl.setVisibility(View.VISIBLE);
                }else{
                    llWaitPayControl.setVisibility(View.GONE);
                }
                // The order's time is passed to countDown as milliseconds; zero or a negative
                // value starts no countdown.
                if(mPay_info.getTime()>0){
                    countDown(mPay_info.getTime());
                }
                break;
            // Dispatches on the display name of each selected channel. Only "支付宝" and "微信支付"
            // match, so any other name does nothing. For example, with [支付宝 selected, 微信支付],
            // payBean's content goes to requestAliPay.
            case ApiConfig.SUBMIT_ORDER_ALIPAY:
                final PayBean payBean = (PayBean) root.getData();
                for (int i = 0; i < mPayment_list.size(); i++) {
                    if (mPayment_list.get(i).isSelect()) {
                        String paymentName = mPayment_list.get(i).getPayment_name();
                        if (TextUtils.equals("支付宝", paymentName)) {//支付宝支付
                            AliPay.getAliPay().requestAliPay(payBean.getContent(), this);
                        } else if (TextUtils.equals("微信支付", paymentName)) {//微信支付
                            // For WeChat, the content string is parsed as JSON into the sign bean
                            // before it is passed to WeChatHelper.
                            WeChatPaySignBean weChatPaySignBean = new Gson().fromJson(payBean.getContent(), WeChatPaySignBean.class);
                            WeChatHelper.WeChatPay(this, WeChatHelper.getWXAPI(activityContext, "YOUR_WECHAT_APP_ID"), weChatPaySignBean);
                        }
                    }
                }
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_pay:
                // Pay taps are ignored until an order response has set both the list and the pay
                // info.
                if (mPayment_list == null || mPay_info == null) {
                    break;
                }
                // Sends one submit request, with pay_sn, mPayment_code and an empty third
                // argument, for each item marked as selected.
                for (int i = 0; i < mPayment_list.size(); i++) {
                    if (mPayment_list.get(i).isSelect()) {
                        mPresenter.getData(ApiConfig.SUBMIT_ORDER_ALIPAY, mPay_info.getPay_sn(), mPayment_code, "");
                    }
                }
                break;
        }
    }

    /**
     * 刷新页面显示数据
     *
     * @param paymentList
     */
    public void refreshView(ArrayList<PaymentInfBean.paymentListBean> paymentList) {
        mLlPayChannel.removeAllViews();
        for (int i = 0; i < paymentList.size(); i++) {
            // Inflated without a parent, so the row gets its layout params when addView attaches
            // it.
            View view = LayoutInflater.from(this).inflate(R.layout.v_pay_channel_item, null, false);
            LinearLayout llItemPayChannel = view.findViewById(R.id.ll_pay_channel);
            ImageView mImgPay = view.findViewById(R.id.img_pay);
            ImageLoader.loadImage(this, paymentList.get(i).getPayment_pic(), mImgPay, 0);
            TextView mTvPayChannel = view.findViewById(R.id.tv_pay_channel);
            mTvPayChannel.setText(paymentList.get(i).getPayment_name());

            ImageView mImgPayChannelSelect = view.findViewById(R.id.img_pay_channel_select);
            if (paymentList.get(i).isSelect()) {
                mImgPayChannelSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_address));
            } else {
                mImgPayChannelSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unselect_address));
            }

            mLlPayChannel.addView(view);
            // The index is stored as an Integer and cast back with (int) in the listener.
            llItemPayChannel.setTag(i);
            llItemPayChannel.setOnClickListener(onClick);
        }
    }

    /**
     * Tapping an unselected row makes it the only selected one and takes its code; tapping the
     * selected row changes nothing, but the rows are still rebuilt. For example, with two rows and
     * the first selected, tapping row 1 sets mPayment_code to row 1's code, marks row 1 true and
     * row 0 false, then redraws.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            ImageView mImgPayChannelSelect = view.findViewById(R.id.img_pay_channel_select);
            if (!mPayment_list.get(position).isSelect()) {
                mPayment_code = mPayment_list.get(position).getPayment_code();
                mImgPayChannelSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_address));
                mPayment_list.get(position).setSelect(true);

                for (int i = 0; i < mPayment_list.size(); i++) {
                    if (i != position) {
                        mPayment_list.get(i).setSelect(false);
                    }
                }
            }
            refreshView(mPayment_list);
        }
    };

    /**
     * Replaces any running timer and ticks every second, showing whole minutes and seconds. For
     * example, 125000 ms gives second 125, which shows as "2分5秒".
     */
    public void countDown(long timeMillis) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                int minute = (int) (second / 60);
                int sencod = (int) (second % 60);
                tvCountDown.setText(minute + "分" + sencod + "秒");
                // If a tick arrives with less than one second left, both parts are 0 and the
                // activity closes.
                if (minute == 0 && sencod == 0) {
                    finish();
                }
            }

            @Override
            public void onFinish() {
                cancel();
            }
        }.start();
    }

    /**
     * 接收广播作出响应的广播接收者
     *
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("PAY_FAILURE".equals(intent.getAction())) {
                llWaitPayControl.setVisibility(View.VISIBLE);
                if(mPay_info != null && mPay_info.getTime()>0){
                    countDown(mPay_info.getTime());
                }
            }
        }
    }
    /**
     * Unregisters the receiver registered in initData and stops the timer, then clears the field
     * so that no later tick runs against the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁广播
        unregisterReceiver(mMyBroadcastReceiver);

        if (timer != null) {
            timer.onFinish();
            timer.cancel();
            timer = null;
        }
    }
}
