// Stand-in for the Kuaishou ad SDK, which Maven Central doesn't serve: ad loader; every load returns one ad, with callbacks posted to the main looper.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    KsLoadManager() {
    }

    /**
     * Every load method here ignores the scene and its settings, and none ever calls onError. The
     * real SDK requests ads from its server and can report an error or fewer ads.
     */
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        List<KsInterstitialAd> ads = Collections.singletonList(new KsInterstitialAd());
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onRequestResult(ads.size()));
        handler.post(() -> listener.onInterstitialAdLoad(ads));
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        List<KsFeedAd> ads = Collections.singletonList(new KsFeedAd());
        new Handler(Looper.getMainLooper()).post(() -> listener.onFeedAdLoad(ads));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onRewardVideoResult(ads));
        handler.post(() -> listener.onRewardVideoAdLoad(ads));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        KsSplashScreenAd ad = new KsSplashScreenAd();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onRequestResult(1));
        handler.post(() -> listener.onSplashScreenAdLoad(ad));
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }
}
