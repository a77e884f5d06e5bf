/*
 * Shows a fixed business license screen: initData sets the toolbar title, and the back icon's
 * click closes the activity.
 */
package com.zenrinix.store.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;

/**
 * 营业执照
 */

public class BusinessLicenseActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;



    @Override
    protected void initData() {//初始化数据
        mTvToolbarTitle.setText("证照信息");
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_business_license;
    }


}
