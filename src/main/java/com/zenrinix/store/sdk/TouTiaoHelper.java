/*
 * Wraps the ad SDK behind one static init step and four request methods. Each request builds an
 * AdSlot, creates a TTAdNative for the given activity and reports back through one of the nested
 * callback interfaces. init must run first and sets the static init flag, which only
 * showTableScreen checks before requesting. The full-screen and reward requests show the ad as
 * soon as it loads, while the banner and native requests hand the ad, or its rendered view, back
 * to the caller. Full-screen steps are also sent to MobclickAgent as "ad_sdk" events keyed by
 * "ad_type", and reward progress lives in the shared static isFinish flag.
 */
package com.zenrinix.store.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenrinix.store.MyApp;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.EasyPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日头条广告
 */
public class TouTiaoHelper {

    public static int REQUEST_TIME = 5000;
    /**
     * Becomes true once TTAdSdk.init has been called and nothing in this class resets it;
     * showTableScreen is the only method here that reads it as a guard.
     */
    public static boolean init;
    /**
     * Shared by every reward video this class loads: cleared when an ad loads, set when a verified
     * reward arrives, and read when the video is skipped to decide whether to warn the user.
     * Because it is static, overlapping reward ads would overwrite each other's state.
     */
    public static boolean isFinish;


    /**
     * Must be called before any request. The config enables texture-view playback, notification
     * prompts and multi-process support, and debug mode follows NetConfig.DEBUG.
     */
    public static void init(Context context) {
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId("5304017")
                        .useTextureView(true)
                        .appName("整点买")
                        .titleBarTheme(1)
                        .allowShowNotify(true)//是否允许sdk展示通知栏提示
                        .debug(NetConfig.DEBUG)
                        .directDownloadNetworkType(4, 5, 3, 6)
                        .supportMultiProcess(true)//是否支持多进程
                        .customController(new TTCustomController() {
                            // Each permission answer is recomputed whenever the SDK calls it,
                            // against MyApp.context rather than the context passed to init, so a
                            // permission granted later is reported without re-initialising.
                            @Override
                            public boolean isCanUseLocation() {
                                //仅在已授予定位权限时允许sdk使用地理位置信息
                                return EasyPermissions.hasPermissions(MyApp.context, "android.permission.ACCESS_FINE_LOCATION");
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                //仅在已授予电话状态权限时允许sdk使用手机硬件参数
                                return EasyPermissions.hasPermissions(MyApp.context, "android.permission.READ_PHONE_STATE");
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                //仅在已授予存储权限时允许sdk写外部存储
                                return EasyPermissions.hasPermissions(MyApp.context, "android.permission.WRITE_EXTERNAL_STORAGE");
                            }
                        })
                        .build());
        // The flag is set only after TTAdSdk.init returns; if init throws, it stays false and
        // showTableScreen keeps returning early.
        init = true;
    }


    /**
     * 今日头条插屏广告
     */
    public void showTableScreen(final BaseActivity context, String adCodeId, final onRequestTTTableScreen onRequestTTTableScreen) {
        // Without prior init the request is dropped silently: no event is logged and no callback
        // fires, so the caller never hears back.
        if (!init)
            return;
        // Logged before the load starts, so every attempt is counted once even if neither load
        // callback later runs.
        Map<String, Object> eventObj = new HashMap<>();
        eventObj.put("ad_type", "头条插屏_请求");
        MobclickAgent.onEventObject(context, "ad_sdk", eventObj);
        // A fresh TTAdNative is created per call, bound to the activity that will also show the
        // ad.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次请求为实时加载
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the SDK code and message are logged and a failure event is recorded,
                // then onError is called; onClosed is never called on this path.
                Common.showLog("头条插屏广告请求失败 code=" + code + "错误信息" + message);
                Map<String, Object> eventObj = new HashMap<>();
                eventObj.put("ad_type", "头条插屏_请求失败");
                MobclickAgent.onEventObject(context, "ad_sdk", eventObj);
                onRequestTTTableScreen.onError();
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Common.showLog("头条插屏广告请求成功");
                // onDestroy is handed the loaded ad right after load, before the listeners are
                // attached and before the ad is shown.
                onRequestTTTableScreen.onDestroy(ad);
                Map<String, Object> eventObj = new HashMap<>();
                eventObj.put("ad_type", "头条插屏_请求成功");
                MobclickAgent.onEventObject(context, "ad_sdk", eventObj);
                // Show, click, close and skip each log an "ad_sdk" event; only closing calls back
                // to the caller.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Map<String, Object> eventObj = new HashMap<>();
                        eventObj.put("ad_type", "头条插屏_曝光成功");
                        MobclickAgent.onEventObject(context, "ad_sdk", eventObj);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Map<String, Object> eventObj = new HashMap<>();
                        eventObj.put("ad_type", "头条插屏_点击");
                        MobclickAgent.onEventObject(context, "ad_sdk", eventObj);
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onAdClose() {
                        Map<String, Object> eventObj = new HashMap<>();
                        eventObj.put("ad_type", "头条插屏_关闭");
                        MobclickAgent.onEventObject(context, "ad_sdk", eventObj);
                        // onClosed is the caller's only end-of-ad signal; the skip handler below
                        // logs an event but does not call it.
                        onRequestTTTableScreen.onClosed();
                    }


                    //视频跳过回调
                    @Override
                    public void onSkippedVideo() {
                        Map<String, Object> eventObj = new HashMap<>();
                        eventObj.put("ad_type", "头条插屏_关闭");
                        MobclickAgent.onEventObject(context, "ad_sdk", eventObj);
                    }
                });
                // Every download callback is empty, so download progress for the ad is not
                // reported anywhere.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
                // Shown at once in the same activity with the GAME_GIFT_BONUS scene and the third
                // argument left null; listeners are attached first so the show and close events
                // are not missed.
                ad.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }


    /**
     * 今日头条banner广告
     */
    public void requestBannerAd(final BaseActivity activity, final FrameLayout adContainer, final onRequestBannerAd onRequestBannerAd) {
        // The code id is fixed here rather than passed in. The accepted size is the container's
        // current pixel size converted to dp by Common.px2Dp; a container that has not been laid
        // out yet reports 0 for both.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("949960357")
                .setSupportDeepLink(true)
                .setAdCount(1) // 请求广告数量
                .setExpressViewAcceptedSize(Common.px2Dp(activity, adContainer.getWidth()), Common.px2Dp(activity, adContainer.getHeight()))//期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次请求为预加载
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Common.showLog("头条banne广告请求失败 code=" + code + "错误信息" + message);
                onRequestBannerAd.onError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Common.showLog("头条banne广告请求成功");
                // A null or empty list returns without calling either callback, so the caller gets
                // neither onError nor onAdLoadSucceed.
                if (ads == null || ads.size() == 0)
                    return;
                TTNativeExpressAd mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Common.showLog("头条banne广告渲染失败 " + "msg=" + msg + "  ----code=" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Common.showLog("头条banne广告渲染成功");
                        // The container is cleared before adding the rendered view, so a second
                        // render replaces the old banner instead of stacking views.
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                    }
                });
                // Called right after the listener is attached, before any render outcome. This
                // method never calls render itself, so whether the banner appears depends on what
                // the caller does with the ad.
                onRequestBannerAd.onAdLoadSucceed(mTTAd);
            }
        });
    }


    /**
     * 今日头条信息流广告
     */
    public void requestNativeAd(final BaseActivity activity, String codeId, final FrameLayout layout, final onRequestNativeAd nativeAd) {
        // Only the width comes from the layout; the height is passed as 0. The layout is not
        // modified here, and the rendered view goes back through onAdLoadSucceed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) // 请求广告数量
                .setExpressViewAcceptedSize(Common.px2Dp(activity, layout.getWidth()), 0)//期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次请求为实时加载
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                nativeAd.onError();
                Common.showLog("头条信息流广告请求失败 code=" + code + "错误信息" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Common.showLog("头条信息流广告请求成功");
                // As with the banner, a null or empty list fires no callback at all.
                if (ads == null || ads.size() == 0)
                    return;
                // Only the first ad is used, matching the ad count of 1 requested above.
                final TTNativeExpressAd ad = ads.get(0);
                if (ad != null) {
                    ad.render();
                }
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Common.showLog("头条信息流广告展示" + type);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Common.showLog("头条信息流广告渲染失败" + msg + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Common.showLog("头条信息流广告渲染成功");
                        // Only a successful render reaches the caller. A render failure is just
                        // logged, so onError covers load failures alone.
                        nativeAd.onAdLoadSucceed(view);
                    }
                });
            }
        });
    }


    /**
     * 今日头条激励视频
     */
    public void requestRewardVideoAd(final BaseActivity context, String adCodeId, final onRequestTTRewardVideoAd onRequestTTRewardVideoAd) {
        // Loads one reward video with an empty user id and, on success, shows it immediately in
        // the given activity.
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(
                new AdSlot.Builder()
                        .setCodeId(adCodeId)//视频广告位id
                        .setUserID("") //用户id
                        .setOrientation(1)//期望视频的播放方向
                        .setAdLoadType(TTAdLoadType.LOAD)//标注此次请求为实时加载
                        .build(), new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Common.showLog("头条激励视频请求失败 code=" + code + "错误信息" + message);
                        onRequestTTRewardVideoAd.onError();
                    }

                    @Override
                    public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                        Common.showLog("头条激励视频请求成功");
                        // onSucceed fires on load, before the video is shown or watched; a
                        // completed watch is reported separately through onFinishTask.
                        onRequestTTRewardVideoAd.onSucceed();
                        // Cleared before the listener is attached and the video is shown, so a
                        // reward from an earlier video cannot suppress this video's skip warning.
                        isFinish = false;
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdVideoBarClick() {
                            }

                            @Override
                            public void onAdClose() {
                                Common.showLog("onAdClose");
                            }

                            @Override
                            public void onVideoComplete() {
                                Common.showLog("onVideoComplete");
                            }

                            @Override
                            public void onVideoError() {

                            }

                            // Left empty; rewards are acted on only in onRewardArrived.
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onRewardArrived(boolean rewardVerify, int rewardAmount, Bundle rewardBundle) {
                                Common.showLog("onVideoComplete" + rewardVerify);
                                // Only a verified reward counts. isFinish is set before
                                // onFinishTask so the skip handler sees it, and an unverified
                                // arrival changes nothing.
                                if (rewardVerify) {
                                    isFinish = true;
                                    onRequestTTRewardVideoAd.onFinishTask();
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                Common.showLog("onSkippedVideo");
                                // The toast shows only if this video's reward has not been
                                // verified; isFinish is cleared when each video loads.
                                if (!isFinish) {
                                    Common.showToast(context, "视频必须看完才可以获得机会哦！", 1);
                                    isFinish = false;
                                }
                            }

                        });
                        // Shown as soon as it loads, after the listener is attached so that no
                        // reward or skip event is missed.
                        ad.showRewardVideoAd(context);
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd cachedAd) {

                    }

                });
    }


    /**
     * Callbacks for requestRewardVideoAd: onError on load failure, onSucceed on load, and
     * onFinishTask only when a verified reward arrives.
     */
    public interface onRequestTTRewardVideoAd {

        void onError();

        void onSucceed();

        void onFinishTask();
    }


    /**
     * Callbacks for showTableScreen: onDestroy receives the ad just after load, onClosed fires on
     * close, and onError fires on load failure. None fires when init has not run.
     */
    public interface onRequestTTTableScreen {

        void onClosed();

        void onDestroy(TTFullScreenVideoAd ad);

        void onError();
    }

    /**
     * Callbacks for requestBannerAd. onAdLoadSucceed receives the ad object before rendering,
     * while the rendered view is placed into the container by this class.
     */
    public interface onRequestBannerAd {

        void onError();

        void onAdLoadSucceed(TTNativeExpressAd ad);
    }

    /**
     * Callbacks for requestNativeAd. onAdLoadSucceed receives the rendered view rather than the ad
     * object.
     */
    public interface onRequestNativeAd {

        void onError();

        void onAdLoadSucceed(View view);
    }
}
