/*
 * Chooses one of three ad helpers by the AdBean type (1 KuaiShouHelper, 2 TouTiaoHelper, 3
 * GDTHelper) to show interstitial, feed and rewarded video ads. Each entry point creates a fresh
 * helper, passes it the bean's Android ad id and maps the helper's callbacks onto the caller's. On
 * any helper error the method calls itself with the bean's ads_serial bean. Beans are therefore
 * tried one after another until one loads or the chain stops. A null bean ends the chain, and a
 * type outside 1 to 3 stops it without any callback. No state is kept between calls.
 */
package com.zenrinix.store.sdk;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.utils.Common;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

//信息流、插屏、激励视频广告的统一封装
public class AdHelper {
    /**
     * Shows an interstitial for the bean and reports onClose when it is dismissed. Only the type 2
     * path forwards onDestroy, with its full-screen video ad. Example: a type 1 bean whose request
     * fails, with a type 3 bean as its ads_serial, ends up requesting a GDT interstitial through
     * the recursive onError.
     */
    public static void setTableScreenAdBean(final BaseActivity activityContext, final AdBean adBean, final onAdHelperDestroy onAdHelperDestroy) {
        // A null bean ends the fallback chain: nothing is shown and the listener is never called,
        // not even onClose.
        if (adBean == null)
            return;
        if (adBean.getType() == 1) {
            KuaiShouHelper helper = new KuaiShouHelper();
            helper.requestInterstitialAd(activityContext, adBean.getAndroid_ad_id(), new KuaiShouHelper.onRequestKSTableScreen() {
                //请求失败时改用备用广告
                @Override
                public void onError() {
                    setTableScreenAdBean(activityContext, adBean.getAds_serial(), onAdHelperDestroy);
                }

                @Override
                public void onClosed() {
                    onAdHelperDestroy.onClose();
                }
            });
        } else if (adBean.getType() == 2) {
            TouTiaoHelper helper = new TouTiaoHelper();
            helper.showTableScreen(activityContext, adBean.getAndroid_ad_id(), new TouTiaoHelper.onRequestTTTableScreen() {
                //请求失败时改用备用广告
                @Override
                public void onError() {
                    setTableScreenAdBean(activityContext, adBean.getAds_serial(), onAdHelperDestroy);
                }

                @Override
                public void onClosed() {
                    onAdHelperDestroy.onClose();
                }

                @Override
                public void onDestroy(TTFullScreenVideoAd ad) {
                    onAdHelperDestroy.onDestroy(ad);
                }
            });
        } else if (adBean.getType() == 3) {
            GDTHelper helper = new GDTHelper();
            helper.showTableScreen(activityContext, adBean.getAndroid_ad_id(), new GDTHelper.onRequestGDTTableScreen() {
                //请求失败时改用备用广告
                @Override
                public void onError() {
                    setTableScreenAdBean(activityContext, adBean.getAds_serial(), onAdHelperDestroy);
                }

                @Override
                public void onClosed() {
                    onAdHelperDestroy.onClose();
                }
            });
        }
    }

    /**
     * Fills mFlAd with one feed ad. The container's old children are removed only once a non-null
     * ad arrives, so a failed request leaves them in place while the fallback chain runs.
     */
    public static void requestFeedAd(final BaseActivity activityContext, final AdBean adBean, final FrameLayout mFlAd) {
        if (adBean == null)
            return;
        if (adBean.getType() == 1) {
            KuaiShouHelper helper = new KuaiShouHelper();
            helper.requestFeedAd(adBean.getAndroid_ad_id(), new KuaiShouHelper.onRequestFeedAd() {

                @Override
                public void onAdLoadSucceed(KsFeedAd ksFeedAd) {
                    if (ksFeedAd != null) {
                        // The old children are cleared before the parent check below. If that
                        // check fails, the container ends up empty.
                        mFlAd.removeAllViews();
                        View view = ksFeedAd.getFeedView(activityContext);
                        // addView throws if the view already has a parent, so the view is only
                        // added when it is unattached.
                        if (view != null && view.getParent() == null) {
                            mFlAd.addView(view);
                        }
                    } else
                        Common.showToast(activityContext, "请先加载广告..");
                }

                //请求失败时改用备用广告
                @Override
                public void onError() {
                    // A failed KuaiShou feed request retries the whole method with the fallback
                    // bean and the same container.
                    requestFeedAd(activityContext, adBean.getAds_serial(), mFlAd);
                }

            });
        } else if (adBean.getType() == 2) {
            TouTiaoHelper touTiaoHelper = new TouTiaoHelper();
            touTiaoHelper.requestNativeAd(activityContext, adBean.getAndroid_ad_id(), mFlAd, new TouTiaoHelper.onRequestNativeAd() {
                @Override
                public void onAdLoadSucceed(View view) {
                    if (view != null) {
                        // The cast requires mFlAd's layout params to be LinearLayout params, so
                        // mFlAd must sit inside a LinearLayout. The container is forced to 100 dp
                        // tall before the ad view goes in.
                        LinearLayout.LayoutParams lypr = (LinearLayout.LayoutParams) mFlAd.getLayoutParams();
                        lypr.height = Common.dp2px(activityContext, 100f);
                        mFlAd.setLayoutParams(lypr);
                        mFlAd.removeAllViews();
                        mFlAd.addView(view);
                    } else
                        Common.showToast(activityContext, "请先加载广告..");
                }

                @Override
                public void onError() {
                    requestFeedAd(activityContext, adBean.getAds_serial(), mFlAd);
                }
            });
        } else if (adBean.getType() == 3) {
            // Sizes the GDT ad from the container's current pixel width and height, converted to
            // dp. Before the container has been laid out, both values are 0.
            ADSize adSize = new ADSize(Common.px2Dp(activityContext, mFlAd.getWidth()), Common.px2Dp(activityContext, mFlAd.getHeight()));
            GDTHelper gdtHelper = new GDTHelper();
            gdtHelper.requestNativeExpressAD(activityContext, adSize, adBean.getAndroid_ad_id(), new GDTHelper.onNativeExpressAD() {
                @Override
                public void onAdLoadSucceed(NativeExpressADView nativeExpressADView) {
                    if (nativeExpressADView != null) {
                        mFlAd.removeAllViews();
                        mFlAd.addView(nativeExpressADView);
                        // render() is called only after the view has been added to the container.
                        nativeExpressADView.render();
                    } else
                        Common.showToast(activityContext, "请先加载广告..");
                }

                @Override
                public void onError() {
                    requestFeedAd(activityContext, adBean.getAds_serial(), mFlAd);
                }
            });
        }
    }

    /**
     * Loads and shows a rewarded video. The helper's onSucceed hides the activity's loading
     * indicator, and onFinishTask is passed on to the caller once the reward is earned.
     */
    public static void requestRewardVideoAd(final BaseActivity activityContext, final AdBean adBean, final onAdHelperCallBack onAdHelperCallBack) {
        // Unlike the other entry points, the end of the chain is reported here. The user is told
        // no video is available and the loading indicator is hidden, which also covers the case
        // where every fallback bean failed.
        if (adBean == null) {
            Common.showToast(activityContext, "没有合适的视频，待会再来吧！");
            activityContext.hideLoading();
            return;
        }
        if (adBean.getType() == 1) {
            KuaiShouHelper helper = new KuaiShouHelper();
            helper.requestRewardAd(activityContext, adBean.getAndroid_ad_id(), new KuaiShouHelper.onRequestRewardAd() {
                @Override
                public void onError() {
                    // A failed KuaiShou request moves to the fallback bean. The loading indicator
                    // stays visible until a later bean loads or the chain reaches null.
                    requestRewardVideoAd(activityContext, adBean.getAds_serial(), onAdHelperCallBack);
                }

                @Override
                public void onSucceed() {
                    activityContext.hideLoading();
                }

                @Override
                public void onFinishTask() {
                    onAdHelperCallBack.onFinishTask();
                }
            });
        } else if (adBean.getType() == 2) {
            TouTiaoHelper helper = new TouTiaoHelper();
            helper.requestRewardVideoAd(activityContext, adBean.getAndroid_ad_id(), new TouTiaoHelper.onRequestTTRewardVideoAd() {
                //请求失败时改用备用广告
                @Override
                public void onError() {
                    requestRewardVideoAd(activityContext, adBean.getAds_serial(), onAdHelperCallBack);
                }

                @Override
                public void onSucceed() {
                    activityContext.hideLoading();
                }

                @Override
                public void onFinishTask() {
                    onAdHelperCallBack.onFinishTask();
                }
            });
        } else if (adBean.getType() == 3) {
            GDTHelper helper = new GDTHelper();
            helper.requestRewardVideoAd(activityContext, adBean.getAndroid_ad_id(), new GDTHelper.onRequestRewardVideoAd() {
                //请求失败时改用备用广告
                @Override
                public void onError() {
                    requestRewardVideoAd(activityContext, adBean.getAds_serial(), onAdHelperCallBack);
                }

                @Override
                public void onSucceed() {
                    activityContext.hideLoading();
                }

                @Override
                public void onFinishTask() {
                    onAdHelperCallBack.onFinishTask();
                }
            });
        }
    }

    /**
     * Callbacks for setTableScreenAdBean. onDestroy carries a TTFullScreenVideoAd and is invoked
     * only by the type 2 branch.
     */
    public interface onAdHelperDestroy {
        void onDestroy(TTFullScreenVideoAd ad);

        void onClose();
    }

    /**
     * Receives the rewarded task completion from whichever helper served the video.
     */
    public interface onAdHelperCallBack {
        void onFinishTask();
    }
}
