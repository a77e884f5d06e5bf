// Stand-in for Alibaba Baichuan's login callback (Maven Central doesn't serve the SDK).
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {
    void onSuccess(String userId, String userNick);

    void onFailure(int code, String msg);
}
