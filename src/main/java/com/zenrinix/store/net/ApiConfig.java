package com.zenrinix.store.net;

/**
 * 功能：请求Api标记
 */

public class ApiConfig {
    /**
     * 发送验证码
     */
    public static final int SEND_VERIFICATION = 0;
    /**
     * 登录
     */
    public static final int LOGIN_IN = 1;
    /**
     * 主动退出登录
     */
    public static final int LOGIN_OUT = 2;
    /**
     *被动退出登录
     */
    public static final int LOGIN_OFFLINE=3;

    /**
     * 获取首页广告
     */
    public static final int HOME_AD = 4;
    /**
     * 获取首页 猜你喜欢
     */
    public static final int HOME_LIST = 5;

    /**
     * 搜索
     */
    public static final int SEARCH = 6;

    /**
     * 商品详情
     */
    public static final int COMMODITY_DETAIL = 7;


    /**
     * 添加地址
     */
    public static final int ADD_ADDRESS = 8;
    /**
     * 获取实时定位地址列表
     */
    public static final int LOCATION_LIST = 9;
    /**
     * 获取用户地址
     */
    public static final int GET_USER_ADDRESS = 10;
    /**
     * 获取详细地址信息
     */
    public static final int ADDRESS_DETAILS = 11;
    /**
     * 删除地址
     */
    public static final int DELETE_ADDRESS = 12;
    /**
     * 编辑地址
     */
    public static final int EDIT_ADDRESS = 13;

    /**
     * 确认订单
     */
    public static final int CONFIRM_ORDER = 14;
    /**
     * 提交订单.提交支付宝支付
     */
    public static final int PAYMENT = 15;
    /**
     * 提交订单.云羽霓支付
     */
    public static final int SUBMIT_ORDER_ALIPAY = 16;

    /**
     * 我的--订单
     */
    public static final int MINE_ORDER = 17;
    /**
     * 删除订单.
     */
    public static final int MINE_ORDER_DELETE = 18;
    /**
     * 订单取消.
     */
    public static final int MINE_ORDER_CANCEL = 19;
    /**
     * 重新支付.
     */
    public static final int MINE_ORDER_PAY = 20;
    /**
     * 我的钱包
     */
    public static final int MINE_WALLET = 21;
    /**
     * 公车收款码
     */
    public static final int WALLET_COLLECT = 22;
    /**
     * 绑定支付宝
     */
    public static final int BIND_ALIPAY = 23;
    /**
     * 修改支付宝
     */
    public static final int UPDATE_BIND_ALIPAY = 24;
    /**
     * 提现-微信提现|支付宝提现
     */
    public static final int WITHDRAW_DEPOSIT_ALIPAY = 25;
    /**
     * 我的信息
     */
    public static final int MINE_INF = 26;
    /**
     * 微信公众号
     */
    public static final int MESSAGE_INFORM = 27;
    /**
     * 微信小程序
     */
    public static final int PROGRAM_BASED = 28;
    /**
     * 获取系统时间
     */
    public static final int GET_SYSTEM_TIME = 29;
    /**
     * 秒杀活动列表
     */
    public static final int SECKILL_ACTIVITY_LIST = 30;
    /**
     *预约秒杀/取消预约秒杀
     */
    public static final int APPOINT_SECKILL = 31;
    /**
     *秒杀确认订单
     */
    public static final int SECKILL_CONFIRM_ORDER = 32;
    /**
     *秒杀闪抢
     */
    public static final int SECKILL_COMMODITY_RUSH = 33;
    /**
     *秒杀支付
     */
    public static final int SECKILL_COMMODITY_PAY = 34;
    /**
     *秒杀库存释放
     */
    public static final int SECKILL_RELEASE_STORAGE = 35;
    /**
     * 热搜词条
     */
    public static final int HOT_SEARCH_TERMS = 36;
    /**
     * 核销
     */
    public static final int WRITE_OFF = 37;
    /**
     * 版本检测
     */
    public static final int VERSION_DETECTION = 38;
    /**
     *开通家庭会员时验证步骤【支付之前】
     */
    public static final int DREDGE_MEMBER = 39;
    /**
     *查询充值流量账号
     */
    public static final int QUERY_STORAGE = 40;
    /**
     *话费充值页面
     */
    public static final int PREPAID_REFILL = 41;
    /**运营商*/
    public static final int PREPAID_REFILL_GET_OPERATOR = 42;
    /**优惠券*/
    public static final int PREPAID_REFILL_GET_TICKET_LIST = 43;
    /**抢购券*/
    public static final int PREPAID_REFILL_GET_TICKET = 44;
    /**充值订单确认*/
    public static final int PREPAID_REFILL_AFFIRM_ORDER = 45;
    /**未支付返回我的话费充值订单*/
    public static final int PREPAID_REFILL_UNPAID_ORDER = 46;
    /**使用优惠券*/
    public static final int PREPAID_REFILL_TICKET = 47;
    /**下单并支付*/
    public static final int PREPAID_REFILL_ORDER = 48;
    /**支付成功*/
    public static final int PREPAID_REFILL_PAY_SUCCEED = 49;
    /**输入充值金额支付金额改变*/
    public static final int PREPAID_REFILL_QUERY_AMOUNT = 50;
    /**输入充值金额支付金额改变*/
    public static final int PREPAID_REFILL_QUERY_AMOUNT_V2 = 51;
    /**准点秒杀时间*/
    public static final int PUNCTUALITY_SECKILL = 52;
    /**准点秒杀抢购*/
    public static final int PUNCTUALITY_SECKILL_RUSH_TO_PURCHASE = 53;
    /**预约准点秒杀*/
    public static final int PUNCTUALITY_SECKILL_SUBSCRIBE= 54;
    /**
     * 是否为新用户同步
     * */
    public static final int IS_NEW_UPLOAD_USER= 56;

    /**
     * 是否存在待处理代办事宜
     * */
    public static final int TAKE_AWAY_SERVICE=55;

    /**
     * 根据微信获取的openid获取真实id
     */
    public static final int SECIKLL_USER_SHOW=57;

    /**
     * 是否有预约未处理
     */
    public static final int SECIKLL_QUERY_APPOINTMENT=58;

    /**
     * 获取会员分享链接
     */
    public static final int SHARE_LINK=59;

    /**
     * 家庭邀请
     */
    public static final int INVITE_FAMILY=60;

    /**
     * 商城-门店切换页门店列表接口
     */
    public static final int MALL_STORE_CONFIG=61;

    /**
     * 商城-选择门店接口
     */
    public static final int MALL_STORE_SELECT=62;

    /**
     * 商城-微信APPID查询用户真实ID
     */
    public static final int REQUEST_WECHAT_OPENID=63;

    /**
     * 商城-绑定微信
     */
    public static final int BINDE_WECHAT=64;

    /**
     * 首页-配置信息查询
     */
    public static final int HOME_CONFIG=65;

    /**
     * 首页-商品排行
     */
    public static final int HOME_LIST_CUT=66;

    /**
     * 首页-小型秒杀商品组
     */
    public static final int HOME_SMALL_SECKILL_PRPD=67;

    /**
     * 任务墙-气泡接口
     */
    public static final int TASK_WALL_BUBBLE=68;

    /**
     * 任务墙-任务墙列表
     */
    public static final int TASK_WALL=69;

    /**
     * 任务墙-签到商品
     */
    public static final int TASK_WALL_SING_IN_PROD=70;

    /**
     * 任务墙-完成任务
     */
    public static final int TASK_WALL_FINISH_TASK=71;

    /**
     * 任务墙-完成双倍任务
     */
    public static final int TASK_WALL_FINISH_TASK_DOUBLE =72;
    /**
     * 任务墙-任务时间戳
     */
    public static final int TASK_WALL_TASK_TIMESTAMP=73;
    /**
     * 任务墙-查询游戏是否可玩
     */
    public static final int TASK_WALL_GAME=74;
    /**
     * 任务墙-记录游戏（查询游戏次数为0）
     */
    public static final int TASK_WALL_RECORD_GAME_TIME=75;
}
