// Stand-in for the Kuaishou ad SDK, which Maven Central doesn't serve: ad request description; the builder ignores its settings.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public class KsScene {

    public static class Builder {
        public Builder(long posId) {
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public Builder setBackUrl(String backUrl) {
            return this;
        }

        public Builder setSplashExtraData(SplashAdExtraData extraData) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
