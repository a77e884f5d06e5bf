/*
 * Defines the string names that screens and helpers share when passing or storing values. In the
 * code shown, LoginConfigWeight puts LOGIN_HOME_TYPE into an Intent as an extra that carries the
 * login page type, and reads UMENG_TOKEN through SharePersistent as a preference key. A writer and
 * a reader meet only by using the same constant, so at runtime the literal text matters, not the
 * Java name. Most values spell out their own constant name.
 */
package com.zenrinix.store.utils;

/**
 * Holds only static final String or int fields with literal initializers, so javac copies each
 * value into every class that reads it; after editing a value here, those classes must be
 * recompiled too, not just this one.
 */
public class Keys {
    //授权key
    public static final String TOKEN = "TOKEN";
    //商品id
    public static final String COMMODITY_ID = "COMMODITY_ID";
    //商品类型
    public static final String COMMODITY_TYPE = "COMMODITY_TYPE";
    //是否关闭登录框
    public static final String CLOSE_LOGIN = "CLOSE_LOGIN";
    //地址id
    public static final String ADDRESS_ID = "ADDRESS_ID";
    //添加或修改地址
    public static final String ADD_OR_EDIT_ADDRESS = "ADD_OR_EDIT_ADDRESS";
    //刷新用户信息
    public static final String REFRESH_MINE_INF = "REFRESH_MINE_INF";
    //节省的钱
    public static final String SAVE_MONEY = "SAVE_MONEY";
    /**
     * A key separate from SAVE_MONEY; the two strings differ, so a value written under one is
     * never returned by a lookup on the other.
     */
    public static final String MEMBER_SAVE_MONEY = "MEMBER_SAVE_MONEY";
    //会员等级
    public static final String MEMBER_RANK = "MEMBER_RANK";
    //头像
    public static final String MEMBER_AVATAR = "MEMBER_AVATAR";
    //昵称
    public static final String MEMBER_NAME = "MEMBER_NAME";
    //手机号码
    public static final String MEMBER_MOBILE = "MEMBER_MOBILE";
    //会员Id
    public static final String MEMBER_ID = "MEMBER_ID";
    //淘宝Id
    public static final String MEMBER_TB_ID = "MEMBER_TB_ID";
    //会员开通状态
    public static final String MEMBER_STATE = "MEMBER_STATE";
    //首页类型
    public static final String HOME_TAB_SELECT = "HOME_TAB_SELECT";
    //首页搜索跳转
    public static final String HOME_TAB_SELECT_TAG = "HOME_TAB_SELECT_TAG";
    /**
     * Renaming a Java constant here is harmless, but changing its literal means anything written
     * under the old text is no longer found by lookups that use the new one.
     */
    public static final String PAYMENT_INF = "PAYMENT_INF";
    public static final String TOP_COLOR = "TOP_COLOR";
    //搜索类型
    public static final String SEARCH_TYPE = "SEARCH_TYPE";
    /**
     * Separate from SEARCH_TYPE above; because the strings differ, both can sit in the same Intent
     * or store without overwriting each other.
     */
    public static final String SEARCH_TAG = "SEARCH_TAG";
    public static final String PAYMENT_TYPE = "PAYMENT_TYPE";
    //秒杀id
    public static final String SECKILL_ID = "SECKILL_ID";
    //秒杀类型
    public static final String SECKILL_TYPE = "SECKILL_TYPE";
    //秒杀场次
    public static final String SECKILL_PERIODS = "SECKILL_PERIODS";
    //登录
    public static final String LOGIN_IN = "LOGIN_IN";
    //登录成功
    public static final String LOGIN_IN_SUCCEED = "LOGIN_IN_SUCCEED";
    //退出登录
    public static final String LOGIN_OUT_SUCCEED = "LOGIN_OUT_SUCCEED";
    //支付成功
    public static final String PAY_VIP_SUCCEED = "PAY_VIP_SUCCEED";
    //支付成功
    public static final String PAY_SUCCEED = "PAY_VIP_SUCCEED";
    //支付失败
    public static final String PAY_FAILURE = "PAY_FAILURE";
    //登录主页跳转类型
    public static final String LOGIN_HOME_TYPE = "LOGIN_HOME_TYPE";
    //显示开屏广告
    public static final String SHOW_SPLASH_AD = "SHOW_SPLASH_AD";
    //APP是否是第一次运行
    public static final String IS_INITIALIZE_LOGIN = "IS_INITIALIZE_LOGIN";
    //是否是新用户
    public static final String IS_NEW_USER = "IS_NEW_USER";
    //是否显示引导页
    public static final String IS_SHOW_GUIDE = "IS_SHOW_GUIDE";
    /**
     * The IS_ keys here and above differ only in their text, so each literal must stay unique; two
     * constants with the same string would read and write one shared entry.
     */
    public static final String IS_SHOW_PRIVACY_POLICY = "IS_SHOW_PRIVACY_POLICY";
    public static final String IS_TO_PLAY_PRIVACY_POLICY = "IS_TO_PLAY_PRIVACY_POLICY";
    public static final String IS_ONE_DAY = "IS_ONE_DAY";
    //升级会员是否成功
    public static final String PAY_RESULT_STATE = "PAY_RESULT_STATE";
    //升级会员成功id
    public static final String PAY_RESULT_ID = "PAY_RESULT_ID";
    //支付类型
    public static final String PAY_TYPE = "PAY_TYPE";
    //微信分享回调
    public static final String SHARE_WECHAT_SUCCEED = "SHARE_WECHAT_SUCCEED";
    //秒杀日期数组
    public static final String ONE_YUAN_SECKILL_DATES = "ONE_YUAN_SECKILL_DATES";
    /**
     * Lives under the same heading as ONE_YUAN_SECKILL_DATES but is a distinct key, so each one
     * holds its own value.
     */
    public static final String ONE_FOLD_SECKILL_DATES = "ONE_FOLD_SECKILL_DATES";
    public static final String TASK_SUBSCRIBE_LOCATION = "TASK_SUBSCRIBE_LOCATION";
    public static final String ONE_YUAN_BANNER_SECKILL_DATES = "ONE_YUAN_BANNER_SECKILL_DATES";
    //开屏广告
    public static final String SPLASH_AD_BEAN = "SPLASH_AD_BEAN";
    //各页面广告的信息
    public static final String SECKILL_AD_BEAN = "SECKILL_AD_TYPE";
    public static final String ONEYUAN_AD_BEAN = "ONEYUAN_AD_TYPE";
    public static final String HOME_AD_BEAN = "HOME_AD_TYPE";
    //开屏广告的时间
    public static final String SPLASH_SILENCE_TIME = "SPLASH_SILENCE_TIME";
    //是否订阅秒杀
    public static final String PUNCTUALITY_SECKILL_SUBSCRIBE = "PUNCTUALITY_SECKILL_SUBSCRIBE";
    //是否立即订阅秒杀
    public static final String PUNCTUALITY_SECKILL_RUSH_TO_SUCCEED = "PUNCTUALITY_SECKILL_RUSH_TO_SUCCEED";
    //秒杀专区时间
    public static final String HOME_SECKILL_TIME = "HOME_SECKILL_TIME";
    //秒杀专区选中的位置
    public static final String HOME_SECKILL_AREA = "HOME_SECKILL_AREA";
    public static final String SURPRISED_SECKILL_TIME = "SURPRISED_SECKILL_TIME";
    //预约秒杀选中的位置
    public static final String PUNCTUALITY_SECKILL_DATE = "PUNCTUALITY_SECKILL_DATE";
    public static final String PUNCTUALITY_SECKILL_SELECT_INDEX = "PUNCTUALITY_SECKILL_SELECT_INDEX";
    public static final String SMALL_SECKILL_LOCATION = "SMALL_SECKILL_LOCATION";
    //是否推送消息
    public static final String IS_PUSH_MESSAGE = "IS_PUSH_MESSAGE";
    //消息推送
    public static final String MESSAGE_PUSH = "MESSAGE_PUSH";
    /**
     * MESSAGE_VALUE through MESSAGE_PUSH_JUMP_KEYS share a prefix with MESSAGE_PUSH, but they are
     * independent keys; nothing ties them together beyond the name.
     */
    public static final String MESSAGE_VALUE = "MESSAGE_VALUE";
    public static final String MESSAGE_PUSH_BEAN = "MESSAGE_PUSH_BEAN";
    public static final String MESSAGE_PUSH_JUMP = "MESSAGE_PUSH_JUMP";
    public static final String MESSAGE_PUSH_JUMP_KEYS = "MESSAGE_PUSH_JUMP_KEYS";
    /**
     * Read by LoginConfigWeight.quickLogin through SharePersistent.getPerference, and the stored
     * value is sent along with the quick-login request, so whatever writes it must use this same
     * constant.
     */
    public static final String UMENG_TOKEN = "UMENG_TOKEN";
    public static final String SHIPPING_ADDRESS = "SHIPPING_ADDRESS";
    /**
     * The four WEBVIEW_ keys are independent strings; setting one has no effect on the others.
     */
    public static final String WEBVIEW_VIP_TAG = "WEBVIEW_VIP_TAG";
    public static final String WEBVIEW_TAG = "WEBVIEW_TAG";
    public static final String WEBVIEW_URL = "WEBVIEW_URL";
    public static final String WEBVIEW_URL_H5_PAY = "WEBVIEW_URL_H5_PAY";
    //订单号
    public static final String ORDER_SN = "ORDER_SN";
    //新零售悬浮按钮
    public static final String HOME_BOTTOM_FLOATBAR = "HOME_BOTTOM_FLOATBAR";
    public static final String HOME_OUTSIDE_STORE = "HOME_OUTSIDE_STORE";
    //新零售首页
    public static final String TAKE_OUT = "TAKE_OUT";
    public static final String TAKE_OUT_TYPE = "TAKE_OUT_TYPE";
    public static final String CONFIRM_ORDER_ADDRESS = "CONFIRM_ORDER_ADDRESS";
    public static final String COMMODITY_SECKILL_STATE = "COMMODITY_SECKILL_STATE";
    /**
     * The only int member here; any other int constant with the number 110110 could not be told
     * apart from it wherever the two are compared.
     */
    public static final int REQUEST_OPEN_NOTIFICATION = 110110;
    public static final String PAYMENT_BACK_HOME = "PAYMENT_BACK_HOME";
    public static final String TASK_TAG = "TASK_TAG";
    public static final String COMMODITY_BEAN = "COMMODITY_BEAN";
    public static final String FINISH_TAKE_OUT_ACTIVITY = "FINISH_TAKE_OUT_ACTIVITY";
    public static final String WECHAT_BIND_SUCCEED = "WECHAT_BIND_SUCCEED";
    public static final String INVITE_TIMEOUT = "INVITE_TIMEOUT";
    public static final String INVITE_TIMEOUT_POP = "INVITE_TIMEOUT_POP";
    public static final String UPDATE_WITHDRAW_DEPOSIT_INF = "UPDATE_WITHDRAW_DEPOSIT_INF";
    /**
     * JD_HOME_URL, PDD_HOME_URL and TB_HOME_URL are three distinct keys, so each home URL is kept
     * apart from the others.
     */
    public static final String JD_HOME_URL = "JD_HOME_URL";
    public static final String PDD_HOME_URL = "PDD_HOME_URL";
    public static final String TB_HOME_URL = "TB_HOME_URL";
    public static final String RED_PACKET_VIDEO_AD = "RED_PACKET__VIDEO_AD";
    public static final String RED_PACKET_FEED_AD = "RED_PACKET_FEED_AD";
    public static final String TASK_GOLD_VIDEO_AD = "TASK_GOLD_VIDEO_AD";
    public static final String HOME_TASK_TAG = "HOME_TASK_TAG";
    public static final String TASK_GOLD_FEED_AD = "TASK_GOLD_FEED_AD";
    //充值券价格
    public static final String PREPAID_REFILL_VOUCHER_PRICE = "PREPAID_REFILL_VOUCHER_PRICE";
    /**
     * These two ID keys and PREPAID_REFILL_TICKET_ID below are all different strings, so each ID
     * value stays separate.
     */
    public static final String PREPAID_REFILL_RECHARGE_ID = "PREPAID_REFILL_RECHARGE_ID";
    public static final String PREPAID_REFILL_VOUCHER_ID = "PREPAID_REFILL_VOUCHER_ID";
    //充值手机号
    public static final String PREPAID_REFILL_PHONE = "PREPAID_REFILL_PHONE";
    //充值券id
    public static final String PREPAID_REFILL_TICKET_ID = "PREPAID_REFILL_TICKET_ID";
    //充值券
    public static final String PREPAID_REFILL_TICKET = "PREPAID_REFILL_TICKET";
    //个性推荐
    public static final String INDIVIDUATION_RECOMMEND = "INDIVIDUATION_RECOMMEND";
    //订单搜索
    public static final String ORDER_SEARCH_TAG = "ORDER_SEARCH_TAG";
}
