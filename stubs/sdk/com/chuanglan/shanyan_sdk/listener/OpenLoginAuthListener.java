// Stand-in for the Shanyan one-key login SDK's auth-page callback (Maven Central doesn't serve the SDK).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
