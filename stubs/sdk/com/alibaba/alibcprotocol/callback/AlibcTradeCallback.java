// Stand-in for Alibaba Baichuan's trade-page callback (Maven Central doesn't serve the SDK).
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {
    void onSuccess(int code, Object msg);

    void onFailure(int code, String msg);
}
