// Stand-in for the Tencent GDT ad SDK, which Maven Central doesn't serve: interstitial ad; loads, and when shown reports opened, exposed, closed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onADReceive());
        handler.post(() -> listener.onRenderSuccess());
    }

    public void show() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onADOpened());
        handler.post(() -> listener.onADExposure());
        handler.post(() -> listener.onADClosed());
    }
}
