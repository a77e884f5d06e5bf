// Stand-in for the Tencent GDT ad SDK, which Maven Central doesn't serve: ad error (never produced by this stand-in).
package com.qq.e.comm.util;

public class AdError {
    public int getErrorCode() {
        return 0;
    }

    public String getErrorMsg() {
        return "";
    }
}
