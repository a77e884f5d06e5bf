/*
 * Sets up one-tap login: it prepares the auth SDK, registers a result listener on the shared
 * AuthManager, and starts the Accelerator when a network check passes. Code 1000 reveals the
 * custom privacy layout; any other code shows the innerDesc field parsed from the JSON content.
 * onDestroy removes the listener only if it is still the registered one.
 */
package com.zenrinix.store.activity;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.utils.LoginConfigWeight;

import java.util.Objects;

import org.json.JSONObject;

import accelerate.Accelerator;

import auth.AuthSdk;

import listener.AuthResultListener;

import manager.AuthManager;

import network.NetworkChecker;
import network.NetworkHelper;

/**
 * 一键登录页面
 */
public class QuickLoginActivity extends BaseActivity {

    /**
     * Kept so onDestroy can check it is still the registered callback.
     */
    private AuthResultListener resultListener;

    @Override
    public void initData() {
        // The SDK is prepared before the listener is registered and before the accelerator starts.
        AuthSdk.prepare();
        resultListener = new AuthResultListener() {
            @Override
            public void onResult(final int code, String content) {
                try {
                    // On any non-1000 code, content is parsed as JSON. A parse failure is caught
                    // and printed, and no toast is shown.
                    if (code != 1000) {
                        JSONObject jsonObject = new JSONObject(content);
                        showShortToast(jsonObject.optString("innerDesc"));
                    } else {
                        //使用自定义的协议框
                        LoginConfigWeight.setPrivacyLayoutVisible();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        AuthManager authManager = AuthManager.getInstance();
        // Throws before the try block if getInstance returned null, so nothing is registered.
        Objects.requireNonNull(authManager);
        try {
            authManager.callback = resultListener;
            // Starts as true, so a check that throws still lets the accelerator start.
            boolean flag = true;
            // The network check runs while holding the NetworkHelper class lock.
            synchronized (NetworkHelper.class) {
                try {
                    flag = NetworkChecker.check(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (flag) {
                Accelerator accelerator = Accelerator.getInstance();
                accelerator.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        AuthManager authManager = AuthManager.getInstance();
        // The callback is cleared only if it is still this listener, so one registered afterward
        // is not removed.
        if (authManager != null && authManager.callback == resultListener) {
            authManager.callback = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_login;
    }
}
