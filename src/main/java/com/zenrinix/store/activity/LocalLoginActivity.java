/*
 * Logs a user in with a phone number and a verification code. initData turns the two agreement
 * phrases in the clause text into tappable links, watches both inputs to recolor the buttons, and
 * wires the agreement checkbox. Tapping the code button starts a 60-second countdown and asks the
 * presenter for a code. Tapping login checks the inputs, the checkbox and a double-click guard,
 * then sends Base64-encoded values. The presenter answers through onResponse or onError, keyed by
 * the ApiConfig code passed to getData, and the countdown is cancelled in onDestroy.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.CountDownTimeUtil;
import com.zenrinix.store.utils.PreventShakeUtils;

import java.io.IOException;

public class LocalLoginActivity extends BaseMvpActivity<RootModel> {
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_clause)
    TextView tvClause;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.img_select)
    ImageView imgSelect;

    /**
     * Home type read from the launching intent, 0 when the extra is absent, and handed to
     * Common.loginSucceed after a successful login.
     */
    private int mHomeType;
    /**
     * Drives the countdown shown on tvCode; it is created in initData, so onClick and onDestroy
     * rely on initData having run first.
     */
    private CountDownTimeUtil mCountDownTimeUtil;
    // 是否勾选隐私协议和服务条款
    private boolean isCheckConfirmationClause = false;

    @Override
    protected int getLayoutId() {
        return R.layout.a_login;
    }

    @Override
    protected void initData() {
        mHomeType = getIntent().getIntExtra("LOGIN_HOME_TYPE", 0);
        try {
            // Links are built over the clause text's own characters; the whole block sits in a
            // try, so a failure only logs and leaves the plain text in place.
            String text = tvClause.getText().toString();
            SpannableString spannableString = new SpannableString(text);
            // Example: if the phrase starts at index 5, the span covers 5 to 11, because the
            // phrase is six characters long; a phrase that is absent (-1) or sits at position 0
            // gets no link.
            int index = text.indexOf("用户服务协议");
            if (index > 0) {
                // The span's URL is not opened directly: onClick is overridden to show the same
                // address inside WebViewActivity, and updateDrawState paints the link in the main
                // text color with an underline.
                spannableString.setSpan(new URLSpan(NetConfig.SERVICE_AGREEMENT) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(activityContext, WebViewActivity.class);
                        intent.putExtra("WEBVIEW_URL", NetConfig.SERVICE_AGREEMENT);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(activityContext, R.color.text_main));
                        ds.setUnderlineText(true);
                    }
                }, index, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Same as above for the four-character privacy-policy phrase, so this span ends at
            // index1 + 4.
            int index1 = text.indexOf("隐私政策");
            if (index1 > 0) {
                spannableString.setSpan(new URLSpan(NetConfig.PRIVACY_POLICY) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(activityContext, WebViewActivity.class);
                        intent.putExtra("WEBVIEW_URL", NetConfig.PRIVACY_POLICY);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(activityContext, R.color.text_main));
                        ds.setUnderlineText(true);
                    }
                }, index1, index1 + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvClause.setText(spannableString);
            // Without LinkMovementMethod the spans would still be drawn, but taps would not reach
            // their onClick.
            tvClause.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            Common.showLog(e.getMessage());
        }
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw, untrimmed text; exactly 11 characters gives the code button the
                // main-colored background, and any other length gives it the dark one.
                if (etNumber.getEditableText().toString().length() == 11) {
                    tvCode.setBackground(getResources().getDrawable(R.drawable.shape_45_main));
                } else {
                    tvCode.setBackground(getResources().getDrawable(R.drawable.shape_45_000000));
                }
                // The login button depends on both fields, so an edit to either field re-checks
                // it.
                changeLoginConfirmBackground();
            }

            /**
             * 输入字符之前调用此方法
             *
             */
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * 输入字符时调用此方法
             *
             */
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                changeLoginConfirmBackground();
            }

            /**
             * 输入字符之前调用此方法
             *
             */
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * 输入字符时调用此方法
             *
             */
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // 60 * 1000 ms gives a 60-second countdown on tvCode.
        mCountDownTimeUtil = new CountDownTimeUtil(tvCode, 60 * 1000);
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and swaps the icon; login reads the flag through
                // isCheckConfirmationClause().
                if (isCheckConfirmationClause) {
                    isCheckConfirmationClause = false;
                    imgSelect.setImageResource(R.mipmap.icon_unselect_login);
                } else {
                    isCheckConfirmationClause = true;
                    imgSelect.setImageResource(R.mipmap.icon_select_login);
                }
            }
        });
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @OnClick({R.id.img_back, R.id.tv_code, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_code:
                // The trimmed number must be non-empty and exactly 11 characters long. The
                // countdown starts before the request is sent, and the request carries the
                // untrimmed text.
                if (!TextUtils.isEmpty(etNumber.getEditableText().toString().trim()) && etNumber.getEditableText().toString().trim().length() == 11) {
                    mCountDownTimeUtil.runTimer();
                    mPresenter.getData(ApiConfig.SEND_VERIFICATION, etNumber.getEditableText().toString());
                } else {
                    Common.showToast(activityContext, "请输入正确手机号");
                }
                break;
            case R.id.tv_login:
                // Checks run in order and stop at the first failure: empty number, empty code,
                // unchecked agreement (which also shakes the form), then a fast second tap, which
                // is ignored silently.
                if (TextUtils.isEmpty(etNumber.getEditableText().toString().trim())) {
                    Common.showToast(activityContext, "手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getEditableText().toString().trim())) {
                    Common.showToast(activityContext, "验证码不能为空");
                    return;
                }
                if (!isCheckConfirmationClause()) {
                    return;
                }
                if (PreventShakeUtils.isFastDoubleClick()) {
                    return;
                }
                // Both values are Base64-encoded from their default-charset bytes with NO_WRAP, so
                // the strings carry no line breaks. The loading indicator shown next is hidden
                // again in onResponse or onError.
                String number = Base64.encodeToString(etNumber.getEditableText().toString().getBytes(), Base64.NO_WRAP);
                String verificationCode = Base64.encodeToString(etCode.getEditableText().toString().getBytes(), Base64.NO_WRAP);
                showLoading();
                mPresenter.getData(ApiConfig.LOGIN_IN, number, verificationCode);
                break;
        }
    }

    /**
     * 修改登录确认按钮颜色
     *
     *
     */
    private void changeLoginConfirmBackground() {
        // Grey when either trimmed field is empty, main color otherwise; this only changes the
        // button's look, and onClick still runs its own checks.
        if (TextUtils.isEmpty(etCode.getEditableText().toString().trim()) || TextUtils.isEmpty(etNumber.getEditableText().toString().trim())) {
            tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_8_f8f9fb));
            tvLogin.setTextColor(getResources().getColor(R.color.text_gray1));
        } else {
            tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_8_main));
            tvLogin.setTextColor(getResources().getColor(R.color.text_white));
        }
    }

    /**
     * 点击过程，检测是否选中协议
     *
     *
     */
    public boolean isCheckConfirmationClause() {
        // When unchecked, shows a toast and shakes the control row. The spring starts 15 dp to the
        // left and settles at 0, and the low damping ratio of 0.2 with stiffness 1500 makes it
        // overshoot and bounce before it rests.
        if (!isCheckConfirmationClause) {
            Common.showToast(activityContext, "请先勾选同意隐私协议和服务条款");
            SpringForce springForce = new SpringForce(0);
            springForce.setFinalPosition(0);
            springForce.setDampingRatio(0.2f);
            springForce.setStiffness(1500f);
            SpringAnimation animX = new SpringAnimation(findViewById(R.id.ll_login_control), DynamicAnimation.TRANSLATION_X).setSpring(springForce);
            animX.setStartValue(-Common.dp2px(MyApp.context, 15f));
            animX.start();
            return false;
        }
        return true;
    }

    @Override
    public void onError(int code, Throwable throwable) {
        hideLoading();
        // An IOException gets the network message and any other failure gets the generic one; both
        // paths hide the loading indicator first.
        if (throwable instanceof IOException) {
            Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
        } else {
            Common.showToast(activityContext, getString(R.string.OtherException));
        }
    }

    @Override
    public void onResponse(int code, Object[] params) {
        hideLoading();
        switch (code) {
            case ApiConfig.SEND_VERIFICATION:
                Common.showToast(activityContext, "验证码发送成功");
                break;
            case ApiConfig.LOGIN_IN:
                // params[0] holds the login result, which is passed on with mHomeType to complete
                // the login.
                Common.loginSucceed((RootBean) params[0], mHomeType, activityContext, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvCode after the activity is gone.
        mCountDownTimeUtil.cancel();
    }
}
