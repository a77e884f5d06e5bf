/*
 * Drives a login screen that signs in with a phone number and a verification code. initData turns
 * two phrases in the clause text into links that open WebViewActivity. It also adds watchers that
 * restyle the code and login buttons as the inputs change, and sets up a countdown on the code
 * button. onClick sends a verification request or a login request through mPresenter.getData, and
 * replies come back to onResponse or onError under the same ApiConfig type. A successful login
 * saves the token and member fields to preferences, broadcasts LOGIN_IN_SUCCEED and finishes with
 * RESULT_OK.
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.LoginBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.UserInfoBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.CountDownTimeUtil;
import com.zenrinix.store.utils.SharePersistent;

import java.io.IOException;

public class LoginActivity extends BaseMvpActivity {
    @BindView(R.id.et_number)
    public EditText etNumber;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.tv_clause)
    public TextView tvClause;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_login)
    public TextView tvLogin;

    /**
     * Built in initData against tvCode, started on each accepted code request and cancelled in
     * onDestroy.
     */
    public CountDownTimeUtil countDownTimer;//计时器

    @Override
    public Object getModel() {
        // Supplies the model object that the base MVP activity works with.
        return new RootModel();
    }

    @Override
    public int getLayoutId() {
        return 2131427334;
    }

    @Override
    public void initData() {
        try {
            String itemName = tvClause.getText().toString();
            // The clause text is wrapped in a SpannableString so clickable spans can cover
            // sub-ranges without changing the characters.
            SpannableString sp = new SpannableString(itemName);

            int start = itemName.indexOf("用户服务协议");//标记出起始位置
            // indexOf returns -1 when the phrase is absent, and the > 0 test also skips a phrase
            // at index 0, so only a phrase found after the first character becomes a link. For
            // example, a phrase starting at 7 gets a span from 7 up to 7 plus the phrase length.
            if (start > 0) {
                sp.setSpan(new URLSpan("https://www.shop.example/h5/TermsOfServic.html") {
                    @Override
                    public void onClick(View widget) {
                        // onClick is overridden so the page opens inside WebViewActivity, passed
                        // as the WEBVIEW_URL extra, instead of through the default URLSpan
                        // handling.
                        Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                        intent.putExtra("WEBVIEW_URL", "https://www.shop.example/h5/TermsOfServic.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The link colour comes from a colour resource and the underline is kept
                        // on.
                        ds.setColor(ContextCompat.getColor(LoginActivity.this, 2131034373));    //设置文字颜色
                        ds.setUnderlineText(true);
                    }
                }, start, start + "用户服务协议".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }//if
            int secondStart = itemName.indexOf("隐私政策");//标记出起始位置
            // The second phrase gets the same treatment and opens its own page.
            if (secondStart > 0) {
                sp.setSpan(new URLSpan("https://www.shop.example/h5/PrivacyAgreement.html") {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                        intent.putExtra("WEBVIEW_URL", "https://www.shop.example/h5/PrivacyAgreement.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(LoginActivity.this, 2131034373));    //设置文字颜色
                        ds.setUnderlineText(true);
                    }
                }, secondStart, secondStart + "隐私政策".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }//if
            tvClause.setText(sp);
            // Without LinkMovementMethod the TextView would not pass taps to the spans, so the
            // links would be drawn but would not respond.
            tvClause.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception ex) {
            // A failure while building the spans is only logged, and the watchers and timer below
            // are still set up.
            showLog(ex.getMessage());
        }//try

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An editable length of exactly 11 switches the code button to one background and any
            // other length to the other. This length is checked without trimming.
            @Override
            public void afterTextChanged(Editable s) {
                //校验手机号
                if (etNumber.getEditableText().toString().length() == 11) {
                    tvCode.setBackground(getResources().getDrawable(2131165335));
                } else {
                    tvCode.setBackground(getResources().getDrawable(2131165331));
                }//if
                // Both watchers call updateLoginButton, so the login button always reflects the
                // latest state of both fields.
                updateLoginButton();
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });

        // 60 * 1000 = 60000 ms, a one-minute countdown shown on tvCode.
        countDownTimer = new CountDownTimeUtil(tvCode, 60 * 1000);
    }

    /**
     * 更新登陆按钮
     */
    private void updateLoginButton(){
        // Both fields are trimmed, so input that is only whitespace counts as empty and keeps the
        // inactive style. This method only restyles the button and does not disable it.
        String number = etNumber.getEditableText().toString().trim();
        String code = etCode.getEditableText().toString().trim();
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(number)) {
            tvLogin.setBackground(getResources().getDrawable(2131165345));
            tvLogin.setTextColor(getResources().getColor(2131034370));
        } else {
            tvLogin.setBackground(getResources().getDrawable(2131165347));
            tvLogin.setTextColor(getResources().getColor(2131034376));
        }//if
    }

    /**
     * 响应点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_code, R.id.iv_back, R.id.tv_login})
    public void onClick(View view) {

        // Each case matches one of the three ids bound in @OnClick, and any other id falls to
        // default and does nothing.
        switch (view.getId()) {
            // A code is requested only when the trimmed number is non-empty and exactly 11
            // characters long; otherwise a prompt toast is shown.
            case R.id.tv_code:
                //获取验证码
                if (!TextUtils.isEmpty(etNumber.getEditableText().toString().trim()) && etNumber.getEditableText().toString().trim().length() == 11) {
                    // The countdown starts before the request is sent, so it runs whatever the
                    // outcome of the send.
                    countDownTimer.runTimer();
                    mPresenter.getData(ApiConfig.SEND_VERIFICATION, etNumber.getEditableText().toString());
                } else {
                    showShortToast("请输入正确手机号");
                }//if
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // The number is checked first, then the code, and a toast names the first empty
                // field. Only when both are present is LOGIN_IN sent with the number and the code.
                if (TextUtils.isEmpty(etNumber.getEditableText().toString().trim())) {
                    showShortToast("手机号码不能为空");
                } else if (TextUtils.isEmpty(etCode.getEditableText().toString().trim())) {
                    showShortToast("验证码不能为空");
                } else {
                    mPresenter.getData(ApiConfig.LOGIN_IN, etNumber.getEditableText().toString(), etCode.getText().toString());
                }//if
                break;

            default:
                break;
        }//switch
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvCode once the activity is destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onResponse(int type, Object[] response) {
        String message;
        switch (type) {
            case ApiConfig.SEND_VERIFICATION:
                message = "验证码发送成功";
                showShortToast(message);
                break;
            case ApiConfig.LOGIN_IN:
                // For LOGIN_IN the first response element is cast to RootBean, and its data to
                // LoginBean. A status of "-1" marks failure and shows the bean's message instead.
                RootBean rootBean = (RootBean) response[0];
                LoginBean loginBean = (LoginBean) rootBean.getData();
                if (!"-1".equals(rootBean.getStatus())) {
                    UserInfoBean userInfoBean = loginBean.getMember_info();

                    // The token and member fields are saved under fixed keys, and + "" turns each
                    // value into its string form before saving.
                    SharePersistent.getInstance().savePerference(this, "TOKEN", loginBean.getToken());
                    SharePersistent.getInstance().savePerference(this, "MEMBER_ID", userInfoBean.getMember_id() + "");
                    SharePersistent.getInstance().savePerference(this, "MEMBER_NAME", userInfoBean.getMember_name() + "");
                    SharePersistent.getInstance().savePerference(this, "MEMBER_MOBILE", userInfoBean.getMember_mobile() + "");
                    SharePersistent.getInstance().savePerference(this, "MEMBER_AVATAR", userInfoBean.getMember_avatar() + "");
                    SharePersistent.getInstance().savePerference(this, "MEMBER_STATE", userInfoBean.getMember_state() + "");
                    SharePersistent.getInstance().savePerference(this, "MEMBER_RANK", userInfoBean.getMember_rank() + "");
                    SharePersistent.getInstance().savePerference(this, "SAVE_MONEY", userInfoBean.getSave_money() + "");

                    // The broadcast lets receivers react to the login, and RESULT_OK tells a
                    // caller that started this screen for a result that login succeeded.
                    sendBroadcast(new Intent("LOGIN_IN_SUCCEED"));

                    setResult(RESULT_OK,new Intent());
                    finish();
                } else {
                    message = loginBean.getMessage();
                    showShortToast(message);
                }//if

                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int type, Throwable throwable) {
        // Both request types report errors the same way: an IOException shows one string resource,
        // and any other Throwable shows the other.
        switch (type) {
            case ApiConfig.SEND_VERIFICATION:
                if (throwable instanceof IOException) {
                    showShortToast(getString(2131689472));
                } else {
                    showShortToast(getString(2131689473));
                }//if
                break;
            case ApiConfig.LOGIN_IN:
                if (throwable instanceof IOException) {
                    showShortToast(getString(2131689472));
                } else {
                    showShortToast(getString(2131689473));
                }//if
                break;

            default:
                break;
        }
    }
}
