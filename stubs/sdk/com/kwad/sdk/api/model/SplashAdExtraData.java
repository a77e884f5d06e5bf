// Stand-in for the Kuaishou ad SDK, which Maven Central doesn't serve: extra splash request options.
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    public void setDisableShakeStatus(boolean disable) {
    }
}
