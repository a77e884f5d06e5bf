// Stand-in for the Pangle/CSJ (ByteDance) ad SDK, which Maven Central doesn't serve: privacy switches the app hands to the SDK.
package com.bytedance.sdk.openadsdk;

public interface TTCustomController {
    boolean isCanUseLocation();

    boolean isCanUsePhoneState();

    boolean isCanUseWriteExternal();
}
