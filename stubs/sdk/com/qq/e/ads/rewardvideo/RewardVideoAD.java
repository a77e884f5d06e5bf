// Stand-in for the Tencent GDT ad SDK, which Maven Central doesn't serve: reward video ad; showing it plays nothing and reports shown, complete, reward, closed.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onADLoad());
        handler.post(() -> listener.onVideoCached());
    }

    public boolean isValid() {
        return true;
    }

    public void showAD() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onADShow());
        handler.post(() -> listener.onADExpose());
        handler.post(() -> listener.onVideoComplete());
        handler.post(() -> listener.onReward(new HashMap<>()));
        handler.post(() -> listener.onADClose());
    }
}
