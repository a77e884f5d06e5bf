package com.zenrinix.store;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrinix.store.sdk.PushHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.InitializeSdk;
import com.zenrinix.store.utils.SharePersistent;

/**
 * Holds the application context for code without one, starts the SDKs once privacy consent is
 * stored, and asks the foreground screen for the warm-start splash ad when the app returns from
 * the background after SPLASH_SILENCE_TIME seconds.
 */
public class MyApp extends Application {

    public static Context context;

    /**
     * Activities between onStart and onStop; 0 means the app is in the background.
     */
    private int mStartedCount;
    /**
     * SystemClock.elapsedRealtime() when the last started activity stopped; 0 while the app has
     * not been sent to the background.
     */
    private long mBackgroundTime;
    /**
     * Set on the return to the foreground, consumed when that screen resumes.
     */
    private boolean isShowSplashAd;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Umeng's pre-init collects nothing, so it may run before consent.
        PushHelper.preInit(this);
        // IS_SHOW_PRIVACY_POLICY is stored by PrivacyPolicyActivity on agree, which also starts the
        // SDKs itself the first time.
        if (Common.isAgreePermission(this)) {
            InitializeSdk.initializeSdk(this);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                mStartedCount++;
                if (mStartedCount == 1 && mBackgroundTime > 0) {
                    // SPLASH_SILENCE_TIME (config splash_silence_time) is in seconds.
                    long silence = SharePersistent.getInstance().getInt(context, "SPLASH_SILENCE_TIME") * 1000L;
                    isShowSplashAd = SystemClock.elapsedRealtime() - mBackgroundTime > silence;
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (isShowSplashAd) {
                    isShowSplashAd = false;
                    // Receivers are matched when a broadcast is sent, and BaseActivity registers
                    // SHOW_SPLASH_AD only after super.onResume(), so it is sent once onResume is
                    // over.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendBroadcast(new Intent("SHOW_SPLASH_AD"));
                        }
                    });
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                mStartedCount--;
                if (mStartedCount == 0) {
                    // Leaving by finishing the last screen is a close, not a trip to the
                    // background: the next launch goes through SplashActivity and its own ad.
                    mBackgroundTime = activity.isFinishing() ? 0 : SystemClock.elapsedRealtime();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }
}
