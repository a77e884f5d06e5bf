/*
 * Collects app IDs, keys and secrets as compile-time String constants with no logic. Because javac
 * inlines each literal into every class that reads it, a changed value reaches only the classes
 * recompiled afterward.
 */
package com.zenrinix.store.utils;

public class SdkBuildConfig {
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";
    /**
     * WECHAT_APP_ID_V2 and WECHAT_APP_SECRET_V2 form a second ID and secret pair beside the
     * unsuffixed one below; a caller should take both its ID and its secret from the same pair.
     */
    public static final String WECHAT_APP_SECRET_V2 = "YOUR_WECHAT_APP_SECRET_V2";
    public static final String WECHAT_APP_ID_V2 = "YOUR_WECHAT_APP_ID_V2";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * JingDong_APP_KEY goes with JingDong_SECRET_KEY, while PINDUODUO_CALL_BACK stands alone with
     * no matching key.
     */
    public static final String JingDong_APP_KEY = "YOUR_JINGDONG_APP_KEY";
    public static final String JingDong_SECRET_KEY = "YOUR_JINGDONG_SECRET_KEY";
    public static final String PINDUODUO_CALL_BACK = "YOUR_PINDUODUO_CALL_BACK";
    public static final String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";
    /**
     * The VIVO_ entries come in three parts (ID, key, secret), unlike the two-part MEIZU_ pair
     * above.
     */
    public static final String VIVO_APP_ID = "YOUR_VIVO_APP_ID";
    public static final String VIVO_APP_KEY = "YOUR_VIVO_APP_KEY";
    public static final String VIVO_APP_SECRET = "YOUR_VIVO_APP_SECRET";
    public static final String TOUTIAO_APP_ID = "YOUR_TOUTIAO_APP_ID";
    /**
     * The _AD_ID constants identify individual ad slots and sit beside their own *_APP_ID; a slot
     * ID is read together with the app ID under the same prefix.
     */
    public static final String TOUTIAO_TABLE_SCREEN_AD_ID = "YOUR_TOUTIAO_TABLE_SCREEN_AD_ID";
    public static final String TOUTIAO_SPLASH_AD_ID = "YOUR_TOUTIAO_SPLASH_AD_ID";
    public static final String GDT_APP_ID = "YOUR_GDT_APP_ID";
    public static final String GDT_TABLE_SCREEN_AD_ID = "YOUR_GDT_TABLE_SCREEN_AD_ID";
    public static final String GDT_POLYMERIZATION_SPLASH_AD_ID = "YOUR_GDT_POLYMERIZATION_SPLASH_AD_ID";

    //快手
    public static final String KUAISHOU_TABLE_SCREEN_AD_ID = "YOUR_KUAISHOU_TABLE_SCREEN_AD_ID";
    public static final String KUAISHOU_APP_ID = "YOUR_KUAISHOU_APP_ID";
    /**
     * LOGIN_APP_ID and LOGIN_APP_KEY are a matching pair and should be changed together.
     */
    public static final String LOGIN_APP_ID = "YOUR_LOGIN_APP_ID";
    public static final String LOGIN_APP_KEY = "YOUR_LOGIN_APP_KEY";
    /************************************友盟开始******************************************/
    //友盟appkey
    public static final String YOUMENG_APP_KEY = "YOUR_YOUMENG_APP_KEY";
    //华为，魅族，小米，等消息推送
    public static final String YOUMENG_MESSAGE_SECRET = "YOUR_YOUMENG_MESSAGE_SECRET";
    //OPPO推送
    public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    /**
     * OPPO_ and XIAOMI_ each keep a two-part pair inside the YOUMENG_ block, next to
     * YOUMENG_APP_KEY and YOUMENG_MESSAGE_SECRET.
     */
    public static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";
    //小米
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    /************************************友盟结束******************************************/
    /************************************淘宝******************************************/

    public static final String TAOBAO_APP_KEY = "YOUR_TAOBAO_APP_KEY";
}
