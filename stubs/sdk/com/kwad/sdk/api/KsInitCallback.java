// Stand-in for the Kuaishou ad SDK, which Maven Central doesn't serve: SDK init result callback.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
