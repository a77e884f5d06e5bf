/*
 * Shows one paged order list and runs the buttons on each order. Each request goes through
 * mPresenter.getData with a request code, and its answer returns to onResponse or onError under
 * the same code. Both also clear the loading and refresh indicators. The page field is shared by
 * requestOrder, refresh, loadMore and the answer handler. Unpaid orders open PaymentActivity, or
 * for VIP orders the host's pay sheet followed by a payment SDK. Both paths set isRefreshOnResume,
 * so the list reloads when the user returns. The host must implement MyListener and, for the VIP
 * path, be OrderActivity or OrderSearchActivity.
 */
package com.zenrinix.store.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenrinix.store.MainActivity;
import com.zenrinix.store.R;
import com.zenrinix.store.activity.CommodityDetailActivity;
import com.zenrinix.store.activity.OneYuanSeckillActivity;
import com.zenrinix.store.activity.OrderActivity;
import com.zenrinix.store.activity.OrderSearchActivity;
import com.zenrinix.store.activity.PaymentActivity;
import com.zenrinix.store.activity.UnderbuylActivity;
import com.zenrinix.store.adapter.BaseAdapter;
import com.zenrinix.store.adapter.OrderCommodityAdapter;
import com.zenrinix.store.base.BaseMvpFragment;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.OrderListBean;
import com.zenrinix.store.bean.PayBean;
import com.zenrinix.store.bean.PaymentInfBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.WeChatPaySignBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.AliPay;
import com.zenrinix.store.sdk.WeChatHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.widget.DredgeMemberPayWidget;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One page of 我的订单: orders of one type ("" all, "0" mall, "1" takeout, "2" refill) and one
 * state ("" all, "1", "2", "4", "0"), optionally filtered by keyword. page always holds the next
 * page to request.
 */
public class OrderFragment extends BaseMvpFragment<RootModel> {

    /**
     * These views are filled by OrderFragment_ViewBinding and set back to null by its unbind,
     * which is why onResponse and onError check mRefreshlayout before touching them.
     */
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;

    private OrderCommodityAdapter mAdapter;
    private MyListener myListener;
    private String type = "";
    private String state = "";
    private String keyword = "";
    /**
     * Starts at 1. refresh resets it to 1, and only a MINE_ORDER answer with hasmore moves it on,
     * so loadMore and the footer retry simply resend the current value.
     */
    private int page = 1;
    /**
     * Set when PaymentActivity is opened, so the list is reloaded once the user comes back.
     */
    private boolean isRefreshOnResume;
    /**
     * Channel name picked on the host's VIP pay sheet; the request 16 answer is paid with it.
     */
    private String mPayChannelName;

    @Override
    protected int getLayoutId() {
        return R.layout.f_order;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    /**
     * getActivity() is cast without a check. A host without MyListener fails here with
     * ClassCastException, while a null activity leaves myListener null, which the scroll listener
     * allows for.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host (OrderActivity, OrderSearchActivity) must implement MyListener.
        myListener = (MyListener) getActivity();
    }

    /**
     * All adapter callbacks are wired before the first requestOrder, so no answer can arrive
     * before mAdapter exists. That first request uses whatever type, state and keyword the host
     * stored before the view was created.
     */
    @Override
    protected void initData() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(activityContext));
        mAdapter = new OrderCommodityAdapter(activityContext);
        mRecycleView.setAdapter(mAdapter);
        initRecycleView(mRefreshlayout);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The host gets the total offset of the list, 0 at the top.
                if (myListener != null) {
                    // Called on every scroll step, with the absolute offset rather than dy.
                    myListener.scroll(recyclerView.computeVerticalScrollOffset());
                }
            }
        });
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                // Hiding the error layout before refresh lets a later first-page failure show it
                // again.
                errorLayout.setVisibility(View.GONE);
                refresh();
            }
        });
        mAdapter.setOnClickRetryListener(new BaseAdapter.onClickRetryListener() {
            @Override
            public void onClick() {
                // onError turned load-more off when it marked the footer. Because page was not
                // advanced, the retry asks for the same page again.
                mRefreshlayout.setEnableLoadMore(true);
                requestOrder();
            }
        });
        //删除订单/取消订单
        mAdapter.setOnClickWhiteButtonListener(new OrderCommodityAdapter.onClickWhiteButtonListener() {
            @Override
            public void onClick(String buttonName, final String orderId) {
                // Only the exact text 取消订单 cancels; any other white button text deletes, with
                // request 19 for cancel and 18 for delete.
                final boolean isCancel = TextUtils.equals("取消订单", buttonName);
                Common.builder(activityContext)
                        .setMessage(isCancel ? "确定取消该订单吗？" : "确定删除该订单吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The loading shown here is hidden by whichever of onResponse or
                                // onError receives the answer.
                                activityContext.showLoading();
                                mPresenter.getData(isCancel ? 19 : 18, orderId);
                            }
                        })
                        .show();
            }
        });
        //待付款/再次购买
        mAdapter.setOnClickRedButtonListener(new OrderCommodityAdapter.onClickRedButtonListener() {
            @Override
            public void onClick(int orderType, int orderState, String orderId, int orderSource, CommodityBean commodityBean) {
                // State 10 is the unpaid (待付款) state. Every other state goes to rebuy with the
                // order's type and source.
                if (orderState == 10) {
                    activityContext.showLoading();
                    if (orderType == 2) {
                        // An unpaid platform order of type 2 is a VIP purchase: it is paid again
                        // through the host's VIP pay sheet (39, then 16).
                        mPresenter.getData(ApiConfig.DREDGE_MEMBER, "1");
                    } else {
                        // The answer carries the PaymentInfBean that PaymentActivity is opened
                        // with.
                        mPresenter.getData(ApiConfig.MINE_ORDER_PAY, orderId);
                    }
                } else {
                    rebuy(orderType, orderSource, commodityBean);
                }
            }
        });
        //待付款倒计时结束，释放库存
        mAdapter.setOnTimerFinish(new OrderCommodityAdapter.onTimerFinish() {
            @Override
            public void onFinish(String orderId, String seckillId) {
                // Arguments go in seckill id then order id; the answer is handled only by
                // reloading the list.
                mPresenter.getData(ApiConfig.SECKILL_RELEASE_STORAGE, seckillId, orderId);
            }
        });
        // Loading is shown only for this first load; later refreshes from setState rely on the
        // refresh layout's own indicator.
        activityContext.showLoading();
        requestOrder();
    }

    /**
     * 再次购买: goods orders (store goods, own goods of type 1) reopen the goods, seckill orders
     * their seckill page (type 3 一元秒杀, 5 天天秒杀), takeout orders the takeout tab.
     */
    private void rebuy(int orderType, int orderSource, CommodityBean commodityBean) {
        Intent intent;
        // Source 4 or 5 is tested first, so such an order opens the takeout tab whatever its type.
        // For example, source 0 with type 3 opens OneYuanSeckillActivity, while source 2 with type
        // 3 opens the goods page.
        if (orderSource == 4 || orderSource == 5) {
            intent = new Intent(activityContext, MainActivity.class);
            intent.putExtra("HOME_TAB_SELECT_TAG", MainActivity.TAB_TAKE_OUT);
        } else if (orderSource != 0 || orderType == 1) {
            intent = new Intent(activityContext, CommodityDetailActivity.class);
            intent.putExtra("COMMODITY_BEAN", commodityBean);
            intent.putExtra("COMMODITY_TYPE", 0);
        } else if (orderType == 3) {
            intent = new Intent(activityContext, OneYuanSeckillActivity.class);
        } else if (orderType == 5) {
            intent = new Intent(activityContext, UnderbuylActivity.class);
        } else {
            // For example, source 0 with type 2 or 4 matches no branch, so the button does
            // nothing.
            return;
        }
        startActivity(intent);
    }

    private void requestOrder() {
        // The argument order is type, state, keyword, page; page is read here but never changed.
        mPresenter.getData(ApiConfig.MINE_ORDER, type, state, keyword, page);
    }

    public void setType(String type) {
        // Only stores the value; it takes effect on the next request, such as the reload that
        // setState triggers.
        this.type = type;
    }

    /**
     * The host calls this each time the page is selected; it reloads the first page so a type set
     * meanwhile is applied too. Before the view exists the value is only kept for initData.
     */
    public void setState(String state) {
        this.state = state;
        // Both are null before the view and presenter exist, so an early call only stores the
        // state for initData's first request.
        if (mPresenter != null && mRefreshlayout != null) {
            refresh();
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Unlike setState, a keyword search shows the loading dialog, because the list is reloaded
        // from page 1 under the new filter.
        if (mPresenter != null && mRefreshlayout != null) {
            activityContext.showLoading();
            refresh();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        requestOrder();
    }

    @Override
    public void loadMore() {
        // page already points to the next page, so no increment is needed here.
        requestOrder();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefreshOnResume) {
            // The flag is cleared before reloading, so each return from a payment screen reloads
            // the list once.
            isRefreshOnResume = false;
            refresh();
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // Loading is hidden before the null check, so the dialog never stays open even when the
        // answer is dropped.
        activityContext.hideLoading();
        // A late answer for a page whose views are gone (ViewPager2 destroyed it) is dropped.
        if (mRefreshlayout == null) {
            return;
        }
        // Both indicators are stopped for every request code, since either may have been started
        // by the list.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        switch (requestCode) {
            case ApiConfig.MINE_ORDER:
                // A failed first page shows the error layout; a failed later page marks the footer,
                // whose retry asks for the same page.
                if (page == 1) {
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.finish(1);
                    mRefreshlayout.setEnableLoadMore(false);
                }
                break;
            case ApiConfig.MINE_ORDER_DELETE:
            case ApiConfig.MINE_ORDER_CANCEL:
            case ApiConfig.MINE_ORDER_PAY:
            case ApiConfig.DREDGE_MEMBER:
            case ApiConfig.SUBMIT_ORDER_ALIPAY:
                // IOException means the request never got a usable answer, so the network message
                // is shown; any other error gets the generic one.
                if (e instanceof IOException) {
                    Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
                } else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
            // Failures of SECKILL_RELEASE_STORAGE are silent, and the list is left as it was.
            default:
                break;
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] result) {
        activityContext.hideLoading();
        if (mRefreshlayout == null) {
            return;
        }
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        // The model always puts the parsed RootBean first in result; its data type depends on the
        // request code.
        RootBean rootBean = (RootBean) result[0];
        switch (requestCode) {
            case ApiConfig.MINE_ORDER: {
                HomeBean homeBean = (HomeBean) rootBean.getData();
                // On status -1 the message from data is shown and the rows on screen stay as they
                // were.
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, homeBean.getMessage());
                    return;
                }
                errorLayout.setVisibility(View.GONE);
                ArrayList<OrderListBean> orderList = homeBean.getOrder_list();
                // The page number is passed before it is advanced. For example, a page 1 answer
                // with hasmore fills the list and sets page to 2, and loadMore then asks for 2.
                mAdapter.setData(page, orderList);
                if (homeBean.isHasmore()) {
                    page++;
                    mRefreshlayout.setEnableLoadMore(true);
                } else {
                    // The end-of-list footer is added only when the last page had rows, so an
                    // empty list shows no footer.
                    if (orderList != null && orderList.size() > 0) {
                        mAdapter.finish(0);
                    }
                    mRefreshlayout.setEnableLoadMore(false);
                }
                // setData notifies only when it adds rows; an empty first page still has to clear
                // the old ones on screen.
                mAdapter.notifyDataSetChanged();
                break;
            }
            case ApiConfig.MINE_ORDER_DELETE:
            case ApiConfig.MINE_ORDER_CANCEL: {
                HomeBean homeBean = (HomeBean) rootBean.getData();
                // The server message is shown whether the delete or cancel worked. The list
                // reloads from page 1 unless the status is -1.
                if (homeBean != null && !TextUtils.isEmpty(homeBean.getMessage())) {
                    Common.showToast(activityContext, homeBean.getMessage());
                }
                if (!TextUtils.equals("-1", rootBean.getStatus())) {
                    refresh();
                }
                break;
            }
            case ApiConfig.MINE_ORDER_PAY: {
                PaymentInfBean paymentInfBean = (PaymentInfBean) rootBean.getData();
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, paymentInfBean.getMessage());
                    return;
                }
                // Set before leaving the screen, so onResume reloads the list whatever the payment
                // outcome.
                isRefreshOnResume = true;
                Intent intent = new Intent(activityContext, PaymentActivity.class);
                intent.putExtra("PAYMENT_INF", paymentInfBean);
                startActivity(intent);
                break;
            }
            case ApiConfig.SECKILL_RELEASE_STORAGE:
                // The released order changes state on the server (10 to 0).
                refresh();
                break;
            case ApiConfig.DREDGE_MEMBER: {
                PaymentInfBean paymentInfBean = (PaymentInfBean) rootBean.getData();
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, paymentInfBean.getMessage());
                    return;
                }
                // A -1 status stops here with a toast; otherwise the pay sheet is filled and
                // shown.
                showDredgeMemberPay(paymentInfBean);
                break;
            }
            case ApiConfig.SUBMIT_ORDER_ALIPAY: {
                PayBean payBean = (PayBean) rootBean.getData();
                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, payBean.getMessage());
                    return;
                }
                // The sheet is hidden before the payment SDK takes over the screen.
                DredgeMemberPayWidget payWidget = getDredgeMemberPayWidget();
                if (payWidget != null) {
                    payWidget.setVisibility(View.GONE);
                }
                // Set even when the channel is not supported, so the next onResume still reloads
                // the list.
                isRefreshOnResume = true;
                // Paying from OrderActivity makes AliPay/WeChatHelper broadcast PAY_VIP_SUCCEED
                // and store MEMBER_RANK "1" on success.
                String content = payBean.getContent();
                // The channel is chosen by comparing exact display names that the sheet reported
                // through mPayChannelName.
                if (TextUtils.equals("支付宝", mPayChannelName)) {
                    AliPay.getAliPay().requestAliPay(content, activityContext);
                } else if (TextUtils.equals("微信支付", mPayChannelName)) {
                    // For WeChat, content is a JSON string holding the sign fields, parsed here
                    // before the call.
                    WeChatPaySignBean weChatPaySignBean = new Gson().fromJson(content, WeChatPaySignBean.class);
                    WeChatHelper.WeChatPay(activityContext, WeChatHelper.getWXAPI(activityContext, "YOUR_WECHAT_APP_ID"), weChatPaySignBean);
                } else {
                    Common.showToast(activityContext, "暂未开通该支付方式，可升级到最新版本试试");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The VIP pay sheet lives in the host's layout; listeners are set by the page that asked for
     * it, so its own request 16 answer comes back here.
     */
    private void showDredgeMemberPay(PaymentInfBean paymentInfBean) {
        // Null when the host is neither OrderActivity nor OrderSearchActivity. In that case the
        // VIP flow ends quietly, because the loading was already hidden in onResponse.
        final DredgeMemberPayWidget payWidget = getDredgeMemberPayWidget();
        if (payWidget == null) {
            return;
        }
        // The listeners are replaced on every call, so the pay sheet belongs to the last page that
        // opened it.
        payWidget.setClickClose(new DredgeMemberPayWidget.onClickClose() {
            @Override
            public void onClick() {
                payWidget.setVisibility(View.GONE);
            }
        });
        payWidget.setOnClickPay(new DredgeMemberPayWidget.onClickPay() {
            @Override
            public void onClick(String payment_code, String payment_name, String pay_sn) {
                // The name is stored even when no request is sent. The request goes out only when
                // both payment_code and pay_sn are non-empty; otherwise the tap does nothing.
                mPayChannelName = payment_name;
                if (!TextUtils.isEmpty(payment_code) && !TextUtils.isEmpty(pay_sn)) {
                    activityContext.showLoading();
                    mPresenter.getData(ApiConfig.SUBMIT_ORDER_ALIPAY, pay_sn, payment_code, "");
                }
            }
        });
        // Data is set before the sheet is made visible, so it never shows stale content.
        payWidget.setData(activityContext, paymentInfBean);
        payWidget.setVisibility(View.VISIBLE);
    }

    private DredgeMemberPayWidget getDredgeMemberPayWidget() {
        if (activityContext instanceof OrderActivity) {
            return ((OrderActivity) activityContext).mDredgeMemberPayWidget;
        } else if (activityContext instanceof OrderSearchActivity) {
            return ((OrderSearchActivity) activityContext).mDredgeMemberPayWidget;
        }
        return null;
    }

    /**
     * The host gets the list's vertical scroll offset through scroll.
     */
    public interface MyListener {
        void scroll(int scrollY);
    }
}
