/*
 * Shows the home-page flash-sale section: one featured item in the header views and the full item
 * list in a RecyclerView, and handles subscribe and buy taps. initData sends the list request,
 * onResponse fills the header from the first list item and passes the list to the adapter, and the
 * refresh icon repeats that request. A tap on the featured button or on an adapter row goes
 * through clickSubscribeButton, which stores the tapped id in seckillId. When the subscribe reply
 * arrives, onResponse compares that id with the featured item to choose between redrawing the
 * header button and refreshing a list row. The host must be MainActivity, whose shared
 * subscribe-success and members-only widgets are shown and wired from here.
 */
package com.zenrinix.store.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.MainActivity;
import com.zenrinix.store.R;
import com.zenrinix.store.activity.SeckillOrderFinishActivity;
import com.zenrinix.store.activity.SurprisedSeckillActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.adapter.HomeSeckillAdapter;
import com.zenrinix.store.base.BaseMvpFragment;
import com.zenrinix.store.bean.CommonBean;
import com.zenrinix.store.bean.HomeBean;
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
 * @Describe 惊喜秒杀fragment
 */
public class HomeSurprisedSeckillFragment extends BaseMvpFragment<RootModel> {

    @BindView(R.id.img_refresh)
    ImageView mImgRefresh;
    @BindView(R.id.img_commodity)
    ImageView mImgCommodity;
    @BindView(R.id.tv_commodity_inf)
    TextView mTvCommodityInf;
    @BindView(R.id.tv_buy_time)
    TextView mTvBuyTime;
    @BindView(R.id.tv_subscribe_num)
    TextView mTvSubscribeNum;
    @BindView(R.id.tv_seckill_text)
    TextView mTvSeckillText;
    @BindView(R.id.tv_seckill_price)
    TextView mTvSeckillPrice;
    @BindView(R.id.tv_subscribe)
    TextView mTvSubscribe;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_seckill_control)
    LinearLayout mLlSeckillControl;
    /**
     * Created in initData and given the whole goods list on each successful list response.
     */
    private HomeSeckillAdapter mHomeSeckillAdapter;
    /**
     * Null until the first refresh tap, then reused for every later tap.
     */
    private RotateAnimation mRotate;
    /**
     * Set by the one-argument constructor, kept in the arguments for a recreated instance, and
     * sent with both the type-66 and type-31 requests.
     */
    private int groupbuy_type;
    /**
     * First element of the last non-empty list response, and null until one arrives; the header
     * views, the subscribe button and the section click all read it.
     */
    private SeckillCommodityBean mSeckillCommodityBean;
    /**
     * Overwritten on every subscribe or buy tap; seckillId is read back only when the subscribe
     * reply arrives, so a second tap before that reply changes which item gets marked.
     */
    private int seckillState, seckillId;

    /**
     * Android recreates fragments through the empty constructor; groupbuy_type then comes back
     * from the arguments.
     */
    public HomeSurprisedSeckillFragment() {

    }

    public HomeSurprisedSeckillFragment(int groupbuy_type) {
        /*秒杀类型*/
        this.groupbuy_type = groupbuy_type;
        // The key must match the one read back in initData, and setArguments has to run before the
        // fragment is attached.
        Bundle bundle = new Bundle();
        bundle.putInt("groupbuy_type", groupbuy_type);
        setArguments(bundle);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // For an instance built through the empty constructor the field is 0 until this line
        // restores it; with no arguments the field keeps whatever it already holds.
        if (getArguments() != null) {
            groupbuy_type = getArguments().getInt("groupbuy_type");
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(activityContext));
        mHomeSeckillAdapter = new HomeSeckillAdapter(activityContext);
        mRecycleView.setAdapter(mHomeSeckillAdapter);
        // First load of the list; the reply comes back through onResponse or onError under the
        // HOME_LIST_CUT type.
        mPresenter.getData(ApiConfig.HOME_LIST_CUT, groupbuy_type);
        //响应点击预约事件
        mHomeSeckillAdapter.setOnClickSubscribeListener(new HomeSeckillAdapter.OnClickSubscribeListener() {
            @Override
            public void onClickListener(int seckillSate, int seckillId, String seckillTime) {
                // Rows use the same path as the featured button, so login, membership and state
                // checks are identical for both.
                clickSubscribeButton(seckillSate, seckillId, seckillTime);
            }
        });
        //预约成功提示的关闭按钮点击
        ((MainActivity) activityContext).mHomeSubscribeSucceedWidget.setOnClickKnowListener(new HomeSubscribeSucceed.onClickKnowListener() {
            @Override
            public void onClick() {
                ((MainActivity) activityContext).mHomeSubscribeSucceedWidget.setVisibility(View.GONE);
            }
        });
        //马上开通会员的点击事件
        ((MainActivity) activityContext).mMemberOnlyWidget.setDredgeMember(new MembersOnlyWidget.onDredgeMemberClick() {
            @Override
            public void onClick() {
                /*
                 * 相应点击事件，跳转页面*/
                ((MainActivity) activityContext).mMemberOnlyWidget.setVisibility(View.GONE);
                Intent intent = new Intent(activityContext,
                        WebViewMethodActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                startActivity(intent);
            }
        });
        //响应关闭事件
        ((MainActivity) activityContext).mMemberOnlyWidget.setOnClickCloseListener(new MembersOnlyWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                ((MainActivity) activityContext).mMemberOnlyWidget.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    public void onError(int type, Throwable e) {
        // Only the list and subscribe requests show a toast; errors for any other type are
        // ignored. An IOException gets the network message, and anything else gets the generic
        // one.
        if (type == ApiConfig.APPOINT_SECKILL || type == ApiConfig.HOME_LIST_CUT) {
            if (e instanceof IOException) {
                Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
            } else {
                Common.showToast(activityContext, getString(R.string.OtherException));
            }
        }
    }

    @Override
    public void onResponse(int type, Object[] rootBean) {
        // Only the first array element is read, and for both request types it is cast to RootBean.
        RootBean bean = (RootBean) rootBean[0];
        // A status of "-1" marks a failed request whose data carries a message. For the subscribe
        // request that data is a HomeBean, and for the list request it is a CommonBean.
        if (type == ApiConfig.APPOINT_SECKILL) {
            /*预约成功之后弹出预约成功提示*/
            if ("-1".equals(bean.getStatus())) {
                HomeBean data = (HomeBean) bean.getData();
                Common.showToast(activityContext, data.getMessage());
            } else {
                ((MainActivity) activityContext).mHomeSubscribeSucceedWidget.setVisibility(View.VISIBLE);
                // When the id saved at tap time is the featured item's, the item is set to 3
                // (subscribed) and its button redrawn; otherwise the adapter refreshes the row
                // for seckillId.
                if (seckillId == mSeckillCommodityBean.getId()) {
                    mSeckillCommodityBean.setSeckill_state(3);
                    changerSubscribeAction(mSeckillCommodityBean.getSeckill_state());
                } else {
                    mHomeSeckillAdapter.notifyItemDataSetChanged(seckillId);
                }
            }
        } else if (type == ApiConfig.HOME_LIST_CUT) {
            if ("-1".equals(bean.getStatus())) {
                CommonBean data = (CommonBean) bean.getData();
                Common.showToast(activityContext, data.getMessage());
            } else {
                /*设置首页秒杀数据*/
                CommonBean data = (CommonBean) bean.getData();
                HomeSeckillBean groupbuy = data.getGroupbuy();
                // A missing groupbuy block leaves the header and list as they were and only shows
                // a toast, while a null or empty goods list hides the whole section.
                if (groupbuy != null) {
                    ArrayList<SeckillCommodityBean> goods_list = groupbuy.getGoods_list();
                    if (goods_list != null && goods_list.size() > 0) {
                        // Set visible again because an earlier empty response may have hidden the
                        // section.
                        mLlSeckillControl.setVisibility(View.VISIBLE);
                        /*取得第一个元素*/
                        mSeckillCommodityBean = goods_list.get(0);
                        /*显示第一个元素*/
                        ImageLoader.loadImage(activityContext, mSeckillCommodityBean.getGoods_image().get(0), mImgCommodity);
                        mTvCommodityInf.setText(mSeckillCommodityBean.getGoods_name());
                        mTvBuyTime.setText(mSeckillCommodityBean.getSeckill_date());
                        // The count is spliced between fixed prefix and suffix text; a
                        // subscribe_num of 12 appears as the digits 12 between them.
                        mTvSubscribeNum.setText("已有" + mSeckillCommodityBean.getSubscribe_num() + "人预约");
                        mTvSeckillText.setText(mSeckillCommodityBean.getSeckill_price_desc());
                        mTvSeckillPrice.setText(mSeckillCommodityBean.getSeckill_price());
                        changerSubscribeAction(mSeckillCommodityBean.getSeckill_state());
                        // The adapter receives the full list, so the featured item appears both in
                        // the header and as the first row.
                        mHomeSeckillAdapter.setData(goods_list);
                    } else {
                        mLlSeckillControl.setVisibility(View.GONE);
                    }
                } else {
                    Common.showToast(activityContext, "数据异常,请稍后重试！");
                }
            }
        }
    }

    /**
     * The binding class routes clicks on these three views here, and the view id selects the
     * branch.
     */
    @OnClick({R.id.img_refresh, R.id.tv_subscribe, R.id.ll_seckill_control})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_refresh:
                // The animation is built lazily on the first tap, when the icon has been laid out,
                // so getWidth and getHeight return real sizes for the pivot.
                if (mRotate == null) {
                    // The pivot is the icon's centre in its own pixels: a 48×48 icon turns around
                    // (24, 24).
                    mRotate = new RotateAnimation(0, 360, mImgRefresh.getWidth() / 2, mImgRefresh.getHeight() / 2);
                    mRotate.setInterpolator(new LinearInterpolator());
                    mRotate.setFillAfter(true);
                    mRotate.setDuration(300);
                    // A repeat count of 3 gives four 300 ms turns, 1200 ms in total, which is not
                    // tied to how long the request takes.
                    mRotate.setRepeatCount(3);
                }
                mImgRefresh.startAnimation(mRotate);
                // Sends the same request as initData, so the reply replaces the header and the
                // list in onResponse.
                mPresenter.getData(ApiConfig.HOME_LIST_CUT, groupbuy_type);
                break;
            case R.id.ll_seckill_control:
                /*点击整个秒杀区域*/
                Intent intent = new Intent(activityContext, SurprisedSeckillActivity.class);
                // Only the featured item's seckill date is passed to the next screen.
                intent.putExtra("SURPRISED_SECKILL_TIME", mSeckillCommodityBean.getSeckill_date());
                startActivity(intent);
                break;
            case R.id.tv_subscribe:
                /*点击预约按钮事件*/
                clickSubscribeButton(mSeckillCommodityBean.getSeckill_state(), mSeckillCommodityBean.getId(), mSeckillCommodityBean.getSeckill_date());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_home_surprose_seckill;
    }

    /**
     * Maps states 0 to 4 onto label, background and text colour; any other value leaves the button
     * as it was. States 0 and 3 share one background, 1 and 4 share another, and only state 2 uses
     * the gray text colour.
     */
    public void changerSubscribeAction(int state) {
        /*预约状态改变*/
        if (state == 0) {
            mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style0));
            mTvSubscribe.setText("马上预约");
            mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        } else if (state == 1) {
            mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style1));
            mTvSubscribe.setText("立即抢购");
            mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        } else if (state == 2) {
            mTvSubscribe.setText("已抢光");
            mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style2));
            mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.bg_gray10));
        } else if (state == 3) {
            mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style0));
            mTvSubscribe.setText("已预约");
            mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        } else if (state == 4) {
            mTvSubscribe.setText("即将开抢");
            mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style1));
            mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        }
    }

    /*
     * 点击预约事件
     * seckillState   状态
     * seckillId  对应需要提交服务器的id
     * */
    public void clickSubscribeButton(int seckillState, int seckillId, String seckill_date) {
        // Both fields are saved before the login and membership checks, so they change even when
        // no request is sent.
        this.seckillState = seckillState;
        this.seckillId = seckillId;
        // Without a login only the login screen opens, and the user has to tap again afterwards.
        if (!Common.isLogin()) {
            Common.startLoginActivity(activityContext, 0);
        } else {
            // A non-member only sees the members-only widget; no state branch runs.
            if (!Common.isMember(activityContext)) {
                //不是会员
                ((MainActivity) activityContext).mMemberOnlyWidget.setData(activityContext, null);
                ((MainActivity) activityContext).mMemberOnlyWidget.setVisibility(View.VISIBLE);
            } else {
                //处理是会员
                if (seckillState == 0) {
                    //判断是否通知可以设置请求数据
                    if (!Common.isNotificationEnabled(
                            activityContext)) {
                        // With notifications off, only this dialog appears and no subscribe
                        // request is sent. The positive button opens the notification settings,
                        // and the user must tap subscribe again afterwards.
                        Common.builder(activityContext)
                                .setTitle("您还没有打开通知提醒，无法成功提醒到您")
                                .setMessage("请在系统设置中开启")
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).setPositiveButton("去开启",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Common.openNotification(activityContext);
                                    }
                                }).show();
                    } else {
                        // The reply arrives in onResponse as APPOINT_SECKILL, where the stored
                        // seckillId decides which item is marked subscribed.
                        mPresenter.getData(ApiConfig.APPOINT_SECKILL, seckillId, groupbuy_type, seckill_date);
                    }
                } else if (seckillState == 1) {
                    /*跳转秒杀下单页*/
                    Intent intent = new Intent(activityContext, SeckillOrderFinishActivity.class);
                    intent.putExtra("SECKILL_ID", seckillId);
                    intent.putExtra("SECKILL_PERIODS", seckill_date);
                    // The order page receives the fixed value 2 here, not groupbuy_type.
                    intent.putExtra("SECKILL_TYPE", 2);
                    activityContext.startActivity(intent);
                } else if (seckillState == 2) {
                    /*处理显示本期商品已抢光*/
                    Common.showToast(activityContext, "本期商品已抢光，下次早点哦！");
                } else if (seckillState == 3) {
                    /*显示，处理该商品已预约*/
                    Common.showToast(activityContext, "该商品已预约");
                } else if (seckillState == 4) {
                    // States 2, 3 and 4 only show a toast and send nothing.
                    Common.showToast(activityContext, "即将开抢");
                }
            }
        }
    }
}
