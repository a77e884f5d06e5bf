/*
 * Runs the seckill order screen. It reads the seckill id, type and periods from the launching
 * intent and requests the confirm-order data, which fills the address and commodity views. The buy
 * button sends a rush request, and its response shows RushToPurchasWidget. The widget's confirm,
 * close and timeout callbacks then send a pay request, a repeated rush request or a storage
 * release. Address edits and switches return through onActivityResult, and the two registered
 * broadcasts finish the screen. Every network result arrives in onResponse or onError keyed by
 * ApiConfig codes, and each response overwrites mStatus, which onBackPressed reads.
 */
package com.zenrinix.store.activity;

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
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.AddressBean;
import com.zenrinix.store.bean.ConfirmOrderBean;
import com.zenrinix.store.bean.PaymentInfBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.SeckillCommodityBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.RushToPurchasWidget;

import java.io.IOException;

/**
 * @description 秒杀下单界面
 */
public class SeckillOrderFinishActivity extends BaseMvpActivity<RootModel> {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_location_text)
    TextView mTvLocationText;
    @BindView(R.id.ll_location_control)
    LinearLayout mLlLocationControl;
    @BindView(R.id.fl_location_empty)
    FrameLayout mFlLocationEmpty;
    @BindView(R.id.img_commodity)
    ImageView mImgCommodity;
    @BindView(R.id.tv_commodity_inf)
    TextView mTvCommodityInf;
    @BindView(R.id.tv_seckill_text)
    TextView mTvSeckillText;
    @BindView(R.id.tv_seckill_price)
    TextView mTvSeckillPrice;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.rl_order_timeout)
    RelativeLayout mRlOrderTimeout;
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.push_to_purchas_widget)
    RushToPurchasWidget mPushToPurchasWidget;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    // 编辑地址请求码
    public static final int EDIT_ADDRESS_REQUEST_CODE = 10000;
    // 切换地址标识码
    public static final int CHANGE_ADDRESS_REQUEST_CODE = 10001;

    /**
     * Address sent with rush and pay requests, set by the confirm-order response or by a switched
     * address; null means the response carried none, and buy then only shows a toast.
     */
    private AddressBean mAddress_info;
    /**
     * Commodity data from the confirm-order response, handed to the widget on every setData call,
     * including the one in the rush response.
     */
    private SeckillCommodityBean mSeckillgoods_info;
    /**
     * Set from each rush response; onBackPressed takes the seckilllog id and order id from it to
     * release storage.
     */
    private SeckillCommodityBean.SeckillInfoBean mSeckill_info;
    /**
     * From the "SECKILL_ID" extra, 0 when absent; sent with every confirm-order, rush and pay
     * request.
     */
    private int mSeckillId;
    /**
     * From the "SECKILL_TYPE" extra, 0 when absent; sent alongside mSeckillId in the same
     * requests.
     */
    private int mType;
    /**
     * From the "SECKILL_PERIODS" extra, null when absent; only the rush and pay requests carry it.
     */
    private String mSeckillPeriods;
    /**
     * Latest countdown handed over by any widget callback; passed back into setData and cancelled
     * on destroy or on an ADD_ADDRESS response.
     */
    private CountDownTimer mTimer;
    /**
     * Raw status of the most recent response of any request code; onBackPressed offers the release
     * dialog only while it is "1".
     */
    private String mStatus;
    // 下单界面广播
    private MyBroadcastReceiver mReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.a_seckill_order_finish;
    }

    /**
     * Makes the status bar transparent on API 23 and above; older versions keep the default color.
     */
    @Override
    protected void initStatusBarColor() {
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {
        // 注册广播
        IntentFilter filter = new IntentFilter();
        // Both actions only finish this screen; the receiver registered here is unregistered in
        // onDestroy, so the two calls stay paired.
        filter.addAction("PAY_VIP_SUCCEED");
        filter.addAction("PAYMENT_BACK_HOME");
        mReceiver = new MyBroadcastReceiver();
        registerReceiver(mReceiver, filter);
        // 状态栏黑色文字/图标
        StatusBarUtil.StatusBarLightMode(this);
        mTvToolbarTitle.setText("秒杀下单");
        // 接收秒杀的数据
        Intent intent = getIntent();
        mSeckillId = intent.getIntExtra("SECKILL_ID", 0);
        mType = intent.getIntExtra("SECKILL_TYPE", 0);
        mSeckillPeriods = intent.getStringExtra("SECKILL_PERIODS");
        // First load. A successful response fills the address and commodity views, and a failure
        // shows errorLayout, whose retry repeats this same call.
        mPresenter.getData(ApiConfig.SECKILL_CONFIRM_ORDER, mSeckillId, mType);
        mPushToPurchasWidget.setOnClickAffirm(new RushToPurchasWidget.onClickAffirm() {
            @Override
            public void onClick(int status, CountDownTimer countDownTimer, String seckilllog_id) {
                mTimer = countDownTimer;
                // Status 1 sends the pay request with the seckilllog id the widget supplies. For
                // 1002 or 1003 the widget is first set to 1004, then the rush request is sent
                // again, and its response calls setData with the server's status. 1001 changes
                // nothing.
                if (status == 1) {
                    mPresenter.getData(ApiConfig.SECKILL_COMMODITY_PAY, mSeckillId, mType, mAddress_info.getAddress_id(), mSeckillPeriods, seckilllog_id);
                } else if (status == 1001) {
                    // 无需处理
                } else if (status == 1002 || status == 1003) {
                    mPushToPurchasWidget.setData(SeckillOrderFinishActivity.this, 1004, mSeckillgoods_info, mSeckill_info, mTimer);
                    mPresenter.getData(ApiConfig.SECKILL_COMMODITY_RUSH, mSeckillId, mType, mAddress_info.getAddress_id(), mSeckillPeriods);
                }
            }
        });
        mPushToPurchasWidget.setOnClickClose(new RushToPurchasWidget.onClickClose() {
            @Override
            public void onClick(int status, String seckilllog_id, CountDownTimer countDownTimer, String order_id) {
                mTimer = countDownTimer;
                // With status 1 a dialog asks for confirmation: the positive button only dismisses
                // it, while the negative one releases storage and closes with RESULT_OK. Any other
                // status just hides the widget.
                if (status == 1) {
                    Common.builder(SeckillOrderFinishActivity.this)
                            .setMessage("是否确认放弃本次抢购机会？")
                            .setPositiveButton("继续付款", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.getData(ApiConfig.SECKILL_RELEASE_STORAGE, seckilllog_id, order_id);
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }).show();
                } else {
                    mPushToPurchasWidget.setVisibility(View.GONE);
                }
            }
        });
        mPushToPurchasWidget.setOnTimeOutListener(new RushToPurchasWidget.onTimeOutListener() {
            @Override
            public void onClick(String seckilllog_id, CountDownTimer countDownTimer, String order_id) {
                mTimer = countDownTimer;
                // On timeout the held storage is released and the timeout overlay is shown over
                // the screen; the widget itself is left as it is.
                mPresenter.getData(ApiConfig.SECKILL_RELEASE_STORAGE, seckilllog_id, order_id);
                mRlOrderTimeout.setVisibility(View.VISIBLE);
            }
        });
        /**
         * 错误界面点击回调
         */
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                // Hides the error view before retrying; a further failure shows it again through
                // onError.
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.SECKILL_CONFIRM_ORDER, mSeckillId, mType);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_back_home, R.id.tv_buy, R.id.tv_edit, R.id.fl_location_empty, R.id.tv_update})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.img_back:
            // Back arrow and back-home share this branch, closing with RESULT_OK and an empty
            // intent.
            case R.id.tv_back_home:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_buy:
                // A null address blocks the rush request entirely, so no seckill request leaves
                // without an address id.
                if (mAddress_info != null) {
                    mPresenter.getData(ApiConfig.SECKILL_COMMODITY_RUSH, mSeckillId, mType, mAddress_info.getAddress_id(), mSeckillPeriods);
                } else {
                    Common.showToast(activityContext, "填写地址后再进行抢购");
                }
                break;
            case R.id.tv_edit:
                Intent editIntent = new Intent(this, AddOrEditAddressActivity.class);
                editIntent.putExtra("ADD_OR_EDIT_ADDRESS", "编辑收货人");
                // Passes the current address as an extra so the edit screen starts from it; the
                // new-address branch below sends none.
                editIntent.putExtra("SHIPPING_ADDRESS", mAddress_info);
                startActivityForResult(editIntent, EDIT_ADDRESS_REQUEST_CODE);
                break;
            case R.id.fl_location_empty:
                Intent addAddressIntent = new Intent(this, AddOrEditAddressActivity.class);
                addAddressIntent.putExtra("ADD_OR_EDIT_ADDRESS", "新建收货地址");
                startActivityForResult(addAddressIntent, EDIT_ADDRESS_REQUEST_CODE);
                break;
            case R.id.tv_update:
                Intent addressIntent = new Intent(this, AddressAdministrationActivity.class);
                startActivityForResult(addressIntent, CHANGE_ADDRESS_REQUEST_CODE);
                break;
        }
    }

    /**
     * 地址的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // 编辑地址的回调
            case EDIT_ADDRESS_REQUEST_CODE:
                // 重新请求网络
                mPresenter.getData(ApiConfig.SECKILL_CONFIRM_ORDER, mSeckillId, mType);
                break;
            // 切换地址的回调
            case CHANGE_ADDRESS_REQUEST_CODE:
                // Only RESULT_OK replaces the address; this path sets the text and applies
                // getAddress_show without toggling the empty-address layout.
                if (resultCode == RESULT_OK) {
                    AddressBean addressBean = (AddressBean) intent.getSerializableExtra("CONFIRM_ORDER_ADDRESS");
                    // 下单时使用切换后的地址
                    mAddress_info = addressBean;
                    mTvName.setText(addressBean.getAddress_realname());
                    mTvPhone.setText(addressBean.getAddress_phone());
                    // This path separates area and detail with eight spaces, while the
                    // confirm-order path uses three.
                    mTvLocation.setText(addressBean.getArea_info() + "        " + addressBean.getAddress_detail());
                    int locationVisibility = addressBean.getAddress_show() == 0 ? View.GONE : View.VISIBLE;
                    mTvLocationText.setVisibility(locationVisibility);
                    mTvLocation.setVisibility(locationVisibility);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the widget is visible, back shows the release dialog only if the last status was
        // "1" and a seckilllog id exists. Otherwise the press is swallowed: after a response with
        // status "-1", for example, nothing happens.
        if (mPushToPurchasWidget.getVisibility() == View.VISIBLE) {
            if (mSeckill_info != null && TextUtils.equals("1", mStatus) && !TextUtils.isEmpty(mSeckill_info.getSeckilllog_id())) {
                Common.builder(SeckillOrderFinishActivity.this)
                        .setMessage("是否确认放弃本次抢购机会？")
                        .setPositiveButton("继续付款", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPushToPurchasWidget.setVisibility(View.GONE);
                        // Release uses the ids from the last rush response, not from the widget
                        // callbacks.
                        mPresenter.getData(ApiConfig.SECKILL_RELEASE_STORAGE, mSeckill_info.getSeckilllog_id(), mSeckill_info.getOrder_id());
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).show();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] t) {
        // t[0] must be a RootBean. mStatus is updated before the switch, so responses to any
        // request code, ADD_ADDRESS included, change what onBackPressed sees.
        RootBean rootBean = (RootBean) t[0];
        mStatus = rootBean.getStatus();
        switch (requestCode) {
            // 确认下单数据
            case ApiConfig.SECKILL_CONFIRM_ORDER:
                final ConfirmOrderBean confirmOrderBean = (ConfirmOrderBean) rootBean.getData();
                // Status "-1" shows the server message and closes with RESULT_OK before any view
                // is touched.
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, confirmOrderBean.getMessage());
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                mAddress_info = confirmOrderBean.getAddress_info();
                if (mAddress_info != null) {
                    mLlLocationControl.setVisibility(View.VISIBLE);
                    mFlLocationEmpty.setVisibility(View.GONE);
                    mTvName.setText(mAddress_info.getAddress_realname());
                    mTvPhone.setText(mAddress_info.getAddress_phone());
                    // When getAddress_show is 0, both location views are hidden and the location
                    // text is not set.
                    if (mAddress_info.getAddress_show() == 0) {
                        mTvLocationText.setVisibility(View.GONE);
                        mTvLocation.setVisibility(View.GONE);
                    } else {
                        mTvLocationText.setVisibility(View.VISIBLE);
                        mTvLocation.setVisibility(View.VISIBLE);
                        mTvLocation.setText(mAddress_info.getArea_info() + "   " + mAddress_info.getAddress_detail());
                    }
                    // The buy button background marks whether an address exists; the click handler
                    // still checks mAddress_info itself.
                    mTvBuy.setBackground(getResources().getDrawable(R.drawable.shape_45_main));
                } else {
                    mTvBuy.setBackground(getResources().getDrawable(R.drawable.shape_45_cccccc));
                    mFlLocationEmpty.setVisibility(View.VISIBLE);
                    mLlLocationControl.setVisibility(View.GONE);
                }
                mSeckillgoods_info = confirmOrderBean.getSeckillgoods_info();
                // Only the first image is loaded, and only when the list is non-null and
                // non-empty.
                if (mSeckillgoods_info.getGoods_image() != null && mSeckillgoods_info.getGoods_image().size() > 0) {
                    ImageLoader.loadImage(this, (String) mSeckillgoods_info.getGoods_image().get(0), mImgCommodity, 0);
                }
                mTvCommodityInf.setText(mSeckillgoods_info.getGoods_name());
                // The currency sign follows the description; for example, a description "A" with
                // price "9.9" shows "A￥" and "9.9", and the original price shows as description,
                // "￥", then price, as in "B￥59".
                mTvSeckillText.setText(mSeckillgoods_info.getSeckill_price_desc() + "￥");
                mTvSeckillPrice.setText(mSeckillgoods_info.getSeckill_price());
                mTvOriginalPrice.setText(mSeckillgoods_info.getGoods_price_desc() + "￥" + mSeckillgoods_info.getGoods_price());
                break;
            // 抢购
            case ApiConfig.SECKILL_COMMODITY_RUSH:
                final SeckillCommodityBean seckillCommodityBean = (SeckillCommodityBean) rootBean.getData();
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, seckillCommodityBean.getMessage());
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                // The status string must parse as an integer here, since Integer.parseInt throws
                // NumberFormatException otherwise. "-1" never reaches this line because it
                // returned above.
                mPushToPurchasWidget.setVisibility(View.VISIBLE);
                mSeckill_info = seckillCommodityBean.getSeckill_info();
                mPushToPurchasWidget.setData(this, Integer.parseInt(rootBean.getStatus()), mSeckillgoods_info, mSeckill_info, mTimer);
                break;
            // 支付
            case ApiConfig.SECKILL_COMMODITY_PAY:
                final PaymentInfBean paymentInfBean = (PaymentInfBean) rootBean.getData();
                // "1001" is tested before "-1", and both leave the screen open. Any other status
                // opens PaymentActivity with the payment data.
                if ("1001".equals(rootBean.getStatus())) {
                    Common.showToast(activityContext, "已抢完，下次快点哦");
                    return;
                } else if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, paymentInfBean.getMessage());
                    return;
                }
                Intent intentPay = new Intent(this, PaymentActivity.class);
                intentPay.putExtra("PAYMENT_INF", paymentInfBean);
                startActivity(intentPay);
                break;
            case ApiConfig.ADD_ADDRESS:
                // An ADD_ADDRESS response stops and drops the held countdown.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable t) {
        // A confirm-order failure shows the retry view. Rush and pay failures only toast, with a
        // network message for IOException and a general one otherwise. Other request codes are
        // ignored.
        switch (requestCode) {
            case ApiConfig.SECKILL_CONFIRM_ORDER:
                // 显示网络错误的界面
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case ApiConfig.SECKILL_COMMODITY_RUSH:
            case ApiConfig.SECKILL_COMMODITY_PAY:
                if (t instanceof IOException) {
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initData and stops the countdown so it cannot tick after
        // the screen is gone.
        unregisterReceiver(mReceiver);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 自定义广播
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A string switch on the action; both registered actions fall through to finish
            // without setting a result.
            switch (intent.getAction()) {
                case "PAY_VIP_SUCCEED":
                case "PAYMENT_BACK_HOME":
                    finish();
                    break;
            }
        }
    }

}
