/*
 * Opened when a push notification is tapped. onMessage logs the extras, reads the JSON "body"
 * string and parses it into a PushBean. It then hands the bean's extra to Common.pushStartActivity
 * and finishes this screen.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenrinix.store.R;
import com.zenrinix.store.bean.PushBean;
import com.zenrinix.store.utils.Common;
import com.umeng.message.UmengNotifyClickActivity;

/**
 * 处理推送消息的Activity，推送消息的处理逻辑写在这个类里面
 */
public class PushResultActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a_push_result);
    }

    @Override
    public void onMessage(Intent intent) {
        // The superclass call comes first, before the intent is read here.
        super.onMessage(intent);
        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Common.showLog("bundle: " + bundle);
        }

        final String body = intent.getStringExtra("body"); //获取消息内容
        Common.showLog("通知消息" + body);

        // An empty or missing body does nothing, and this screen stays open.
        if (!TextUtils.isEmpty(body)) {
            // Parsing, navigation and finish are posted to the UI thread so the next screen starts
            // there.
            PushResultActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    PushBean pushBean = new Gson().fromJson(body, PushBean.class);
                    Common.pushStartActivity(PushResultActivity.this, pushBean.getExtra(), 0);

                    finish();
                }
            });
        }
    }
}
