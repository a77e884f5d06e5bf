// Stand-in for the Shanyan one-key login SDK's login-result callback (Maven Central doesn't serve the SDK).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
