/*
 * Shows the order confirmation for one commodity and hands off to payment. initData reads the
 * commodity id from the launching intent and asks the presenter for the CONFIRM_ORDER data.
 * onResponse fills in the address block, prices and image from the reply and records the address
 * id, while onError shows a retry widget that repeats the same request. Address changes come back
 * through onActivityResult, either by reloading the order data or by taking the picked address
 * directly. The confirm button then passes the commodity and address ids to the payment screen.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.AddressBean;
import com.zenrinix.store.bean.BuyCommodityBean;
import com.zenrinix.store.bean.ConfirmOrderBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.widget.NetworkErrorWidget;

public class ConfirmOrderActivity extends BaseMvpActivity<RootModel> {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_location)
    TextView mTvLocation;

    @BindView(R.id.ll_add_address_control)
    LinearLayout mLlAddAddressControl;

    @BindView(R.id.ll_address_administration)
    LinearLayout mLlAddressAdministration;

    @BindView(R.id.img_commodity)
    ImageView mImgCommodity;

    @BindView(R.id.tv_commodity_inf)
    TextView mTvCommodityInf;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;

    @BindView(R.id.tv_commodity_price)
    TextView mTvCommodityPrice;

    @BindView(R.id.tv_total)
    TextView mTvTotal;

    @BindView(R.id.tv_freight)
    TextView mTvFreight;

    @BindView(R.id.tv_real_price)
    TextView mTvRealPrice;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;

    /**
     * Commodity id from the launching intent; reused for every CONFIRM_ORDER request and forwarded
     * to the payment screen.
     */
    private String mCommodityId;

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {
        mTvToolbarTitle.setText("确认订单");
        mCommodityId = getIntent().getStringExtra("COMMODITY_ID");

        // The result arrives later, in onResponse or onError, carrying the CONFIRM_ORDER task
        // code.
        mPresenter.getData(ApiConfig.CONFIRM_ORDER, mCommodityId);

        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                // Hides the error widget before retrying; onError shows it again if the retry also
                // fails.
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.CONFIRM_ORDER, mCommodityId);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.ll_address_administration, R.id.ll_add_address_control, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.ll_add_address_control:
                // Creating a new address returns with REQUEST_CODE, and RESULT_OK there reloads
                // the whole order, so the address shown comes from a fresh response.
                Intent intent = new Intent(this, AddOrEditAddressActivity.class);
                intent.putExtra("ADD_OR_EDIT_ADDRESS", "新建收货地址");
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.ll_address_administration:
                // Picking an existing address returns with REQUEST_CODE1 and the chosen
                // AddressBean in the result intent.
                startActivityForResult(new Intent(this, AddressAdministrationActivity.class), REQUEST_CODE1);
                break;

            case R.id.tv_confirm:
                // 0 is the unset value of mAddressId, so payment stays blocked until a response or
                // a picked address has supplied an id.
                if (mAddressId == 0) {
                    Common.showToast(activityContext, "地址不能为空");
                    return;
                }
                Intent confirmOrder = new Intent(this, PaymentActivity.class);
                confirmOrder.putExtra("COMMODITY_ID", mCommodityId);
                confirmOrder.putExtra("ADDRESS_ID", mAddressId);
                startActivity(confirmOrder);
                break;
        }
    }

    @Override
    public void onError(int taskCode, Throwable e) {
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Address the order will use. It stays 0 until onResponse finds address_info or an address is
     * picked in onActivityResult, and a response without address_info leaves any earlier id in
     * place.
     */
    private int mAddressId;

    @Override
    public void onResponse(int taskCode, Object[] info) {
        if (taskCode == ApiConfig.CONFIRM_ORDER) {
            RootBean rootBean = (RootBean) info[0];
            ConfirmOrderBean confirmOrderBean = (ConfirmOrderBean) rootBean.getData();
            BuyCommodityBean buyCommodityBean = confirmOrderBean.getGoodsbuy_info();
            // The payable amount comes from order_amount, while the commodity price and the total
            // below both show goods_price, with freight shown on its own line.
            mTvRealPrice.setText("￥" + confirmOrderBean.getOrder_amount());
            if (confirmOrderBean.getAddress_info() != null) {
                AddressBean addressBean = confirmOrderBean.getAddress_info();
                mLlAddressAdministration.setVisibility(View.VISIBLE);
                mLlAddAddressControl.setVisibility(View.GONE);
                mTvName.setText(addressBean.getAddress_realname());
                mTvPhone.setText(addressBean.getAddress_phone());
                mTvLocation.setText(addressBean.getArea_info() + "        " + addressBean.getAddress_detail());
                mAddressId = addressBean.getAddress_id();
            } else {
                mLlAddAddressControl.setVisibility(View.VISIBLE);
                mLlAddressAdministration.setVisibility(View.GONE);
            }

            mTvCommodityInf.setText(buyCommodityBean.getGoods_name());
            mTvPrice.setText("￥" + buyCommodityBean.getGoods_price());

            mTvCommodityPrice.setText("￥" + buyCommodityBean.getGoods_price());
            mTvTotal.setText("￥" + buyCommodityBean.getGoods_price());
            mTvFreight.setText("￥" + buyCommodityBean.getGoods_freight());
            mTvStoreName.setText(buyCommodityBean.getStore_name());
            // Only the first image is loaded, and only when the list is non-null and non-empty;
            // otherwise the ImageView keeps what it already showed.
            if (buyCommodityBean.getGoods_image() != null && buyCommodityBean.getGoods_image().size() > 0) {
                ImageLoader.loadImage(this, buyCommodityBean.getGoods_image().get(0), mImgCommodity, 4);
            }
        }
    }

    /**
     * Request codes for the two address screens; onActivityResult switches on them, so the two
     * values must stay distinct.
     */
    public final int REQUEST_CODE = 10086;
    public final int REQUEST_CODE1 = 10087;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Any result other than RESULT_OK, such as a cancelled screen, changes nothing on
                // either path.
                if (resultCode == RESULT_OK) {
                    mPresenter.getData(ApiConfig.CONFIRM_ORDER, mCommodityId);
                }
                break;

            case REQUEST_CODE1:
                if (resultCode == RESULT_OK) {
                    AddressBean addressBean = (AddressBean) data.getSerializableExtra("CONFIRM_ORDER_ADDRESS");
                    mTvName.setText(addressBean.getAddress_realname());
                    mTvPhone.setText(addressBean.getAddress_phone());
                    mTvLocation.setText(addressBean.getArea_info() + "        " + addressBean.getAddress_detail());
                    // the order must be placed for the address now shown
                    mAddressId = addressBean.getAddress_id();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_confirm_order;
    }
}
