// Stand-in for Alibaba Baichuan's affiliate (taoke) parameters (Maven Central doesn't serve the SDK); ignored.
package com.alibaba.alibcprotocol.param;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid) {
    }
}
