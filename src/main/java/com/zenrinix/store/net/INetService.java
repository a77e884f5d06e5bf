package com.zenrinix.store.net;

import com.zenrinix.store.bean.CommonBean;
import com.zenrinix.store.bean.ConfigListBean;
import com.zenrinix.store.bean.ConfirmOrderBean;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.LoginBean;
import com.zenrinix.store.bean.MallBean;
import com.zenrinix.store.bean.PayBean;
import com.zenrinix.store.bean.PaymentInfBean;
import com.zenrinix.store.bean.PrepaidRefillBean;
import com.zenrinix.store.bean.PunctualitySeckillBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.SeckillBean;
import com.zenrinix.store.bean.SeckillCommodityBean;
import com.zenrinix.store.bean.TakeAwayServiceBean;
import com.zenrinix.store.bean.TaskWallBean;
import com.zenrinix.store.bean.WalletBean;
import com.zenrinix.store.bean.WeChatInfoBean;
import com.zenrinix.store.bean.WithdrawDepositBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface INetService {

    /**
     * 运营商信息
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryProvider")
    Observable<RootBean<PrepaidRefillBean>> queryProvider(@Field("phone") String phone);

    /**
     * 支付信息
     *
     * @param token
     * @param goodsId
     * @param addressId
     * @param paymentPlatform
     * @return
     */
    @FormUrlEncoded
    @POST("api/buy_step2")
    Observable<RootBean<PaymentInfBean>> requestPayInf(@Header("token") String token, @Field("goods_id") String goodsId, @Field("address_id") int addressId, @Field("payment_platform") String paymentPlatform);

    /**
     * 解析url
     *
     * @param url 待解析的url
     * @return
     */
    @FormUrlEncoded
    @POST("api/urlDisc")
    Observable<RootBean<HomeBean>> urlDisc(@Field("url") String url);

    /**
     * 绑定淘宝token
     *
     * @param session 淘宝授权凭证
     * @return
     */
    @FormUrlEncoded
    @POST("api/tbRelationRecord")
    Observable<RootBean<HomeBean>> tbBindToken(@Header("token") String token, @Field("session") String session);

    /**
     * 提交支付
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/pay")
    Observable<RootBean<PayBean>> submitOrder(@Header("token") String token, @Field("pay_sn") String select_paying_order, @Field("payment_code") String payWay, @Field("seckilllog_id") String seckilllog_id);

    /**
     * 确认订单
     *
     * @param token
     * @param goodsId 商品id
     * @return
     */
    @FormUrlEncoded
    @POST("api/buy_step1")
    Observable<RootBean<ConfirmOrderBean>> confirmOrder(@Header("token") String token, @Field("goods_id") String goodsId);

    /**
     * 商品详情
     *
     * @param goodsId      商品id
     * @param goodsResouce 商品来源
     * @return
     */
    @FormUrlEncoded
    @POST("api/goodsDetail")
    Observable<RootBean<HomeBean>> requestCommodityDetail(@Field("goods_id") String goodsId, @Field("goods_source") int goodsResouce);


    /**
     * 商品搜索页
     *
     * @return
     */
    @POST("api/search")
    Observable<RootBean<HomeBean>> requestSearch();

    /**
     * 首页广告
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/ads")
    Observable<RootBean<HomeBean>> requestHomeAd(@Field("member_id") String member_id);

    /**
     * 首页推荐
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/goodsList")
    Observable<RootBean<HomeBean>> requestHomeList(@Field("page") int page, @Field("name") String name, @Field("position_id") int position_id
            , @Field("mall_id") String mall_id);

    /**
     * 版本升级
     *
     * @param appId
     * @return
     */
    @FormUrlEncoded
    @POST("api/versionDetail")
    Observable<RootBean<HomeBean>> getVersion(@Field("app_id") int appId);

    /**
     * 获取消息数量
     *
     * @return
     */
    @POST("api/information")
    Observable<RootBean<HomeBean>> requestMessage(@Header("token") String token);

    /**
     * 搜索
     *
     * @param page
     * @param keyword
     * @param searchGoodsSource
     * @return
     */
    @FormUrlEncoded
    @POST("api/goodsSearch")
    Observable<RootBean<HomeBean>> requestSearchList(@Field("page") int page, @Field("keyword") String keyword, @Field("type") int searchGoodsSource);

    /**
     * 获取配置列表
     *
     * @param member_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/getConfigList")
    Observable<RootBean<ConfigListBean>> requestProgramBased(@Field("member_id") String member_id);

    /**
     * 获取首页配置
     *
     * @param member_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/getIndexConfig")
    Observable<RootBean<CommonBean>> requestHomeConfig(@Field("member_id") String member_id);

    /**
     * 获取秒杀结果
     *
     * @return
     */
    @POST("api/getSeckillResult")
    Observable<RootBean<SeckillBean>> getSeckillResult();


    /**
     * 首页切换数据源
     *
     * @param token
     * @param change_junhe
     * @return
     */
    @FormUrlEncoded
    @POST("api/changeGroupbuy")
    Observable<RootBean<CommonBean>> requestHomeList(@Field("member_id") String token, @Field("type") int change_junhe);

    /**
     * 分享详情
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/shareDetail")
    Observable<RootBean<CommonBean>> getShareInf(@Field("type") int type, @Field("id") int goodsId);

    /**
     * 注销
     *
     * @param member_id
     * @return
     */
    @POST("api/cancel")
    Observable<RootBean<HomeBean>> whiteOff(@Header("token") String member_id);

    /**
     * 获取个人中心数据
     *
     * @return
     */
    @POST("api/my")
    Observable<RootBean<LoginBean>> requestMine(@Header("token") String member_id);

    /**
     * @param mNumber 手机号
     * @return
     */
    @FormUrlEncoded
    @POST("api/getSmsCaptcha")
    Observable<RootBean<LoginBean>> getVerificationCode(@Field("phone") String mNumber);

    /**
     * 退出登录
     *
     * @return
     */
    @POST("api/logout")
    Observable<RootBean<LoginBean>> requestLoginOut(@Header("token") String token);

    /**
     * 快速登录
     *
     * @param token
     * @param choose_type
     * @param umeng_token
     * @param loginSystem
     * @return
     */
    @FormUrlEncoded
    @POST("api/flashLogin")
    Observable<RootBean<LoginBean>> quickLoginIn(@Field("flash_token") String token, @Field("type") String choose_type, @Field("umeng_token") String umeng_token, @Field("login_system") int loginSystem);

    /**
     * 分类商品列表
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/getWmList")
    Observable<RootBean<TakeAwayServiceBean>> requestTakeAwayService(@Field("type") int type);


    /**
     * 获取微信Openid
     *
     * @param appid
     * @param appSecret
     * @param grantType
     * @param resCode
     * @return
     */
    @GET("sns/oauth2/access_token?")
    Observable<WeChatInfoBean> getWECHATOpenId(@Query("appid") String appid, @Query("secret") String appSecret, @Query("grant_type") String grantType, @Query("code") String resCode);

    /**
     * 绑定微信
     *
     * @param token
     * @param openid
     * @return
     */
    @FormUrlEncoded
    @POST("api/bindWeixin")
    Observable<RootBean<WeChatInfoBean>> bindWechat(@Header("token") String token, @Field("openid") String openid);

    /**
     * 订单列表
     *
     * @param token
     * @param type
     * @param state
     * @param keyword
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/allOrder")
    Observable<RootBean<HomeBean>> getMineOrder(@Header("token") String token, @Field("type") String type, @Field("state") String state,
                                                @Field("keyword") String keyword, @Field("page") int page);

    /**
     * 删除订单
     *
     * @param token
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/deleteOrder")
    Observable<RootBean<HomeBean>> deleteOrder(@Header("token") String token, @Field("order_id") String order_id);

    /**
     * 取消订单
     *
     * @param token
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/cancelOrder")
    Observable<RootBean<HomeBean>> cancelOrder(@Header("token") String token, @Field("order_id") String order_id);

    /**
     * 再次购买
     *
     * @param token
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/rebuyOrder")
    Observable<RootBean<PaymentInfBean>> rebuyOrder(@Header("token") String token, @Field("order_id") String order_id);

    /**
     * 金币钱包列表
     *
     * @param type
     * @param i
     * @return
     */
    @FormUrlEncoded
    @POST("api/rebateList")
    Observable<RootBean<WalletBean>> getMineWallet(@Header("token") String token, @Field("is_valid") int type, @Field("page") int i);

    /**
     * 拼多多跳转链接的转化
     *
     * @param type
     * @param goods_id 商品id
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST("api/pddConvertLink")
    Observable<RootBean<HomeBean>> pddActivityConversion(@Header("token") String token, @Field("type") int type, @Field("goods_id") String goods_id, @Field("url") String url);

    /**
     * 京东转链
     *
     * @param materialId
     * @param couponUrl
     * @return
     */
    @GET("api/jdConvertLink")
    Observable<RootBean<HomeBean>> jdConvertLink(@Header("token") String token, @Query("materialId") String materialId, @Query("couponUrl") String couponUrl);

    /**
     * 淘宝转链
     *
     * @param type
     * @param goods_id
     * @param activity_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/tbActivityConversion")
    Observable<RootBean<HomeBean>> tbActivityConversion(@Header("token") String token, @Field("type") int type, @Field("goods_id") String goods_id, @Field("activity_id") String activity_id);

    /**
     * 获取服务器时间
     *
     * @return
     */
    @POST("api/queryTime")
    Observable<RootBean<ConfigListBean>> getSystemTime();

    /**
     * 获取邀请码
     *
     * @return
     */
    @POST("api/invite")
    Observable<RootBean<CommonBean>> inviteFamily(@Header("token") String token);

    /**
     * 获取可提现金额
     */
    @GET("api/collect")
    Observable<RootBean<WithdrawDepositBean>> getCollect(@Header("token") String token);

    /**
     * 提现
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/collect")
    Observable<RootBean<HomeBean>> getCollect(@Header("token") String token, @Field("money") int money);

    /**
     * 查询提现账号
     *
     * @return
     */
    @GET("api/bankAccount")
    Observable<RootBean<WithdrawDepositBean.AccountInfBean>> updateBindAlipay(@Header("token") String token);

    /**
     * 设置提现支付宝
     *
     * @param bank_number
     * @param bank_name
     * @return
     */
    @FormUrlEncoded
    @POST("api/bankAccount")
    Observable<RootBean<HomeBean>> bindAlipay(@Header("token") String token, @Field("bank_number") String bank_number, @Field("bank_name") String bank_name);

    /**
     * 美团转链
     */
    @FormUrlEncoded
    @POST("api/mtConvertLink")
    Observable<RootBean<TakeAwayServiceBean>> mtConvertLink(@Header("token") String member_id, @Field("act_id") String act_id);

    /**
     * 获取虚拟商品数据
     *
     * @return
     */
    @POST("api/rechargeDetail")
    Observable<RootBean<PrepaidRefillBean>> prepaidRefill(@Header("token") String token);

    /**
     * 立即下单
     *
     * @param token
     * @param phone
     * @param mechantId
     * @return
     */
    @FormUrlEncoded
    @POST("api/recharge_buy")
    Observable<RootBean<PaymentInfBean>> prepaidRefillAffirmOrder(@Header("token") String token, @Field("phone") String phone,
                                                                  @Field("recharge_id") String mechantId, @Field("voucher_id") String voucher_id, @Field("payment_platform") String payment_platform);

    /**
     * 充值记录
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/rechargeOrder")
    Observable<RootBean<PrepaidRefillBean>> requestOrder(@Header("token") String token, @Field("page") int page);

    /**
     * 订单再次支付订单
     *
     * @param order_sn
     * @return
     */
    @FormUrlEncoded
    @POST("api/recharge_rebuy")
    Observable<RootBean<PaymentInfBean>> prepaidRefillUnpaidOrder(@Field("order_sn") String order_sn);


    /**
     * 充值成功信息查询
     *
     * @param order_sn
     * @return
     */
    @FormUrlEncoded
    @POST("api/rechargeResult")
    Observable<RootBean<PaymentInfBean>> prepaidRefillSucceed(@Field("pay_sn") String order_sn);

    /**
     * 查询面值
     *
     * @param item_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryAmount")
    Observable<RootBean<PrepaidRefillBean.RechargeBean>> queryAmount(@Field("recharge_id") String item_id, @Field("voucher_id") String voucher_id);

    @FormUrlEncoded
    @POST("api/queryAmount")
    Observable<RootBean<PrepaidRefillBean.RechargeBean>> queryAmount(@Field("recharge_id") String item_id);

    /**
     * 查询包邮券
     *
     * @return
     */
    @POST("api/vouchertemplateList")
    Observable<RootBean<PrepaidRefillBean>> waitGetTicket();

    /**
     * 领取包邮券
     *
     * @return
     */
    @POST("api/voucherReceive")
    Observable<RootBean<PrepaidRefillBean>> waitGetTicket(@Header("token") String token);

    /**
     * 查询包邮券列表
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/voucherList")
    Observable<RootBean<PrepaidRefillBean>> requestTicket(@Header("token") String token, @Field("page") int page);

    /**
     * 查询收货地址
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/addressList")
    Observable<RootBean<HomeBean>> requestAddressList(@Header("token") String token, @Field("page") int page);

    /**
     * 添加收货地址
     *
     * @param consignee     收货人
     * @param mTel          联系电话
     * @param mAddress      地区信息
     * @param mDetailedInfo 详细信息
     * @param isDefault     是否是默认地址
     * @return
     */
    @FormUrlEncoded
    @POST("api/addAddress")
    Observable<RootBean<HomeBean>> addAddress(@Header("token") String token, @Field("address_realname") String consignee, @Field("address_phone") String mTel,
                                              @Field("area_info") String mAddress, @Field("address_detail") String mDetailedInfo, @Field("address_is_default") String isDefault);

    /**
     * 编辑地址
     *
     * @param consignee     收货人
     * @param mTel          联系电话
     * @param mAddress      地区信息
     * @param mDetailedInfo 详细信息
     * @param isDefault     是否是默认地址
     * @param add_id        地址id
     * @return
     */
    @FormUrlEncoded
    @POST("api/editAddress")
    Observable<RootBean<HomeBean>> editAddress(@Header("token") String token, @Field("address_realname") String consignee, @Field("address_phone") String mTel,
                                               @Field("area_info") String mAddress, @Field("address_detail") String mDetailedInfo, @Field("address_id") int add_id, @Field("address_is_default") String isDefault);

    /**
     * 删除收货地址
     *
     * @param add_id 地址id
     * @return
     */
    @FormUrlEncoded
    @POST("api/delAddress")
    Observable<RootBean<HomeBean>> deleteAddress(@Header("token") String token, @Field("address_id") int add_id);

    /**
     * 下载统计
     *
     * @return
     */
    @POST("api/downCensus")
    Observable<RootBean<HomeBean>> downCensus();


    /**
     * 开通会员请求
     *
     * @param mToken
     * @param vip_type        会员id
     * @param paymentPlatform 支付方式
     * @return
     */
    @FormUrlEncoded
    @POST("api/vip_buy")
    Observable<RootBean<PaymentInfBean>> dredgeMember(@Header("token") String mToken, @Field("id") String vip_type, @Field("payment_platform") String paymentPlatform);

    /**
     * 获取秒杀商品数据
     *
     * @param date      日期
     * @param time      时间段
     * @param member_id 会员id
     * @return
     */
    @FormUrlEncoded
    @POST("api/seckillGoods")
    Observable<RootBean<SeckillBean>> requestSeckill(@Field("seckill_date") String date, @Field("type") int time, @Field("member_id") String member_id);

    /**
     * 预约秒杀
     *
     * @param subscribe
     * @param year
     * @param day
     * @return
     */
    @FormUrlEncoded
    @POST("api/appointSeckill")
    Observable<RootBean<HomeBean>> appointSeckill(@Header("token") String token, @Field("id") int subscribe, @Field("type") int year, @Field("period") String day);

    /**
     * 秒杀区商品详情
     *
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/seckill_step1")
    Observable<RootBean<ConfirmOrderBean>> seckillConfirmOrder(@Header("token") String token, @Field("id") int id, @Field("type") int type);

    /**
     * 秒杀区推送订单
     *
     * @param token
     * @param subscribe
     * @param year
     * @param day
     * @param add_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/seckill_step2")
    Observable<RootBean<SeckillCommodityBean>> seckillCommodityPush(@Header("token") String token, @Field("id") int subscribe, @Field("type") int year, @Field("address_id") int add_id, @Field("period") String day);

    /**
     * 秒杀区订单支付
     *
     * @param token
     * @param subscribe
     * @param year
     * @param day
     * @param add_id
     * @param order_id
     * @param payment_platform
     * @return
     */
    @FormUrlEncoded
    @POST("api/seckill_step3")
    Observable<RootBean<PaymentInfBean>> seckillCommodityPay(@Header("token") String token, @Field("id") int subscribe, @Field("type") int year, @Field("address_id") int add_id, @Field("period") String day, @Field("order_id") String order_id, @Field("payment_platform") String payment_platform);

    /**
     * 轮询秒杀商品是否没抢到/超时
     *
     * @param seckillIds
     * @param subscribe
     * @return
     */
    @FormUrlEncoded
    @POST("api/releaseStorage")
    Observable<RootBean<SeckillCommodityBean>> releaseStorage(@Field("seckilllog_id") String seckillIds, @Field("order_id") String subscribe);

    /**
     * 查看秒杀商品结果
     */
    @FormUrlEncoded
    @POST("api/queryStorage")
    Observable<RootBean<HomeBean>> queryStorage(@Field("pay_sn") String pay_sn);

    /**
     * 查看秒杀商品返回的结果
     *
     * @param id
     * @param period
     * @param member_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/queryAppointment")
    Observable<RootBean<SeckillBean>> queryAppointment(@Field("id") int id, @Field("period") String period, @Field("member_id") String member_id);

    /**
     * 切换商城
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/changeMall")
    Observable<RootBean<MallBean>> changeMall(@Field("name") String type);

    /**
     * 获取准时秒杀列表
     *
     * @param member_id 会员id
     * @param date      查询时间
     * @param page      页面
     * @return
     */
    @FormUrlEncoded
    @POST("api/groupbuyGoods")
    Observable<RootBean<PunctualitySeckillBean>> requestPunctualitySeckill(@Field("member_id") String member_id, @Field("groupbuy_date") String date, @Field("page") int page);

    /**
     * 准时秒杀详情数据及下单
     *
     * @param item_id 商品id
     * @return
     */
    @FormUrlEncoded
    @POST("api/groupbuy_step1")
    Observable<RootBean<PunctualitySeckillBean>> buySeckill(@Header("token") String token, @Field("groupbuy_id") String item_id);

    /**
     * 订阅准时秒杀
     *
     * @param item_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/remindGroupbuy")
    Observable<RootBean<PunctualitySeckillBean>> subscribeSeckill(@Header("token") String token, @Field("groupbuy_id") String item_id);

    /**
     * 获取秒杀功能开关
     *
     * @param member_id
     * @param is_prod
     * @return
     */
    @FormUrlEncoded
    @POST("api/seckillProd")
    Observable<RootBean<CommonBean>> seckillProd(@Field("member_id") String member_id, @Field("is_prod") int is_prod);

    /**
     * 记录任务时长
     *
     * @param member_id
     * @param is_prod
     * @param time
     * @return
     */
    @FormUrlEncoded
    @POST("api/goldTime")
    Observable<RootBean<CommonBean>> recordTaskTime(@Field("member_id") String member_id, @Field("type") int is_prod, @Field("time") int time);


    /**
     * 记录时间
     *
     * @param member_id
     * @param is_prod
     * @param videos
     * @return
     */
    @FormUrlEncoded
    @POST("api/glodGame")
    Observable<RootBean<CommonBean>> recordTime(@Header("token") String member_id, @Field("type") int is_prod, @Field("sub_type") int videos, @Field("time") int time);

    /**
     * 获取任务中心气泡数据
     *
     * @param member_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/goldBubble")
    Observable<RootBean<TaskWallBean>> requestBubble(@Header("token") String member_id, @Field("member_id") String member_id1);

    /**
     * 完成签到任务
     *
     * @param member_id
     * @param task_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/finishGoldTask")
    Observable<RootBean<CommonBean>> finishTask(@Header("token") String member_id, @Field("task_id") int task_id);


    /**
     * 完成签到任务 双倍金币
     *
     * @param member_id
     * @param task_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/receiveVideoGold")
    Observable<RootBean<CommonBean>> finishTaskDouble(@Header("token") String member_id, @Field("task_id") int task_id);


    /**
     * 游戏完成任务
     *
     * @return
     */
    @GET("api/glodGame")
    Observable<RootBean<CommonBean>> requestGameTask(@Header("token") String member_id);

    /**
     * 任务开关查询
     *
     * @param member_id
     * @param is_prod
     * @return
     */
    @FormUrlEncoded
    @POST("api/goldProd")
    Observable<RootBean<CommonBean>> taskWallProd(@Field("member_id") String member_id, @Field("is_prod") int is_prod);

    /**
     * 获取任务墙
     *
     * @param token
     * @param platform
     * @return
     */
    @FormUrlEncoded
    @POST("api/goldIndex")
    Observable<RootBean<CommonBean>> requestTaskWall(@Header("token") String token, @Field("platform") int platform);

    /**
     * 手机号验证码登录
     */
    @FormUrlEncoded
    @POST("api/phoneLogin")
    Observable<RootBean<LoginBean>> requestLoginIn(@Field("phone") String phoneNumber, @Field("captcha") String str, @Field("umeng_token") String umengToken, @Field("login_system") int loginSystem);

    /**
     * The first argument is sent as the "token" header whatever the caller names it, and the
     * second is sent as the "umeng_token" field. A null token means the header is left out
     * entirely rather than sent empty. login_system is an int and is therefore always sent.
     */
    @FormUrlEncoded
    @POST("api/isOffline")
    Observable<RootBean<LoginBean>> requestOffline(@Header("token") String phoneNumber, @Field("umeng_token") String str, @Field("login_system") int loginSystem);

    /**
     * 获取商城配置
     *
     * @return
     */
    @POST("api/mallConfig")
    Observable<RootBean<MallBean>> requestMall();


}
