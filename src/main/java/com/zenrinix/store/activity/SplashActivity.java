/*
 * Decides which screen follows the splash screen. initData stores push-jump values from the
 * launching intent and registers a receiver that can replace them while the activity is alive.
 * Then it either waits 100 ms to show a cached splash ad, or, when Common.isAgreePermission is
 * false, goes at once to the privacy policy, guide or main screen. When the splash view reports it
 * is done, nextActivity turns the stored push key into a target activity and passes messageValue
 * along. onDestroy cancels pending handler work and unregisters the receiver.
 */
package com.zenrinix.store.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenrinix.store.MainActivity;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.sdk.PushHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.SplashView;
import com.umeng.message.PushAgent;

public class SplashActivity extends BaseActivity {

    /**
     * Runs the delayed ad check on the main thread. onDestroy clears its queue so the Runnable
     * cannot start activities after this screen is gone.
     */
    private Handler handler = new Handler();
    @BindView(R.id.splash_view)
    SplashView mSplashView;
    @BindView(R.id.ll_bottom_control)
    LinearLayout mLlBottomControl;
    /**
     * Push routing state. It is filled from the launching intent in initData and overwritten by
     * MyBroadcastReceiver, and nextActivity reads it.
     */
    private String extra;
    private String messageValue;
    private int homeType;
    /**
     * Kept so onDestroy can unregister the same instance that initData registered.
     */
    private MyBroadcastReceiver mReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.a_splash;
    }

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    protected void initStatusBarColor() {
        // Below API 23 the status bar colour is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when a key is absent; homeType falls back to
        // MainActivity.TAB_HOME.
        extra = intent.getStringExtra("MESSAGE_PUSH_JUMP_KEYS");
        messageValue = intent.getStringExtra("MESSAGE_VALUE");
        homeType = intent.getIntExtra("HOME_TAB_SELECT_TAG", MainActivity.TAB_HOME);
        StatusBarUtil.StatusBarLightMode(this);
        // The receiver is registered before any navigation, so a MESSAGE_PUSH_JUMP broadcast that
        // arrives while the ad is showing replaces the target nextActivity will use.
        IntentFilter filter = new IntentFilter();
        filter.addAction("MESSAGE_PUSH_JUMP");
        mReceiver = new MyBroadcastReceiver();
        registerReceiver(mReceiver, filter);
        // Agreed path: notify the push agent that the app started, then check for an ad after 100
        // ms. Other path: navigate immediately without touching the push agent.
        if (Common.isAgreePermission(this)) {
            PushAgent.getInstance(this).onAppStart();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The height is read inside the delayed task because getHeight() returns 0
                    // before a view's first layout pass.
                    String adBeanStr = SharePersistent.getInstance().getPerference(activityContext, "SPLASH_AD_BEAN");
                    // The ad is cached as a JSON string under SPLASH_AD_BEAN. If that string is
                    // empty or missing, the ad is skipped; if it is present, this activity stays
                    // open until the splash view's callback runs.
                    if (!TextUtils.isEmpty(adBeanStr)) {
                        AdBean adBean = new Gson().fromJson(adBeanStr, AdBean.class);
                        mSplashView.setData(activityContext, adBean, mLlBottomControl.getHeight());
                    } else {
                        // If IS_SHOW_GUIDE is true, go straight to MainActivity; otherwise show
                        // the guide first. nextActivity is not called on this path, so push values
                        // are not applied.
                        if (SharePersistent.getInstance().getBoolean(activityContext, "IS_SHOW_GUIDE")) {
                            startActivity(new Intent(activityContext, MainActivity.class));
                        } else {
                            startActivity(new Intent(activityContext, GuideActivity.class));
                        }
                        // Removes the splash from the back stack so pressing Back on the next
                        // screen does not return here.
                        finish();
                    }
                }
            }, 100);
        } else {
            // If IS_TO_PLAY_PRIVACY_POLICY is already set, choose between main and guide as above;
            // otherwise open the privacy policy screen first.
            if (SharePersistent.getInstance().getBoolean(activityContext, "IS_TO_PLAY_PRIVACY_POLICY")) {
                if (SharePersistent.getInstance().getBoolean(activityContext, "IS_SHOW_GUIDE")) {
                    startActivity(new Intent(activityContext, MainActivity.class));
                } else {
                    startActivity(new Intent(activityContext, GuideActivity.class));
                }
            } else {
                startActivity(new Intent(activityContext, PrivacyPolicyActivity.class));
            }
            finish();
        }
        // initData finishes before the posted Runnable runs on the same thread, so this listener
        // is in place before setData can start the ad.
        mSplashView.setOnSplashDspListener(new SplashView.OnSplashDspListener() {
            @Override
            public void finish() {
                nextActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including the
        // delayed ad task.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(mReceiver);
    }

    /**
     * Checks extra against the push keys in order with null-safe TextUtils.equals; the first match
     * wins, and no match opens MainActivity with no extras. messageValue goes out under a key
     * specific to each target. Example: with extra equal to PUSH_KEYS_TAKE_AWAY and messageValue
     * "3", MainActivity opens on TAB_TAKE_OUT with TAKE_OUT_TYPE 3.
     */
    public void nextActivity() {
        //推送点击跳转
        Intent intent;
        Common.showLog("======extra:" + extra + "=====messageValue:" + messageValue + "homeType:" + homeType);
        if (TextUtils.equals(PushHelper.PUSH_KEYS_ONE_SECKILL, extra)) {
            intent = new Intent(activityContext, OneYuanSeckillActivity.class);
        } else if (TextUtils.equals(PushHelper.PUSH_KEYS_SURPRISE_SECKILL, extra)) {
            intent = new Intent(activityContext, SurprisedSeckillActivity.class);
            intent.putExtra("SURPRISED_SECKILL_TIME", messageValue);
        } else if (TextUtils.equals(PushHelper.PUSH_KEYS_PUNCTUALITY_SECKILL, extra)) {
            intent = new Intent(activityContext, PunctualitySeckillActivity.class);
            intent.putExtra("PUNCTUALITY_SECKILL_SELECT_INDEX", messageValue);
        } else if (TextUtils.equals(PushHelper.PUSH_KEYS_TAKE_AWAY, extra)) {
            intent = new Intent(activityContext, MainActivity.class);
            intent.putExtra("HOME_TAB_SELECT_TAG", MainActivity.TAB_TAKE_OUT);
            // messageValue should be a decimal integer here. Null or non-numeric text leaves
            // TAKE_OUT_TYPE unset.
            try {
                intent.putExtra("TAKE_OUT_TYPE", Integer.parseInt(messageValue));
            } catch (NumberFormatException e) {
                // Opens tab 2 without a take-away type.
            }
        } else if (TextUtils.equals(PushHelper.PUSH_KEYS_DAY_DAY_SECKILL, extra)) {
            intent = new Intent(activityContext, UnderbuylActivity.class);
            intent.putExtra("HOME_SECKILL_TIME", messageValue);
        } else if (TextUtils.equals(PushHelper.PUSH_KEYS_RED_PACKET_RAIN, extra)) {
            // Opens a web view on a fixed URL from NetConfig; messageValue is not passed.
            intent = new Intent(activityContext, WebViewMethodActivity.class);
            intent.putExtra("WEBVIEW_URL", NetConfig.PUSH_KEYS_RED_PACKET_RAIN);
        } else if (TextUtils.equals(PushHelper.PUSH_KEYS_HOME_SECKILL_AREA, extra)) {
            intent = new Intent(activityContext, MainActivity.class);
            intent.putExtra("HOME_SECKILL_AREA", true);
        } else if (TextUtils.equals(PushHelper.PUSH_KEYS_INVITE_FIMILY, extra)) {
            intent = new Intent(activityContext, InviteBecameMemberActivity.class);
        } else if (TextUtils.equals(PushHelper.PUSH_KEYS_JINDONG_SECKILL, extra)) {
            // This key and PUSH_KEYS_JUHUASUAN below both send messageValue to MainActivity as
            // HOME_OUTSIDE_STORE.
            intent = new Intent(activityContext, MainActivity.class);
            intent.putExtra("HOME_OUTSIDE_STORE", messageValue);
        } else if (TextUtils.equals(PushHelper.PUSH_KEYS_JUHUASUAN, extra)) {
            intent = new Intent(activityContext, MainActivity.class);
            intent.putExtra("HOME_OUTSIDE_STORE", messageValue);
        } else {
            intent = new Intent(activityContext, MainActivity.class);
        }
        startActivity(intent);
        // Called after startActivity so the splash does not stay beneath the target screen.
        finish();
    }

    /**
     * 广播接收者
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // For a receiver registered without a Handler, onReceive runs on the main thread, so
            // these writes cannot interleave with nextActivity. The last broadcast before
            // navigation decides the target.
            String action = intent.getAction();
            switch (action) {
                case "MESSAGE_PUSH_JUMP":
                    //推送点击跳转
                    extra = intent.getStringExtra("MESSAGE_PUSH_JUMP_KEYS");
                    messageValue = intent.getStringExtra("MESSAGE_VALUE");
                    homeType = intent.getIntExtra("HOME_TAB_SELECT_TAG", MainActivity.TAB_HOME);
                    break;
            }
        }
    }
}
