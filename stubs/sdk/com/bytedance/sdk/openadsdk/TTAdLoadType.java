// Stand-in for the Pangle/CSJ (ByteDance) ad SDK, which Maven Central doesn't serve: request load types.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
