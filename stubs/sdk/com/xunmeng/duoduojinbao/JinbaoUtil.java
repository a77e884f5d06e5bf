// Stand-in for Pinduoduo Jinbao, which Maven Central doesn't serve: opens nothing (PinDuoDuoHelper calls it only when the Pinduoduo app is installed).
package com.xunmeng.duoduojinbao;

public class JinbaoUtil {

    public static void openPdd(String url, String backScheme) {
    }
}
