// Stand-in for alibcextend's Taobao authorization callback (Maven Central doesn't serve the library).
package com.randy.alibcextend.auth;

public interface AuthCallback {
    void onSuccess(String accessToken, String expireTime);

    void onError(String code, String msg);
}
