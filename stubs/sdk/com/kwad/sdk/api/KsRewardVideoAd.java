// Stand-in for the Kuaishou ad SDK, which Maven Central doesn't serve: a loaded reward video ad; showing it reports video played, reward verified, page dismissed.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    /**
     * This is always true in this stub. In the real SDK it reports whether the loaded ad can still
     * be shown.
     */
    public boolean isAdEnable() {
        return true;
    }

    /**
     * The listener is dropped, so this stub never reports an inner ad. The real SDK sends inner-ad
     * clicks and shows to it.
     */
    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onVideoPlayStart());
        handler.post(() -> listener.onVideoPlayEnd());
        handler.post(() -> listener.onRewardVerify());
        handler.post(() -> listener.onPageDismiss());
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
