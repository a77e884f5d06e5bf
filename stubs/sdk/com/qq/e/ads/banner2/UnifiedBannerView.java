// Stand-in for the Tencent GDT ad SDK, which Maven Central doesn't serve: banner ad view, left blank; loadAD reports received, then exposed.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onADReceive());
        handler.post(() -> listener.onADExposure());
    }
}
