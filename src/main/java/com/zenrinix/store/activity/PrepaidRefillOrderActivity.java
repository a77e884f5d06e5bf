/*
 * Shows the user's prepaid-refill orders as a paged list with pull-to-refresh and load-more,
 * fetching each page through the presenter under ApiConfig.PREPAID_REFILL_ORDER. The page field is
 * shared by every request path: refresh() and the error retry reset it to 1, loadMore() reuses it,
 * and onResponse advances it only when the server reports more data. onError and onResponse read
 * page to tell a failure on the first page from one on a later page. Tapping an order's pay action
 * opens PrepaidRefillAffirmOrderActivity with the order id under ORDER_SN.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.PrepaidRefillOrderAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.PrepaidRefillBean;
import com.zenrinix.store.bean.PrepaidRefillOrderBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * @Describe： 手机充值订单
 */

public class PrepaidRefillOrderActivity extends BaseMvpActivity<RootModel> {

  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.network_error)
  NetworkErrorWidget errorLayout;
  @BindView(R.id.recycle_view)
  RecyclerView recycleView;
  @BindView(R.id.refreshlayout)
  SmartRefreshLayout refreshlayout;
  private PrepaidRefillOrderAdapter adapter;
  /**
   * The next page to request, starting at 1. It is incremented only in onResponse after a page
   * that reports more data; loadMore() never advances it.
   */
  private int page = 1;

  @Override
  protected RootModel getModel() {
    return new RootModel();
  }

  @Override
  protected void initData() {
    tvToolbarTitle.setText("我的订单");

    recycleView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new PrepaidRefillOrderAdapter(this);
    recycleView.setAdapter(adapter);

    // The first page is requested before the retry handler is attached. If this call fails,
    // onError shows errorLayout.
    mPresenter.getData(ApiConfig.PREPAID_REFILL_ORDER, page);
    errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
      @Override
      public void onClick() {
        page = 1;
        mPresenter.getData(ApiConfig.PREPAID_REFILL_ORDER, page);
        errorLayout.setVisibility(View.GONE);
      }
    });
    adapter.setOnClickPayResult(new PrepaidRefillOrderAdapter.onClickPayResult() {
      @Override
      public void onClick(String orderId) {
        Intent intent = new Intent(PrepaidRefillOrderActivity.this, PrepaidRefillAffirmOrderActivity.class);
        intent.putExtra("ORDER_SN", orderId);
        startActivity(intent);
      }
    });
    initRecycleView(refreshlayout);
  }

  @Override
  protected void refresh() {
    page = 1;
    mPresenter.getData(ApiConfig.PREPAID_REFILL_ORDER, page);
  }

  @Override
  protected void loadMore() {
    // Requests page as advanced by the last successful response. For example, once page 1 returns
    // with more data, page is 2 and this call asks for page 2.
    mPresenter.getData(ApiConfig.PREPAID_REFILL_ORDER, page);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.a_prepaid_order;
  }

  @Override
  public void onError(int requestCode, Throwable e) {
    if (requestCode == ApiConfig.PREPAID_REFILL_ORDER) {
      // A failure on page 1 means nothing has loaded yet, so the full-screen error view appears. A
      // failure on a later page keeps the rows already shown and only ends loading and turns
      // load-more off.
      if (page == 1) {
        refreshlayout.finishRefresh();
        errorLayout.setVisibility(View.VISIBLE);
      } else {
        adapter.finish(1);
        refreshlayout.finishLoadMore();
        refreshlayout.setEnableLoadMore(false);
      }
    }
  }

  @Override
  public void onResponse(int requestCode, Object[] parameter) {
    if (requestCode == ApiConfig.PREPAID_REFILL_ORDER) {
      refreshlayout.finishLoadMore();
      refreshlayout.finishRefresh();
      PrepaidRefillBean mBean = (PrepaidRefillBean) ((RootBean) parameter[0]).getData();
      ArrayList<PrepaidRefillOrderBean> orderBeans = mBean.getOrder_list();
      // setData receives page before it is advanced, so it sees the number of the page that has
      // just loaded.
      adapter.setData(page, orderBeans);
      if (mBean.isHasmore()) {
        page++;
        refreshlayout.setEnableLoadMore(true);
      } else {
        // finish(0) is called only when the final page actually carried orders. With a null or
        // empty list, only load-more is turned off.
        if (orderBeans != null && orderBeans.size() > 0) {
          adapter.finish(0);
        }
        refreshlayout.setEnableLoadMore(false);
      }
    }
  }

  @OnClick(R.id.img_back)
  public void onClick() {
    finish();
  }
}
