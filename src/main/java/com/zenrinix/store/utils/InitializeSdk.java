package com.zenrinix.store.utils;

import android.app.Application;
import android.content.Context;

import com.cmcm.cmgame.CmGameSdk;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.sdk.KuaiShouHelper;
import com.zenrinix.store.sdk.PushHelper;
import com.zenrinix.store.sdk.TouTiaoHelper;

/**
 * @Description:同意隐私协议后初始化各个 sdk
 */
public class InitializeSdk {

    /**
     * Runs after privacy consent and again after each login. Umeng (statistics and push) is set up
     * every time, since push registration refreshes the stored device token. The ad SDKs start
     * once; their own flags tell whether they already have.
     */
    public static void initializeSdk(Context context) {
        Context appContext = context.getApplicationContext();
        //友盟统计、推送
        PushHelper.init(appContext);
        //穿山甲广告
        if (!TouTiaoHelper.init) {
            TouTiaoHelper.init(appContext);
        }
        //快手广告
        if (!KuaiShouHelper.initSdk) {
            KuaiShouHelper.initKSSDK(appContext);
        }
        //小游戏，图片由 Glide 加载
        CmGameSdk.initCmGameSdk((Application) appContext, new CmGameImageLoader(), NetConfig.DEBUG);
    }
}
