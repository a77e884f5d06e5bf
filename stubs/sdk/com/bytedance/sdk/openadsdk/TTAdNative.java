// Stand-in for the Pangle/CSJ (ByteDance) ad SDK, which Maven Central doesn't serve: ad loader; every load succeeds, with callbacks posted to the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Each load ignores its AdSlot and posts its success callbacks in a fixed order, for example load
 * then cached, where the real SDK can report onError or a fail callback.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout is never read: load success and render success are posted back to back.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        CSJSplashAd ad = new CSJSplashAd(context);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onSplashLoadSuccess(ad));
        handler.post(() -> listener.onSplashRenderSuccess(ad));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onFullScreenVideoAdLoad(ad));
        handler.post(() -> listener.onFullScreenVideoCached(ad));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        // There is always exactly one ad, whatever count the AdSlot asked for.
        List<TTNativeExpressAd> ads = Collections.singletonList(new TTNativeExpressAd(context));
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeExpressAdLoad(ads));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        TTRewardVideoAd ad = new TTRewardVideoAd();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onRewardVideoAdLoad(ad));
        handler.post(() -> listener.onRewardVideoCached(ad));
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
