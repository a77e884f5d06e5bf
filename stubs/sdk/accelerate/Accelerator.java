// Stand-in for the one-key login SDK behind QuickLoginActivity (not on Maven Central): starting it never gets the phone number.
package accelerate;

import android.os.Handler;
import android.os.Looper;

import listener.AuthResultListener;
import manager.AuthManager;

/**
 * start() reports to AuthManager's callback a code other than 1000 with a JSON content whose
 * innerDesc says why.
 */
public class Accelerator {
    public static final int CODE_UNAVAILABLE = -1;
    public static final String CONTENT_UNAVAILABLE = "{\"innerDesc\":\"一键登录不可用，请使用验证码登录\"}";

    private static final Accelerator INSTANCE = new Accelerator();

    public static Accelerator getInstance() {
        return INSTANCE;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AuthResultListener callback = AuthManager.getInstance().callback;
                if (callback != null) {
                    callback.onResult(CODE_UNAVAILABLE, CONTENT_UNAVAILABLE);
                }
            }
        });
    }
}
