// Stand-in for Umeng push's PushAgent (the served com.umeng.umsdk:push 6.0.1 lacks register(UPushRegisterCallback)).
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.UUID;

/**
 * No push service runs: register() hands back a device token made once per application, and
 * deliverNotificationClick() is how a test or host plays the service's part for a tapped
 * notification.
 */
public class PushAgent {
    // The served Umeng common looks this field up to see a push SDK it pairs with; without it, it toasts an upgrade notice at each start.
    private static boolean isZyb;
    private static PushAgent instance;

    private final Context context;
    private final String deviceToken = UUID.randomUUID().toString();
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        // one per application (a test host makes a new application per test)
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void register(final UPushRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /**
     * Plays a tap on the notification of message: the handler set by the app opens the app.
     */
    public void deliverNotificationClick(UMessage message) {
        if (clickHandler != null) {
            clickHandler.launchApp(context, message);
        }
    }

    public void onAppStart() {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setResourcePackageName(String packageName) {
    }
}
