/*
 * Shows a splash ad stored as JSON in preferences and closes itself when the ad view reports it is
 * done. initData finishes at once unless permission has been agreed and a stored ad exists.
 * Otherwise it parses the JSON into an AdBean and hands it to SplashView with the bottom bar's
 * current height.
 */
package com.zenrinix.store.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.AdBean;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.SplashView;

public class HotSplashActivity extends BaseActivity {
  private static final String INTENT_SPLASH_AD_BEAN = "SPLASH_AD_BEAN";

  @BindView(R.id.ll_bottom_control)
  LinearLayout mLlBottomControl;


  @BindView(R.id.splash_view)
  SplashView mSplashView;

  @Override protected int getLayoutId() {
    return R.layout.a_splash;
  }

  @Override protected boolean fitSystemWindow() {
    return false;
  }

  @Override protected void initStatusBarColor() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
  }

  @Override protected void initData() {


    StatusBarUtil.StatusBarLightMode(this);

    if (Common.isAgreePermission(this)){
      String vlue = SharePersistent.getInstance().getPerference(activityContext, INTENT_SPLASH_AD_BEAN) ;
      if (!TextUtils.isEmpty(vlue)){
        AdBean adBean = new Gson().fromJson(vlue, AdBean.class);
        mSplashView.setData(activityContext, adBean,mLlBottomControl.getHeight() );
      }else {
        finish();
      }
    }else {
      finish();
    }

    // finish() does not return, so this listener is still registered on the early-exit paths
    // above.
    mSplashView.setOnSplashDspListener(new SplashView.OnSplashDspListener() {
      @Override public void finish() {
        out();
      }
    });
  }

  private  void out(){
    finish();
  }

  /**
   * Consumes every key, including Back, so the screen closes only through the ad view's callback
   * or the early finish.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return true;
  }
}
