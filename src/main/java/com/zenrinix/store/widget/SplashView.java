/*
 * Shows a splash-screen ad and works through an ordered chain of ad providers until one displays
 * or the chain runs out. setData reads the AdBean type and starts one of three loaders, and each
 * loader renders into the container from initView. Every load failure calls setData again with the
 * bean from getAds_serial, so the beans form a linked fallback list that ends in null. The
 * OnSplashDspListener gets finish when the chain runs out, when an ad is closed or skipped, or
 * when display fails. Each step also sends an "ad_sdk" event through MobclickAgent with an ad_type
 * label.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.utils.Common;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述:开屏页
 */
public class SplashView extends LinearLayout {

    /**
     * Receives finish when the splash flow is over. It may be null, so every call site checks it
     * first, and it must be set before setData for an empty chain to be reported.
     */
    private OnSplashDspListener listener;

    //开屏广告显示容器
    private FrameLayout mSplashContainer;

    //广告请求超时时间(毫秒)
    private int REQUEST_TIME = 3500;

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors all lead here, so the layout is inflated and bound once whichever
     * constructor the framework uses.
     */
    public SplashView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated with attachToRoot false and then added explicitly. The container
        // is taken from it here because the TTAdNative and SplashAD loaders render into this
        // field.
        View view = LayoutInflater.from(getContext()).
                inflate(R.layout.v_splash, this, false);

        //广告显示容器
        mSplashContainer = view.findViewById(R.id.splash_container);

        addView(view);
    }

    /**
     * Starts the ad for one node of the fallback chain: type 1 uses KsLoadManager, type 2 uses
     * TTAdNative and type 3 uses SplashAD. A null bean means the chain is used up, and finish is
     * called. A bean of any other type starts nothing and calls no listener. For example, a type-2
     * bean whose successor is a type-3 bean with a null successor tries TTAdNative, then SplashAD,
     * then finishes.
     */
    public void setData(BaseActivity context, AdBean adBean, int margin) {
        if (adBean == null) {
            if (listener != null) {
                listener.finish();
            }
        } else {
            if (adBean.getType() == 1) {
                showKSTSplashAd(context, adBean, margin);
            } else if (adBean.getType() == 2) {
                showTouTiaoSplashAd(context, adBean, margin);
            } else if (adBean.getType() == 3) {
                showGDTSplashAd(context, adBean, margin);
            }
        }
    }

    /**
     * 头条开屏广告
     */
    public void showTouTiaoSplashAd(BaseActivity context, AdBean adBean, int margin) {
        Map<String, Object> tanxiao = new HashMap<>();
        tanxiao.put("ad_type", "头条开屏_请求");
        MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
        // The express view is sized in dp and the image in px, both as the full display minus
        // margin. For example, a display 2340 px tall with a margin of 240 gives an image height
        // of 2100 px, while the dp height subtracts the converted margin.
        float width = Common.px2Dp(context, Common.getDisplayWidth(context));
        int screenWidth = Common.getDisplayWidth(context);
        int screenHeight = Common.getDisplayHeight(context) - margin;
        float height = Common.px2Dp(context, Common.getDisplayHeight(context)) - Common.px2Dp(context, margin);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adBean.getAndroid_ad_id())
                //广告期望宽、高,单位dp
                .setExpressViewAcceptedSize(width, height)
                //期望图片宽、高,单位px
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // REQUEST_TIME is passed as the load timeout in milliseconds. The ad is shown only once
        // rendering succeeds, so the load-success callback has nothing to do.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Common.showLog("头条广告请求失败" + csjAdError.getCode() + "----错误信息：" + csjAdError.getMsg());
                Map<String, Object> tanxiao = new HashMap<>();
                tanxiao.put("ad_type", "头条开屏_请求失败");
                MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
                //加载失败 请求第二家广告
                setData(context, adBean.getAds_serial(), margin);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Map<String, Object> tanxiao = new HashMap<>();
                tanxiao.put("ad_type", "头条开屏_请求成功");
                MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
                // Without a splash view there is nothing to put in the container, so the flow ends
                // at once rather than trying the next provider.
                if (csjSplashAd.getSplashView() != null) {
                    csjSplashAd.showSplashView(mSplashContainer);
                } else {
                    if (listener != null) {
                        listener.finish();
                    }
                }
                // The interaction listener is attached after showSplashView. Its close callback is
                // what ends the flow once the ad has been displayed.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Map<String, Object> tanxiao = new HashMap<>();
                        tanxiao.put("ad_type", "头条开屏_曝光成功");
                        MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Map<String, Object> tanxiao = new HashMap<>();
                        tanxiao.put("ad_type", "头条开屏_点击");
                        MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        Map<String, Object> tanxiao = new HashMap<>();
                        tanxiao.put("ad_type", "头条开屏_关闭");
                        MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
                        if (listener != null) {
                            listener.finish();
                        }

                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Common.showLog("头条广告请求失败" + csjAdError.getCode() + "----错误信息：" + csjAdError.getMsg());
                Map<String, Object> tanxiao = new HashMap<>();
                tanxiao.put("ad_type", "头条开屏_请求失败");
                MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
                //加载失败 请求第二家广告
                setData(context, adBean.getAds_serial(), margin);
            }
        }, REQUEST_TIME);
    }

    /**
     * 广点通开屏广告
     */
    public void showGDTSplashAd(BaseActivity context, AdBean adBean, int margin) {
        Map<String, Object> tanxiao = new HashMap<>();
        tanxiao.put("ad_type", "广点通开屏_请求");
        MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
        // SplashAD takes REQUEST_TIME as its fetch timeout. fetchAndShowIn below both loads the ad
        // and places it in mSplashContainer, so no callback adds views by hand.
        SplashAD splashAD = new SplashAD(context, adBean.getAndroid_ad_id(), new SplashADListener() {
            // Only records an analytics event, because fetchAndShowIn has already placed the ad.
            @Override
            public void onADPresent() {
                Map<String, Object> tanxiao = new HashMap<>();
                tanxiao.put("ad_type", "广点通开屏_错误展示");
                MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
            }

            @Override
            public void onNoAD(AdError adError) {
                Common.showLog("广点通广告请求失败" + adError.getErrorCode() + "----错误信息：" + adError.getErrorMsg());
                Map<String, Object> tanxiao = new HashMap<>();
                tanxiao.put("ad_type", "广点通开屏_请求失败");
                MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
                //加载失败 请求第二家广告
                setData(context, adBean.getAds_serial(), margin);
            }

            @Override
            public void onADLoaded(long l) {
                Common.showLog("广点通广告请求成功");
                Map<String, Object> tanxiao = new HashMap<>();
                tanxiao.put("ad_type", "广点通开屏_请求成功");
                MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
            }

            @Override
            public void onADClicked() {
                Map<String, Object> tanxiao = new HashMap<>();
                tanxiao.put("ad_type", "广点通开屏_点击");
                MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
            }

            // Countdown ticks are ignored.
            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADDismissed() {
                Map<String, Object> tanxiao = new HashMap<>();
                tanxiao.put("ad_type", "广点通开屏_关闭");
                MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
                if (listener != null) {
                    listener.finish();
                }
            }

            @Override
            public void onADExposure() {
                Map<String, Object> tanxiao = new HashMap<>();
                tanxiao.put("ad_type", "广点通开屏_曝光成功");
                MobclickAgent.onEventObject(context, "ad_sdk", tanxiao);
            }

        }, REQUEST_TIME);
        splashAD.fetchAndShowIn(mSplashContainer);
    }

    /**
     * 快手开屏广告
     */
    public void showKSTSplashAd(BaseActivity activityContext, AdBean adBean, int margin) {
        Map<String, Object> tanxiao = new HashMap<>();
        tanxiao.put("ad_type", "快手开屏_请求");
        MobclickAgent.onEventObject(activityContext, "ad_sdk", tanxiao);
        SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
        //禁止摇一摇跳转
        splashAdExtraData.setDisableShakeStatus(true);
        //传递跟开屏广告相对应的posid
        KsScene scene = new KsScene.Builder(Long.parseLong(adBean.getAndroid_ad_id())).setSplashExtraData(splashAdExtraData).build();
        // With no load manager the method returns without calling finish or moving to the next
        // bean, so the host gets no callback from this path.
        if (null == KsAdSDK.getLoadManager()) {
            return;
        }
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                Common.showLog("快手开屏⼴告请求失败 错误码：" + code + "错误信息" + msg);
                Map<String, Object> tanxiao = new HashMap<>();
                tanxiao.put("ad_type", "快手开屏_请求失败");
                MobclickAgent.onEventObject(activityContext, "ad_sdk", tanxiao);
                //加载失败 请求第二家广告
                setData(activityContext, adBean.getAds_serial(), margin);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                // A null ad is treated like a load error, and the chain moves on.
                if (ksSplashScreenAd == null) {
                    //加载失败 请求第二家广告
                    setData(activityContext, adBean.getAds_serial(), margin);
                    return;
                }
                View view = ksSplashScreenAd.getView(activityContext, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Map<String, Object> tanxiao = new HashMap<>();
                        tanxiao.put("ad_type", "快手开屏_点击");
                        MobclickAgent.onEventObject(activityContext, "ad_sdk", tanxiao);
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        Common.showLog("快手开屏⼴告显示错误 " + code + " extra " + extra);
                        if (listener != null) {
                            listener.finish();
                        }
                    }

                    @Override
                    public void onAdShowEnd() {
                        Map<String, Object> tanxiao = new HashMap<>();
                        tanxiao.put("ad_type", "快手开屏_曝光成功");
                        MobclickAgent.onEventObject(activityContext, "ad_sdk", tanxiao);
                        if (listener != null) {
                            listener.finish();
                        }
                    }

                    @Override
                    public void onAdShowStart() {
                        Common.showLog("快手开屏⼴告请求成功 ");
                        Map<String, Object> tanxiao = new HashMap<>();
                        tanxiao.put("ad_type", "快手开屏_请求成功");
                        MobclickAgent.onEventObject(activityContext, "ad_sdk", tanxiao);
                    }

                    @Override
                    public void onSkippedAd() {
                        Map<String, Object> tanxiao = new HashMap<>();
                        tanxiao.put("ad_type", "快手开屏_关闭");
                        MobclickAgent.onEventObject(activityContext, "ad_sdk", tanxiao);
                        if (listener != null) {
                            listener.finish();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }
                });
                // Looks the container up again by id inside this view instead of using the field.
                // removeAllViews clears any earlier children, so the ad view alone fills it at
                // MATCH_PARENT.
                FrameLayout mSplashContainer = findViewById(R.id.splash_container);
                mSplashContainer.removeAllViews();
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mSplashContainer.addView(view);
            }
        });
    }

    /**
     * Must be called before setData so that finish reaches the caller from every path that uses
     * it.
     */
    public void setOnSplashDspListener(OnSplashDspListener listener) {
        this.listener = listener;
    }

    /**
     * A single callback telling the host to leave the splash screen.
     */
    public interface OnSplashDspListener {
        void finish();
    }

}
