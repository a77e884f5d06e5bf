/*
 * Shows one group-buy seckill block on the home screen: a row of date tabs, the first goods of the
 * selected date, a reserve or buy button and a push-reminder switch. initData restores
 * groupbuy_type and groupbuyProd from the arguments, fills the reminder text and switch, asks the
 * presenter for the list under HOME_LIST_CUT and wires the member and reservation popups that
 * MainActivity owns. Replies come back to onResponse keyed by request code. The list reply
 * rebuilds the tabs and calls selectTab, which sets mSeckillCommodityBean and redraws the button
 * through changerSubscribeAction. onClick reads that goods and its state to choose between login,
 * the member popup, a reservation request under APPOINT_SECKILL, the order screen or a toast.
 */
package com.zenrinix.store.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.MainActivity;
import com.zenrinix.store.R;
import com.zenrinix.store.activity.SeckillOrderFinishActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.base.BaseMvpFragment;
import com.zenrinix.store.bean.CommonBean;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.HomeConfigBean;
import com.zenrinix.store.bean.HomeSeckillBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.SeckillCommodityBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.widget.HomeSubscribeSucceed;
import com.zenrinix.store.widget.MembersOnlyWidget;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 首页小秒杀Fragment
 */
public class HomeSmallSeckillFragment extends BaseMvpFragment<RootModel>{

    @BindView(R.id.img_refresh)//刷新
    ImageView mImgRefresh;
    @BindView(R.id.tv_message_text)//推送消息
    TextView mTvMessageText;
    @BindView(R.id.tv_message_time)
    TextView mTvMessageTime;
    @BindView(R.id.img_message)//推送消息开启关闭
    ImageView mImgMessage;
    @BindView(R.id.ll_date_tab)//日期TAB
    LinearLayout mLlDateTab;
    /**
     * Date entries from the last list reply; index i matches the i-th child of mLlDateTab and the
     * tag set on it.
     */
    private ArrayList<HomeSeckillBean> mGroupbuy_list;
    @BindView(R.id.img_commodity)//标题图片
    ImageView mImgCommodity;
    @BindView(R.id.tv_commodity_inf)
    TextView mTvCommodityInf;//标题描述
    @BindView(R.id.tv_subscribe_num)//预约人数
    TextView mTvSubscribeNum;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_buy_time)//抢购时间
    TextView mTvBuyTime;
    @BindView(R.id.tv_seckill_text)//抢购价
    TextView mTvSeckillText;
    @BindView(R.id.tv_seckill_price)
    TextView mTvSeckillPrice;
    @BindView(R.id.tv_subscribe)//预约按钮
    TextView mTvSubscribe;
    /**
     * Index of the tab to show after a list reply: taken from the last entry with is_current 1,
     * otherwise left at its previous value, which starts at 0.
     */
    private int mSelectPosition;
    /**
     * Goods shown in the header, always the first goods of the selected date; null until the first
     * list reply, which onClick checks before it handles the button.
     */
    private SeckillCommodityBean mSeckillCommodityBean;
    /**
     * Goods sent with the last request 31, so its response marks the goods actually requested.
     */
    private SeckillCommodityBean mSubscribeCommodityBean;
    /**
     * Built on the first refresh click and reused afterwards, so its pivot comes from the icon
     * size at that first click.
     */
    private RotateAnimation mRotate;
    /**
     * Sent with every list request and every reservation request.
     */
    private int groupbuy_type;
    /**
     * Reminder config; after initData its isProd value holds the setting to send on the next
     * switch tap, not the one the icon shows.
     */
    private HomeConfigBean.GroupbuyProd groupbuyProd;

    /**
     * For the system's recreation: groupbuy_type and groupbuyProd come back from the arguments
     * that the two-argument constructor set.
     */
    public HomeSmallSeckillFragment() {
    }

    /**
     * The keys "groupbuy_type" and "groupbuyProd" must match the ones initData reads; a mismatched
     * key would leave groupbuy_type at 0 and groupbuyProd null after recreation.
     */
    public HomeSmallSeckillFragment(int groupbuy_type, HomeConfigBean.GroupbuyProd groupbuyProd) {
        this.groupbuy_type = groupbuy_type;
        this.groupbuyProd = groupbuyProd;
        Bundle bundle = new Bundle();
        bundle.putInt("groupbuy_type", groupbuy_type);
        bundle.putSerializable("groupbuyProd", groupbuyProd);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_home_small_seckill;
    }

    @Override
    public void onResume() {
        super.onResume();
        Common.showLog("话费秒杀 onResume()");
    }

    @Override
    protected void initData() {
        Common.showLog("话费秒杀 initData()");
        // Arguments override the fields, so both construction paths end with the same values.
        if (getArguments() != null) {
            groupbuy_type = getArguments().getInt("groupbuy_type");
            groupbuyProd = (HomeConfigBean.GroupbuyProd) getArguments().getSerializable("groupbuyProd");
        }
        // The request goes out before the views are filled; its reply arrives in onResponse under
        // HOME_LIST_CUT.
        mPresenter.getData(ApiConfig.HOME_LIST_CUT, groupbuy_type);//获取话费秒杀列表信息
        // groupbuyProd must be non-null here, or this line throws.
        mTvMessageText.setText(groupbuyProd.getWord());//设置预约商品配置词
        mTvMessageTime.setText(groupbuyProd.getTime());//设置预约商品配置时间
        // Shows the current setting and stores its opposite: isProd 1 shows the selected switch
        // and becomes 0, the value the next tap sends to turn reminders off. Any value other than
        // 0 or 1 leaves the icon and the flag as they are.
        if (groupbuyProd.getIsProd() == 1) {//设置预约商品状态
            mImgMessage.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_small_seckill_switch_select));
            groupbuyProd.setIsProd(0);
        }else if (groupbuyProd.getIsProd() == 0) {
            mImgMessage.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_small_seckill_switch_unselect));
            groupbuyProd.setIsProd(1);
        }
        ((MainActivity)activityContext).mHomeSubscribeSucceedWidget.setOnClickKnowListener(new HomeSubscribeSucceed.onClickKnowListener() {//预约结果提示点击关闭事件
            // Hides the reservation-success popup that onResponse shows after APPOINT_SECKILL
            // succeeds; the host activity must be MainActivity for these casts.
            @Override
            public void onClick() {
                ((MainActivity)activityContext).mHomeSubscribeSucceedWidget.setVisibility(View.GONE);
            }
        });
        ((MainActivity)activityContext).mMemberOnlyWidget.setDredgeMember(new MembersOnlyWidget.onDredgeMemberClick() {//开通会员事件回调
            // Closes the member popup before opening the member sign-up page; onClick shows that
            // popup when a non-member taps the button.
            @Override
            public void onClick() {
                ((MainActivity)activityContext).mMemberOnlyWidget.setVisibility(View.GONE);
                Intent intent = new Intent(activityContext, WebViewMethodActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                startActivity(intent);
            }
        });
        ((MainActivity)activityContext).mMemberOnlyWidget.setOnClickCloseListener(new MembersOnlyWidget.OnClickCloseListener() {//点击关闭事件
            @Override
            public void onClick() {
                ((MainActivity)activityContext).mMemberOnlyWidget.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // The loading indicator is hidden for every failure, including request codes not listed
        // below.
        activityContext.hideLoading();
        switch (requestCode){
            case ApiConfig.HOME_LIST_CUT:
            case ApiConfig.HOME_SMALL_SECKILL_PRPD:
            case ApiConfig.APPOINT_SECKILL:
                // An IOException gets the network message; any other failure gets the general one.
                // Other request codes show no toast.
                if (e instanceof IOException) {
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                }else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] object) {
        // object[0] is taken as a RootBean for every request code; the loading indicator is hidden
        // before the status is read.
        activityContext.hideLoading();
        RootBean rootBean= (RootBean) object[0];
        switch (requestCode) {
            case ApiConfig.APPOINT_SECKILL://预约
                // Status "-1" means the reservation was refused; the data is then a HomeBean
                // carrying the reason.
                if ("-1".equals(rootBean.getStatus())) {
                    HomeBean homeBean= (HomeBean) rootBean.getData();
                    Common.showToast(activityContext, homeBean.getMessage());
                }else {
                    ((MainActivity)activityContext).mHomeSubscribeSucceedWidget.setVisibility(View.VISIBLE);//设置预约提示显示
                    // Marks the goods that was requested, then redraws the button from the goods
                    // now on screen; when both are the same object the button shows state 3, 已预约.
                    mSubscribeCommodityBean.setSeckill_state(3);//设置预约成功状态
                    changerSubscribeAction(mSeckillCommodityBean.getSeckill_state());
                }
                break;
            case ApiConfig.HOME_LIST_CUT://获取话费秒杀
                CommonBean commonBean= (CommonBean) rootBean.getData();
                mGroupbuy_list = commonBean.getGroupbuy_list();//获取活动预热日期列表数据
                // Old tabs are cleared first, so a refresh rebuilds the row instead of appending
                // to it.
                mLlDateTab.removeAllViews();
                if (mGroupbuy_list != null && mGroupbuy_list.size() > 0) {
                    for (int i = 0; i < mGroupbuy_list.size(); i++) {
                        //数据动态填充到日期tab上
                        View view = LayoutInflater.from(activityContext).inflate(R.layout.v_home_small_seckill_tab, null);
                        TextView tv_month = view.findViewById(R.id.tv_tab_month);
                        TextView tv_date = view.findViewById(R.id.tv_tab_date);
                        TextView tv_activity_inf = view.findViewById(R.id.tv_tab_activity_inf);
                        tv_month.setText(mGroupbuy_list.get(i).getMonth());
                        tv_date.setText(mGroupbuy_list.get(i).getDay());
                        tv_activity_inf.setText(mGroupbuy_list.get(i).getIntro());
                        mLlDateTab.addView(view);
                        // The boxed index stored here is read back by mOnClickListener.
                        view.setTag(i);
                        view.setOnClickListener(mOnClickListener);
                        // If several entries are flagged current, the last one wins.
                        if (mGroupbuy_list.get(i).getIs_current() == 1) {
                            mSelectPosition = i;
                        }
                    }
                }
                // Runs even for an empty list; with no children the loop in selectTab does nothing
                // and the header keeps the previous goods.
                selectTab(mSelectPosition);
                break;
            case ApiConfig.HOME_SMALL_SECKILL_PRPD://预约推送提醒开启关闭
                // The server message is shown in both outcomes; only a status other than "-1"
                // flips the icon and the stored isProd.
                CommonBean commonBean1= (CommonBean) rootBean.getData();
                Common.showToast(activityContext, commonBean1.getMessage());
                if ("-1".equals(rootBean.getStatus())) {
                }else {
                    // The same flip as in initData: isProd 1 means the setting is now on, so the
                    // switch shows selected and 0 is stored for the next tap.
                    if (groupbuyProd.getIsProd() == 1) {
                        mImgMessage.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_small_seckill_switch_select));
                        groupbuyProd.setIsProd(0);
                    }else {
                        mImgMessage.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_small_seckill_switch_unselect));
                        groupbuyProd.setIsProd(1);
                    }
                }
                break;
        }
    }
    /**
     * 更换预约动作
     * 抢购标志：0马上预约，1立即抢购，2已抢光，3已预约，4即将开抢
     */
    public void changerSubscribeAction(int state){
        // States outside 0 to 4 leave the button as it was. 0 and 3 share the style0 background, 1
        // and 4 share style1, and only state 2 uses gray text.
        if (state == 0) {
            mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style0));
            mTvSubscribe.setText("马上预约");
            mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        }else if (state == 1) {
            mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style1));
            mTvSubscribe.setText("立即抢购");
            mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        }else if (state == 2) {
            mTvSubscribe.setText("已抢光");
            mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style2));
            mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_gray1));
        }else if (state == 3) {
            mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style0));
            mTvSubscribe.setText("已预约");
            mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        }else if (state == 4) {
            mTvSubscribe.setText("即将开抢");
            mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style1));
            mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        }
    }

    /**
     * 日期TAB监听事件
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tags come from the list loop in onResponse, so position 2 selects the third date and
            // its first goods.
            int position = (int) v.getTag();//tag为该TAB在列表中的位置
            selectTab(position);
        }
    };
    /**
     * 日期TAB选择
     */
    private void selectTab(int position) {
        // Restyles every tab: the selected one gets white text on the tab image and the rest get
        // black text on the white shape. Only the selected tab loads data, which needs
        // mGroupbuy_list to match the children and that date to hold at least one goods with at
        // least one image, since index 0 is read from both lists.
        for (int i = 0; i < mLlDateTab.getChildCount(); i++) {
            LinearLayout ll_tab_control = (LinearLayout) mLlDateTab.getChildAt(i).findViewById(R.id.ll_tab_control);
            TextView tv_month = (TextView) mLlDateTab.getChildAt(i).findViewById(R.id.tv_tab_month);
            TextView tv_date = (TextView) mLlDateTab.getChildAt(i).findViewById(R.id.tv_tab_date);
            TextView tv_activity_inf = (TextView) mLlDateTab.getChildAt(i).findViewById(R.id.tv_tab_activity_inf);
            if (position == i) {//设置选中样式
                mSeckillCommodityBean = mGroupbuy_list.get(i).getGoods_list().get(0);//默认显示选中TAB数据的第一个数据
                ll_tab_control.setBackgroundResource(R.mipmap.icon_home_snallclothes_tab_bg);
                tv_month.setTextColor(getResources().getColor(R.color.text_white));
                tv_date.setTextColor(getResources().getColor(R.color.text_white));
                tv_activity_inf.setTextColor(getResources().getColor(R.color.text_white));

                //数据填充到标题布局上
                ImageLoader.loadImage(activityContext,mSeckillCommodityBean.getGoods_image().get(0),mImgCommodity);
                mTvCommodityInf.setText(mSeckillCommodityBean.getGoods_name());
                // A subscribe_num of 12 shows 已有12人预约.
                mTvSubscribeNum.setText("已有"+mSeckillCommodityBean.getSubscribe_num()+"人预约");
                mTvData.setText(mSeckillCommodityBean.getSeckill_period());
                mTvBuyTime.setText(mSeckillCommodityBean.getStart_time());
                mTvSeckillText.setText(mSeckillCommodityBean.getSeckill_price_desc());
                mTvSeckillPrice.setText(mSeckillCommodityBean.getSeckill_price());

                // Syncs the button with the newly selected goods' state.
                changerSubscribeAction(mSeckillCommodityBean.getSeckill_state());
            }else {//设置未选中样式
                ll_tab_control.setBackgroundResource(R.drawable.shape_8_ffffff);
                tv_month.setTextColor(getResources().getColor(R.color.text_black));
                tv_date.setTextColor(getResources().getColor(R.color.text_black));
                tv_activity_inf.setTextColor(getResources().getColor(R.color.text_black));
            }
        }

    }

    /**
     * The binding class routes clicks on the refresh icon, the reminder switch and the button
     * here, through its debounced listener.
     */
    @OnClick({R.id.img_refresh, R.id.img_message, R.id.tv_subscribe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_refresh://刷新
                if (mRotate == null) {
                    // The pivot is in pixels from the view's left and top edges: a 48-pixel icon
                    // turns about (24, 24).
                    mRotate = new RotateAnimation(0, 360, mImgRefresh.getWidth() / 2, mImgRefresh.getHeight() / 2);
                    mRotate.setInterpolator(new LinearInterpolator()); // 不停顿
                    mRotate.setFillAfter(true);//动画结束后保持最终状态
                    mRotate.setDuration(300); // 设置动画持续时间
                    // A repeat count of 3 plays four turns of 300 ms each, 1.2 s in all.
                    mRotate.setRepeatCount(3);
                }
                mImgRefresh.startAnimation(mRotate);
                // Repeats the initData request; the reply rebuilds the tabs and reselects the
                // current date.
                mPresenter.getData(ApiConfig.HOME_LIST_CUT, groupbuy_type);
                break;
            case R.id.img_message://推送消息开启关闭
                // Sends the stored opposite value; the loading indicator is cleared in onResponse
                // or onError.
                activityContext.showLoading();
                mPresenter.getData(ApiConfig.HOME_SMALL_SECKILL_PRPD, groupbuyProd.getIsProd());
                break;
            case R.id.tv_subscribe://预约按钮
                // Null before the first list reply, when no goods is on screen.
                if (mSeckillCommodityBean == null) {
                    break;
                }
                int state = mSeckillCommodityBean.getSeckill_state();
                int seckillId = mSeckillCommodityBean.getId();
                // Login is checked before membership; returning here skips the member popup.
                if (!Common.isLogin()) {
                    Common.startLoginActivity(activityContext, 0);
                    return;
                }
                if (Common.isMember(activityContext)) {//判断是否为会员
                    if (state == 0) {//去预约
                        // Without notification permission no request is sent; the dialog only
                        // offers to open the system settings.
                        if (!Common.isNotificationEnabled(activityContext)) {//判断是否具有通知权限
                            Common.builder(activityContext).setTitle("您还没有打开通知提醒，无法成功提醒到您")
                                    .setMessage("请在系统设置中开启")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Common.openNotification(activityContext);
                                        }
                                    })
                                    .show();
                        }else {
                            // Kept apart from mSeckillCommodityBean, which a tab tap can replace
                            // while the request is in flight.
                            mSubscribeCommodityBean = mSeckillCommodityBean;
                            mPresenter.getData(ApiConfig.APPOINT_SECKILL, seckillId, groupbuy_type, mSeckillCommodityBean.getSeckill_date());
                        }
                    }else if (state == 1) {//立即抢购
                        // State 1 sends no request from here; it opens the order screen with the
                        // seckill id, the seckill date and type 1.
                        Intent intent = new Intent(activityContext, SeckillOrderFinishActivity.class);
                        intent.putExtra("SECKILL_ID", seckillId);
                        intent.putExtra("SECKILL_PERIODS", mSeckillCommodityBean.getSeckill_date());
                        intent.putExtra("SECKILL_TYPE", 1);
                        startActivity(intent);
                    }else if (state == 2) {//已抢光
                        Common.showToast(activityContext, "本期商品已抢光，下次早点哦！");
                    }else if (state == 3) {//已预约
                        Common.showToast(activityContext, "该商品已预约");
                    }else if (state == 4) {//即将开抢
                        Common.showToast(activityContext, "即将开抢");
                    }
                }else {
                    ((MainActivity)activityContext).mMemberOnlyWidget.setData(activityContext, null);
                    ((MainActivity)activityContext).mMemberOnlyWidget.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
