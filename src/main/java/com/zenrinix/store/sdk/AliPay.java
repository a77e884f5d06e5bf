/*
 * Runs an Alipay payment through PayTask.payV2 on a background thread, then handles the result on
 * a Handler. What happens next depends on which kind of activity started the payment. One shared
 * instance keeps the last activity and pay type in fields, and each requestAliPay call overwrites
 * them before the handler reads them.
 */
package com.zenrinix.store.sdk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.zenrinix.store.activity.OrderActivity;
import com.zenrinix.store.activity.PaymentActivity;
import com.zenrinix.store.activity.PaymentResultActivity;
import com.zenrinix.store.activity.PrepaidRefillAffirmOrderActivity;
import com.zenrinix.store.activity.PrepaidRefillResultActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.PayResult;
import com.zenrinix.store.utils.SharePersistent;

import java.util.Map;

public class AliPay {
    private final int ALI_PAY_FLAG = 1;
    /**
     * volatile, together with the double null check in getAliPay, keeps another thread from seeing
     * a partly built instance.
     */
    private static volatile AliPay aliPay;
    private BaseActivity activity;
    private int type = 0;

    public static AliPay getAliPay() {
        if (aliPay == null) {
            synchronized (AliPay.class) {
                if (aliPay == null)
                    aliPay = new AliPay();
            }
        }
        return aliPay;
    }

    /**
     * The type defaults to 0. It is read back only when a PaymentActivity payment succeeds, where
     * it becomes the PAY_TYPE extra.
     */
    public void requestAliPay(String orderInfo, BaseActivity baseActivity) {
        requestAliPay(orderInfo, baseActivity, 0);
    }

    public void requestAliPay(final String orderInfo, final BaseActivity baseActivity, int type) {
        activity = baseActivity;
        this.type = type;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, so it runs on its own thread. An
                // empty orderInfo sends no message, so no result branch runs at all.
                PayTask alipay = new PayTask(baseActivity);
                if (!TextUtils.isEmpty(orderInfo)) {
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.e("------捕捉到一个小可爱------", result.toString());
                    Message msg = new Message();
                    msg.what = ALI_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALI_PAY_FLAG) {
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResult();
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    // On success the result string is parsed again as JSON to read out_trade_no.
                    // That value is passed to the result screens as PAY_RESULT_ID.
                    PayResult payResultSucceed = new Gson().fromJson(resultStatus, PayResult.class);
                    Log.e("------捕捉到一个小可爱------", "成功: " + resultStatus); // 判断resultStatus 为9000则代表支付成功
                    //如果调支付成功
                    if (activity instanceof WebViewMethodActivity || activity instanceof OrderActivity) {
                        activity.sendBroadcast(new Intent("PAY_VIP_SUCCEED"));
                        SharePersistent.getInstance().savePerference(activity, "MEMBER_RANK", "1");
                    } else if (activity instanceof PaymentActivity) {
                        activity.finish();
                        activity.sendBroadcast(new Intent("PAY_VIP_SUCCEED"));
                        Intent intent = new Intent(activity, PaymentResultActivity.class);
                        intent.putExtra("PAY_RESULT_ID", payResultSucceed.getAlipay_trade_app_pay_response().getOut_trade_no());
                        intent.putExtra("PAY_TYPE", type);
                        activity.startActivity(intent);
                    } else if (activity instanceof PrepaidRefillAffirmOrderActivity) {
                        Intent intent = new Intent(activity, PrepaidRefillResultActivity.class);
                        intent.putExtra("PAY_RESULT_ID", payResultSucceed.getAlipay_trade_app_pay_response().getOut_trade_no());
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    // “8000 ”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    Log.e("------捕捉到一个小可爱------", "失败: " + payResult);
                    // Only the prepaid refill confirmation screen is told about a failure, through
                    // the PAY_FAILURE broadcast. Every other screen only gets the log line.
                    if (activity instanceof PrepaidRefillAffirmOrderActivity)
                        activity.sendBroadcast(new Intent("PAY_FAILURE"));
                }
            }
        }
    };
}
