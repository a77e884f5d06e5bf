/*
 * Holds the names of ad tracking events, grouped by ad placement. Each name is a placement label,
 * an underscore and an event such as request, request success, request failure, exposure, click or
 * close. The values are plain constants with no behaviour. Each group starts with a bare prefix
 * constant ending in the underscore, for matching or building names at runtime.
 */
package com.zenrinix.store.utils;

//埋点事件命名规则：广告_事件

public class BuriedPointConfig {

    //快手开屏
    public static final String KS_SPLASH = "快手开屏_";
    /**
     * Each event name is written out in full rather than joined to the prefix above, so changing a
     * group's label means editing every line of that group to keep it starting with its prefix.
     */
    public static final String KS_SPLASH_REQUEST = "快手开屏_请求";
    public static final String KS_SPLASH_REQUEST_SUCCEED = "快手开屏_请求成功";
    public static final String KS_SPLASH_REQUEST_FAILING = "快手开屏_请求失败";
    public static final String KS_SPLASH_SHOW = "快手开屏_曝光成功";
    public static final String KS_SPLASH_CLICK = "快手开屏_点击";
    public static final String KS_SPLASH_CLOSE = "快手开屏_关闭";

    //快手插屏
    public static final String KS_TABLE_SCREEN = "快手插屏_";
    public static final String KS_TABLE_SCREEN_REQUEST = "快手插屏_请求";
    public static final String KS_TABLE_SCREEN_REQUEST_SUCCEED = "快手插屏_请求成功";
    public static final String KS_TABLE_SCREEN_REQUEST_FAILING = "快手插屏_请求失败";
    public static final String KS_TABLE_SCREEN_SHOW = "快手插屏_曝光成功";
    public static final String KS_TABLE_SCREEN_CLICK = "快手插屏_点击";
    /**
     * This group's close constant holds the click-to-skip text rather than the close text used by
     * the splash groups, so close and skip are recorded under one name here.
     */
    public static final String KS_TABLE_SCREEN_CLOSE = "快手插屏_点击跳过";

    //广点通开屏
    public static final String GDT_SPLASH = "广点通开屏_";
    public static final String GDT_SPLASH_REQUEST = "广点通开屏_请求";
    public static final String GDT_SPLASH_REQUEST_SUCCEED = "广点通开屏_请求成功";
    public static final String GDT_SPLASH_REQUEST_FAILING = "广点通开屏_请求失败";
    public static final String GDT_SPLASH_SHOW = "广点通开屏_曝光成功";
    /**
     * Only this group has a separate event for a failed display, placed between exposure and
     * click.
     */
    public static final String GDT_SPLASH_SHOW_FAILING = "广点通开屏_错误展示";
    public static final String GDT_SPLASH_CLICK = "广点通开屏_点击";
    public static final String GDT_SPLASH_CLOSE = "广点通开屏_关闭";

    //广点通插屏
    public static final String GDT_TABLE_SCREEN = "广点通插屏_";
    public static final String GDT_TABLE_SCREEN_REQUEST = "广点通插屏_请求";
    public static final String GDT_TABLE_SCREEN_REQUEST_SUCCEED = "广点通插屏_请求成功";
    public static final String GDT_TABLE_SCREEN_REQUEST_FAILING = "广点通插屏_请求失败";
    public static final String GDT_TABLE_SCREEN_SHOW = "广点通插屏_曝光成功";
    public static final String GDT_TABLE_SCREEN_CLICK = "广点通插屏_点击";
    public static final String GDT_TABLE_SCREEN_CLOSE = "广点通插屏_关闭";

    //快手激励视频
    public static final String KS_RED_PACKET_VIDEO = "快手激励视频_";
    public static final String KS_RED_PACKET_REQUEST = "快手激励视频_请求";
    public static final String KS_RED_PACKET_REQUEST_SUCCEED = "快手激励视频_请求成功";
    public static final String KS_RED_PACKET_REQUEST_FAILING = "快手激励视频_请求失败";
    public static final String KS_RED_PACKET_SHOW = "快手激励视频_曝光成功";
    public static final String KS_RED_PACKET_CLICK = "快手激励视频_点击";
    /**
     * As in the first interstitial group, closing is recorded here with the click-to-skip text.
     */
    public static final String KS_RED_PACKET_CLOSE = "快手激励视频_点击跳过";

    //头条开屏
    public static final String TOUTIAO_SPLASH = "头条开屏_";
    public static final String TOUTIAO_SPLASH_REQUEST = "头条开屏_请求";
    public static final String TOUTIAO_SPLASH_REQUEST_SUCCEED = "头条开屏_请求成功";
    public static final String TOUTIAO_SPLASH_REQUEST_FAILING = "头条开屏_请求失败";
    public static final String TOUTIAO_SPLASH_SHOW = "头条开屏_曝光成功";
    public static final String TOUTIAO_SPLASH_CLICK = "头条开屏_点击";
    public static final String TOUTIAO_SPLASH_CLOSE = "头条开屏_关闭";

    //头条插屏
    public static final String TOUTIAO_TABLE_SCREEN = "头条插屏_";
    public static final String TOUTIAO_TABLE_SCREEN_REQUEST = "头条插屏_请求";
    public static final String TOUTIAO_TABLE_SCREEN_REQUEST_SUCCEED = "头条插屏_请求成功";
    public static final String TOUTIAO_TABLE_SCREEN_REQUEST_FAILING = "头条插屏_请求失败";
    public static final String TOUTIAO_TABLE_SCREEN_SHOW = "头条插屏_曝光成功";
    public static final String TOUTIAO_TABLE_SCREEN_CLICK = "头条插屏_点击";
    public static final String TOUTIAO_TABLE_SCREEN_CLOSE = "头条插屏_关闭";

}
