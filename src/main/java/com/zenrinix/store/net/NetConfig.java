/*
 * Holds the server addresses the network layer uses and the web page addresses the app opens.
 * Every page constant is BaseUrl plus a fixed path, joined once when the class initializes.
 * Assigning a new BaseUrl later changes the default base that NetManager reads on each
 * getNetService call, but these page addresses keep the old host.
 */
package com.zenrinix.store.net;

public class NetConfig {

    /**
     * Not final. Relative endpoint paths in INetService such as api/queryProvider resolve against
     * this value, and getNetService reads it on every call when no other base is passed.
     */
    public static String BaseUrl = "https://store.example";
    /**
     * WeChat's own API (request 63, sns/oauth2/access_token), same form as BaseUrl.
     */
    public static String WeChatApiUrl = "https://api.weixin.qq.com";
    /**
     * Never assigned here, so it stays false until other code sets it.
     */
    public static boolean DEBUG;
    /**
     * 7moor客服
     */
    public static final String CUSTOMER_SERVICE_SYSTEM = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID" +
            "&fromUrl=&urlTitle=&language=ZHCN";
    /**
     * 省钱秘籍
     */
    public static final String SAVE_MONEY_SECRET = BaseUrl + "/h5/handbook/index.html";
    /**
     * 开通会员
     */
    public static final String DREDGE_MEMBER_URL = BaseUrl + "/h5/buyVip/index.html";
    /**
     * 用户协议
     */
    public static final String SERVICE_AGREEMENT = BaseUrl + "/h5/TermsOfServic.html";
    /**
     * 隐私政策
     */
    public static final String PRIVACY_POLICY = BaseUrl + "/h5/PrivacyAgreement.html";
    /**
     * 个人信息收集清单
     */
    public static final String PERSONAL_INFORMATION = BaseUrl + "/h5/PersonalInformation.html";
    /**
     * 权限使用列表
     */
    public static final String JURISDICTION_LIST = BaseUrl + "/h5/PrivilegeUse.html";
    /**
     * 第三方共享个人信息清单
     */
    public static final String COOPERATIVE_PARTNER = BaseUrl + "/h5/ThirdParty.html";
    /**
     * 不良信息规范
     */
    public static final String HARMFUL_INFORMATION = BaseUrl + "/h5/HarmfulInformation.html";
    /**
     * 防止虚假交易协议
     */
    public static final String FALSE_TRANSACTION = BaseUrl + "/h5/FalseTransaction.html";
    /**
     * 我的订单查询说明
     */
    public static final String MY_ORDER_RULE = BaseUrl + "/h5/OrderSearchDescription.html";
    /**
     * 准时秒杀规则
     */
    public static final String PUNCTUALITY_SECKILL_RULE = BaseUrl + "/h5/PunctualitySeckillRule.html";
    /**
     * 美团规则
     */
    public static final String MEITUAN_RULE = BaseUrl + "/h5/MeituanRule.html";
    /**
     * 饿了么规则
     */
    public static final String ELM_RULE = BaseUrl + "/h5/HungryRule.html";
    /**
     * 邀请亲友成为会员
     */
    public static final String INVITE_BECAME_MEMBER = BaseUrl + "/h5/SupplementaryCard.html";

    /**
     * 红包雨页面
     */
    public static final String PUSH_KEYS_RED_PACKET_RAIN = BaseUrl + "/h5/redPacket/index.html";

    /**
     * 任务中心
     */
    public static final String TASK_GOLD_DETAIL = BaseUrl + "/h5/gold/index.html";
    /**
     * 会员图鉴
     */
    public static final String MEMBER_ILLUSTRATED_HANDBOOK = BaseUrl + "/h5/mascot/index.html";

}
