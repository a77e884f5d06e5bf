package com.zenrinix.store.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * @Description:状态栏工具
 */
public class StatusBarUtil {

    /**
     * 状态栏黑色字体图标（浅色状态栏）。Adds the light-status-bar flag to the decor view's current
     * flags, so flags set before (such as a full-screen layout) are kept. Below Android 6.0 there is
     * no such flag and nothing changes.
     */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
