// Stand-in for Alibaba Baichuan's page open mode (Maven Central doesn't serve the SDK).
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Auto
}
