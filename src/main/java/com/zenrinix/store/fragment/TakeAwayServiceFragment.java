/*
 * Shows one takeaway channel's cashback page, picked by `type`; only 2 and 1 are handled, each
 * with its own colours, drawables, title, outbound helper and rule URL. `initData` sets up a
 * two-column staggered grid, applies the channel theme, starts a looping pulse on the receive
 * button and requests the data. `onResponse` then fills the header image and grid and keeps the
 * banner that the receive button opens. Channel taps and horizontal swipes send a "TAKE_OUT"
 * broadcast carrying `TAKE_OUT_TYPE` 0 or 1, which the parent pager uses to switch pages.
 */
package com.zenrinix.store.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.activity.WebViewActivity;
import com.zenrinix.store.adapter.TakeAwayServiceAdapter;
import com.zenrinix.store.base.BaseMvpFragment;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.TakeAwayServiceBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.MeiTuanHelper;
import com.zenrinix.store.sdk.TaoBaoHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.SkipIngTakeOutWidget;

import java.util.ArrayList;

public class TakeAwayServiceFragment extends BaseMvpFragment<RootModel> {

    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.fl_root_control)
    FrameLayout mFlRootControl;
    @BindView(R.id.ll_mt_control)
    LinearLayout mLlMtControl;
    @BindView(R.id.ll_control_channel)
    LinearLayout llControlChannel;
    @BindView(R.id.ll_elm_control)
    LinearLayout mLlElmControl;
    @BindView(R.id.ll_receive_control)
    LinearLayout mLlReceiveControl;
    @BindView(R.id.img_take_away_channel)
    ImageView mImgTakeAwayChannel;
    @BindView(R.id.tv_take_away_channel)
    TextView mTvTakeAwayChannel;
    @BindView(R.id.tv_receive_packet)
    TextView tvReceivePacket;
    @BindView(R.id.ll_control)
    LinearLayout nestedScrollview;
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.skip_take_out_widget)
    SkipIngTakeOutWidget skipTakeOutWidget;

    /**
     * Channel selector. It is read back from the arguments in `initData`. Values other than 1 or 2
     * keep the layout's default theme, open no helper and start the rule page without a URL.
     */
    private int type;
    private TakeAwayServiceAdapter mAdapter;
    /**
     * Touch position from the previous event. It is reset on each `ACTION_MOVE`, so each swipe
     * delta covers one move step, not the whole gesture.
     */
    private float mDx;
    private float mDy;
    private ArrayList<TakeAwayServiceBean.ActivityBean> mActivity;
    /**
     * Stays null until a response carries `wm_list`. The receive-button click checks it before
     * using the URL.
     */
    private TakeAwayServiceBean.ActivityBean mBannner;

    /**
     * Fragments must keep a public no-argument constructor so the framework can recreate them;
     * type then comes back from the arguments that the typed constructor set.
     */
    public TakeAwayServiceFragment() {

    }

    /**
     * Writes `type` to both the field and the arguments, so a copy rebuilt through the no-argument
     * constructor still gets its channel in `initData`.
     */
    public TakeAwayServiceFragment(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.f_take_away_service;
    }

    @Override
    protected void initData() {
        // Without this, a recreated instance would keep the default `type` of 0 and match neither
        // channel branch.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        mAdapter = new TakeAwayServiceAdapter(activityContext);
        // Two columns, scrolling vertically; the item decoration below relies on span indexes 0
        // and 1.
        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        //解决同一行view跳动问题
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll-state change and makes the manager recompute which column
                // each item belongs to on the next layout.
                gridLayoutManager.invalidateSpanAssignments();
            }
        });
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                // Even span (left column) gets 10dp left and 5dp right; odd span gets 5dp left and
                // 10dp right. Both outer edges end up 10dp, and the gap between columns is 5+5 =
                // 10dp.
                int index = layoutParams.getSpanIndex();
                if (index % 2 == 0) {
                    outRect.left = Common.dp2px(activityContext, 10);
                    outRect.right = Common.dp2px(activityContext, 5);
                } else {
                    outRect.left = Common.dp2px(activityContext, 5);
                    outRect.right = Common.dp2px(activityContext, 10);
                }
            }
        });
        mRecycleView.setAdapter(mAdapter);

        // `onResponse` or `onError` hides this loading indicator, so every request path ends by
        // dismissing it.
        activityContext.showLoading();
        mPresenter.getData(ApiConfig.TAKE_AWAY_SERVICE, type);

        // 2 gives the yellow theme, with the highlight on the `ll_mt_control` tab. 1 gives the
        // blue theme, with the highlight on the `ll_elm_control` tab.
        if (type == 2) {
            mFlRootControl.setBackgroundColor(activityContext.getResources().getColor(R.color.bg_yellow3));
            mLlMtControl.setBackground(activityContext.getResources().getDrawable(R.drawable.shape_gradual_25_fbf4be_fcfef2));
            llControlChannel.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_take_away_button_mt_bg));
            mLlElmControl.setBackground(null);
            mLlReceiveControl.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_take_away_flow_mt));
            mImgTakeAwayChannel.setImageDrawable(getResources().getDrawable(R.mipmap.icon_take_away_smt));
            mTvTakeAwayChannel.setText("《美团外卖返现规则说明》");
        } else if (type == 1) {
            mFlRootControl.setBackgroundColor(activityContext.getResources().getColor(R.color.bg_blue));
            mLlMtControl.setBackground(null);
            mLlElmControl.setBackground(activityContext.getResources().getDrawable(R.drawable.shape_gradual_25_c2e1fc_ffffff));
            llControlChannel.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_take_away_button_elm_bg));
            mLlReceiveControl.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_take_away_flow_elm));
            mImgTakeAwayChannel.setImageDrawable(getResources().getDrawable(R.mipmap.icon_take_away_selm));
            mTvTakeAwayChannel.setText("《饿了么外卖返现规则说明》");
        }

        //领取返现动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvReceivePacket, "scaleX", 0.9f,1.1f,0.9f);
        // Each cycle scales from 0.9 up to 1.1 and back to 0.9. The set's 1000 ms duration applies
        // to both animators, so they stay in step.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvReceivePacket, "scaleY", 0.9f,1.1f,0.9f);
        //无限循环
        scaleX.setRepeatCount(-1);
        scaleY.setRepeatCount(-1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX,scaleY);
        //设置播放时间
        set.setDuration(1000);
        //播放动画
        set.start();

        //刷新数据
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                // Retry hides the error view and repeats the same request. `onError` shows the
                // error view again if this attempt fails too.
                activityContext.showLoading();
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.TAKE_AWAY_SERVICE, type);
            }
        });

        //滑动监听
        nestedScrollview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDx = event.getX();
                        mDy = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float mX = event.getX();
                        float mY = event.getY();
                        float poorX = mX - mDx;
                        float poorY = mY - mDy;
                        // Only acts when the horizontal move beats the vertical one. Example: x
                        // 100→130 and y 50→60 give poorX 30 and poorY 10, a right move, so
                        // `TAKE_OUT_TYPE` 0 is sent. A long swipe can broadcast on several move
                        // events.
                        if (Math.abs(poorX) > Math.abs(poorY)) {
                            if (poorX > 0) {
                                Common.showLog("往右滑");
                                Intent intent = new Intent("TAKE_OUT");
                                intent.putExtra("TAKE_OUT_TYPE", 0);
                                activityContext.sendBroadcast(intent);
                            } else {
                                Common.showLog("往左滑");
                                Intent intent = new Intent("TAKE_OUT");
                                intent.putExtra("TAKE_OUT_TYPE", 1);
                                activityContext.sendBroadcast(intent);
                            }
                        }
                        mDx = mX;
                        mDy = mY;
                        break;
                    default:
                        break;

                }
                // Returning true from `ACTION_DOWN` is what keeps the later `ACTION_MOVE` events
                // of the gesture coming to this listener.
                return true;

            }
        });
        skipTakeOutWidget.setOnCloseListener(new SkipIngTakeOutWidget.OnCloseListener(){

            @Override
            public void onClick() {
                // The widget is also hidden in `onPause`.
                skipTakeOutWidget.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Wired through `TakeAwayServiceFragment_ViewBinding`, which forwards clicks on these four ids
     * here.
     */
    @OnClick({R.id.ll_mt_control, R.id.ll_elm_control, R.id.tv_receive_packet, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tab 0 and tab 1 match the page order in `TakeOutFragment` (type 2 first, type 1
            // second). The broadcast therefore switches the pager to that channel.
            case R.id.ll_mt_control:
                llControlChannel.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_take_away_button_elm_bg));
                Intent mIntent = new Intent("TAKE_OUT");
                mIntent.putExtra("TAKE_OUT_TYPE", 0);
                activityContext.sendBroadcast(mIntent);
                break;
            case R.id.ll_elm_control:
                llControlChannel.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_take_away_button_mt_bg));
                Intent mIntent1 = new Intent("TAKE_OUT");
                mIntent1.putExtra("TAKE_OUT_TYPE", 1);
                activityContext.sendBroadcast(mIntent1);
                break;
            case R.id.tv_receive_packet:
                // Nothing to open until a response has brought the banner.
                if (mBannner == null) {
                    break;
                }
                // Type 2 hands the banner URL to `MeiTuanHelper`; type 1 hands it to
                // `TaoBaoHelper`.
                if (type == 2) {
                    MeiTuanHelper.openMeiTuan(activityContext, mBannner.getUrl());
                } else if (type == 1) {
                    TaoBaoHelper.getTaoBaoHelper().taobaoAuthorization(activityContext, mBannner.getUrl(), 2);
                }

                //显示悬浮框
                skipTakeOutWidget.setVisibility(View.VISIBLE);
                // Passes `type` so the overlay can match the channel just opened.
                skipTakeOutWidget.setData(activityContext, type);
                break;

            case R.id.tv_rule:
                // With no matching type the intent carries no `WEBVIEW_URL` extra.
                Intent intent = new Intent(activityContext, WebViewActivity.class);
                if(type == 2) {
                    intent.putExtra("WEBVIEW_URL", NetConfig.MEITUAN_RULE);
                } else if (type == 1) {
                    intent.putExtra("WEBVIEW_URL", NetConfig.ELM_RULE);
                }
                startActivity(intent);
        }
    }

    @Override
    public void onError(int requestCode, Throwable t) {
        // Loading is cleared for any failed request, but only this page's request code brings up
        // the retry view.
        activityContext.hideLoading();
        if (requestCode == ApiConfig.TAKE_AWAY_SERVICE) {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] response) {
        activityContext.hideLoading();
        // The first element of `response` is expected to be a `RootBean`.
        RootBean rootBean = (RootBean) response[0];

        if (requestCode == ApiConfig.TAKE_AWAY_SERVICE) {
            TakeAwayServiceBean data = (TakeAwayServiceBean) rootBean.getData();
            // Status "-1" only shows the server message as a toast; processing still carries on
            // with the same data.
            if (TextUtils.equals("-1", rootBean.getStatus())) {
                Common.showToast(activityContext, data.getMessage());
            }
            TakeAwayServiceBean.WmListBean wmListBean = data.getWm_list();
            // A missing `wm_list` returns early, leaving the previous banner, list and `mBannner`
            // unchanged.
            if(wmListBean == null)return;
            ImageLoader.loadImage(activityContext, wmListBean.getBannner().getImage(), mImgHead);
            mActivity = wmListBean.getActivity();
            mBannner = wmListBean.getBannner();
            // The adapter receives `type` along with the list.
            mAdapter.setData(type, mActivity);
        }
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the overlay when the page is paused, so it is not still showing when the user
        // returns.
        if(skipTakeOutWidget.getVisibility() == View.VISIBLE) skipTakeOutWidget.setVisibility(View.GONE);
    }

}
