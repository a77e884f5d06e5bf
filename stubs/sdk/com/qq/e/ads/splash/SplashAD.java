// Stand-in for the Tencent GDT ad SDK, which Maven Central doesn't serve: splash ad; fetchAndShowIn puts a blank view in the container and reports loaded, presented, exposed, dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onADLoaded(0L));
        handler.post(() -> {
            container.addView(new FrameLayout(container.getContext()));
            listener.onADPresent();
        });
        handler.post(() -> listener.onADExposure());
        handler.post(() -> listener.onADDismissed());
    }
}
