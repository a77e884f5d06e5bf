/*
 * Shows the outcome of a prepaid-refill payment. It reads the order id passed as PAY_RESULT_ID,
 * requests the payment details under ApiConfig.PREPAID_REFILL_PAY_SUCCEED, and fills seven text
 * views from the returned pay info. A failed request shows errorLayout, whose retry repeats the
 * same request with the same id. The screen uses a transparent status bar on API 23 and above with
 * light-mode icons, and both the back image and the back-home button just close it.
 */
package com.zenrinix.store.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.PaymentInfBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.NetworkErrorWidget;

/**
 * @Describe： 手机充值结果
 */

public class PrepaidRefillResultActivity extends BaseMvpActivity<RootModel> {
  @BindView(R.id.tv_phone_operator)
  TextView mTvPhoneOperator;
  @BindView(R.id.tv_order_number)
  TextView mTvOrderNumber;
  @BindView(R.id.tv_phone_number)
  TextView mTvPhoneNumber;
  @BindView(R.id.tv_order_time)
  TextView mTvOrderTime;
  @BindView(R.id.tv_reality_price)
  TextView mTvRealityPrice;
  @BindView(R.id.tv_reduce_price)
  TextView mTvReducePrice;
  @BindView(R.id.tv_price)
  TextView mTvPrice;
  @BindView(R.id.network_error)
  NetworkErrorWidget errorLayout;


  @Override
  protected RootModel getModel() {
    return new RootModel();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.a_prepaid_refill_result;
  }

  @Override
  protected void initStatusBarColor() {
    // Below API 23 this override sets nothing, so the status bar color is left unchanged there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Window window = getWindow();
      window.setStatusBarColor(Color.TRANSPARENT);
    }
  }

  @Override
  protected boolean fitSystemWindow() {
    return false;
  }

  @Override
  protected void initData() {
    StatusBarUtil.StatusBarLightMode(this);

    // Declared final so the retry listener can reuse it. A missing extra gives null, and that null
    // is passed to the request unchanged.
    final String orderId = getIntent().getStringExtra("PAY_RESULT_ID");
    mPresenter.getData(ApiConfig.PREPAID_REFILL_PAY_SUCCEED, orderId);
    errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
      @Override
      public void onClick() {
        mPresenter.getData(ApiConfig.PREPAID_REFILL_PAY_SUCCEED, orderId);
        errorLayout.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Both ids lead to finish(), so the back image and the back-home button act the same way.
   */
  @OnClick({R.id.img_back, R.id.tv_back_home})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.tv_back_home:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void onError(int requestCode, Throwable e) {
    // Shows the error view for any request code, not only for the payment-details request.
    errorLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onResponse(int requestCode, Object[] parameter) {
    if (requestCode == ApiConfig.PREPAID_REFILL_PAY_SUCCEED) {
      // Assumes the first parameter is a RootBean whose data is a PaymentInfBean; any other type
      // throws ClassCastException here.
      PaymentInfBean mBean = (PaymentInfBean) ((RootBean) parameter[0]).getData();
      PaymentInfBean.PayInfBean payInf = mBean.getPay_info();
      mTvPhoneOperator.setText(payInf.getRecharge_name());
      mTvOrderNumber.setText(payInf.getPay_sn());
      mTvPhoneNumber.setText(payInf.getBuyer_phone());
      mTvOrderTime.setText(payInf.getAdd_time());
      // Amounts are shown as received, with a currency sign in front. The promotion line adds a
      // minus, so a promotion of 5 appears as -￥5.
      mTvRealityPrice.setText("￥" + payInf.getRecharge_price());
      mTvReducePrice.setText("-￥" + payInf.getPromotion_amount());
      mTvPrice.setText("￥" + payInf.getPay_amount());
    }
  }
}
