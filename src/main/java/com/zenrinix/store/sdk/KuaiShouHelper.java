/*
 * Wraps the Kuaishou ad SDK for three ad kinds: an interstitial shown as soon as it loads, a feed
 * ad handed back to the caller, and a rewarded video shown as soon as its result arrives.
 * initKSSDK must run first, but only requestInterstitialAd checks the static initSdk flag before
 * loading. All state is static, so isAdRequesting, the cached interstitial and isFinish are shared
 * by every instance. Interstitial steps are also reported to MobclickAgent as ad_sdk events with
 * an ad_type label. Outcomes reach the caller through the small listener interfaces declared here.
 */
package com.zenrinix.store.sdk;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.utils.Common;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:  快手工具类
 */
public class KuaiShouHelper {
    /**
     * Set true right after KsAdSDK.init returns, regardless of whether onSuccess or onFail later
     * fires.
     */
    public static boolean initSdk = false;
    /**
     * Reset to false at the start of requestRewardAd and set true only in onRewardVerify, so it
     * reflects the current reward video.
     */
    public static boolean isFinish = false;//奖励任务是否完成

    public static void initKSSDK(Context context){
        // debug follows NetConfig.DEBUG; the init callback only logs the result and does not
        // change initSdk.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("示例应用")
                .showNotification(true) // 展示通知栏
                .debug(NetConfig.DEBUG) // 是否开启debug
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        Common.showLog("快手初始化成功");
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        Common.showLog("快手初始化失败 错误码"+code+"错误信息"+msg);
                    }
                })
                .build());

        initSdk = true;
    }

    /**
     * onClosed fires from the interstitial's onAdClosed and onError from a failed load; neither
     * fires when the load returns an empty list.
     */
    public interface onRequestKSTableScreen{
        void onClosed();
        void onError();
    }

    /**
     * Makes requestInterstitialAd return at once when called again while a load is pending;
     * onError and onInterstitialAdLoad both clear it.
     */
    private static boolean isAdRequesting = false;//是否正在请求广告
    /**
     * Cleared at the start of each request and filled with the first loaded ad, which
     * showInterstitialAd then reads.
     */
    private static KsInterstitialAd mKsInterstitialAd;
    /**
     * Returns silently, without calling the callback, while a load is pending or before initKSSDK
     * has run.
     */
    public void requestInterstitialAd(BaseActivity context,String id, onRequestKSTableScreen callback){
        if (isAdRequesting)
            return;

        if (!initSdk)
            return;

        isAdRequesting = true;

        mKsInterstitialAd = null;
        Map<String, Object> params = new HashMap<>();
        params.put("ad_type","快手插屏_请求");
        MobclickAgent.onEventObject(context, "ad_sdk", params);
        // id is parsed with Long.parseLong, so it must be a decimal number or a
        // NumberFormatException is thrown.
        KsScene scene = new KsScene.Builder(Long.parseLong(id))
                .setBackUrl("ksad://returnback")
                .build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener(){

            @Override
            public void onError(int code, String msg) {
                // Cleared before reporting, so the caller's onError can start a new request.
                isAdRequesting = false;
                Common.showLog("快手插屏广告请求失败"+code+msg);

                Map<String, Object> params = new HashMap<>();
                params.put("ad_type","快手插屏_请求失败");
                MobclickAgent.onEventObject(context, "ad_sdk", params);
                callback.onError();
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                // Cleared on every load result, including an empty list; an empty list produces no
                // callback and no event.
                isAdRequesting = false;

                if (adList != null && adList.size() > 0){
                    mKsInterstitialAd = adList.get(0);

                        Common.showLog("快手插屏广告请求成功");
                        // Shown with video sound off; the success event is recorded after
                        // showInterstitialAd returns.
                        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(false).build();
                        showInterstitialAd(context, config, callback);

                    Map<String, Object> params = new HashMap<>();
                    params.put("ad_type","快手插屏_请求成功");
                    MobclickAgent.onEventObject(context, "ad_sdk", params);
                }
            }
        });
    }

    /**
     * Attaches the interaction listener before calling showInterstitialAd, so show, click and
     * close events reach it; with no cached ad it only logs.
     */
    private static void showInterstitialAd(BaseActivity context,KsVideoPlayConfig config,onRequestKSTableScreen callback){
        if (mKsInterstitialAd != null) {
            mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("ad_type","快手插屏_点击");
                    MobclickAgent.onEventObject(context, "ad_sdk", params1);
                }

                @Override
                public void onAdShow() {
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("ad_type","快手插屏_曝光成功");
                    MobclickAgent.onEventObject(context, "ad_sdk", params1);
                }

                // The only interstitial callback that reaches the caller; onPageDismiss and
                // onSkippedAd log the same ad_type label but do not call onClosed.
                @Override
                public void onAdClosed() {
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("ad_type","快手插屏_点击跳过");
                    MobclickAgent.onEventObject(context, "ad_sdk", params1);
                    callback.onClosed();
                }


                @Override
                public void onPageDismiss() {
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("ad_type","快手插屏_点击跳过");
                    MobclickAgent.onEventObject(context, "ad_sdk", params1);
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                }

                @Override
                public void onVideoPlayEnd() {
                }

                @Override
                public void onVideoPlayStart() {
                }

                @Override
                public void onSkippedAd() {
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("ad_type","快手插屏_点击跳过");
                    MobclickAgent.onEventObject(context, "ad_sdk", params1);
                }
            });

            mKsInterstitialAd.showInterstitialAd(context, config);
        } else {
            Common.showLog("暂无可用插屏广告，请等待缓存加载或者重新刷新");
        }
    }

    public interface onRequestFeedAd{
        void onError();
        void onAdLoadSucceed(KsFeedAd ad);
    }

    /**
     * Requests one feed ad for the numeric adCode; this path does not check initSdk or
     * isAdRequesting.
     */
    public void requestFeedAd(String adCode,onRequestFeedAd callback){
        KsScene scene = new KsScene.Builder(Long.parseLong(adCode))
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // 加载失败的回调
                Common.showLog("快手信息流广告请求失败 code="+code+"   msg="+msg);
                callback.onError();
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // 加载成功的回调
                Common.showLog("快手信息流广告请求成功");
                // A null or empty list returns here without calling either callback, so the caller
                // receives no signal.
                if (list==null||list.size()==0)
                    return;

                // The caller receives the ad before the interaction listener is set; every
                // listener method is empty.
                callback.onAdLoadSucceed(list.get(0));
                list.get(0).setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        // 广告被点击的回调
                    }

                    @Override
                    public void onAdShow() {
                        // 广告展示的回调
                    }

                    @Override
                    public void onDislikeClicked() {
                        // 广告不喜欢回调
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        // 下载提示框弹出的回调
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        // 下载提示框消失的回调
                    }
                });
            }
        });
    }

    public interface onRequestRewardAd{
        void onFinishTask();
        void onError();
        void onSucceed();
    }
    /**
     * Loads and immediately shows a rewarded video; the caller hears onError on load failure,
     * onSucceed when the result arrives, and onFinishTask once the reward is verified.
     */
    public void requestRewardAd(BaseActivity activity, String positionId, onRequestRewardAd callback){
        // Reset here so a reward verified for an earlier video does not count for this one.
        isFinish = false;
        KsScene scene = new KsScene.Builder(Long.parseLong(positionId))
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                callback.onError();
                Common.showLog("快手激励视频广告请求失败"+code+msg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // Only logs; showing happens in onRewardVideoResult.
                Common.showLog("快手激励视频广告数据缓存成功");
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                // Called before the list is checked, so onSucceed fires even when no ad is usable
                // and nothing is shown.
                callback.onSucceed();
                Common.showLog("快手激励视频广告数据请求成功");
                //加载激励视频广告成功的回调
                if (list!=null&&list.size()>0){
                    KsRewardVideoAd mKsRewardVideoAd = list.get(0);
                    // Listeners are attached and the ad is shown only when the first entry is
                    // non-null and isAdEnable returns true.
                    if (mKsRewardVideoAd != null && mKsRewardVideoAd.isAdEnable()){

                        //监听视频广告播放回调
                        mKsRewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
                            @Override
                            public void onAdClicked(KsInnerAd ad) {
                                Common.showLog("快手激励视频广告点击"+ad.getType());
                            }

                            @Override
                            public void onAdShow(KsInnerAd ad) {
                                Common.showLog("快手激励视频广告曝光"+ad.getType());
                            }
                        });
                        //监听激励视频广告的回调
                        mKsRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            //激励视频播放结束
                            public void onVideoPlayEnd() {
                                Common.showLog("onVideoPlayEnd");
                            }

                            @Override
                            //激励视频播放出错
                            public void onVideoPlayError(int what, int extra) {
                                Common.showLog("onVideoPlayError code"+what+"--extra"+extra);
                            }

                            @Override
                            //激励视频开始播放
                            public void onVideoPlayStart() {
                                Common.showLog("onVideoPlayStart");
                            }

                            @Override
                            //激励视频跳过
                            public void onVideoSkipToEnd(long playDuration) {
                                Common.showLog("onVideoSkipToEnd");
                                // A skip before onRewardVerify shows a toast; isFinish stays false
                                // and onFinishTask is not called here.
                                if (!isFinish){
                                    Common.showToast(activity,"视频必须看完才可以获得机会哦！",1);
                                    isFinish = false;
                                }
                            }

                            @Override
                            //获得激励
                            public void onRewardVerify() {
                                Common.showLog("onRewardVerify");
                                // Marks the task done before calling onFinishTask, so a later skip
                                // callback shows no toast.
                                isFinish = true;
                                callback.onFinishTask();
                            }

                            @Override
                            public void onPageDismiss() {
                                Common.showLog("onPageDismiss");
                            }

                            @Override
                            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                                Common.showLog("onRewardStepVerify"+taskType);
                            }

                            @Override
                            public void onExtraRewardVerify(int extraRewardType) {
                                Common.showLog("onExtraRewardVerify");
                            }

                            @Override
                            public void onAdClicked() {
                                Common.showLog("onAdClicked");
                            }
                        });

                        // Plays in portrait, since showLandscape is false.
                        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                                .showLandscape(false)
                                .build();
                        mKsRewardVideoAd.showRewardVideoAd(activity, config);
                    }
                }
            }
        });
    }
}
