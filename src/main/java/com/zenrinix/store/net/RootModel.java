package com.zenrinix.store.net;

import com.zenrinix.store.MyApp;
import com.zenrinix.store.utils.SharePersistent;

/**
 * 公共的model，汇总各个model请求数据
 */

public class RootModel implements ICommonModel {

    /**
     * Obtained once in the constructor and reused for every request this model sends.
     */
    NetManager netManager;

    public RootModel() {
        netManager = NetManager.getNetManager();
    }

    /**
     * Sends the request chosen by type. The params array is positional, and each case casts its
     * elements to the types its endpoint expects. A wrong element type throws ClassCastException,
     * and a short array throws ArrayIndexOutOfBoundsException. A null element where a case casts
     * to int or Integer and the value must be unboxed throws NullPointerException. Types with no
     * case, such as 9, 11, negatives or anything above 75, reach default and send nothing.
     */
    @Override
    public void getData(final ICommonView iCommonView, int type, Object[] params) {
        // The three stored values are read again on every call, so a token saved after login is
        // used by the very next request without recreating this model. They are read even for the
        // cases that use none of them.
        String TOKEN = SharePersistent.getInstance().getPerference(MyApp.context, "TOKEN");
        String MEMBER_ID = SharePersistent.getInstance().getPerference(MyApp.context, "MEMBER_ID");
        String UMTOKEN = SharePersistent.getInstance().getPerference(MyApp.context, "UMENG_TOKEN");
        // The same type value is passed unchanged into netManager.method with each request.
        // Renumbering a case therefore changes the value that travels with that request.
        switch (type) {
            case 0:
                //获取验证码
                netManager.method(netManager.getNetService().getVerificationCode((String) params[0]), iCommonView, type);
                break;
            case 1:
                // The trailing 1 is a fixed argument on every login, sent together with the stored
                // UMENG_TOKEN value.
                netManager.method(netManager.getNetService().requestLoginIn((String) params[0], (String) params[1], UMTOKEN, 1), iCommonView, type);
                break;
            case 2:
                netManager.method(netManager.getNetService().requestLoginOut(TOKEN), iCommonView, type);
                break;
            case 3:
//                退出登录
                netManager.method(netManager.getNetService().requestOffline(TOKEN, UMTOKEN, 1), iCommonView, type);
                break;
            case 4:
//                首页轮播图
                netManager.method(netManager.getNetService().requestHomeAd((String) params[0]), iCommonView, type);
                break;
            case 5:
//                首页 商品列表
                netManager.method(netManager.getNetService().requestHomeList((int) params[0], (String) params[1], (int) params[2], (String) params[3]), iCommonView, type);
                break;
            case 6:
//                搜索 商品列表
                netManager.method(netManager.getNetService().requestSearchList((Integer)params[0],(String)params[1],(Integer)params[2]) ,iCommonView,type);
                break;
            case 7:
//              商品详情
                netManager.method(netManager.getNetService().requestCommodityDetail((String) params[0], (Integer) params[1]), iCommonView, type);
                break;
            case 8:
//              添加地址
                netManager.method(netManager.getNetService().addAddress(TOKEN, (String) params[0], (String) params[1], (String) params[2], (String) params[3], (String) params[4]), iCommonView, type);
                break;
            case 10:
//              地址列表
                netManager.method(netManager.getNetService().requestAddressList(TOKEN, (Integer) params[0]), iCommonView, type);
                break;
            case 12:
//              删除地址
                netManager.method(netManager.getNetService().deleteAddress(TOKEN, (Integer) params[0]), iCommonView, type);
                break;
            case 13:
//                编辑地址
                netManager.method(netManager.getNetService().editAddress(TOKEN,(String)params[0],(String)params[1],(String)params[2],(String)params[3],(Integer)params[4],(String)params[5]),iCommonView,type);
                break;
            case 14:
//                确认订单
                netManager.method(netManager.getNetService().confirmOrder(TOKEN,(String)params[0]),iCommonView,type);
                break;
            case 15:
                // "app" is a fixed argument here, as in cases 34, 39 and 45.
                netManager.method(netManager.getNetService().requestPayInf(TOKEN,(String)params[0],(Integer)params[1],"app"), iCommonView, type);
                break;
            case 16:
                netManager.method(netManager.getNetService().submitOrder(TOKEN, (String) params[0], (String) params[1], (String) params[2]), iCommonView, type);
                break;
            case 17:
//                我的订单列表
                netManager.method(netManager.getNetService().getMineOrder(TOKEN, (String) params[0], (String) params[1], (String) params[2], (Integer) params[3]), iCommonView, type);
                break;
            case 18:
//                删除订单列表
                netManager.method(netManager.getNetService().deleteOrder(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case 19:
//                取消订单列表
                netManager.method(netManager.getNetService().cancelOrder(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case 20:
//                再次购买
                netManager.method(netManager.getNetService().rebuyOrder(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case 21:
//                钱包管理
                netManager.method(netManager.getNetService().getMineWallet(TOKEN, (Integer) params[0], (Integer) params[1]), iCommonView, type);
                break;
            case 22:
//                获取收藏的全部商品接口
                netManager.method(netManager.getNetService().getCollect(TOKEN), iCommonView, type);
                break;
            case 23:
//                绑定支付宝
                netManager.method(netManager.getNetService().bindAlipay(TOKEN,(String)params[0],(String)params[1]), iCommonView, type);
                break;
            case 24:
//                修改绑定的支付宝
                netManager.method(netManager.getNetService().updateBindAlipay(TOKEN), iCommonView, type);
                break;
            case 25:
//                收藏商品（带参数）
                netManager.method(netManager.getNetService().getCollect(TOKEN,(int)params[0]), iCommonView, type);
                break;
            case 26:
//                个人信息
                netManager.method(netManager.getNetService().requestMine(TOKEN), iCommonView, type);
                break;
            case 27:
//                个人消息
                netManager.method(netManager.getNetService().requestMessage(TOKEN), iCommonView, type);
                break;
            case 28:
//                未抽签前，请求节目基本信息
                netManager.method(netManager.getNetService().requestProgramBased(MEMBER_ID), iCommonView, type);
                break;
            case 29:
//                服务器系统时间
                netManager.method(netManager.getNetService().getSystemTime(), iCommonView, type);
                break;
            case 30:
//                秒杀页面活动基本信息
                netManager.method(netManager.getNetService().requestSeckill((String) params[0], (Integer) params[1], MEMBER_ID), iCommonView, type);
                break;
            case 31:
//                预约秒杀活动
                netManager.method(netManager.getNetService().appointSeckill(TOKEN, (Integer) params[0], (Integer) params[1], (String) params[2]), iCommonView, type);
                break;
            case 32:
//                秒杀活动确认订单
                netManager.method(netManager.getNetService().seckillConfirmOrder(TOKEN,(Integer)params[0],(Integer)params[1]), iCommonView, type);
                break;
            case 33:
//                秒杀活动商品提交
                netManager.method(netManager.getNetService().seckillCommodityPush(TOKEN,(Integer)params[0],(Integer)params[1],(Integer)params[2],(String)params[3]), iCommonView, type);
                break;
            case 34:
//                秒杀活动商品支付接口
                netManager.method(netManager.getNetService().seckillCommodityPay(TOKEN,(Integer)params[0],(Integer)params[1],(Integer)params[2],(String)params[3],(String)params[4],"app"), iCommonView, type);
                break;
            case 35:
//                释放库存
                netManager.method(netManager.getNetService().releaseStorage((String) params[0],(String) params[1]), iCommonView, type);
                break;
            case 36:
//                搜索商品
                netManager.method(netManager.getNetService().requestSearch(), iCommonView, type);
                break;
            case 37:
//                用户注销
                netManager.method(netManager.getNetService().whiteOff(TOKEN), iCommonView, type);
                break;
            case 38:
//                获取版本更新接口
                netManager.method(netManager.getNetService().getVersion(1), iCommonView, type);
                break;
            case 39:
//               开通会员（不付钱）
                netManager.method(netManager.getNetService().dredgeMember(TOKEN, (String) params[0], "app"), iCommonView, type);
                break;
            case 40:
//               查询库存
                netManager.method(netManager.getNetService().queryStorage((String) params[0]), iCommonView, type);
                break;
            case 41:
//               话费充值商品列表
                netManager.method(netManager.getNetService().prepaidRefill(TOKEN), iCommonView, type);
                break;
            case 42:
//               查询号码所在运营商
                netManager.method(netManager.getNetService().queryProvider((String) params[0]), iCommonView, type);
                break;
            case 43:
//               待领取优惠券
                netManager.method(netManager.getNetService().waitGetTicket(), iCommonView, type);
                break;
            case 44:
//               待领取优惠券
                netManager.method(netManager.getNetService().waitGetTicket(TOKEN), iCommonView, type);
                break;
            case 45:
//               话费充值确认订单
                netManager.method(netManager.getNetService().prepaidRefillAffirmOrder(TOKEN, (String) params[0], (String) params[1], (String) params[2], "app"), iCommonView, type);
                break;
            case 46:
//               话费充值待支付订单
                netManager.method(netManager.getNetService().prepaidRefillUnpaidOrder((String) params[0]), iCommonView, type);
                break;
            case 47:
//               领券中心
                netManager.method(netManager.getNetService().requestTicket(TOKEN, (Integer) params[0]), iCommonView, type);
                break;
            case 48:
//               订单列表
                netManager.method(netManager.getNetService().requestOrder(TOKEN, (Integer) params[0]), iCommonView, type);
                break;
            case 49:
//              话费充值成功
                netManager.method(netManager.getNetService().prepaidRefillSucceed((String) params[0]), iCommonView, type);
                break;
            case 50:
//              查询充值结果
                netManager.method(netManager.getNetService().queryAmount((String) params[0], (String) params[1]), iCommonView, type);
                break;
            case 51:
//              查询用户虚拟币
                netManager.method(netManager.getNetService().queryAmount((String) params[0]), iCommonView, type);
                break;
            case 52:
//             准点秒杀
                netManager.method(netManager.getNetService().requestPunctualitySeckill(MEMBER_ID, (String) params[0], (Integer) params[1]), iCommonView, type);
                break;
            case 53:
//             购买秒杀
                netManager.method(netManager.getNetService().buySeckill(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case 54:
//             预约秒杀
                netManager.method(netManager.getNetService().subscribeSeckill(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case 55:
//             提货码服务费用
                netManager.method(netManager.getNetService().requestTakeAwayService((Integer) params[0]), iCommonView, type);
                break;
            case 56:
//             业绩弹窗接口
                netManager.method(netManager.getNetService().downCensus(), iCommonView, type);
                break;
            case 57:
//             秒杀结果
                netManager.method(netManager.getNetService().getSeckillResult(), iCommonView, type);
                break;
            case 58:
//              预约统计
                netManager.method(netManager.getNetService().queryAppointment((Integer) params[0], (String) params[1], MEMBER_ID), iCommonView, type);
                break;
            case 59:
//              邀请分享信息
                netManager.method(netManager.getNetService().getShareInf((Integer) params[0], (Integer) params[1]), iCommonView, type);
                break;
            case 60:
//              邀请家人
                netManager.method(netManager.getNetService().inviteFamily(TOKEN), iCommonView, type);
                break;
            case 61:
//              商城转换列表
                netManager.method(netManager.getNetService().requestMall(), iCommonView, type);
                break;
            case 62:
//              选择商城
                netManager.method(netManager.getNetService().changeMall((String) params[0]), iCommonView, type);
                break;
            case 63:
//              获取微信openid
                String appId = "YOUR_WECHAT_APP_ID";
                String secret = "YOUR_WECHAT_APP_SECRET";
                // Only this case passes its own base URL to getNetService; every other case uses
                // the no-argument service. params[0] is sent as the code, with the grant type
                // fixed to "authorization_code".
                netManager.method(netManager.getNetService(new String[]{NetConfig.WeChatApiUrl}).getWECHATOpenId(appId, secret, "authorization_code", (String) params[0]), iCommonView, type);
                break;
            case 64:
//              绑定微信
                netManager.method(netManager.getNetService().bindWechat(TOKEN, (String) params[0]), iCommonView, type);
                break;
            case 65:
//              首页配置
                netManager.method(netManager.getNetService().requestHomeConfig(MEMBER_ID), iCommonView, type);
                break;
            case 66:
//              首页商品专区
                netManager.method(netManager.getNetService().requestHomeList(MEMBER_ID, (int) params[0]), iCommonView, type);
                break;
            case 67:
//              限时秒杀
                netManager.method(netManager.getNetService().seckillProd(MEMBER_ID, (Integer) params[0]), iCommonView, type);
                break;
            case 68:
//              气泡
                netManager.method(netManager.getNetService().requestBubble(TOKEN,MEMBER_ID), iCommonView, type);
                break;
            case 69:
//              任务墙
                netManager.method(netManager.getNetService().requestTaskWall(TOKEN,1), iCommonView, type);
                break;
            case 70:
//              任务墙商品
                netManager.method(netManager.getNetService().taskWallProd(MEMBER_ID,(Integer)params[0]), iCommonView, type);
                break;
            case 71:
//              完成任务
                netManager.method(netManager.getNetService().finishTask(TOKEN,(Integer)params[0]), iCommonView, type);
                break;
            case 72:
//              完成任务（双倍）
                netManager.method(netManager.getNetService().finishTaskDouble(TOKEN, (Integer) params[0]), iCommonView, type);
                break;
            case 73:
//              记录任务时长
                netManager.method(netManager.getNetService().recordTaskTime(MEMBER_ID, (Integer)params[0], (Integer)params[1]), iCommonView, type);
                break;
            case 74:
//              游戏任务
                netManager.method(netManager.getNetService().requestGameTask(TOKEN), iCommonView, type);
                break;
            case 75:
//              记录时长
                netManager.method(netManager.getNetService().recordTime(TOKEN,2,10,(Integer)params[0]), iCommonView, type);
                break;
            default:
                // No request is made, so iCommonView gets no callback from this method for an
                // unknown type.
                break;
        }
    }
}
