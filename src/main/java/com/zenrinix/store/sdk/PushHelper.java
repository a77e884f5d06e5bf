/*
 * Sets up device push messaging in two steps. preInit only gives UMConfigure the app key and
 * channel. init registers the vendor push channels, fully initialises UMConfigure, registers the
 * device with PushAgent and installs a click handler. A successful registration stores the device
 * token in SharePersistent under UMENG_TOKEN. Notification clicks become a MESSAGE_PUSH broadcast
 * that carries the message extras as a JSON string.
 */
package com.zenrinix.store.sdk;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.SharePersistent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {
    //友盟推送自定义模版
    static public String PUSH_KEYS_ONE_SECKILL = "101";

    static public String PUSH_KEYS_SURPRISE_SECKILL = "102";

    static public String PUSH_KEYS_PUNCTUALITY_SECKILL = "103";

    static public String PUSH_KEYS_TAKE_AWAY = "104";

    static public String PUSH_KEYS_DAY_DAY_SECKILL = "106";

    static public String PUSH_KEYS_HOME_SECKILL_AREA = "107";

    static public String PUSH_KEYS_INVITE_FIMILY = "108";

    static public String PUSH_KEYS_JINDONG_SECKILL = "109";

    static public String PUSH_KEYS_JUHUASUAN = "110";

    static public String PUSH_KEYS_RED_PACKET_RAIN = "111";

    //预初始化
    public static void preInit(Context context) {
        // Only preconfigures the SDK with the app key and channel; no device registration happens
        // until init runs.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "zhengdianmai");
    }

    //初始化推送服务
    public static void init(Context context) {
        //注册小米通道
        MiPushRegistar.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", false);
        //注册华为通道
        HuaWeiRegister.register(context);
        //注册魅族通道
        MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        //接入OPPO推送通道
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        //vivo推送通道
        VivoRegister.register(context);
        //初始化友盟消息推送
        String pushmsSecret = "YOUR_UMENG_MESSAGE_SECRET";
        // The fourth argument 1 is UMConfigure's phone device type, and the last argument passes
        // the message secret that the push service needs.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "zhengdianmai", 1, pushmsSecret);

        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(context);

        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Common.showLog("友盟注册成功 deviceToken:" + deviceToken);
                // Each success callback overwrites the stored token, so UMENG_TOKEN always holds
                // the latest token reported.
                SharePersistent.getInstance().savePerference(context, "UMENG_TOKEN", deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged; there is no retry and any token stored earlier is kept.
                Common.showLog("友盟注册失败 code:" + s + ", desc:" + s1);
            }
        });

        //设置通知点击应该执行的逻辑
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // Custom-action messages are routed through the launchApp override below, so they
                // open the app and broadcast their extras the same way.
                launchApp(context, uMessage);
                Common.showLog("dealWithCustomAction: " + uMessage.getRaw().toString());

            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // The super call runs the SDK's default launch before the extras are broadcast.
                super.launchApp(context, uMessage);
                Map<String, String> extra = uMessage.extra;
                Common.showLog("click openActivity: " + extra.toString());
                // fastjson turns the extras map into a JSON object string, e.g. a map with key a
                // and value 1 becomes {"a":"1"}.
                String extraJson = JSON.toJSONString(extra);
                Intent toPushMessage = new Intent("MESSAGE_PUSH");
                toPushMessage.putExtra("MESSAGE_PUSH_BEAN", extraJson);
                // Receivers registered for the MESSAGE_PUSH action read the JSON from the
                // MESSAGE_PUSH_BEAN extra.
                context.sendBroadcast(toPushMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // Builds the same broadcast as launchApp, so either click action hands receivers
                // the same payload.
                super.openActivity(context, uMessage);
                Map<String, String> extra = uMessage.extra;
                Common.showLog("click openActivity: " + extra.toString());
                String extraJson = JSON.toJSONString(extra);
                Intent toPushMessage = new Intent("MESSAGE_PUSH");
                toPushMessage.putExtra("MESSAGE_PUSH_BEAN", extraJson);
                context.sendBroadcast(toPushMessage);
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                // Dismissing a notification only runs the default handling and logs the raw
                // message; nothing is broadcast.
                super.dismissNotification(context, uMessage);
                Common.showLog("click dismissNotification: " + uMessage.getRaw().toString());
            }
        });

        mPushAgent.setDisplayNotificationNumber(0);
        // Sets the package name that the SDK uses to look up its resources.
        mPushAgent.setResourcePackageName("com.zenrinix.store");
    }
}
