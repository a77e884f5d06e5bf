// Stand-in for the Kuaishou ad SDK, which Maven Central doesn't serve: an ad shown inside a reward video (never produced by this stand-in).
package com.kwad.sdk.api;

public interface KsInnerAd {
    int getType();

    interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd ad);

        void onAdShow(KsInnerAd ad);
    }
}
