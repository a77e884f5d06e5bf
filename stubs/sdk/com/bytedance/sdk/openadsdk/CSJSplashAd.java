// Stand-in for the Pangle/CSJ (ByteDance) ad SDK, which Maven Central doesn't serve: a loaded splash ad; its view is a blank FrameLayout.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CSJSplashAd {
    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        splashView = new FrameLayout(context);
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(splashView);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onSplashAdShow(this));
        handler.post(() -> listener.onSplashAdClose(this, 0));
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
