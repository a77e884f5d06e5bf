// Stand-in for the Kuaishou ad SDK, which Maven Central doesn't serve: SDK entry point; init always succeeds.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context, SdkConfig config) {
        KsInitCallback callback = config.initCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess());
        }
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
