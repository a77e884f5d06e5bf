/*
 * Debounces clicks through one static timestamp shared by all callers. Only accepted clicks move
 * it, so clicks at 0, 1000 and 1600 ms return false, true, false.
 */
package com.zenrinix.store.utils;

public class PreventShakeUtils {
    // 两次点击按钮之间的点击间隔时间（单位：毫秒）
    private static final int MIN_DELAY_TIME = 1500;

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        boolean flag = true;

        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (elapsedTime >= MIN_DELAY_TIME) {
            flag = false;
            lastClickTime = currentClickTime;
        }
        return flag;
    }
}
