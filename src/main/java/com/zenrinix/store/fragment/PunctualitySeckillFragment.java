/*
 * Shows one date's tab of a timed flash-sale list, with paging, subscribe buttons and a countdown
 * to the first item's start. initData registers a broadcast receiver, builds the adapter and
 * requests the first page for `date`, and onResponse dispatches each reply by its request code.
 * Pull-to-refresh first asks for the list of sale dates, passes it to the host activity through
 * MyListener, takes the date at fragmentPosition and then reloads the list. A non-empty page
 * triggers a server-time request that starts the countdown, and when the countdown ends or a
 * broadcast arrives, the last loaded page is requested again. The shared state is `page` (the next
 * page to request), `date` and mGroupbuy_list; the host activity must implement MyListener.
 */
package com.zenrinix.store.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.BaseAdapter;
import com.zenrinix.store.adapter.PunctualitySeckillAdapter;
import com.zenrinix.store.base.BaseMvpFragment;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.bean.ConfigListBean;
import com.zenrinix.store.bean.PunctualitySeckillBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PunctualitySeckillFragment extends BaseMvpFragment<RootModel> {
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.ll_count_down)
    LinearLayout mLlCountDown;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    private PunctualitySeckillAdapter mAdapter;
    /**
     * The next page to request: it starts at 1, is reset to 1 by initData and refresh, and is
     * incremented only after a non-empty list reply.
     */
    private int page = 1;
    /**
     * The items of the latest list reply; the system-time reply reads its first item.
     */
    private ArrayList<CommodityBean> mGroupbuy_list;
    /**
     * The row of the last subscribe tap, which is refreshed when the subscribe reply succeeds.
     */
    private int adapterPosition;
    private MyBroadcastReceiver mReceiver;
    /**
     * Sent with every list request; it comes from the constructor or the arguments, or is replaced
     * by the date-list reply.
     */
    private String date;
    private MyListener myListener;
    private int fragmentPosition;
    /**
     * A buffer reused by Common.formatTime on every tick and cleared when a new countdown starts.
     */
    private ArrayList<String> mTimeList;
    /**
     * At most one countdown runs: setCountTime cancels the previous one, and onDestroyView cancels
     * the current one.
     */
    private CountDownTimer mTimer;

    /**
     * For the system's recreation: date and fragmentPosition come back from the arguments that the
     * two-argument constructor set.
     */
    public PunctualitySeckillFragment(){

    }
    /**
     * Both values go into the fields and also into the arguments, so a fragment recreated through
     * the empty constructor can read them back in initData.
     */
    public PunctualitySeckillFragment(String date, int position){
        this.date=date;
        this.fragmentPosition=position;
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("position", position);
        setArguments(bundle);
    }

    @Override
    protected void initData() {
        // A date that a code-28 response has filled in since stays.
        if (date == null && getArguments() != null) {
            date = getArguments().getString("date");
            fragmentPosition = getArguments().getInt("position");
        }
        // Registered on the activity context here and unregistered in onDestroyView; both actions
        // reload the last loaded page.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PUNCTUALITY_SECKILL_SUBSCRIBE");
        intentFilter.addAction("PUNCTUALITY_SECKILL_RUSH_TO_SUCCEED");
        mReceiver = new MyBroadcastReceiver();
        activityContext.registerReceiver(mReceiver, intentFilter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(activityContext));
        mAdapter = new PunctualitySeckillAdapter(activityContext);
        mRecycleView.setAdapter(mAdapter);
        initRecycleView(mRefreshlayout);
        page = 1;
        // showLoading follows the request; onResponse and onError both hide it.
        mPresenter.getData(ApiConfig.PUNCTUALITY_SECKILL, date,page);
        activityContext.showLoading();
        // Retrying resends the current `page`, and because `page` only advances on a non-empty
        // reply, this repeats the page that failed.
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.PUNCTUALITY_SECKILL, date,page);
            }
        });
        // The adapter's retry footer turns load-more back on, after onError switched it off, and
        // requests the same page.
        mAdapter.setOnClickRetryListener(new BaseAdapter.onClickRetryListener() {
            @Override
            public void onClick() {
                mRefreshlayout.setEnableLoadMore(true);
                mPresenter.getData(ApiConfig.PUNCTUALITY_SECKILL, date,page);
            }
        });
        mAdapter.setOnClickSubscribeListener(new PunctualitySeckillAdapter.OnClickSubscribeListener() {
            @Override
            public void onClick(String id, int position) {
                adapterPosition = position;
                // Without notification permission, no request is sent and a dialog offers to open
                // the system settings instead; otherwise the item id is subscribed and the tapped
                // position is kept for the reply.
                if (!Common.isNotificationEnabled(activityContext)) {

                    Common.builder(activityContext)
                            .setTitle("您还没有打开通知提醒，无法成功提醒到您")
                            .setMessage("请在系统设置中开启")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Common.openNotification(activityContext);
                        }
                    }).show();
                } else {
                    activityContext.showLoading();
                    mPresenter.getData(ApiConfig.PUNCTUALITY_SECKILL_SUBSCRIBE, id);
                }

            }
        });
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_punctuality_seckill;
    }
    //加载更多
    @Override
    public void loadMore() {
        // `page` already points past the last loaded page, so this fetches the following one.
        mPresenter.getData(ApiConfig.PUNCTUALITY_SECKILL, date,page);
    }

    @Override
    public void onError(int code, Throwable e) {
        activityContext.hideLoading();
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        // A failed first page shows the full error view; a failed later page puts footer state 1
        // in the adapter and disables load-more, so recovery goes through the retry footer.
        if (code == ApiConfig.PUNCTUALITY_SECKILL) {
            activityContext.hideLoading();
            if (page == 1) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                mAdapter.finish(1);
                mRefreshlayout.finishLoadMore();
                mRefreshlayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onResponse(int code, Object[] data) {
        // Every reply carries a RootBean as its first element, and the loading and refresh
        // indicators end whichever request this was.
        RootBean rootBean = (RootBean) data[0];
        activityContext.hideLoading();
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        switch (code) {
            // The date list goes to the host, then the date at fragmentPosition is chosen; if that
            // index is missing, the exception is caught, the previous date is kept and the list is
            // still requested.
            case ApiConfig.PROGRAM_BASED://活动日期
                ArrayList<ConfigListBean.PunctualitySeckillDate> zhengdian_date = ((ConfigListBean) rootBean.getData()).getZhengdian_date();
                myListener.sendValue(zhengdian_date,fragmentPosition);
                try {
                    date = zhengdian_date.get(fragmentPosition).getDate();
                }catch (Exception e){
                    e.printStackTrace();
                }
                    mPresenter.getData(ApiConfig.PUNCTUALITY_SECKILL, date,page);
                break;
            case ApiConfig.PUNCTUALITY_SECKILL:
                PunctualitySeckillBean data0 = (PunctualitySeckillBean) rootBean.getData();
                mGroupbuy_list = data0.getGroupbuy_list();
                // A "-1" status shows the server message, but the list is still processed below.
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, data0.getMessage());
                }
                // Example: once page 1 loads, page becomes 2 and the next loadMore asks for page
                // 2. An empty reply disables load-more and puts footer state 0 in the adapter.
                if (mGroupbuy_list != null && mGroupbuy_list.size() > 0) {
                    mPresenter.getData(ApiConfig.GET_SYSTEM_TIME);
                    mAdapter.setData(page, mGroupbuy_list);
                    mRefreshlayout.setEnableLoadMore(true);
                    page++;
                } else {
                    mRefreshlayout.setEnableLoadMore(false);
                    mAdapter.finish(0);
                }
                break;
            case ApiConfig.PUNCTUALITY_SECKILL_SUBSCRIBE:
                PunctualitySeckillBean data2 = (PunctualitySeckillBean) rootBean.getData();
                // Only a successful subscription refreshes the tapped row.
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, data2.getMessage());
                } else {
                    mAdapter.refreshData(adapterPosition);
                }
                break;
            case ApiConfig.GET_SYSTEM_TIME:
                // The countdown appears only when the first item's goods_state is 0 or 1, and is
                // derived from the current time and that item's start time. On a "-1" status, the
                // device clock formatted as yyyy-MM-dd HH:mm:ss replaces the server time.
                if (mGroupbuy_list.get(0).getGoods_state() == 0 || mGroupbuy_list.get(0).getGoods_state() == 1) {
                    mLlCountDown.setVisibility(View.VISIBLE);
                    long s = TextUtils.equals("-1", rootBean.getStatus()) ?
                            Common.afterSubtractBefore(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),mGroupbuy_list.get(0).getGroupbuy_starttime())
                            : Common.afterSubtractBefore(((ConfigListBean) rootBean.getData()).getTime(), mGroupbuy_list.get(0).getGroupbuy_starttime());
                    setCountTime(s);
                } else
                    mLlCountDown.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * countTime is in milliseconds, and the timer ticks every 1000 ms.
     */
    public void setCountTime(long countTime) {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimeList == null) {
            mTimeList = new ArrayList<>();
        } else {
            mTimeList.clear();
        }
        mTimer = new CountDownTimer(countTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds remaining, e.g. 3725000 ms gives 3725. The formatted list's
                // elements 1, 2 and 3 fill the hour, minute and second views.
                long l = millisUntilFinished / 1000;
                ArrayList<String> countList = Common.formatTime(mTimeList, l);
                mTvHour.setText(countList.get(1));
                mTvMinute.setText(countList.get(2));
                mTvSecond.setText(countList.get(3));
            }

            @Override
            public void onFinish() {
                try {
                    // page points past the last loaded page, so it is stepped back and that page
                    // is reloaded. With page 3, page 2 is requested.
                    if (page > 1) {
                        page--;
                    }
                    mPresenter.getData(ApiConfig.PUNCTUALITY_SECKILL,date,page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.cancel();
            }
        }.start();
    }

    @Override
    public void refresh() {
        // Refresh first requests the date list; the list itself is requested from that reply.
        page = 1;
        mPresenter.getData(ApiConfig.PROGRAM_BASED);
    }




    /**
     * Implemented by the host activity, which receives the full date list and this fragment's
     * position after each date-list reply.
     */
    public interface MyListener {
        void sendValue(ArrayList<ConfigListBean.PunctualitySeckillDate> zhengdian_date,int position);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host activity does not implement MyListener, this cast throws ClassCastException.
        myListener = (MyListener) getActivity();
    }
    @Override
    public void onDestroyView() {
        // Cancelling the timer stops onFinish from requesting data after the views are gone.
        super.onDestroyView();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        activityContext.unregisterReceiver(mReceiver);
    }
    /**
     * Either action steps `page` back, as onFinish does, and reloads the last loaded page so that
     * subscription and purchase states are refreshed.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "PUNCTUALITY_SECKILL_SUBSCRIBE":
                case "PUNCTUALITY_SECKILL_RUSH_TO_SUCCEED":
                    if (page > 1) {
                        page--;
                    }
                    mPresenter.getData(ApiConfig.PUNCTUALITY_SECKILL, date,page);
                    break;
            }
        }
    }
}
