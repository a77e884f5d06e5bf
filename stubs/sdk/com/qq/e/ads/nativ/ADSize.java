// Stand-in for the Tencent GDT ad SDK, which Maven Central doesn't serve: requested ad size.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
