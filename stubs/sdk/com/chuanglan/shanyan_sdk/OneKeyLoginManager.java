// Stand-in for the Shanyan one-key login SDK, which Maven Central doesn't serve: it never gets the phone number.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Opening the auth page always fails with a code other than 1000 and a JSON content whose
 * innerDesc says why, so callers fall back to their own SMS login.
 */
public class OneKeyLoginManager {
    public static final int CODE_UNAVAILABLE = -1;
    public static final String CONTENT_UNAVAILABLE = "{\"innerDesc\":\"一键登录不可用，请使用验证码登录\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean autoFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, CONTENT_UNAVAILABLE);
            }
        });
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
    }

    public void setLoadingVisibility(boolean visible) {
    }
}
