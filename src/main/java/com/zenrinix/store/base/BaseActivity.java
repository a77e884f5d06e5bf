/*
 * Base activity for the app's screens. onCreate sets the subclass layout, records this instance,
 * runs the onCrate hook, binds ButterKnife views and calls initData, then applies window fitting
 * and a white light status bar. From onResume to onStop one receiver listens for SHOW_SPLASH_AD,
 * which opens the splash screen for logged-in users, and MESSAGE_PUSH, whose payload is routed
 * through Common. It also owns a lazily built loading dialog, and onDestroy dismisses that dialog,
 * unbinds views and clears the static instance.
 */
package com.zenrinix.store.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zenrinix.store.activity.HotSplashActivity;
import com.zenrinix.store.bean.PushBean;
import com.zenrinix.store.sdk.LoadingDialog;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity{

    private Unbinder mBind;
    /**
     * Set in onCreate and again on every onResume; the loading dialog and the receiver use it as
     * their context.
     */
    public BaseActivity activityContext;
    private BaseReceiver baseReceiver;
    /**
     * True while baseReceiver is registered, so repeated onResume calls don't register it twice.
     */
    private boolean receiverRegistered;
    private LoadingDialog dialog;
    /**
     * Most recently created instance; any instance's onDestroy sets it back to null.
     */
    public static BaseActivity mBaseActivity;

    /**
     * Hook run after setContentView but before ButterKnife binding and initData, so bound view
     * fields are still null here; subclasses use it to prepare state that initData needs.
     */
    protected void onCrate(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because ButterKnife.bind and makeFitSystemWindow both look
        // up views in it.
        setContentView(getLayoutId());
        activityContext = this;
        mBaseActivity = this;
        onCrate();
        mBind = ButterKnife.bind(this);
        initData();
        makeFitSystemWindow();
        initStatusBarColor();
    }


    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver instance is reused. It is registered on resume unless it still is, and
        // unregistered in onStop; failures on either side are only logged.
        activityContext = this;
        if (baseReceiver==null){
            baseReceiver = new BaseReceiver();
        }
        if (receiverRegistered) return;
        try {
            IntentFilter myFilter = new IntentFilter();
            myFilter.addAction("SHOW_SPLASH_AD");
            myFilter.addAction("MESSAGE_PUSH");
            // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this
            // receiver.
            ContextCompat.registerReceiver(this, baseReceiver, myFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 沉浸式状态栏
     */
    private void makeFitSystemWindow() {
        if (!fitSystemWindow()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Child 0 of android.R.id.content is the root of the layout set in onCreate; if it is
            // absent nothing changes.
            ViewGroup content = (ViewGroup)getWindow().findViewById(android.R.id.content);
            View childView = content.getChildAt(0);
            if (childView != null) {
                childView.setFitsSystemWindows(true);
            }
        }
    }

    protected boolean fitSystemWindow() {
        return true;
    }

    protected void initStatusBarColor(){
        //Android 6.0 及以上用原生 API 设置白色浅色状态栏
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                View decorView = this.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                // This replaces all system UI flags with only the light-status-bar flag, giving
                // dark icons on the white bar set next; below Android 6.0 nothing is changed.
                decorView.setSystemUiVisibility(option);
                getWindow().setStatusBarColor(Color.WHITE);
                StatusBarUtil.StatusBarLightMode(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading(){
        // One dialog per activity, created on first use and reused by later calls.
        if (dialog == null) {
            dialog = new LoadingDialog(activityContext);
        }
        try {
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void hideLoading(){
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Short toast; safe to call from any thread, Common.showToast posts it to the UI thread.
     */
    public void showShortToast(String text){
        Common.showToast(this, text);
    }

    /**
     * Debug log, written only when NetConfig.DEBUG is set; Common.showLog writes it. A null message
     * is logged as "null".
     */
    public void showLog(String text){
        Common.showLog(String.valueOf(text));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared before unregistering, so the next onResume registers again even if
        // unregisterReceiver throws.
        receiverRegistered = false;
        try {
            unregisterReceiver(baseReceiver);
        }catch (Exception e){
            Common.showLog(e.getMessage());
        }
    }

    private class BaseReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action==null){
                return;
            }
            if ("MESSAGE_PUSH".equals(action)){
                String message = intent.getStringExtra("MESSAGE_PUSH_BEAN");
                Gson gson = new Gson();
                // The MESSAGE_PUSH_BEAN extra is JSON for a PushBean.ExtraBean; if the extra is
                // missing, fromJson returns null and that null is passed on.
                PushBean.ExtraBean pushExtraBean = gson.fromJson(message,PushBean.ExtraBean.class);
                Common.pushStartActivity(activityContext,pushExtraBean,1);
            }
            if ("SHOW_SPLASH_AD".equals(action)){
                if (Common.isLogin()){
                    startActivity(new Intent(activityContext, HotSplashActivity.class));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        mBind.unbind();
        if (mBaseActivity!=null){
            mBaseActivity = null;
        }
    }

}
