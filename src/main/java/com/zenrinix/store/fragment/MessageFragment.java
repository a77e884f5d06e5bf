/*
 * Shows the message-center list. initData attaches a vertical MessageAdapter to the RecyclerView,
 * turns off both pull-to-refresh and load-more, and requests MESSAGE_INFORM through the presenter.
 * onResponse loads the returned log list into the adapter. onError shows the network error widget,
 * and its retry action hides the widget and sends the same request again.
 */
package com.zenrinix.store.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.MessageAdapter;
import com.zenrinix.store.base.BaseMvpFragment;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.MessageBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * @Description: 消息中心
 */

public class MessageFragment extends BaseMvpFragment<RootModel> {

    /**
     * These three fields are filled by MessageFragment_ViewBinding from the layout's ids.
     */
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    private MessageAdapter mAdapter;

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(activityContext);
        mRecycleView.setLayoutManager(manager);
        mAdapter = new MessageAdapter(activityContext);
        mRecycleView.setAdapter(mAdapter);
        // Retry hides the error widget before it re-requests; if the request fails again, onError
        // makes the widget visible once more.
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.MESSAGE_INFORM);
            }
        });
        initRecycleView(mRefreshlayout);
        // Both gestures are switched off after initRecycleView, which is why loadMore and refresh
        // below can stay empty.
        mRefreshlayout.setEnableRefresh(false);
        mRefreshlayout.setEnableLoadMore(false);
        mPresenter.getData(ApiConfig.MESSAGE_INFORM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_message;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    public void onError(final int requestCode, Throwable throwable) {
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(int requestCode, Object[] result) {
        if (requestCode == ApiConfig.MESSAGE_INFORM) {
            // This cast expects result[0] to be a RootBean whose data is a HomeBean; any other
            // shape throws ClassCastException.
            HomeBean homeBean = (HomeBean) ((RootBean) result[0]).getData();
            ArrayList<MessageBean> list = homeBean.getLog_list();
            mAdapter.setData(list);
            mAdapter.finish(0);
        }
    }

    /**
     * No-op, because load-more is disabled in initData.
     */
    @Override
    public void loadMore() {

    }

    /**
     * No-op, because pull-to-refresh is disabled in initData.
     */
    @Override
    public void refresh() {

    }

}
