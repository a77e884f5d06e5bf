// Stand-in for the Pangle/CSJ (ByteDance) ad SDK, which Maven Central doesn't serve: what TTAdSdk.getAdManager() returns.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
