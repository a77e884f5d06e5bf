/*
 * Lists vouchers in one of two modes, chosen by the PREPAID_REFILL_TICKET extra. With a non-empty
 * list passed in, it shows that list as a voucher picker and makes no network request at start.
 * Otherwise it loads the user's voucher wallet page by page under ApiConfig.PREPAID_REFILL_TICKET,
 * with pull-to-refresh and load-more. In both modes, tapping use on a voucher returns its id and
 * price to the caller as RESULT_OK and closes the screen. The page field is shared: loadMore()
 * increments it before requesting, refresh() resets it to 1, and onError and onResponse read it to
 * tell the first page from later ones.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.PrepaidRefillTicketAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.PrepaidRefillBean;
import com.zenrinix.store.bean.PrepaidRefillTicketBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * @Describe： 选择优惠券
 */

public class PrepaidRefillTicketActivity extends BaseMvpActivity<RootModel> {
  @BindView(R.id.ll_ticket_empty_control)
  LinearLayout llTicketEmptyControl;
  @BindView(R.id.recycle_view)
  RecyclerView recycleView;
  @BindView(R.id.refreshlayout)
  SmartRefreshLayout refreshlayout;
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.network_error)
  NetworkErrorWidget errorLayout;

  private PrepaidRefillTicketAdapter adapter;
  /**
   * The wallet page last requested. onResponse never changes it, so it always names the page whose
   * result is arriving.
   */
  private int page = 1;

  @Override
  protected RootModel getModel() {
    return new RootModel();
  }

  @Override
  protected void initData() {
    adapter = new PrepaidRefillTicketAdapter(this);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    recycleView.setLayoutManager(manager);
    recycleView.setAdapter(adapter);

    // The extra must be an ArrayList, or the cast throws ClassCastException. When the extra is
    // absent, the result is null and wallet mode is chosen.
    ArrayList<PrepaidRefillTicketBean> ticketBeans = (ArrayList<PrepaidRefillTicketBean>) getIntent().getSerializableExtra("PREPAID_REFILL_TICKET");
    if (ticketBeans != null && ticketBeans.size() > 0) {
      // The passed list goes in as page 1. The refresh layout's loading states are closed here
      // because no request is made in this mode to close them.
      adapter.setData(1, ticketBeans);
      tvToolbarTitle.setText("选择优惠券");
      refreshlayout.finishRefresh();
      refreshlayout.finishLoadMore();
    } else {
      tvToolbarTitle.setText("我的券包");
      mPresenter.getData(ApiConfig.PREPAID_REFILL_TICKET, page);
      // The retry handler is set only in wallet mode. It requests the current page without
      // resetting it to 1.
      errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
        @Override
        public void onClick() {
          mPresenter.getData(ApiConfig.PREPAID_REFILL_TICKET, page);
          errorLayout.setVisibility(View.GONE);
        }
      });
    }
    // Set in both modes, so a voucher picked from the wallet is also returned to the caller.
    adapter.setOnClickUseListener(new PrepaidRefillTicketAdapter.OnClickUseListener() {
      @Override
      public void onClick(PrepaidRefillTicketBean ticketBean) {
        Intent intent = new Intent();
        intent.putExtra("PREPAID_REFILL_VOUCHER_ID", ticketBean.getVoucher_id());
        intent.putExtra("PREPAID_REFILL_VOUCHER_PRICE", ticketBean.getVoucher_price());
        setResult(RESULT_OK, intent);
        finish();
      }
    });
    initRecycleView(refreshlayout);
  }


  @OnClick(R.id.img_back)
  public void onClick(View view) {
    if (view.getId() == R.id.img_back) {
      finish();
    }
  }


  @Override
  protected int getLayoutId() {
    return R.layout.a_prepaid_refill_ticket;
  }

  @Override
  protected void loadMore() {
    // Advances before requesting: after page 1 has loaded, the first load-more asks for page 2.
    page++;
    mPresenter.getData(ApiConfig.PREPAID_REFILL_TICKET, page);
  }

  @Override
  protected void refresh() {
    page = 1;
    mPresenter.getData(ApiConfig.PREPAID_REFILL_TICKET, page);
  }

  @Override
  public void onError(int requestCode, Throwable e) {
    if (requestCode == ApiConfig.PREPAID_REFILL_TICKET) {
      // A failure on the first page shows the full-screen error. A failure on a later page keeps
      // the existing rows, marks the list finished through finish(1) and stops further load-more.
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
    if (requestCode == ApiConfig.PREPAID_REFILL_TICKET) {
      refreshlayout.finishLoadMore();
      refreshlayout.finishRefresh();
      PrepaidRefillBean mBean = (PrepaidRefillBean) ((RootBean) parameter[0]).getData();
      ArrayList<PrepaidRefillTicketBean> ticketBeans = mBean.getVoucher_list();
      // A null or empty first page shows the empty view; a null or empty list leaves the adapter's
      // rows as they were.
      if (ticketBeans == null || ticketBeans.size() <= 0) {
        if (page == 1) {
          llTicketEmptyControl.setVisibility(View.VISIBLE);
        }
      } else {
        llTicketEmptyControl.setVisibility(View.GONE);
        adapter.setData(page, ticketBeans);
      }
      // When hasmore is set, load-more is re-enabled. Otherwise finish(0) runs only if this page
      // had vouchers, and load-more is turned off.
      if (mBean.isHasmore()) {
        refreshlayout.setEnableLoadMore(true);
      } else {
        if (ticketBeans != null && ticketBeans.size() > 0) {
          adapter.finish(0);
        }
        refreshlayout.setEnableLoadMore(false);
      }
    }
  }
}
