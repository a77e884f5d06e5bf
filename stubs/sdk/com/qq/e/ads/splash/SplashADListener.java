// Stand-in for the Tencent GDT ad SDK, which Maven Central doesn't serve: splash ad callbacks.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADPresent();

    void onNoAD(AdError adError);

    void onADLoaded(long expireTimestamp);

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onADExposure();
}
