/*
 * Shows the user's saved shipping addresses and lets them add, edit, delete or pick one. initData
 * sets up the list, requests the GET_USER_ADDRESS page and registers the adapter callbacks; server
 * results come back through onResponse or onError, keyed by request code. A successful edit or
 * delete, a RESULT_OK from the add form, a pull to refresh, or a retry on the error widget each
 * reload from page 1. Tapping a row returns that AddressBean to the caller as
 * CONFIRM_ORDER_ADDRESS and closes the screen.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.AddressAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.AddressBean;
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
 * 地址管理
 */

public class AddressAdministrationActivity extends BaseMvpActivity<RootModel> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;//刷新控件
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;

    /**
     * Created in initData before any callback is registered on it; it receives each loaded page
     * through setData.
     */
    private AddressAdapter adapter;
    /**
     * Page number sent with GET_USER_ADDRESS. It is reset to 1 before every reload and raised in
     * onResponse only when the server reports more.
     */
    private int page=1;

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {//初始化数据
        tvToolbarTitle.setText("地址管理");
        LinearLayoutManager layoutManager = new LinearLayoutManager(AddressAdministrationActivity.this);
        recycleView.setLayoutManager(layoutManager);
        adapter = new AddressAdapter(this);
        recycleView.setAdapter(adapter);
        /**
         * 获取收货地址列表
         */
        showLoading();
        // The first load starts at page 1, with the loading indicator shown until onResponse or
        // onError hides it.
        mPresenter.getData(ApiConfig.GET_USER_ADDRESS,page);

        initRecycleView(mRefreshLayout);

        /**
         * 点击修改按钮
         */
        adapter.setOnClickImgAddress(new AddressAdapter.OnItemClickImgAddress() {
            @Override
            public void onItemClick(AddressBean addressBean) {
                // Sends the row's stored values unchanged, including its default flag. A success
                // is followed by the page-1 reload in onResponse.
                mPresenter.getData(ApiConfig.EDIT_ADDRESS,addressBean.getAddress_realname(),addressBean.getAddress_phone(),
                                addressBean.getArea_info(),addressBean.getAddress_detail(),addressBean.getAddress_id(),addressBean.getAddress_is_default());
            }
        });
        /**
         * 点击删除按钮
         */
        adapter.setOnItemClickDeleteAddress(new AddressAdapter.OnItemClickDeleteAddress() {
            @Override
            public void onItemClick(int addressId) {
                // Deletes by id straight away; onResponse then reloads the list from page 1.
                mPresenter.getData(ApiConfig.DELETE_ADDRESS,addressId);
            }
        });
        /**
         * 点击该条地址，把地址返回给上一页面
         */
        adapter.setOnItemClickListener(new AddressAdapter.onItemClickListener() {
            @Override
            public void onItemClick(AddressBean addressBean) {
                Intent intent = new Intent();
                // The AddressBean goes back as an extra, which relies on it being Serializable, as
                // the edit form's getSerializableExtra also does.
                intent.putExtra("CONFIRM_ORDER_ADDRESS",addressBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        /**
         * 网络连接失败
         */
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                // A retry resets paging, hides the error widget and requests page 1 again.
                page=1;
                showLoading();
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.GET_USER_ADDRESS,page);
            }
        });
    }
    @Override
    protected void refresh() {
        page = 1;
        mPresenter.getData(ApiConfig.GET_USER_ADDRESS,page);
    }
    @Override
    public void onError(int requestCode, Throwable e) {
        switch (requestCode){
            case ApiConfig.GET_USER_ADDRESS://地址列表
                // A failed list load stops the refresh animation and shows the error widget, whose
                // retry starts the load again.
                hideLoading();
                mRefreshLayout.finishRefresh();
                errorLayout.setVisibility(View.VISIBLE);
                break;
            case ApiConfig.EDIT_ADDRESS://修改地址
            case ApiConfig.DELETE_ADDRESS://删除地址
                // Edit and delete failures only show a toast: the list stays as it was and no
                // reload is made.
                if( e instanceof IOException){
                    Common.showToast(activityContext,getString(R.string.IOExceptionPoint));
                }else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }
                break;
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] results) {
        switch (requestCode){
            case ApiConfig.GET_USER_ADDRESS:
                hideLoading();
                mRefreshLayout.finishRefresh();
                // The response is expected to be a RootBean whose data is a HomeBean; any other
                // shape fails this cast.
                HomeBean data = (HomeBean) ((RootBean) results[0]).getData();
                ArrayList<AddressBean> address_list = data.getAddress_list();

                // A null or empty list shows the empty-state panel with its own add link.
                // Otherwise that panel is hidden and the separate add button is shown.
                if (address_list!=null&&address_list.size()>0){
                    llAddAddress.setVisibility(View.GONE);
                    btnAddAddress.setVisibility(View.VISIBLE);
                }else {
                    llAddAddress.setVisibility(View.VISIBLE);
                    btnAddAddress.setVisibility(View.GONE);
                }
                // Page advances only when the server reports more. Later reloads after delete,
                // edit or an add result start again from page 1.
                if (data.isHasmore()){
                    page++;
                }
                adapter.setData(address_list);
                break;
            case ApiConfig.DELETE_ADDRESS:
                // After a delete, the list is reloaded from page 1 with the loading indicator
                // shown, and the toast confirms the delete.
                showLoading();
                page = 1;
                mPresenter.getData(ApiConfig.GET_USER_ADDRESS,page);
                Common.showToast(activityContext,"删除成功");
                break;
            case ApiConfig.EDIT_ADDRESS:
                showLoading();
                page = 1;
                mPresenter.getData(ApiConfig.GET_USER_ADDRESS,page);
                Common.showToast(activityContext,"修改成功");
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_add_address,R.id.btn_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add_address:
            case R.id.btn_add_address:
                // No SHIPPING_ADDRESS extra is passed, so the form opens in add mode with this
                // title.
                Intent intent = new Intent(this,AddOrEditAddressActivity.class);
                intent.putExtra("ADD_OR_EDIT_ADDRESS","新建收货地址");
                startActivityForResult(intent,REQUEST_CODE);
                break;
        }
    }
    /**
     * Request code for opening the add form; onActivityResult reloads the list when this code
     * comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE  = 10000;
    /**
     * Handled the same way as REQUEST_CODE in onActivityResult.
     */
    public static final int REQUEST_CODE1  = 10001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE:
            case REQUEST_CODE1:
                // Only RESULT_OK reloads. Leaving the form with its back icon calls finish without
                // setResult, which gives RESULT_CANCELED, so the list is left as it is.
                if (resultCode == RESULT_OK){
                    page = 1;
                    mPresenter.getData(ApiConfig.GET_USER_ADDRESS,page);
                }
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.a_address_administration;
    }
}
