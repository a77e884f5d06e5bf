// Stand-in for Alibaba Baichuan's Taobao login, which Maven Central doesn't serve: Taobao is taken as not installed, so every call fails.
package com.alibaba.alibclogin;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

/**
 * The failure code is not 111, so TaoBaoHelper only logs it and does not log out again.
 */
public class AlibcLogin {
    public static final int CODE_NOT_INSTALLED = -1;
    public static final String MSG_NOT_INSTALLED = "Taobao is not installed";

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        fail(callback);
    }

    public void logout(AlibcLoginCallback callback) {
        fail(callback);
    }

    private static void fail(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(CODE_NOT_INSTALLED, MSG_NOT_INSTALLED);
            }
        });
    }
}
