/*
 * Shows a privacy-management screen whose toolbar title is set in initData. onClick routes taps on
 * four views: the back button closes the screen, and each of the other three opens WebViewActivity
 * with a NetConfig page address under the "WEBVIEW_URL" extra.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.net.NetConfig;

public class PrivacyManagementActivity extends BaseActivity {

  @BindView(R.id.tv_toolbar_title)
  TextView mTvToolbarTitle;

  @Override
  protected int getLayoutId() {
    return R.layout.a_privacy_management;
  }

  @Override
  protected void initData() {
    mTvToolbarTitle.setText("隐私管理");
  }

  @OnClick({R.id.img_back, R.id.ll_inf_gather_control, R.id.ll_permission_control, R.id.ll_sdk_control})
  public void onClick(View view) {
    // Ids that match no case pass through the switch without effect; the binding class attaches
    // this handler to the four ids listed in @OnClick.
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.ll_inf_gather_control:
        startActivity(new Intent(this, WebViewActivity.class)
            .putExtra("WEBVIEW_URL", NetConfig.PERSONAL_INFORMATION)); // 信息收集说明
        break;
      case R.id.ll_permission_control:
        startActivity(new Intent(this, WebViewActivity.class)
            .putExtra("WEBVIEW_URL", NetConfig.JURISDICTION_LIST));  // 权限清单
        break;
      case R.id.ll_sdk_control:
        startActivity(new Intent(this, WebViewActivity.class)
            .putExtra("WEBVIEW_URL", NetConfig.COOPERATIVE_PARTNER));  //第三方合作伙伴
        break;
    }
  }

}
