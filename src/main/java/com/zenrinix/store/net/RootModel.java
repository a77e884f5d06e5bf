/*
 * Turns a numeric request code into one call on the network service. getData reads three stored
 * login values, then switches on type to pick the service method, casting the positional params
 * array to that method's arguments. It passes the resulting call, the caller's view and the
 * unchanged type to NetManager.method. Callers must fill params in the exact order and types each
 * case casts: a wrong type throws ClassCastException and a short array throws
 * ArrayIndexOutOfBoundsException before any request is made.
 */
package com.zenrinix.store.net;

import com.zenrinix.store.MyApp;
import com.zenrinix.store.utils.SharePersistent;

/**
 * 公共的model，汇总各个model请求数据
 */

public class RootModel implements ICommonModel {

    /**
     * Set once in the constructor from NetManager.getNetManager() and reused by every getData call
     * on this instance; nothing here reassigns it.
     */
    NetManager netManager;

    public RootModel() {
        // Fetched here rather than per call, so every request from one RootModel goes through the
        // same NetManager object that the factory returned at construction time.
        netManager = NetManager.getNetManager();
    }

    /**
     * For every type the steps are the same: read TOKEN, MEMBER_ID and UMENG_TOKEN, build one
     * service call, and pass it to netManager.method with iCommonView and type. A type matching no
     * case falls to default and makes no call at all. For example, getData(view,
     * ApiConfig.LOGIN_OUT, null) works because that case never reads params.
     */
    @Override
    public void getData(final ICommonView iCommonView, int type, Object[] params) {
        // All three preferences are read on every call, including cases that use none of them, so
        // each request sees the values stored at that moment. After a login stores a new TOKEN,
        // the very next getData already sends it. Whatever getPerference returns for a missing key
        // is passed on unchanged.
        String TOKEN = SharePersistent.getInstance().getPerference(MyApp.context, "TOKEN");
        String MEMBER_ID = SharePersistent.getInstance().getPerference(MyApp.context, "MEMBER_ID");
        String UMTOKEN = SharePersistent.getInstance().getPerference(MyApp.context, "UMENG_TOKEN");
        // Case labels must be compile-time constants, and Java rejects duplicate labels, so every
        // ApiConfig code used here has a distinct constant value; a new request needs its own new
        // constant.
        switch (type) {
            // Sends only params[0] as a String and no stored value, so it can be requested before
            // any login.
            case ApiConfig.SEND_VERIFICATION:
                //获取验证码
                netManager.method(netManager.getNetService().getVerificationCode((String) params[0]), iCommonView, type);
                break;
            case ApiConfig.LOGIN_IN:
                // Takes two String params plus the stored UMENG_TOKEN and the fixed literal 1;
                // params[0] and params[1] must both be Strings.
                netManager.method(netManager.getNetService().requestLoginIn((String) params[0], (String) params[1], UMTOKEN, 1), iCommonView, type);
                break;
            case ApiConfig.LOGIN_OUT:
                // Uses only the stored TOKEN; params is not read, so it may be null or empty for
                // this case.
                netManager.method(netManager.getNetService().requestLoginOut(TOKEN), iCommonView, type);
                break;
            case ApiConfig.LOGIN_OFFLINE:
//                退出登录
                netManager.method(netManager.getNetService().requestOffline(TOKEN, UMTOKEN, 1), iCommonView, type);
                break;
            case ApiConfig.HOME_AD:
//                首页轮播图
                netManager.method(netManager.getNetService().requestHomeAd((String) params[0]), iCommonView, type);
                break;
            case ApiConfig.HOME_LIST:
//                首页 商品列表
                netManager.method(netManager.getNetService().requestHomeList((int) params[0], (String) params[1], (int) params[2], (String) params[3]), iCommonView, type);
                break;
            case ApiConfig.SEARCH:
//                搜索 商品列表
                netManager.method(netManager.getNetService().requestSearchList((Integer)params[0],(String)params[1],(Integer)params[2]) ,iCommonView,type);
                break;
            case ApiConfig.COMMODITY_DETAIL:
//              商品详情
                netManager.method(netManager.getNetService().requestCommodityDetail((String) params[0], (Integer) params[1]), iCommonView, type);
                break;
            case ApiConfig.ADD_ADDRESS:
//              添加地址
                netManager.method(netManager.getNetService().addAddress(TOKEN, (String) params[0], (String) params[1], (String) params[2], (String) params[3], (String) params[4]), iCommonView, type);
                break;
            case ApiConfig.GET_USER_ADDRESS:
//              地址列表
                netManager.method(netManager.getNetService().requestAddressList(TOKEN, (Integer) params[0]), iCommonView, type);
                break;
            case ApiConfig.DELETE_ADDRESS:
//              删除地址
                netManager.method(netManager.getNetService().deleteAddress(TOKEN, (Integer) params[0]), iCommonView, type);
                break;
            case ApiConfig.EDIT_ADDRESS:
//                编辑地址
                netManager.method(netManager.getNetService().editAddress(TOKEN,(String)params[0],(String)params[1],(String)params[2],(String)params[3],(Integer)params[4],(String)params[5]),iCommonView,type);
                break;
            case ApiConfig.CONFIRM_ORDER:
//                确认订单
                netManager.method(netManager.getNetService().confirmOrder(TOKEN,(String)params[0]),iCommonView,type);
                break;
            case ApiConfig.PAYMENT:
                // The fixed "app" is added after the caller's String and Integer, so callers
                // supply only two elements.
                netManager.method(netManager.getNetService().requestPayInf(TOKEN,(String)params[0],(Integer)params[1],"app"), iCommonView, type);
                break;
            case ApiConfig.SUBMIT_ORDER_ALIPAY:
                netManager.method(netManager.getNetService().submitOrder(TOKEN, (String) params[0], (String) params[1], (String) params[2]), iCommonView, type);
                break;
            case ApiConfig.MINE_ORDER:
//                我的订单列表
                netManager.method(netManager.getNetService().getMineOrder(TOKEN, (String) params[0], (String) params[1], (String) params[2], (Integer) params[3]), iCommonView, type);
                break;
            case ApiConfig.MINE_ORDER_DELETE:
//                删除订单列表
                netManager.method(netManager.getNetService().deleteOrder(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case ApiConfig.MINE_ORDER_CANCEL:
//                取消订单列表
                netManager.method(netManager.getNetService().cancelOrder(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case ApiConfig.MINE_ORDER_PAY:
//                再次购买
                netManager.method(netManager.getNetService().rebuyOrder(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case ApiConfig.MINE_WALLET:
//                钱包管理
                netManager.method(netManager.getNetService().getMineWallet(TOKEN, (Integer) params[0], (Integer) params[1]), iCommonView, type);
                break;
            case ApiConfig.WALLET_COLLECT:
//                获取收藏的全部商品接口
                netManager.method(netManager.getNetService().getCollect(TOKEN), iCommonView, type);
                break;
            case ApiConfig.BIND_ALIPAY:
//                绑定支付宝
                netManager.method(netManager.getNetService().bindAlipay(TOKEN,(String)params[0],(String)params[1]), iCommonView, type);
                break;
            case ApiConfig.UPDATE_BIND_ALIPAY:
//                修改绑定的支付宝
                netManager.method(netManager.getNetService().updateBindAlipay(TOKEN), iCommonView, type);
                break;
            case ApiConfig.WITHDRAW_DEPOSIT_ALIPAY:
//                收藏商品（带参数）
                netManager.method(netManager.getNetService().getCollect(TOKEN,(int)params[0]), iCommonView, type);
                break;
            case ApiConfig.MINE_INF:
//                个人信息
                netManager.method(netManager.getNetService().requestMine(TOKEN), iCommonView, type);
                break;
            case ApiConfig.MESSAGE_INFORM:
//                个人消息
                netManager.method(netManager.getNetService().requestMessage(TOKEN), iCommonView, type);
                break;
            case ApiConfig.PROGRAM_BASED:
//                未抽签前，请求节目基本信息
                netManager.method(netManager.getNetService().requestProgramBased(MEMBER_ID), iCommonView, type);
                break;
            case ApiConfig.GET_SYSTEM_TIME:
//                服务器系统时间
                netManager.method(netManager.getNetService().getSystemTime(), iCommonView, type);
                break;
            case ApiConfig.SECKILL_ACTIVITY_LIST:
//                秒杀页面活动基本信息
                netManager.method(netManager.getNetService().requestSeckill((String) params[0], (Integer) params[1], MEMBER_ID), iCommonView, type);
                break;
            case ApiConfig.APPOINT_SECKILL:
//                预约秒杀活动
                netManager.method(netManager.getNetService().appointSeckill(TOKEN, (Integer) params[0], (Integer) params[1], (String) params[2]), iCommonView, type);
                break;
            case ApiConfig.SECKILL_CONFIRM_ORDER:
//                秒杀活动确认订单
                netManager.method(netManager.getNetService().seckillConfirmOrder(TOKEN,(Integer)params[0],(Integer)params[1]), iCommonView, type);
                break;
            case ApiConfig.SECKILL_COMMODITY_RUSH:
//                秒杀活动商品提交
                netManager.method(netManager.getNetService().seckillCommodityPush(TOKEN,(Integer)params[0],(Integer)params[1],(Integer)params[2],(String)params[3]), iCommonView, type);
                break;
            case ApiConfig.SECKILL_COMMODITY_PAY:
//                秒杀活动商品支付接口
                netManager.method(netManager.getNetService().seckillCommodityPay(TOKEN,(Integer)params[0],(Integer)params[1],(Integer)params[2],(String)params[3],(String)params[4],"app"), iCommonView, type);
                break;
            case ApiConfig.SECKILL_RELEASE_STORAGE:
//                释放库存
                netManager.method(netManager.getNetService().releaseStorage((String) params[0],(String) params[1]), iCommonView, type);
                break;
            case ApiConfig.HOT_SEARCH_TERMS:
//                搜索商品
                netManager.method(netManager.getNetService().requestSearch(), iCommonView, type);
                break;
            case ApiConfig.WRITE_OFF:
//                用户注销
                netManager.method(netManager.getNetService().whiteOff(TOKEN), iCommonView, type);
                break;
            case ApiConfig.VERSION_DETECTION:
//                获取版本更新接口
                netManager.method(netManager.getNetService().getVersion(1), iCommonView, type);
                break;
            case ApiConfig.DREDGE_MEMBER:
//               开通会员（不付钱）
                netManager.method(netManager.getNetService().dredgeMember(TOKEN, (String) params[0], "app"), iCommonView, type);
                break;
            case ApiConfig.QUERY_STORAGE:
//               查询库存
                netManager.method(netManager.getNetService().queryStorage((String) params[0]), iCommonView, type);
                break;
            case ApiConfig.PREPAID_REFILL:
//               话费充值商品列表
                netManager.method(netManager.getNetService().prepaidRefill(TOKEN), iCommonView, type);
                break;
            case ApiConfig.PREPAID_REFILL_GET_OPERATOR:
//               查询号码所在运营商
                netManager.method(netManager.getNetService().queryProvider((String) params[0]), iCommonView, type);
                break;
            case ApiConfig.PREPAID_REFILL_GET_TICKET_LIST:
//               待领取优惠券
                netManager.method(netManager.getNetService().waitGetTicket(), iCommonView, type);
                break;
            case ApiConfig.PREPAID_REFILL_GET_TICKET:
//               待领取优惠券
                netManager.method(netManager.getNetService().waitGetTicket(TOKEN), iCommonView, type);
                break;
            case ApiConfig.PREPAID_REFILL_AFFIRM_ORDER:
//               话费充值确认订单
                netManager.method(netManager.getNetService().prepaidRefillAffirmOrder(TOKEN, (String) params[0], (String) params[1], (String) params[2], "app"), iCommonView, type);
                break;
            case ApiConfig.PREPAID_REFILL_UNPAID_ORDER:
//               话费充值待支付订单
                netManager.method(netManager.getNetService().prepaidRefillUnpaidOrder((String) params[0]), iCommonView, type);
                break;
            case ApiConfig.PREPAID_REFILL_TICKET:
//               领券中心
                netManager.method(netManager.getNetService().requestTicket(TOKEN, (Integer) params[0]), iCommonView, type);
                break;
            case ApiConfig.PREPAID_REFILL_ORDER:
//               订单列表
                netManager.method(netManager.getNetService().requestOrder(TOKEN, (Integer) params[0]), iCommonView, type);
                break;
            case ApiConfig.PREPAID_REFILL_PAY_SUCCEED:
//              话费充值成功
                netManager.method(netManager.getNetService().prepaidRefillSucceed((String) params[0]), iCommonView, type);
                break;
            case ApiConfig.PREPAID_REFILL_QUERY_AMOUNT:
//              查询充值结果
                netManager.method(netManager.getNetService().queryAmount((String) params[0], (String) params[1]), iCommonView, type);
                break;
            case ApiConfig.PREPAID_REFILL_QUERY_AMOUNT_V2:
//              查询用户虚拟币
                netManager.method(netManager.getNetService().queryAmount((String) params[0]), iCommonView, type);
                break;
            case ApiConfig.PUNCTUALITY_SECKILL:
//             准点秒杀
                netManager.method(netManager.getNetService().requestPunctualitySeckill(MEMBER_ID, (String) params[0], (Integer) params[1]), iCommonView, type);
                break;
            case ApiConfig.PUNCTUALITY_SECKILL_RUSH_TO_PURCHASE:
//             购买秒杀
                netManager.method(netManager.getNetService().buySeckill(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case ApiConfig.PUNCTUALITY_SECKILL_SUBSCRIBE:
//             预约秒杀
                netManager.method(netManager.getNetService().subscribeSeckill(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case ApiConfig.TAKE_AWAY_SERVICE:
//             提货码服务费用
                netManager.method(netManager.getNetService().requestTakeAwayService((Integer) params[0]), iCommonView, type);
                break;
            case ApiConfig.IS_NEW_UPLOAD_USER:
//             业绩弹窗接口
                netManager.method(netManager.getNetService().downCensus(), iCommonView, type);
                break;
            case ApiConfig.SECIKLL_USER_SHOW:
//             秒杀结果
                netManager.method(netManager.getNetService().getSeckillResult(), iCommonView, type);
                break;
            case ApiConfig.SECIKLL_QUERY_APPOINTMENT:
//              预约统计
                netManager.method(netManager.getNetService().queryAppointment((Integer) params[0], (String) params[1], MEMBER_ID), iCommonView, type);
                break;
            case ApiConfig.SHARE_LINK:
//              邀请分享信息
                netManager.method(netManager.getNetService().getShareInf((Integer) params[0], (Integer) params[1]), iCommonView, type);
                break;
            case ApiConfig.INVITE_FAMILY:
//              邀请家人
                netManager.method(netManager.getNetService().inviteFamily(TOKEN), iCommonView, type);
                break;
            case ApiConfig.MALL_STORE_CONFIG:
//              商城转换列表
                netManager.method(netManager.getNetService().requestMall(), iCommonView, type);
                break;
            case ApiConfig.MALL_STORE_SELECT:
//              选择商城
                netManager.method(netManager.getNetService().changeMall((String) params[0]), iCommonView, type);
                break;
            case ApiConfig.REQUEST_WECHAT_OPENID:
//              获取微信openid
                String appId = "YOUR_WECHAT_APP_ID";
                String secret = "YOUR_WECHAT_APP_SECRET";
                // Uses the getNetService overload given a one-element array holding
                // NetConfig.WeChatApiUrl, so this request targets that address instead of the
                // default service. It sends the literal "authorization_code" and params[0] as a
                // String, and uses no stored login value.
                netManager.method(netManager.getNetService(new String[]{NetConfig.WeChatApiUrl}).getWECHATOpenId(appId, secret, "authorization_code", (String) params[0]), iCommonView, type);
                break;
            case ApiConfig.BINDE_WECHAT:
//              绑定微信
                netManager.method(netManager.getNetService().bindWechat(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case ApiConfig.HOME_CONFIG:
//              首页配置
                netManager.method(netManager.getNetService().requestHomeConfig(MEMBER_ID), iCommonView, type);
                break;
            case ApiConfig.HOME_LIST_CUT:
//              首页商品专区
                netManager.method(netManager.getNetService().requestHomeList(MEMBER_ID, (int) params[0]), iCommonView, type);
                break;
            case ApiConfig.HOME_SMALL_SECKILL_PRPD:
//              限时秒杀
                netManager.method(netManager.getNetService().seckillProd(MEMBER_ID, (Integer) params[0]), iCommonView, type);
                break;
            case ApiConfig.TASK_WALL_BUBBLE:
//              气泡
                netManager.method(netManager.getNetService().requestBubble(TOKEN,MEMBER_ID), iCommonView, type);
                break;
            case ApiConfig.TASK_WALL:
//              任务墙
                netManager.method(netManager.getNetService().requestTaskWall(TOKEN,1), iCommonView, type);
                break;
            case ApiConfig.TASK_WALL_SING_IN_PROD:
//              任务墙商品
                netManager.method(netManager.getNetService().taskWallProd(MEMBER_ID,(Integer)params[0]), iCommonView, type);
                break;
            case ApiConfig.TASK_WALL_FINISH_TASK:
//              完成任务
                netManager.method(netManager.getNetService().finishTask(TOKEN,(Integer)params[0]), iCommonView, type);
                break;
            case ApiConfig.TASK_WALL_FINISH_TASK_DOUBLE:
//              完成任务（双倍）
                netManager.method(netManager.getNetService().finishTaskDouble(TOKEN, (Integer) params[0]), iCommonView, type);
                break;
            case ApiConfig.TASK_WALL_TASK_TIMESTAMP:
//              记录任务时长
                netManager.method(netManager.getNetService().recordTaskTime(MEMBER_ID, (Integer)params[0], (Integer)params[1]), iCommonView, type);
                break;
            case ApiConfig.TASK_WALL_GAME:
//              游戏任务
                netManager.method(netManager.getNetService().requestGameTask(TOKEN), iCommonView, type);
                break;
            case ApiConfig.TASK_WALL_RECORD_GAME_TIME:
//              记录时长
                netManager.method(netManager.getNetService().recordTime(TOKEN,2,10,(Integer)params[0]), iCommonView, type);
                break;
            // Unknown codes are ignored silently: no request is made, so the view gets no callback
            // through NetManager.
            default:
                break;
        }
    }
}
