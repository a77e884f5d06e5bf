/*
 * Hosts a web page in a WebViewEx and exposes a JavaScript bridge named "android" through which
 * the page drives native features: reward-video ads, WeChat sharing and binding, a red-packet
 * popup, a notification check, login and a membership purchase. initData picks the start URL from
 * either a VIEW link's url query parameter or the WEBVIEW_URL extra, loads it, adds the bridge and
 * wires the overlay widgets' listeners. Bridge calls post their view work with runOnUiThread, and
 * results go back to the page through evaluateJavascript calls to page functions. Pricing and
 * order results arrive in onResponse and onError keyed by ApiConfig method ids, while a receiver
 * registered in initData and unregistered in onDestroy pushes login, share, bind and payment
 * outcomes into the page.
 */
package com.zenrinix.store.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.bean.PayBean;
import com.zenrinix.store.bean.PaymentInfBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.ShareBean;
import com.zenrinix.store.bean.WeChatPaySignBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.AdHelper;
import com.zenrinix.store.sdk.AliPay;
import com.zenrinix.store.sdk.WeChatHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.PreventShakeUtils;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.BackDredgeMemberWidget;
import com.zenrinix.store.widget.DredgeMemberPayWidget;
import com.zenrinix.store.widget.DredgeMemberSucceedWidget;
import com.zenrinix.store.widget.OpenRedPacketWeight;
import com.zenrinix.store.widget.ShareWidget;
import com.zenrinix.store.widget.WebViewEx;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;

public class WebViewMethodActivity extends BaseMvpActivity<RootModel> {

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_webview_method;
    }

    @BindView(R.id.webview_ex)
    WebViewEx mWebViewEx;
    @BindView(R.id.share_widget)
    ShareWidget mShareWidget;
    @BindView(R.id.dredge_member_succeed)
    DredgeMemberSucceedWidget mDredgeMemberSucceed;
    @BindView(R.id.dredge_member_pay)
    DredgeMemberPayWidget mDredgeMemberPayWidget;
    @BindView(R.id.open_red_packet)
    OpenRedPacketWeight openRedPacket;
    @BindView(R.id.back_dredge_member)
    BackDredgeMemberWidget mBackDredgeMemberWidget;
    private IWXAPI mWxapi;
    private WebView mWebView;
    /**
     * Last share or task payload parsed from the page; makeTask, shareWeChat and the WeChat share
     * listener all read it, and the listener shows a toast instead of sharing while it is null.
     */
    private ShareBean mShareBean;
    /**
     * Set by shareWeChat so that the next SHARE_WECHAT_SUCCEED broadcast is consumed without
     * reporting finishTask(3); shares opened by makeTask type 3 leave it false and so are
     * reported.
     */
    private boolean isShare = false;
    private String mUrl;
    /**
     * Channel name picked in the pay widget, kept until the order response arrives so onResponse
     * can choose the payment SDK.
     */
    private String mPayChannelName;
    /**
     * Comes from the WEBVIEW_VIP_TAG extra; when true, a PAY_VIP_SUCCEED broadcast also shows the
     * success widget.
     */
    private boolean mTag;
    /**
     * Ad configs parsed from preferences in initData; each stays null when its stored string is
     * empty and is passed on as it is.
     */
    private AdBean mAdVideoBean;
    private AdBean mAdFeedBean;
    private MyBroadcastReceiver mReceiver;

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initStatusBarColor() {
        // Below API 23 nothing is changed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        StatusBarUtil.StatusBarLightMode(this);
        // The receiver is registered before the page loads so that outcomes arriving while the
        // page is open reach it; onDestroy unregisters this same instance.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WECHAT_BIND_SUCCEED");
        intentFilter.addAction("SHARE_WECHAT_SUCCEED");
        intentFilter.addAction("LOGIN_IN_SUCCEED");
        intentFilter.addAction("PAY_VIP_SUCCEED");
        mReceiver = new MyBroadcastReceiver();
        activityContext.registerReceiver(mReceiver, intentFilter);
        String adVideoData = SharePersistent.getInstance().getPerference(activityContext, "RED_PACKET__VIDEO_AD");
        String adFeedData = SharePersistent.getInstance().getPerference(activityContext, "RED_PACKET_FEED_AD");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(adVideoData)) {
            mAdVideoBean = gson.fromJson(adVideoData, AdBean.class);
        }
        if (!TextUtils.isEmpty(adFeedData)) {
            mAdFeedBean = gson.fromJson(adFeedData, AdBean.class);
        }
        mWxapi = WeChatHelper.getWXAPI(activityContext, "YOUR_WECHAT_APP_ID");
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            // With a VIEW intent and no data the activity closes at once; otherwise mUrl is set
            // only when the url parameter starts with BaseUrl followed by a slash, so a value like
            // BaseUrl + "x/page" is rejected and mUrl stays null, and mTag stays false on this
            // path.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri data = intent.getData();
                if (data == null) {
                    finish();
                    return;
                } else {
                    // Only the app's own pages open from a link: they get the bridge and the token.
                    String url = data.getQueryParameter("url");
                    if (url != null && url.startsWith(NetConfig.BaseUrl + "/")) {
                        mUrl = url;
                    }
                }
            } else {
                // Every other start reads the URL and the VIP flag from extras, with the flag
                // defaulting to false.
                mUrl = intent.getStringExtra("WEBVIEW_URL");
                mTag = intent.getBooleanExtra("WEBVIEW_VIP_TAG", false);
            }
        }
        Common.showLog("mUrl:" + mUrl);
        mShareWidget.hideHintTitle();
        mWebViewEx.loadUrl(this, mUrl);
        mWebView = mWebViewEx.getWebView();
        // Page calls such as window.android.makeTask(...) land on JavascriptInterfaceClass.
        mWebView.addJavascriptInterface(new JavascriptInterfaceClass(), "android");
        // Cancelling the popup also calls the page's closeRedPacketPop so the page state matches;
        // the returned value is only logged.
        openRedPacket.setOnClickOnCancelButton(new OpenRedPacketWeight.onClickOnCancelButton() {
            @Override
            public void onClick() {
                openRedPacket.setVisibility(View.GONE);
                mWebView.evaluateJavascript("javascript:closeRedPacketPop()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Common.showLog(value);
                    }
                });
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
            public void onClick(int tag) {
                if (mShareBean != null) {
                    // Tags 0 and 1 are passed through as the last argument of WeChatShareWebUrl;
                    // any other tag does nothing.
                    if (tag == 0) {
                        WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi, mShareBean.getUrl(),
                                mShareBean.getTitle(), mShareBean.getContent(), mShareBean.getImage(), 0);
                    } else if (tag == 1) {
                        WeChatHelper.WeChatShareWebUrl(activityContext, mWxapi, mShareBean.getUrl(),
                                mShareBean.getTitle(), mShareBean.getContent(), mShareBean.getImage(), 1);
                    }
                } else {
                    Common.showToast(activityContext, "当先时段分享已达上限，请稍后再来");
                }
            }
        });
        // The pay widget is lifted above the navigation bar by its height; the cast requires the
        // widget's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDredgeMemberPayWidget.getLayoutParams();
        layoutParams.bottomMargin = Common.getNavigationBarHeight(activityContext);
        mDredgeMemberPayWidget.setLayoutParams(layoutParams);
        mBackDredgeMemberWidget.setOnClickWaiveDredgeMember(new BackDredgeMemberWidget.onClickWaiveDredgeMember() {
            @Override
            public void onClick() {
                mBackDredgeMemberWidget.setVisibility(View.GONE);
                finish();
            }
        });
        mBackDredgeMemberWidget.setOnClickDredgeMember(new BackDredgeMemberWidget.onClickDredgeMember() {
            @Override
            public void onClick() {
                mBackDredgeMemberWidget.setVisibility(View.GONE);
                mDredgeMemberPayWidget.setVisibility(View.VISIBLE);
                // Opens the pay widget and requests pricing; onResponse fills it with the result.
                mPresenter.getData(ApiConfig.DREDGE_MEMBER, "1");
            }
        });
        mDredgeMemberPayWidget.setClickClose(new DredgeMemberPayWidget.onClickClose() {
            @Override
            public void onClick() {
                mDredgeMemberPayWidget.setVisibility(View.GONE);
            }
        });
        mDredgeMemberPayWidget.setOnClickPay(new DredgeMemberPayWidget.onClickPay() {
            @Override
            public void onClick(String channelId, String channelName, String price) {
                // The name is stored before the check so onResponse can route the order; the order
                // is submitted only when both channel id and price are non-empty, always under
                // SUBMIT_ORDER_ALIPAY, with the SDK chosen later by name.
                mPayChannelName = channelName;
                if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(price)) {
                    mPresenter.getData(ApiConfig.SUBMIT_ORDER_ALIPAY, price, channelId, "");
                }
            }
        });
        mDredgeMemberSucceed.setOnClickDredgeMember(new DredgeMemberSucceedWidget.onClickDredgeMemberSucceed() {
            @Override
            public void onClick() {
                mDredgeMemberSucceed.setVisibility(View.GONE);
                finish();
            }
        });
    }

    @Override
    public void onError(int method, Throwable e) {
        // Only the two membership requests report errors: an IOException shows the network
        // message, anything else the generic one, and other method ids are ignored.
        if (method == ApiConfig.SUBMIT_ORDER_ALIPAY || method == ApiConfig.DREDGE_MEMBER) {
            if (e instanceof IOException) {
                Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
            } else {
                Common.showToast(activityContext, getString(R.string.OtherException));
            }
        }
    }

    @Override
    public void onResponse(int method, Object[] objects) {
        if (method == ApiConfig.SUBMIT_ORDER_ALIPAY) {
            RootBean<PayBean> rootBean = (RootBean<PayBean>) objects[0];
            PayBean payBean = rootBean.getData();
            // A status of "-1" means failure: the message from the data is shown and no payment is
            // started.
            if (TextUtils.equals("-1", rootBean.getStatus())) {
                Common.showToast(activityContext, payBean.getMessage());
                return;
            }
            String content = payBean.getContent();
            // For the first channel name the content is handed to AliPay as an order string; for
            // the second it is parsed as JSON into a WeChatPaySignBean; any other name only gets a
            // toast.
            if (TextUtils.equals("支付宝", mPayChannelName)) {
                AliPay.getAliPay().requestAliPay(content, this);
            } else if (TextUtils.equals("微信支付", mPayChannelName)) {
                WeChatPaySignBean weChatPaySignBean = new Gson().fromJson(content, WeChatPaySignBean.class);
                WeChatHelper.WeChatPay(this, WeChatHelper.getWXAPI(activityContext, "YOUR_WECHAT_APP_ID"), weChatPaySignBean);
            } else {
                Common.showToast(activityContext, "暂未开通该支付方式，可升级到最新版本试试");
            }
        } else if (method == ApiConfig.DREDGE_MEMBER) {
            RootBean<PaymentInfBean> rootBean = (RootBean<PaymentInfBean>) objects[0];
            PaymentInfBean paymentInfBean = rootBean.getData();
            // On failure the widget keeps whatever visibility it already had, which may be visible
            // when the back prompt opened it.
            if (TextUtils.equals("-1", rootBean.getStatus())) {
                Common.showToast(activityContext, paymentInfBean.getMessage());
            } else {
                mDredgeMemberPayWidget.setData(this, paymentInfBean);
                mDredgeMemberPayWidget.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first closes an open overlay through onBackPressed, then walks the web
        // history, then finishes; returning true keeps super from also handling it. The success
        // widget is not checked, so while it shows, back moves the page.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mShareWidget.getVisibility() == View.VISIBLE || openRedPacket.getVisibility() == View.VISIBLE
                        || mDredgeMemberPayWidget.getVisibility() == View.VISIBLE
                        || mBackDredgeMemberWidget.getVisibility() == View.VISIBLE) {
                    onBackPressed();
                } else if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // One overlay is closed per press, in this fixed order: share, red packet, pay, back
        // prompt.
        if (mShareWidget.getVisibility() == View.VISIBLE) {
            mShareWidget.setVisibility(View.GONE);
        } else if (openRedPacket.getVisibility() == View.VISIBLE) {
            openRedPacket.setVisibility(View.GONE);
        } else if (mDredgeMemberPayWidget.getVisibility() == View.VISIBLE) {
            mDredgeMemberPayWidget.setVisibility(View.GONE);
        } else if (mBackDredgeMemberWidget.getVisibility() == View.VISIBLE) {
            mBackDredgeMemberWidget.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mWebView = null;
        } catch (Exception e) {
            Common.showLog(e.getMessage());
        }
        // Matches the registration in initData; unregisterReceiver throws IllegalArgumentException
        // for a receiver that was never registered.
        unregisterReceiver(mReceiver);
    }

    /**
     * Methods of this class are called from the page, not on the UI thread, so view changes are
     * posted with runOnUiThread; goBack, backHome and useRights only finish the activity.
     */
    class JavascriptInterfaceClass {
        @JavascriptInterface
        public void goBack() {
            finish();
        }

        @JavascriptInterface
        public void bindWechat() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WeChatHelper.WeChatAuth();
                }
            });
        }

        /**
         * The payload is parsed on the bridge thread, then jump_type decides: 2 and 5 play a
         * reward video with mAdVideoBean and, when it ends, hide the loading view and call
         * finishTask with the type, for example finishTask(5); 3 opens the share sheet, whose
         * success broadcast reports finishTask(3); other types do nothing.
         */
        @JavascriptInterface
        public void makeTask(String message) {
            Common.showLog("makeTask:" + message);
            Gson gson = new Gson();
            mShareBean = gson.fromJson(message, ShareBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mShareBean.getJump_type() == 2) {
                        activityContext.showLoading();
                        // A repeat call caught by isFastDoubleClick returns before a second ad is
                        // requested.
                        if (PreventShakeUtils.isFastDoubleClick()) {
                            return;
                        }
                        AdHelper.requestRewardVideoAd(activityContext, mAdVideoBean, new AdHelper.onAdHelperCallBack() {
                            @Override
                            public void onFinishTask() {
                                activityContext.hideLoading();
                                // The type is read from mShareBean when the ad ends, so a later
                                // makeTask or shareWeChat call before that changes the reported
                                // value.
                                mWebView.evaluateJavascript("javascript:finishTask(" + mShareBean.getJump_type() + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        Common.showLog("onFinishTask()" + value);
                                    }
                                });
                            }
                        });
                    } else if (mShareBean.getJump_type() == 3) {
                        mShareWidget.setVisibility(View.VISIBLE);
                    } else if (mShareBean.getJump_type() == 5) {
                        activityContext.showLoading();
                        if (PreventShakeUtils.isFastDoubleClick()) {
                            return;
                        }
                        AdHelper.requestRewardVideoAd(activityContext, mAdVideoBean, new AdHelper.onAdHelperCallBack() {
                            @Override
                            public void onFinishTask() {
                                activityContext.hideLoading();
                                mWebView.evaluateJavascript("javascript:finishTask(" + mShareBean.getJump_type() + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        Common.showLog("onFinishTask()" + value);
                                    }
                                });
                            }
                        });
                    }
                }
            });
        }

        @JavascriptInterface
        public void shareWeChat(String message) {
            // Set before parsing so the matching share broadcast is swallowed rather than reported
            // as a task.
            isShare = true;
            Common.showLog("shareWeChat:" + message);
            Gson gson = new Gson();
            mShareBean = gson.fromJson(message, ShareBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mShareWidget.setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void openRedPacket(String type) {
            Common.showLog("openRedPacket:" + type);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openRedPacket.setVisibility(View.VISIBLE);
                    // The page's type string and the feed ad config are passed to the animation
                    // unchanged.
                    openRedPacket.startAnim(activityContext, mAdFeedBean, type);
                }
            });
        }

        @JavascriptInterface
        public void isOpenNotification() {
            // When notifications are off, a dialog offers the system settings and the page gets no
            // callback; when on, the page is told through finishOpenNotification(true).
            if (!Common.isNotificationEnabled(activityContext)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Common.builder(activityContext).setTitle("您还没有打开通知提醒，无法成功提醒到您").setMessage("请在系统设置中开启")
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
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.evaluateJavascript("javascript:finishOpenNotification(true)", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Common.showLog(value);
                            }
                        });
                    }
                });
            }
        }

        @JavascriptInterface
        public void backHome() {
            finish();
        }

        @JavascriptInterface
        public void openLogin() {
            // Login completes through the LOGIN_IN_SUCCEED broadcast, which pushes token and
            // member id into the page.
            Common.startLoginActivity(activityContext, 0);
        }

        @JavascriptInterface
        public void openTaskWall() {
            startActivity(new Intent(activityContext, TaskWallActivity.class));
        }

        @JavascriptInterface
        public void useRights() {
            finish();
        }

        @JavascriptInterface
        public void showDredgeMemberPay() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The pay widget appears only once onResponse receives pricing without a "-1"
                    // status.
                    mPresenter.getData(ApiConfig.DREDGE_MEMBER, "1");
                }
            });
        }

        @JavascriptInterface
        public void memberBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The prompt's buttons either finish the activity or move on to the pay
                    // widget.
                    mBackDredgeMemberWidget.setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void dredgeMember() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new instance opens the member URL with the VIP flag set, so a payment
                    // success there shows the success widget.
                    Intent intent = new Intent(activityContext, WebViewMethodActivity.class);
                    intent.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                    intent.putExtra("WEBVIEW_VIP_TAG", true);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Maps each broadcast action from initData to a page function, so the page learns of outcomes
     * from other screens or SDK callbacks.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "WECHAT_BIND_SUCCEED":
                    mWebView.evaluateJavascript("javascript:bindWechatSucceed()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Common.showLog(value);
                        }
                    });
                    break;
                case "SHARE_WECHAT_SUCCEED":
                    // The share sheet is always hidden; only shares not started by shareWeChat
                    // report finishTask(3).
                    mShareWidget.setVisibility(View.GONE);
                    if (isShare) {
                        isShare = false;
                        return;
                    }
                    mWebView.evaluateJavascript("javascript:finishTask(3)", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Common.showLog(value);
                        }
                    });
                    break;
                case "LOGIN_IN_SUCCEED":
                    // Token and member id from preferences are inserted into single-quoted
                    // JavaScript strings, giving calls such as getToken('abc').
                    mWebView.evaluateJavascript("javascript:getToken('" + SharePersistent.getInstance().getPerference(activityContext, "TOKEN") + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Common.showLog(value);
                        }
                    });
                    mWebView.evaluateJavascript("javascript:getMemberId('" + SharePersistent.getInstance().getPerference(activityContext, "MEMBER_ID") + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Common.showLog(value);
                        }
                    });
                    break;
                case "PAY_VIP_SUCCEED":
                    // After payment the pay widget closes and the page gets the member id again;
                    // the success widget shows only when mTag is true.
                    mDredgeMemberPayWidget.setVisibility(View.GONE);
                    mWebView.evaluateJavascript("javascript:getMemberId('" + SharePersistent.getInstance().getPerference(activityContext, "MEMBER_ID") + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Common.showLog(value);
                        }
                    });
                    if (mTag) {
                        mDredgeMemberSucceed.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }
}
