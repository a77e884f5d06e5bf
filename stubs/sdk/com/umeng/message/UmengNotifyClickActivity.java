// Stand-in for Umeng push's vendor-channel click activity (the served com.umeng.umsdk:push 6.0.1 is not used).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands the starting intent to onMessage once onCreate has returned, so subclasses have set
 * their content view by then.
 */
public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onMessage(getIntent());
            }
        });
    }

    public void onMessage(Intent intent) {
    }
}
