/*
 * Shows a list of sale items for one group-buy type, read from the fragment's arguments. It loads
 * the list, keeps the payload and fills a RecyclerView from either the left or the right goods
 * list, depending on which tab is selected. Taps on an item arrive through an adapter callback
 * that checks login and membership, then either requests a reservation, opens order confirmation
 * or shows a toast. Network results return through onResponse and onError, keyed by request type.
 * Overlay widgets owned by the host MainActivity show the membership prompt and the
 * reservation-success notice.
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
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.adapter.HomePunctualitySeckillAdapter;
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
import com.zenrinix.store.widget.HomeSubscribeSucceed;
import com.zenrinix.store.widget.MembersOnlyWidget;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 整点秒杀
 */
public class HomePunctualitySeckillFragment extends BaseMvpFragment<RootModel>
{
    @BindView(R.id.img_refresh)
    ImageView mImgRefresh;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * Created in initData; both selectTab and the reservation response write to it.
     */
    private HomePunctualitySeckillAdapter mAdapter;
    /**
     * Id of the last item whose button was tapped, read back when a reservation succeeds so that
     * only that row is refreshed.
     */
    private int seckillId;
    /**
     * Built on the first refresh tap and reused for every later tap.
     */
    private RotateAnimation mRotate;
    /**
     * Latest list payload; null until the first HOME_LIST_CUT response arrives, so tab taps before
     * then change nothing.
     */
    private HomeSeckillBean mGroupbuy;
    /**
     * Set by the one-argument constructor, and kept in the arguments for an instance that the
     * system recreates with the empty constructor.
     */
    private int groupbuy_type;

    @Override
    public void onResume() {
        super.onResume();
        Common.showLog("整点秒杀 onResume()");
    }

    public HomePunctualitySeckillFragment()
    {
    }

    /**
     * Stores the type under "groupbuy_type", the same key initData reads back.
     */
    public HomePunctualitySeckillFragment(int type)
    {
        groupbuy_type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("groupbuy_type", type);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.f_home_punctuality_seckill;
    }

    @Override
    protected void initData()
    {
        Common.showLog("整点秒杀 initData()");
        // Arguments take precedence over the field; without arguments the field keeps its value,
        // which is 0 for the empty constructor.
        if (getArguments() != null) {
            groupbuy_type = getArguments().getInt("groupbuy_type");
        }
        // The reply arrives in onResponse or onError under HOME_LIST_CUT.
        mPresenter.getData(ApiConfig.HOME_LIST_CUT, groupbuy_type);
        mRecycleView.setLayoutManager(new LinearLayoutManager(activityContext));
        mAdapter = new HomePunctualitySeckillAdapter(activityContext);
        mRecycleView.setAdapter(mAdapter);
        // The adapter reports each tap with a status code, the item id and a period string. Codes
        // 0 to 4 select the branches below, and any other code does nothing.
        mAdapter.setOnClickSubscribeListener(new HomePunctualitySeckillAdapter.OnClickSubscribeListener() {
            @Override
            public void onClickListener(int type, int id, String time)
            {
                seckillId = id;
                // The tapped id is recorded even when login is required and the tap goes no
                // further.
                if (!Common.isLogin())
                {
                    Common.startLoginActivity(activityContext, 0);
                    return;
                }

                // Non-members get the members-only overlay in MainActivity instead of any of the
                // actions below.
                if (Common.isMember(activityContext))
                {
                    if (type == 0)
                    {
                        // A reservation reminder depends on notifications, so with them off the
                        // user is offered the system settings and no request is sent.
                        if (!Common.isNotificationEnabled(activityContext))
                        {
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
                        } else
                            mPresenter.getData(ApiConfig.APPOINT_SECKILL, id, groupbuy_type, time);
                    } else if (type == 1)
                    {
                        // 订单确定页面
                        Intent intent = new Intent(activityContext, SeckillOrderFinishActivity.class);
                        // The order page receives the tapped id and period, plus a fixed
                        // SECKILL_TYPE value.
                        intent.putExtra("SECKILL_ID", id);
                        intent.putExtra("SECKILL_PERIODS", time);
                        intent.putExtra("SECKILL_TYPE", 3);
                        activityContext.startActivity(intent);
                    } else if (type == 2)
                    {
                        Common.showToast(activityContext, "本期商品已抢光，下次早点哦！");
                    } else if (type == 3)
                    {
                        Common.showToast(activityContext, "该商品已预约");
                    } else if (type == 4)
                    {
                        Common.showToast(activityContext, "即将开抢");
                    }
                }
                else
                {
                    ((MainActivity) activityContext).mMemberOnlyWidget.setData(activityContext, null);
                    ((MainActivity) activityContext).mMemberOnlyWidget.setVisibility(View.VISIBLE);
                }
            }
        });
        ((MainActivity)activityContext).mHomeSubscribeSucceedWidget
                .setOnClickKnowListener(new HomeSubscribeSucceed.onClickKnowListener() {
            @Override
            public void onClick()
            {
                ((MainActivity)activityContext).mHomeSubscribeSucceedWidget.setVisibility(View.GONE);
            }
        });
        ((MainActivity) activityContext).mMemberOnlyWidget.setDredgeMember(new MembersOnlyWidget.onDredgeMemberClick() {
            @Override
            public void onClick()
            {
                ((MainActivity) activityContext).mMemberOnlyWidget.setVisibility(View.GONE);
                // The overlay is hidden first, then the membership URL opens in a web view
                // activity.
                Intent intent = new Intent(activityContext, WebViewMethodActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                startActivity(intent);
            }
        });
        ((MainActivity) activityContext).mMemberOnlyWidget
                .setOnClickCloseListener(new MembersOnlyWidget.OnClickCloseListener() {
            @Override
            public void onClick()
            {
                ((MainActivity) activityContext).mMemberOnlyWidget.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected RootModel getModel()
    {
        return new RootModel();
    }

    @Override
    public void onError(int requestType, Throwable throwable)
    {
        // Only these two request types show a toast; errors for any other type are ignored. An
        // IOException is reported as a network problem, and anything else as a general error.
        if (requestType == ApiConfig.APPOINT_SECKILL || requestType == ApiConfig.HOME_LIST_CUT)
        {
            if (throwable instanceof IOException)
                Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
            else
                Common.showToast(activityContext, getString(R.string.OtherException));
        }
    }

    @Override
    public void onResponse(int requestType, Object[] results)
    {
        // Every response is cast to a RootBean, and the type of its data is chosen by the request
        // type.
        RootBean bean = (RootBean) results[0];
        switch (requestType)
        {
            case ApiConfig.HOME_LIST_CUT:
                CommonBean commonBean = (CommonBean) bean.getData();
                mGroupbuy = commonBean.getGroupbuy();
                // Every freshly loaded list, including one from the refresh button, resets the
                // view to the left tab.
                selectTab(true);
                break;
            case ApiConfig.APPOINT_SECKILL:
                // A status string of "-1" means the reservation was refused, and the data then
                // carries a message to show. Any other status is treated as success.
                if ("-1".equals(bean.getStatus()))
                {
                    HomeBean homeBean = (HomeBean) bean.getData();
                    Common.showToast(activityContext, homeBean.getMessage());
                } else
                {
                    ((MainActivity)activityContext).mHomeSubscribeSucceedWidget.setVisibility(View.VISIBLE);
                    // Refreshes the row for the id recorded when the item was tapped.
                    mAdapter.notifyItemDataSetChanged(seckillId);
                }
                break;
        }
    }

    @OnClick({R.id.img_refresh, R.id.ll_left, R.id.tv_right})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.img_refresh:
                if (mRotate == null)
                {
                    // The pivot is in pixels, taken from the image size at the first tap, and is
                    // not recomputed later. A repeat count of 3 plays the 300 ms turn four times,
                    // about 1.2 s in all, and fillAfter keeps the final angle.
                    mRotate = new RotateAnimation(0, 360, mImgRefresh.getWidth() / 2, mImgRefresh.getHeight() / 2);
                    mRotate.setInterpolator(new LinearInterpolator());
                    mRotate.setFillAfter(true);
                    mRotate.setDuration(300);
                    mRotate.setRepeatCount(3);
                }
                mImgRefresh.startAnimation(mRotate);
                // Reissues the same list request as initData; the result resets the tabs through
                // onResponse.
                mPresenter.getData(ApiConfig.HOME_LIST_CUT, groupbuy_type);
                break;
            case R.id.ll_left:
                selectTab(true);
                break;
            case R.id.tv_right:
                selectTab(false);
                break;
        }
    }

    /**
     * Restyles the two tab views and swaps the adapter data. It does nothing while mGroupbuy or
     * its goods are null. A null or empty list for the chosen tab still switches the styling but
     * leaves the adapter showing the previous items.
     */
    public void selectTab(boolean selectLeft)
    {
        if (mGroupbuy != null)
        {
            HomeSeckillBean.PunctualitySeckillBean punctualitySeckillBean = mGroupbuy.getGoods();
            if (punctualitySeckillBean != null)
            {
                ArrayList<SeckillCommodityBean> left = punctualitySeckillBean.getLeft();
                ArrayList<SeckillCommodityBean> right = punctualitySeckillBean.getRight();
                if (selectLeft)
                {
                    mLlLeft.setBackgroundResource(R.drawable.shape_45_ebebeb);
                    mTvRight.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    mTvRight.setTextColor(activityContext.getResources().getColor(R.color.text_gray1));
                    mImgLeft.setBackgroundResource(R.mipmap.icon_home_punctuality_seckill_tab_select);
                    if (left != null && left.size() > 0) mAdapter.setData(left);
                } else
                {
                    mTvRight.setBackgroundResource(R.drawable.shape_45_ebebeb);
                    mLlLeft.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    mImgLeft.setBackgroundResource(R.mipmap.icon_home_punctuality_seckill_tab_unselect);
                    mTvRight.setTextColor(activityContext.getResources().getColor(R.color.text_black));
                    if (right != null && right.size() > 0) mAdapter.setData(right);
                }
            }
        }
    }
}
