/*
 * Runs the one-key phone-number login through OneKeyLoginManager and falls back to
 * LocalLoginActivity when that login cannot go ahead. openLoginActivity opens the authorization
 * page with two listeners: one reports whether the page opened, the other reports the login
 * attempt. A 1000 result goes to quickLogin, which takes a token from the JSON and hands the
 * quickLoginIn request to method. On success, method closes the page, clears the SDK listeners and
 * passes the RootBean to Common.loginSucceed. getConfig builds the page's look, including a link
 * that switches to LocalLoginActivity. The type argument travels unchanged into either that
 * activity's Intent or loginSucceed.
 */
package com.zenrinix.store.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.google.gson.Gson;
import com.zenrinix.store.R;
import com.zenrinix.store.activity.LocalLoginActivity;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.LoginBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.BaseObserve;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.NetManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.json.JSONObject;

public class LoginConfigWeight {
    /**
     * A shared static view; setPrivacyLayoutVisible acts only once some code has set it and does
     * nothing while it is null.
     */
    private static RelativeLayout privacyLayout;

    public static void setPrivacyLayoutVisible() {
        if (privacyLayout != null) {
            privacyLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void openLoginActivity(final BaseActivity activityContext, final int type) {
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                try {
                    // Any code other than 1000 counts as the page not opening: innerDesc from the
                    // JSON result is only logged, and the user is sent to LocalLoginActivity with
                    // the same type.
                    if (code != 1000) {
                        JSONObject obj = new JSONObject(result);
                        String innerDesc = obj.optString("innerDesc");
                        Common.showLog(innerDesc);
                        Intent intent = new Intent(activityContext, LocalLoginActivity.class);
                        intent.putExtra(Keys.LOGIN_HOME_TYPE, type);
                        activityContext.startActivity(intent);
                    } else {
                        setPrivacyLayoutVisible();
                    }
                } catch (Exception e) {
                    // If result is not valid JSON, new JSONObject throws before startActivity and
                    // the exception is caught here, so neither the fallback screen nor the privacy
                    // layout appears for that call.
                    e.printStackTrace();
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                try {
                    // Only 1000 moves on to the server check. 1011 just closes the page, and every
                    // other code hides the SDK loading indicator and toasts innerDesc while
                    // leaving the page open.
                    if (code == 1000) {
                        quickLogin(code, result, activityContext, type);
                    } else if (code == 1011) {
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    } else {
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        JSONObject obj = new JSONObject(result);
                        String innerDesc = obj.optString("innerDesc");
                        Common.showToast(activityContext, innerDesc);
                    }
                } catch (Exception e) {
                    // A failure inside quickLogin, such as a Gson parse error, also lands here; on
                    // that path the loading indicator is not hidden.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the authorization page's layout; type is captured only for the switch link's Intent.
     * The checkbox starts unticked, and setPrivacyCustomToastText supplies the message for that
     * unticked state.
     */
    public static ShanYanUIConfig getConfig(BaseActivity context, int type) {

        Drawable loginButton = context.getResources().getDrawable(R.drawable.shape_45_main);
        Drawable image = context.getResources().getDrawable(R.mipmap.ic_launcher);

        TextView switchAccount = new TextView(context);
        switchAccount.setText("其他手机号登录？点我切换");
        switchAccount.setTextColor(context.getResources().getColor(R.color.text_gray1));
        switchAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0, Common.dp2px(context, 350), 0, 0);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        switchAccount.setLayoutParams(layoutParams1);

        TextView skipView = new TextView(context);
        skipView.setText("不登录，先逛逛");
        skipView.setTextColor(context.getResources().getColor(R.color.text_gray4));
        skipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Pinned to the top-right corner with a fixed height and small top and right margins,
        // unlike the switch link, which is centered horizontally lower down.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Common.dp2px(context, 100));
        layoutParams2.setMargins(0, Common.dp2px(context, 16), Common.dp2px(context, 10), 0);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        skipView.setLayoutParams(layoutParams2);

        return new ShanYanUIConfig.Builder().setNavText("")//设置导航栏标题文字
                .setLogoImgPath(image)//设置logo图标
                .setNavReturnImgHidden(true)//隐藏导航栏返回按钮
                .setNumFieldOffsetY(150)//设置号码栏相对于屏幕顶部距离
                .setNumberSize(20)//设置手机号码字体大小
                .setSloganOffsetY(190)
                .setLogBtnOffsetY(250)  //设置登录按钮相对于屏幕顶部距离
                .setLogBtnImgPath(loginButton)//设置登录按钮图片资源
                .setPrivacyState(false)//设置协议选框默认未勾选
                .setCheckBoxHidden(false)
                .setUncheckedImgPath(context.getResources().getDrawable(R.mipmap.icon_unselect_login))//设置未选中协议图标框的资源
                .setCheckedImgPath(context.getResources().getDrawable(R.mipmap.icon_select_login))//设置选中协议图标框的资源
                .setcheckBoxOffsetXY(10, 5)//设置协议选框的偏移

                .setPrivacyOffsetBottomY(120)//设置协议栏相对于屏幕下边缘的偏移
                .setCheckBoxWH(16, 16)
                .setCheckBoxMargin(20, 20, 0, 20)
                .setPrivacyCustomToastText("请先勾选同意服务协议和服务条款")
                .setAppPrivacyColor(context.getResources().getColor(R.color.text_black), context.getResources().getColor(R.color.text_main))
                .setAppPrivacyOne("用户服务协议", NetConfig.SERVICE_AGREEMENT)
                .setAppPrivacyTwo("用户隐私条款", NetConfig.PRIVACY_POLICY)
                .setPrivacyText("使用手机号码一键登录即代表您同意", "和", "", "", "并授权整点买获取本机号码")
                .addCustomView(switchAccount, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context clickContext, View view) {
                        // The page is closed and the listeners are cleared before
                        // LocalLoginActivity starts, so the callbacks registered in
                        // openLoginActivity no longer act on a page the user has left.
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                        Intent intent = new Intent(context, LocalLoginActivity.class);
                        intent.putExtra(Keys.LOGIN_HOME_TYPE, type);
                        context.startActivity(intent);
                    }
                })
                .addCustomView(skipView, true, true, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // 点击后由授权页自行关闭
                    }
                })
                .build();

    }

    private static void quickLogin(int code, String result, BaseActivity activity, int type) {
        // Joins code and raw result without separators; for example, code 1000 with result {...}
        // logs as code1000result{...}.
        Common.showLog("code" + code + "result" + result);
        if (code == 1000) {
            //去登录校验
            LoginBean bean = new Gson().fromJson(result, LoginBean.class);
            String token = bean.getToken();
            // Sends the SDK token together with the literal "android", the UMENG_TOKEN preference
            // and 1; the reply then goes through method with the same activity and type.
            method(NetManager.getNetManager().getNetService().quickLoginIn(token, "android", SharePersistent.getInstance().getPerference(activity, Keys.UMENG_TOKEN), 1), activity, type);
        }
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, so onSuccess and onFailed
     * can close the SDK page and show toasts. T is not checked: onSuccess casts the item to
     * RootBean, so callers must pass an Observable of RootBean or get a ClassCastException.
     */
    public static <T> void method(Observable<T> observable, final BaseActivity activityContext, final int type) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserve() {
                    @Override
                    protected void onSuccess(Object loginInfoBeanRootBean) {
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                        Common.loginSucceed((RootBean) loginInfoBeanRootBean, type, activityContext, 1);
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        // An IOException gets its own message string, and any other error gets the
                        // generic one; neither branch closes the authorization page.
                        if (e instanceof IOException) {
                            Common.showToast(activityContext, activityContext.getString(R.string.IOExceptionPoint));
                        } else {
                            Common.showToast(activityContext, activityContext.getString(R.string.OtherException));
                        }
                    }
                });
    }
}
