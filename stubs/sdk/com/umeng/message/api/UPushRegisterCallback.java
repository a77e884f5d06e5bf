// Stand-in for Umeng push's register callback (absent from the served com.umeng.umsdk:push 6.0.1).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
