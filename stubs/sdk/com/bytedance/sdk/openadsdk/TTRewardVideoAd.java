// Stand-in for the Pangle/CSJ (ByteDance) ad SDK, which Maven Central doesn't serve: a loaded reward video ad; showing it plays nothing and reports shown, complete, reward, closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdShow());
        handler.post(() -> listener.onVideoComplete());
        handler.post(() -> listener.onRewardVerify(true, 1, "", 0, ""));
        handler.post(() -> listener.onRewardArrived(true, 1, new Bundle()));
        handler.post(() -> listener.onAdClose());
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean rewardVerify, int rewardAmount, Bundle rewardBundle);

        void onSkippedVideo();
    }
}
