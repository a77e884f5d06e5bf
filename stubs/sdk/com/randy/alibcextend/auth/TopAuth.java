// Stand-in for alibcextend's Taobao authorization dialog, which Maven Central doesn't serve: Taobao is taken as not installed, so it reports an error.
package com.randy.alibcextend.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TopAuth {

    public static void showAuthDialog(Activity activity, int iconRes, String appName, String appKey, final AuthCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError("-1", "Taobao is not installed");
            }
        });
    }
}
