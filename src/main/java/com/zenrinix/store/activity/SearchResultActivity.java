/*
 * Shows the goods list for a search keyword, one page per request, with pull-to-refresh, load-more
 * and retry. initData reads the keyword and type from the intent and asks for page 1. refresh
 * resets page to 1 and loadMore reuses the current page. onResponse hands the page and its list to
 * the adapter and advances page only when the server reports more. onError picks a full-screen
 * error, a retry footer or a toast, depending on the page and the exception type. The page counter
 * is the state all of these share.
 */
package com.zenrinix.store.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.BaseAdapter;
import com.zenrinix.store.adapter.CommodityAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 搜索结果: goods matching the SEARCH_TAG keyword, paged with request 6. Tapping a row opens
 * CommodityDetailActivity (CommodityAdapter does it).
 */
public class SearchResultActivity extends BaseMvpActivity<RootModel> {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    /**
     * Full-screen error view, shown only when page 1 fails. Its refresh button starts again from
     * page 1.
     */
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    private CommodityAdapter mAdapter;
    /**
     * Never null after initData: a missing SEARCH_TAG becomes "", so both the title and the
     * request get a string.
     */
    private String mKeyword;
    /**
     * Goods source sent as the search type; no sender sets SEARCH_TYPE yet, so it is 0.
     */
    private int mSearchType;
    /**
     * Next page to request; advanced only after a page with more to come.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.a_search_result;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {
        mKeyword = getIntent().getStringExtra("SEARCH_TAG");
        if (mKeyword == null) {
            mKeyword = "";
        }
        mSearchType = getIntent().getIntExtra("SEARCH_TYPE", 0);
        mTvToolbarTitle.setText(mKeyword);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommodityAdapter(this);
        mRecycleView.setAdapter(mAdapter);
        initRecycleView(mRefreshlayout);

        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                errorLayout.setVisibility(View.GONE);
                showLoading();
                refresh();
            }
        });
        mAdapter.setOnClickRetryListener(new BaseAdapter.onClickRetryListener() {
            @Override
            public void onClick() {
                // Load-more was switched off when the page failed. Because page was never
                // advanced, the same page number is asked for again.
                mRefreshlayout.setEnableLoadMore(true);
                loadMore();
            }
        });

        showLoading();
        mPresenter.getData(ApiConfig.SEARCH, page, mKeyword, mSearchType);
    }

    @Override
    protected void refresh() {
        // After this, onResponse and onError treat the answer as a first page, even when other
        // pages were already shown.
        page = 1;
        mPresenter.getData(ApiConfig.SEARCH, page, mKeyword, mSearchType);
    }

    @Override
    protected void loadMore() {
        // The page is not incremented here. For example, after pages 1 and 2 both report more,
        // page is 3, and if page 3 fails it is still 3 on the next try.
        mPresenter.getData(ApiConfig.SEARCH, page, mKeyword, mSearchType);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // Both the refresh and load-more indicators are stopped, whichever gesture started the
        // request.
        hideLoading();
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        if (requestCode == ApiConfig.SEARCH) {
            // A failed first page, including a refresh, covers the list with the error view.
            if (page == 1) {
                errorLayout.setVisibility(View.VISIBLE);
            } else if (e instanceof IOException) {
                // The footer's retry asks for the same page again.
                mAdapter.finish(1);
                // A failed later page shows the footer retry instead.
                mRefreshlayout.setEnableLoadMore(false);
            } else {
                // Any other failure on a later page only shows a toast, and load-more stays as it
                // was.
                Common.showToast(activityContext, getString(R.string.OtherException));
            }
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] result) {
        hideLoading();
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        if (requestCode == ApiConfig.SEARCH) {
            RootBean rootBean = (RootBean) result[0];
            HomeBean homeBean = (HomeBean) rootBean.getData();
            if (TextUtils.equals("-1", rootBean.getStatus())) {
                Common.showToast(activityContext, homeBean.getMessage());
                return;
            }
            ArrayList<CommodityBean> goodsList = homeBean.getGoods_list();
            // The page is passed before it is advanced, so the adapter learns which page this list
            // belongs to.
            mAdapter.setData(page, goodsList);
            if (homeBean.isHasmore()) {
                // For example, page 1 with hasmore sets page to 2 for the next loadMore.
                page++;
                mRefreshlayout.setEnableLoadMore(true);
            } else {
                // The end footer appears only if the last page had items. An empty first page
                // shows the not-found toast instead.
                if (goodsList != null && goodsList.size() > 0) {
                    mAdapter.finish(0);
                } else if (page == 1) {
                    Common.showToast(activityContext, "没有找到相关商品");
                }
                mRefreshlayout.setEnableLoadMore(false);
            }
            // Redraws after setData and finish have changed the adapter's contents.
            mAdapter.notifyDataSetChanged();
        }
    }
}
