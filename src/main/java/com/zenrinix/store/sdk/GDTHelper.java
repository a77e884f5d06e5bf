/*
 * Wraps the GDT ad SDK for interstitial, native express, banner and rewarded video ads. Each SDK
 * listener is turned into a small callback interface of success, error and close or reward.
 * Interstitial events are also counted through Umeng's MobclickAgent as ad_sdk events with an
 * ad_type label. The interstitial and rewarded video objects live in fields so their listeners can
 * show them once loaded, so each new request on an instance replaces the previous object. isFinish
 * is static, shared by every instance, and records whether the current rewarded video has granted
 * its reward.
 */
package com.zenrinix.store.sdk;

import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.utils.Common;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//广点通广告封装类
public class GDTHelper {
    /**
     * Reset when a rewarded request starts, set on reward and read on close. Because it is static,
     * overlapping rewarded requests share this one flag.
     */
    public static boolean isFinish = false;
    /**
     * Assigned only after the listener is built. For that reason onADReceive reads it through the
     * field and checks it for null.
     */
    private UnifiedInterstitialAD iDropAd;
    private RewardVideoAD mRewardVideoAD;

    /**
     * Logs a request event, builds a listener that shows the ad as soon as it is received, then
     * starts loading. onNoAD reports onError and onADClosed reports onClosed.
     */
    public void showTableScreen(final BaseActivity activityContext, String adId, final onRequestGDTTableScreen onRequestGDTTableScreen) {
        Map<String, Object> map = new HashMap<>();
        map.put("ad_type", "广点通插屏_请求");
        MobclickAgent.onEventObject(activityContext, "ad_sdk", map);
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                if (iDropAd != null) {
                    iDropAd.show();
                }
                Map<String, Object> map = new HashMap<>();
                map.put("ad_type", "广点通插屏_请求成功");
                MobclickAgent.onEventObject(activityContext, "ad_sdk", map);
            }

            @Override
            public void onNoAD(AdError adError) {
                Common.showLog("广点通插屏广告请求失败" + adError.getErrorCode());
                Map<String, Object> map = new HashMap<>();
                map.put("ad_type", "广点通插屏_请求失败");
                MobclickAgent.onEventObject(activityContext, "ad_sdk", map);
                onRequestGDTTableScreen.onError();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADExposure() {
                Map<String, Object> map = new HashMap<>();
                map.put("ad_type", "广点通插屏_曝光成功");
                MobclickAgent.onEventObject(activityContext, "ad_sdk", map);
            }

            @Override
            public void onADClicked() {
                Map<String, Object> map = new HashMap<>();
                map.put("ad_type", "广点通插屏_点击");
                MobclickAgent.onEventObject(activityContext, "ad_sdk", map);
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADClosed() {
                Map<String, Object> map = new HashMap<>();
                map.put("ad_type", "广点通插屏_关闭");
                MobclickAgent.onEventObject(activityContext, "ad_sdk", map);
                onRequestGDTTableScreen.onClosed();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };
        // The listener must exist before this constructor, which is why it is created above and
        // shows the ad through the field.
        iDropAd = new UnifiedInterstitialAD(activityContext, adId, listener);
        iDropAd.loadAD();
    }

    /**
     * Callbacks for the interstitial. AdHelper uses onError to move to the fallback bean.
     */
    public interface onRequestGDTTableScreen {
        void onError();

        void onClosed();
    }

    /**
     * Requests one native express ad of adSize and hands only the first returned view to the
     * caller, who adds it to a container and renders it.
     */
    public void requestNativeExpressAD(BaseActivity activity, ADSize adSize, String adId, final onNativeExpressAD onNativeExpressAD) {
        NativeExpressAD mADManager = new NativeExpressAD(activity, adSize, adId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Common.showLog("广点通信息流广告加载成功");
                // A null or empty list returns without calling either callback, so the caller
                // neither shows an ad nor falls back.
                if (list == null || list.size() == 0) {
                    return;
                }
                onNativeExpressAD.onAdLoadSucceed(list.get(0));
            }

            @Override
            public void onNoAD(AdError adError) {
                Common.showLog("广点通信息流广告请求失败 code=" + adError.getErrorCode() + "==message =" + adError.getErrorMsg());
                onNativeExpressAD.onError();
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
            }
        }); //列表广告
        // Exactly one ad is requested, so at most one view is ever passed on.
        mADManager.loadAD(1); //广告加载数量
    }

    public interface onNativeExpressAD {
        void onAdLoadSucceed(NativeExpressADView ad);

        void onError();
    }

    /**
     * Creates a banner view and starts loading it. Load success is only logged and never reported
     * to the caller.
     */
    public void requestBannerAd(BaseActivity activity, String adId, final onUnifiedBannerAD onUnifiedBannerAD) {
        UnifiedBannerView bv = new UnifiedBannerView(activity, adId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Common.showLog("广点通banner广告请求失败 code=" + adError.getErrorCode() + "==message =" + adError.getErrorMsg());
                onUnifiedBannerAD.onError();
            }

            @Override
            public void onADReceive() {
                Common.showLog("广点通banner广告请求成功");
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        bv.loadAD();
        // The view is handed over right after loadAD starts, before any result. The caller
        // receives it even if onNoAD later reports onError.
        onUnifiedBannerAD.onAdLoadSucceed(bv);
    }

    public interface onUnifiedBannerAD {
        void onAdLoadSucceed(UnifiedBannerView ad);

        void onError();
    }

    /**
     * Loads a rewarded video and shows it as soon as it loads. Only the reward reports task
     * completion to the caller.
     */
    public void requestRewardVideoAd(final BaseActivity activityContext, String adId, final onRequestRewardVideoAd onRequestRewardVideoAd) {
        // Cleared first so a reward from an earlier video cannot suppress this video's close
        // warning.
        isFinish = false;
        mRewardVideoAD = new RewardVideoAD(activityContext, adId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // onSucceed fires on load, before the ad is shown, and AdHelper uses it to hide
                // its loading indicator. If isValid is false, the ad is never shown and no error
                // is reported.
                onRequestRewardVideoAd.onSucceed();
                Common.showLog("广点通激励视频加载成功");
                if (mRewardVideoAD.isValid()) {
                    mRewardVideoAD.showAD();
                }
            }

            @Override
            public void onVideoCached() {
                Common.showLog("onVideoCached");
            }

            @Override
            public void onADShow() {
                Common.showLog("onADShow");
            }

            @Override
            public void onADExpose() {
                Common.showLog("onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> rewardInfo) {
                Common.showLog("onReward");
                // Set before onFinishTask so that a later onADClose sees the reward as earned.
                isFinish = true;
                onRequestRewardVideoAd.onFinishTask();
            }

            @Override
            public void onADClick() {
                Common.showLog("onADClick");
            }

            @Override
            public void onVideoComplete() {
                Common.showLog("onVideoComplete");
            }

            @Override
            public void onADClose() {
                Common.showLog("onADClose");
                // Closing without a reward only shows a toast. No callback reaches the caller, so
                // the task stays unfinished.
                if (!isFinish) {
                    Common.showToast(activityContext, "视频必须看完才可以获得机会哦！", 1);
                    isFinish = false;
                }
            }

            @Override
            public void onError(AdError error) {
                Common.showLog("广点通激励视频加载失败 code=" + error.getErrorCode() + "===message=" + error.getErrorMsg());
                // SDK errors report onError, which lets AdHelper try the fallback bean.
                onRequestRewardVideoAd.onError();
            }

        }, false);
        mRewardVideoAD.loadAD();
    }

    /**
     * onSucceed means loaded, onFinishTask means rewarded, and onError means the SDK reported a
     * failure.
     */
    public interface onRequestRewardVideoAd {
        void onSucceed();

        void onError();

        void onFinishTask();
    }
}
