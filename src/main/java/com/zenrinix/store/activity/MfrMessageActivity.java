/*
 * Shows a push notification's title and text when the push SDK opens this activity from a
 * notification. onCreate inflates the layout and keeps the two text views. onMessage logs the
 * intent extras, then parses the JSON body string into a PushBean on the UI thread and fills both
 * views from it.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenrinix.store.R;
import com.zenrinix.store.bean.PushBean;
import com.zenrinix.store.utils.Common;
import com.umeng.message.UmengNotifyClickActivity;

public class MfrMessageActivity extends UmengNotifyClickActivity {
private TextView mNotificationTitle;
private TextView mNotificationContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_push);
        mNotificationTitle = findViewById(R.id.notification_title);
        mNotificationContent = findViewById(R.id.notification_text);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle pushMessage = intent.getExtras();
        if (pushMessage != null) {
            Common.showLog("bundle: " + pushMessage);
        }
        final String body = intent.getStringExtra("body");
        Common.showLog("body: " + body);
        final Gson gson = new Gson();
        // A null or empty body is skipped, so the views keep their layout text.
        if (!TextUtils.isEmpty(body)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PushBean pushBean = gson.fromJson(body, PushBean.class);
                    mNotificationTitle.setText(pushBean.getBody().getTitle());
                    mNotificationContent.setText(pushBean.getBody().getText());
                }
            });
        }
    }
}
