// Stand-in for the Pangle/CSJ (ByteDance) ad SDK, which Maven Central doesn't serve: SDK constants (only the show scenes).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
