package com.zenrinix.store.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.utils.Common;

/**
 * Debug screen (long press on 设置 when NetConfig.DEBUG): shows NetConfig.BaseUrl and replaces it
 * for the running process. Requests made afterwards use the new host; the H5 page constants in
 * NetConfig keep the host they were built with.
 */
public class TestActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.et_base_url)
    EditText mEtBaseUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.a_test;
    }

    @Override
    protected void initData() {
        mTvToolbarTitle.setText("测试");
        mEtBaseUrl.setText(NetConfig.BaseUrl);
        mEtBaseUrl.setSelection(NetConfig.BaseUrl.length());
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                String url = mEtBaseUrl.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    Common.showToast(activityContext, "请输入地址");
                    return;
                }
                NetConfig.BaseUrl = url;
                Common.showToast(activityContext, "已保存：" + url);
                break;
        }
    }
}
