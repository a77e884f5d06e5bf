/*
 * Wraps the WeChat Open SDK to send authorization, payment and share requests, and routes a
 * successful payment response back to the screen that started it. Every WeChatPay overload funnels
 * into the five-argument version, which keeps the calling activity, order number and pay type in
 * static fields. onWXResp later reads those fields to decide whether to broadcast, save the member
 * rank or open a result screen, so a payment call must come before its response, and each new
 * payment replaces the saved state. The share methods wrap text, a webpage or a local image in a
 * WXMediaMessage and send it with a timestamped transaction id. Webpage shares build and send
 * their message on a background thread because the thumbnail may be downloaded.
 */
package com.zenrinix.store.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.activity.OrderActivity;
import com.zenrinix.store.activity.PaymentActivity;
import com.zenrinix.store.activity.PaymentResultActivity;
import com.zenrinix.store.activity.PrepaidRefillAffirmOrderActivity;
import com.zenrinix.store.activity.PrepaidRefillResultActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.WeChatPaySignBean;
import com.zenrinix.store.utils.BitmapTools;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.SharePersistent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WeChatHelper {
    /**
     * Edge length in pixels of share thumbnails: webpage thumbnails are scaled to it and local
     * image thumbnails are requested at it.
     */
    private static final int THUMB_SIZE = 108;
    /**
     * Written only when a payment request is actually sent; onWXResp forwards it to the result
     * screen.
     */
    private static String paySn; // 订单号
    /**
     * Held statically until the next WeChatPay call; onWXResp picks its post-payment action from
     * this object's runtime class.
     */
    private static BaseActivity activityContext;
    private static int type; // 支付类型

    /**
     * Every call builds a new API object for the given app id instead of reusing one.
     */
    public static IWXAPI getWXAPI(Context context, String WECHAT_APP_ID) {
        return WXAPIFactory.createWXAPI(context, WECHAT_APP_ID);
    }

    /**
     * Sends an authorization request with the user-info scope through an API object built on the
     * application context.
     */
    public static void WeChatAuth() {
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        IWXAPI mWXAPI = getWXAPI(MyApp.context, "YOUR_WECHAT_APP_ID");
        if (mWXAPI == null) {
            return;
        }
        mWXAPI.sendReq(req);
    }

    /**
     * 微信支付
     */
    public static void WeChatPay(BaseActivity mContext, IWXAPI mWXAPI, WeChatPaySignBean bean) {
        // Delegates with an empty order number; that overload then adds pay type 0.
        WeChatPay(mContext, mWXAPI, bean, "");
    }

    /**
     * 微信支付
     *
     * @param type     支付类型
     */
    public static void WeChatPay(BaseActivity mContext, IWXAPI mWXAPI, WeChatPaySignBean bean, int type) {
        // Delegates with an empty order number and keeps the given type.
        WeChatPay(mContext, mWXAPI, bean, "", type);
    }

    /**
     * 微信支付
     *
     * @param paySn    订单号
     */
    public static void WeChatPay(BaseActivity mContext, IWXAPI mWXAPI, WeChatPaySignBean bean, String paySn) {
        // Pay type defaults to 0.
        WeChatPay(mContext, mWXAPI, bean, paySn, 0);
    }

    /**
     * 实现微信支付模块
     *
     * @param paySn    订单号
     * @param type     支付类型
     */
    public static void WeChatPay(BaseActivity mContext, IWXAPI mWXAPI, WeChatPaySignBean bean, String paySn, int type) {
        // Without an API object nothing is stored, so onWXResp still sees the previous call's
        // activity.
        if (mWXAPI == null) {
            return;
        }
        // Recorded before the install check, so even a call that stops at the toast replaces the
        // activity that onWXResp will act on.
        activityContext = mContext;

        if (!mWXAPI.isWXAppInstalled()) {
            Common.showToast(mContext, "请先安装微信APP");
            return;
        }
        // Order number and type are saved only once the request is about to be sent.
        WeChatHelper.paySn = paySn;

        WeChatHelper.type = type;

        // Each field, including the precomputed sign, is copied unchanged from the bean.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getMch_id();
        req.prepayId = bean.getPrepay_id();
        req.packageValue = bean.getPackageName();
        req.nonceStr = bean.getNonce_str();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        mWXAPI.sendReq(req);
    }

    /**
     * 微信文本分享
     */
    public static void WeChatShareText(IWXAPI mWXAPI, String text, int sen) {
        if (mWXAPI == null) {
            return;
        }
        // 初始化一个 WXTextObject 对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The description repeats the shared text.
        msg.description = text;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // sen selects the target scene and is passed through as given.
        req.scene = sen;
        mWXAPI.sendReq(req);
    }

    public static void WeChatShareWebUrl(final BaseActivity mContext, final IWXAPI mWXAPI, final String webpageUrl, final String title, final String description, final int sen) {
        WeChatShareWebUrl(mContext, mWXAPI, webpageUrl, title, description, "", sen);
    }

    /**
     * 微信分享链接
     */
    public static void WeChatShareWebUrl(final BaseActivity mContext, final IWXAPI mWXAPI, final String webpageUrl, final String title, final String description, final String url, final int sen) {
        if (mWXAPI == null) {
            return;
        }

        // The network thumbnail download cannot run on Android's main thread, so the whole message
        // is built and sent from a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 初始化一个WXWebpageObject对象
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = webpageUrl;
                // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage(webpage);

                msg.title = title;
                msg.description = description;

                // Title and description are cut to their first 100 characters, so a 130-character
                // title keeps characters 0 to 99.
                if (msg.title != null && msg.title.length() > 100) {
                    msg.title = msg.title.substring(0, 100);
                }

                if (msg.description != null && msg.description.length() > 100) {
                    msg.description = msg.description.substring(0, 100);
                }
                // 没有图片地址时使用应用图标作为缩略图
                if (TextUtils.isEmpty(url)) {
                    Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                    msg.thumbData = Common.bmpToByteArray(thumb, true);
                } else {
                    try {
                        // An IOException from opening or reading the URL is caught below and
                        // leaves thumbData unset, so the share is still sent without a thumbnail.
                        URL iconUrl = new URL(url);
                        InputStream in = iconUrl.openStream();
                        Bitmap thumb;
                        try {
                            // decodeStream returns null for data it cannot decode, which also
                            // leaves thumbData unset.
                            thumb = BitmapFactory.decodeStream(in);
                        } finally {
                            // The stream is closed even if decoding throws.
                            in.close();
                        }
                        // Scaled to 108x108 regardless of aspect ratio. The source bitmap is
                        // recycled once a separate scaled copy exists.
                        if (thumb != null) {
                            Bitmap bmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                            // createScaledBitmap can return the same object when no scaling is
                            // needed, so the source is recycled only when a separate copy exists.
                            if (bmp != thumb) {
                                thumb.recycle();
                            }
                            msg.thumbData = Common.bmpToByteArray(bmp, true);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = sen;
                mWXAPI.sendReq(req);
            }
        }).start();
    }

    /**
     * Shares a local image file. When WeChat passes checkVersionValid and Android is 7.0 or later,
     * the path is replaced by a FileProvider content URI string that WeChat is allowed to read.
     */
    public static void WeChatShareWebImage(BaseActivity mContext, IWXAPI mWXAPI, String imagePath, int sen) {
        if (mWXAPI == null) {
            return;
        }
        // 本地图片路径
        if (checkVersionValid(mContext, mWXAPI)) {
            if (checkAndroidNotBelowN()) {
                //适配Android7.0，将图片文件转换成Uri格式进行分享
                imagePath = getFileUri(mContext, new File(imagePath));
            }
        }

        WXImageObject imgObj = new WXImageObject();
        // 设置本地图片路径
        imgObj.setImagePath(imagePath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.title = "整点买";

        // Loaded from imagePath after any URI rewrite, and attached only when a live, unrecycled
        // bitmap comes back.
        Bitmap thumbBmp = BitmapTools.getBitmap(imagePath, THUMB_SIZE, THUMB_SIZE);
        if (null != thumbBmp && !thumbBmp.isRecycled()) {
            msg.thumbData = Common.bmpToByteArray(thumbBmp, true, 30);
        }

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = sen;
        mWXAPI.sendReq(req);
    }

    /**
     * 判断微信版本是否支持api
     */
    public static boolean checkVersionValid(Context mContext, IWXAPI mWXAPI) {
        // Compares the API level that the installed WeChat reports against a fixed minimum.
        return mWXAPI.getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * 是否为 Android 7.0 及以上
     */
    public static boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static String getFileUri(Context mContext, File file) {
        if (file != null && file.exists()) {
            // The authority string must match a FileProvider the app declares, and the read grant
            // lets the WeChat package open the resulting URI.
            Uri uri = FileProvider.getUriForFile(mContext, "com.zenrinix.store.FileProvider", file);
            mContext.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        // A null or missing file yields null.
        return null;
    }

    private static String buildTransaction(final String type) {
        // Appends the current millisecond time, so type "img" at time 12345 gives "img12345"; a
        // null type yields just the time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Acts only on errCode 0, so any other code, including a cancel, is ignored. The branch is
     * chosen by the class of the activity saved by the last WeChatPay call, and if that class
     * matches none of them, nothing happens.
     */
    public void onWXResp(BaseResp mResp) {
        if (mResp == null) {
            return;
        }
        if (mResp.errCode == 0) {
            if (activityContext instanceof WebViewMethodActivity ||
                    activityContext instanceof OrderActivity) {
                // Web and order screens stay open: they receive a broadcast and the member rank
                // preference is set to "1".
                activityContext.sendBroadcast(new Intent("PAY_VIP_SUCCEED"));
                SharePersistent.getInstance().savePerference(activityContext, "MEMBER_RANK", "1");
            } else if (activityContext instanceof PaymentActivity) {
                // The payment screen is finished before the result screen is started with the
                // saved order number and pay type.
                activityContext.finish();
                activityContext.sendBroadcast(new Intent("PAY_VIP_SUCCEED"));
                // 跳转至支付结果页面
                Intent intent = new Intent(activityContext, PaymentResultActivity.class);
                intent.putExtra("PAY_RESULT_ID", paySn);
                intent.putExtra("PAY_TYPE", type);
                activityContext.startActivity(intent);
            } else if (activityContext instanceof PrepaidRefillAffirmOrderActivity) {
                // The refill result screen receives only the order number, not the pay type.
                Intent intent = new Intent(activityContext, PrepaidRefillResultActivity.class);
                intent.putExtra("PAY_RESULT_ID", paySn);
                activityContext.startActivity(intent);
                activityContext.finish();
            }
        }
    }

}
