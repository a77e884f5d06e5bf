/*
 * Shows the privacy-policy consent screen with a transparent status bar and dark status-bar text.
 * initData turns two agreement titles inside the policy text into tappable, underlined links that
 * open WebViewActivity. The agree and disagree buttons both store a flag in SharePersistent and
 * move on to GuideActivity. Only agreeing also stores a second flag and initializes SDKs through
 * InitializeSdk before the screen finishes.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.InitializeSdk;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;

public class PrivacyPolicyActivity extends BaseActivity {

  @BindView(R.id.tv_privacy)
  TextView tvPrivacy;
  @BindView(R.id.tv_disagree)
  TextView tvDisagree;
  @BindView(R.id.tv_agree)
  TextView tvAgree;

  @Override
  protected int getLayoutId() {
    return R.layout.a_privacy_policy;
  }

  @Override
  protected boolean fitSystemWindow() {
    return false;
  }

  @Override
  protected void initStatusBarColor() {
    // The status bar color is only changed on API 23 and above; older devices skip the call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  protected void initData() {
    // 设置状态栏黑色字体
    StatusBarUtil.StatusBarLightMode(this);
    try {
      String weChatAllText = tvPrivacy.getText().toString();
      int startIndex;
      int endIndex;

      SpannableString weChatSpannableString =
          new SpannableString(weChatAllText);

      String serviceAgreementStr = "《整点买服务协议》";
      // indexOf gives -1 when the title is absent, so the test below skips the span in that case,
      // and also when the title begins the text at index 0.
      startIndex = weChatAllText.indexOf(serviceAgreementStr);

      if (startIndex > 0) {
        // For example, a nine-character title found at index 3 gets a span from 3 to 12, with the
        // end exclusive.
        endIndex = startIndex + serviceAgreementStr.length();
        weChatSpannableString.setSpan(
            new URLSpan(NetConfig.SERVICE_AGREEMENT) {
              // Overriding onClick opens the page inside WebViewActivity instead of URLSpan's
              // default action of launching the URL through an intent.
              public void onClick(View widget) {
                startActivity(new Intent(PrivacyPolicyActivity.this, WebViewActivity.class)
                    .putExtra("WEBVIEW_URL", NetConfig.SERVICE_AGREEMENT));
              }

              @Override
              public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(PrivacyPolicyActivity.this, R.color.text_main));
                ds.setUnderlineText(true);
              }
            },
            startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      startIndex = weChatAllText.indexOf("《整点买隐私政策》");

      if (startIndex > 0) {
        endIndex = startIndex + "《整点买隐私政策》".length();
        weChatSpannableString.setSpan(
            new URLSpan(NetConfig.PRIVACY_POLICY) {
              public void onClick(View widget) {
                startActivity(new Intent(PrivacyPolicyActivity.this, WebViewActivity.class)
                    .putExtra("WEBVIEW_URL", NetConfig.PRIVACY_POLICY));
              }

              @Override
              public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(PrivacyPolicyActivity.this, R.color.text_main));
                ds.setUnderlineText(true);
              }
            },
            startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      tvPrivacy.setText(weChatSpannableString);
      // Without LinkMovementMethod the TextView does not pass taps to the spans, so the links
      // would not respond.
      tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    } catch (Exception e) {
      // Any failure while building the spans is logged by its message only. If it happens before
      // setText, the text keeps its plain layout form.
      Common.showLog(e.getMessage());
    }
  }

  @OnClick({R.id.tv_disagree, R.id.tv_agree})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_disagree:
        // 保存不同意隐私协议
        SharePersistent.getInstance().saveBoolean(this, "IS_TO_PLAY_PRIVACY_POLICY", true);
        startActivity(new Intent(this, GuideActivity.class));
        finish();
        break;
      case R.id.tv_agree:
        // 保存同意隐私协议
        SharePersistent.getInstance().saveBoolean(this, "IS_TO_PLAY_PRIVACY_POLICY", true);
        // Only this branch records IS_SHOW_PRIVACY_POLICY; both branches record
        // IS_TO_PLAY_PRIVACY_POLICY.
        SharePersistent.getInstance().saveBoolean(this, "IS_SHOW_PRIVACY_POLICY", true);
        startActivity(new Intent(this, GuideActivity.class));
        // 初始化各个 sdk
        InitializeSdk.initializeSdk(this);
        finish();
        break;
      default:
        break;
    }
  }
}
