// Stand-in for the Tencent GDT ad SDK, which Maven Central doesn't serve: interstitial ad callbacks.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError adError);

    void onVideoCached();

    void onADExposure();

    void onADClicked();

    void onADOpened();

    void onADClosed();

    void onADLeftApplication();

    void onRenderSuccess();

    void onRenderFail();
}
