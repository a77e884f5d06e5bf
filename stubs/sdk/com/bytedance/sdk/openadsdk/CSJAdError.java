// Stand-in for the Pangle/CSJ (ByteDance) ad SDK, which Maven Central doesn't serve: load/render error of a splash ad (never produced by this stand-in).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    public int getCode() {
        return 0;
    }

    public String getMsg() {
        return "";
    }
}
