/*
 * Runs a phone top-up screen. It fills in the stored MEMBER_NAME as the number, asks the presenter
 * for the amount list and the operator, and handles every reply in onResponse by request tag. The
 * amount grid, the discount panel and the member or non-member price rows are revealed when the
 * number has at least 11 characters. selectMoneyAfter stores the chosen amount, the voucher id and
 * the voucher toggle in fields that the click handler and onActivityResult read later. A receiver
 * registered in initData and released in onDestroy reloads the list when its action arrives.
 */
package com.zenrinix.store.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.PrepaidRefillAmountAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.PrepaidRefillBean;
import com.zenrinix.store.bean.PrepaidRefillTicketBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.zenrinix.store.widget.PrepaidRefillTicketWidget;

import java.util.ArrayList;

/**
 * 话费充值
 */
public class PrepaidRefillActivity extends BaseMvpActivity<RootModel> {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone_operator)
    TextView tvPhoneOperator;
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.tv_ordinary_reduce)
    TextView tvOrdinaryReduce;
    @BindView(R.id.tv_payment_price)
    TextView tvPaymentPrice;
    @BindView(R.id.tv_original_cost)
    TextView tvOriginCost;
    @BindView(R.id.ll_discounts_control)
    LinearLayout llDiscountsControl;
    @BindView(R.id.ll_select_ticket)
    LinearLayout llSelectTicket;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.prepaid_refill_ticket_widget)
    PrepaidRefillTicketWidget prepaidRefillTicketWidget;
    @BindView(R.id.tv_unselect)
    TextView tvUnselect;
    @BindView(R.id.ll_vip_select_button_control)
    LinearLayout llSelectButtonControl;
    @BindView(R.id.ll_normal_select_button_control)
    LinearLayout llNormalSelectButtonControl;
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @BindView(R.id.img_ordinary_select)
    ImageView imgOrdinarySelect;
    @BindView(R.id.tv_ticket_reduce)
    TextView tvTicketReduce;
    @BindView(R.id.img_ticket_select)
    ImageView imgTicketSelect;
    @BindView(R.id.ll_control)
    LinearLayout LlControl;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Receives the amount list from onResponse and from the phone watcher, and its click callback
     * feeds selectMoneyAfter.
     */
    private PrepaidRefillAmountAdapter adapter;

    private String mVoucher_id; //优惠券ID
    /**
     * Holds the payload of the last PREPAID_REFILL reply. It stays null until the first reply, so
     * the phone watcher and the tv_jump branch test for null before using it.
     */
    private PrepaidRefillBean prepaidRefillBean;
    private boolean isSelectTicket; //是否选择优惠券
    /**
     * Replaced only when the chosen amount has a non-empty voucher list, so it can still hold an
     * earlier amount's list. It is handed to the voucher picker as an extra.
     */
    private ArrayList<PrepaidRefillTicketBean> mDikou; //可用优惠券列表
    /**
     * Kept in a field so that onDestroy unregisters the same instance that initData registered.
     */
    private MyBroadcastReceiver mReceiver;
    /**
     * Set by selectMoneyAfter. Both toggle icons, both order buttons and onActivityResult read its
     * recharge id, so each of them expects an amount to have been chosen first.
     */
    private PrepaidRefillBean.RechargeBean rechargeBean;

    /**
     * Request code for the voucher picker; onActivityResult accepts a result only when this code
     * comes back.
     */
    public static final int USER_TICKET = 10022;

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_prepaid_refill;
    }

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    protected void initStatusBarColor() {
        // Below Android M the status bar colour is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        //设置状态栏白底黑字
        StatusBarUtil.StatusBarLightMode(this);
        tvToolbarTitle.setText("充值中心");

        // The stored value is read twice. Any non-empty value is prefilled and sent for an
        // operator lookup before the amount list is requested, without the 11-character check the
        // watcher applies.
        if (!TextUtils.isEmpty(SharePersistent.getInstance().getPerference(this, "MEMBER_NAME"))) {
            etPhone.setText(SharePersistent.getInstance().getPerference(this, "MEMBER_NAME"));
            // 查询运营商
            mPresenter.getData(ApiConfig.PREPAID_REFILL_GET_OPERATOR, etPhone.getEditableText().toString());
        }

        // Only broadcasts with this action reach the receiver; the registration is undone in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_VIP_SUCCEED");    // 只有持有相同的action的接受者才能接收此广播
        // 创建广播接受者对象
        mReceiver = new MyBroadcastReceiver();
        // 动态注册：调用Context的registerReceiver（）方法
        registerReceiver(mReceiver, intentFilter);

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration();
        // Three columns, and vertical scrolling is switched off so the grid does not scroll by
        // itself.
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleView.addItemDecoration(itemDecoration);
        recycleView.setLayoutManager(manager);
        adapter = new PrepaidRefillAmountAdapter(this);
        recycleView.setAdapter(adapter);

        // The list request is sent after the adapter is attached, so the reply's setData always
        // finds an adapter. onResponse and onError hide the loading view for every tag.
        mPresenter.getData(ApiConfig.PREPAID_REFILL);

        showLoading();

        // Tapping an amount always reveals exactly one price row, chosen by Common.isMember. It
        // passes 1, so selectMoneyAfter colours the savings red and shows the discount panel.
        adapter.setOnClickAmountListener(new PrepaidRefillAmountAdapter.onClickAmountListener() {
            @Override
            public void onClick(PrepaidRefillBean.RechargeBean rechargeBean1) {
                tvUnselect.setVisibility(View.GONE);
                if (Common.isMember(activityContext)) {
                    llSelectButtonControl.setVisibility(View.VISIBLE);
                    llNormalSelectButtonControl.setVisibility(View.GONE);
                } else {
                    llSelectButtonControl.setVisibility(View.GONE);
                    llNormalSelectButtonControl.setVisibility(View.VISIBLE);
                }
                selectMoneyAfter(1, rechargeBean1);
            }
        });

        // The watcher is attached only after the stored phone is filled in above. So the prefill
        // does not run afterTextChanged, which waits for response 41 to set prepaidRefillBean;
        // that response shows the amounts for a number typed before it came.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (prepaidRefillBean == null) {
                    return;
                }
                ArrayList<PrepaidRefillBean.RechargeBean> mRecharge_list = prepaidRefillBean.getRecharge_list();
                // At 11 or more characters every further keystroke sends another operator lookup
                // and marks every amount visible; for example, typing a 12th digit sends a second
                // lookup. Below 11 the operator text is cleared and the amounts are hidden.
                if (etPhone.getEditableText().
                        toString().length() >= 11) {
                    // 查询运营商
                    mPresenter.getData(ApiConfig.PREPAID_REFILL_GET_OPERATOR, etPhone.getEditableText().toString());
                    if (mRecharge_list != null && mRecharge_list.size() > 0) {
                        for (int i = 0; i < mRecharge_list.size(); i++) {
                            mRecharge_list.get(i).setVislble(true);
                        }
                    }
                    adapter.setData(mRecharge_list);
                    tvUnselect.setVisibility(View.GONE);
                    llDiscountsControl.setVisibility(View.VISIBLE);
                    // The member check right below decides the final state of both price rows.
                    llSelectButtonControl.setVisibility(View.VISIBLE);
                    if (Common.isMember(activityContext)) {
                        llSelectButtonControl.setVisibility(View.VISIBLE);
                        llNormalSelectButtonControl.setVisibility(View.GONE);
                    } else {
                        llSelectButtonControl.setVisibility(View.GONE);
                        llNormalSelectButtonControl.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Short numbers clear the operator, hide both price rows and show the
                    // unselected hint, but they leave the discount panel as it was.
                    tvPhoneOperator.setText("");
                    if (mRecharge_list != null && mRecharge_list.size() > 0) {
                        for (int i = 0; i < mRecharge_list.size(); i++) {
                            mRecharge_list.get(i).setVislble(false);
                        }
                    }
                    adapter.setData(mRecharge_list);
                    tvUnselect.setVisibility(View.VISIBLE);
                    llSelectButtonControl.setVisibility(View.GONE);
                    llNormalSelectButtonControl.setVisibility(View.GONE);
                }
            }
        });

        // Retry hides the error view and reissues only the list request; no loading view is shown
        // for it.
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                errorLayout.setVisibility(View.GONE);
                mPresenter.getData(ApiConfig.PREPAID_REFILL);
            }
        });

        // Members claim the voucher through GET_TICKET, whose reply reloads the list. Non-members
        // are sent to the membership web page instead.
        prepaidRefillTicketWidget.setOnClickGetTicketListener(new PrepaidRefillTicketWidget.OnClickGetTicketListener() {
            @Override
            public void onClick() {
                if (Common.isMember(activityContext)) {
                    mPresenter.getData(ApiConfig.PREPAID_REFILL_GET_TICKET);
                } else {
                    Intent intent = new Intent(PrepaidRefillActivity.this, WebViewMethodActivity.class);
                    intent.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                    startActivity(intent);
                }
            }
        });

        prepaidRefillTicketWidget.setOnClickCloseListener(new PrepaidRefillTicketWidget.OnClickCloseListener() {
            @Override
            public void onClick() {
                prepaidRefillTicketWidget.setVisibility(View.GONE);
            }
        });
    }

    /* 选中充值面额*/
    public void selectMoneyAfter(int position, PrepaidRefillBean.RechargeBean rechargeBean) {

        // Stored first so that later clicks and the voucher picker result use this amount's
        // recharge id.
        this.rechargeBean = rechargeBean;

        // onResponse passes 0 for the server's default amount, which greys the savings and hides
        // the discount panel. Any other value (the adapter passes 1) shows them in red.
        if (position == 0) {
            tvOrdinaryReduce.setTextColor(getResources().getColor(R.color.text_gray1));
            tvTicketReduce.setTextColor(getResources().getColor(R.color.text_gray1));
            llDiscountsControl.setVisibility(View.GONE);
        } else {
            tvOrdinaryReduce.setTextColor(getResources().getColor(R.color.text_red4));
            tvTicketReduce.setTextColor(getResources().getColor(R.color.text_red4));
            llDiscountsControl.setVisibility(View.VISIBLE);
        }

        // The payment price starts as getPrice. Later QUERY_AMOUNT or QUERY_AMOUNT_V2 replies
        // overwrite it.
        tvOrdinaryReduce.setText(rechargeBean.getLijian());
        tvPaymentPrice.setText(rechargeBean.getPrice());
        tvOriginCost.setText("原价￥" + rechargeBean.getRecharge_price());
        tvVipPrice.setText("￥" + rechargeBean.getPromotion_price());
        tvNormalPrice.setText("￥" + rechargeBean.getPrice());

        // When vouchers exist, the voucher option is preselected. Its id and reduction come from
        // the entry with is_current 1, and the last such entry wins: for entries a(0) and b(1), b
        // is used. If no entry is current, mVoucher_id and tvTicketReduce keep their previous
        // values.
        if (rechargeBean.getDikou() != null && rechargeBean.getDikou().size() > 0) {
            llSelectTicket.setVisibility(View.VISIBLE);
            for (int i = 0; i < rechargeBean.getDikou().size(); i++) {
                if (rechargeBean.getDikou().get(i).getIs_current() == 1) {
                    tvTicketReduce.setText(rechargeBean.getDikou().get(i).getVoucher_price());
                    mVoucher_id = rechargeBean.getDikou().get(i).getVoucher_id();
                }
            }

            imgOrdinarySelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_unselect));
            imgTicketSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_select));
            isSelectTicket = true;
            mDikou = rechargeBean.getDikou();
        } else {
            llSelectTicket.setVisibility(View.GONE);
            imgOrdinarySelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_select));
            imgTicketSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_unselect));
            isSelectTicket = false;
        }
    }

    @Override
    public void onError(int requestTag, Throwable errorMsg) {
        // The loading view is hidden for every tag, but only a failed list request shows the error
        // widget; the other failures show nothing.
        hideLoading();
        switch (requestTag) {
            case ApiConfig.PREPAID_REFILL:
                errorLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResponse(int requestTag, Object[] actResult) {
        hideLoading();
        // Every tag expects a RootBean as the first result element.
        RootBean rootBean = (RootBean) actResult[0];
        switch (requestTag) {
            case ApiConfig.PREPAID_REFILL:
                // The bean is stored before the status check, so a "-1" reply still replaces
                // prepaidRefillBean and its message is shown as a toast.
                prepaidRefillBean = (PrepaidRefillBean) rootBean.getData();

                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, prepaidRefillBean.getMessage());
                    return;
                }

                // Activity types 1 and 2 get the claim label and type 3 gets the wallet label; any
                // other type keeps the previous text. Each reply starts another pulsing
                // AnimatorSet on the same view.
                if (prepaidRefillBean.getActivity_type() == 1 || prepaidRefillBean.getActivity_type() == 2) {
                    tvJump.setText("立即领取");
                } else if (prepaidRefillBean.getActivity_type() == 3) {
                    tvJump.setText("查看券包");
                }
                setTextAnimator(tvJump);

                ArrayList<PrepaidRefillBean.RechargeBean> mRecharge_list = prepaidRefillBean.getRecharge_list();
                // Items are marked visible here only when the number already has 11 characters.
                // Otherwise they keep whatever visible flag the parsed data carries.
                if (mRecharge_list != null && mRecharge_list.size() > 0 && etPhone.getText().toString().length() >= 11) {

                    for (int i = 0; i < mRecharge_list.size(); i++) {
                        mRecharge_list.get(i).setVislble(true);
                    }
                    adapter.setData(mRecharge_list);
                    tvUnselect.setVisibility(View.GONE);
                    llDiscountsControl.setVisibility(View.VISIBLE);
                    llSelectButtonControl.setVisibility(View.VISIBLE);
                    if (Common.isMember(activityContext)) {
                        llSelectButtonControl.setVisibility(View.VISIBLE);
                        llNormalSelectButtonControl.setVisibility(View.GONE);
                    } else {
                        llSelectButtonControl.setVisibility(View.GONE);
                        llNormalSelectButtonControl.setVisibility(View.VISIBLE);
                    }
                }

                // setData runs again unconditionally, so the list is bound even for a short
                // number. Every item with is_current 1 goes to selectMoneyAfter with 0, so the
                // last such item is the one left selected.
                adapter.setData(mRecharge_list);
                for (int i = 0; mRecharge_list != null && i < mRecharge_list.size(); i++) {
                    PrepaidRefillBean.RechargeBean mRechargeBean = mRecharge_list.get(i);
                    if (mRechargeBean.getIs_current() == 1) {
                        selectMoneyAfter(0, mRechargeBean);
                    }
                }
                break;
            case ApiConfig.PREPAID_REFILL_GET_OPERATOR:
                PrepaidRefillBean mPrepaidRefillBean = (PrepaidRefillBean) rootBean.getData();

                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, mPrepaidRefillBean.getMessage());
                    return;
                }

                // The provider name is written into the operator label for whichever lookup
                // answered last.
                tvPhoneOperator.setText(mPrepaidRefillBean.getMobile_provider());
                break;
            case ApiConfig.PREPAID_REFILL_GET_TICKET_LIST:
                PrepaidRefillBean mPrepaidRefillBean1 = (PrepaidRefillBean) rootBean.getData();

                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, mPrepaidRefillBean1.getMessage());
                    return;
                }

                // Requested by tv_jump for activity types 1 and 2, this opens the voucher widget
                // over the page with the returned template list.
                prepaidRefillTicketWidget.setVisibility(View.VISIBLE);
                prepaidRefillTicketWidget.setData(this, mPrepaidRefillBean1.getVouchertemplate_list());
                break;
            case ApiConfig.PREPAID_REFILL_GET_TICKET:
                PrepaidRefillBean mPrepaidRefillBean2 = (PrepaidRefillBean) rootBean.getData();

                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, mPrepaidRefillBean2.getMessage());
                    return;
                }

                // After a successful claim the list is reloaded so the new voucher can appear. The
                // claim widget closes and the reward panel opens with the server message as its
                // text.
                mPresenter.getData(ApiConfig.PREPAID_REFILL);
                prepaidRefillTicketWidget.setVisibility(View.GONE);
                LlControl.setVisibility(View.VISIBLE);

                String recvmsg = mPrepaidRefillBean2.getMessage();

                tvMoney.setText(recvmsg);
                break;
            case ApiConfig.PREPAID_REFILL_QUERY_AMOUNT:
                PrepaidRefillBean.RechargeBean mRechargeBean = (PrepaidRefillBean.RechargeBean) rootBean.getData();

                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, mRechargeBean.getMessage());
                    return;
                }

                // Reply to the voucher-on query: the payment price becomes the promotion price.
                tvPaymentPrice.setText(mRechargeBean.getPromotion_price());
                break;
            case ApiConfig.PREPAID_REFILL_QUERY_AMOUNT_V2:
                PrepaidRefillBean.RechargeBean mRechargeBean1 = (PrepaidRefillBean.RechargeBean) rootBean.getData();

                if (TextUtils.equals("-1", rootBean.getStatus())) {
                    Common.showToast(activityContext, mRechargeBean1.getMessage());
                    return;
                }

                // Reply to the voucher-off query: the payment price becomes the plain price.
                tvPaymentPrice.setText(mRechargeBean1.getPrice());
                break;
        }
    }

    /**
     * Butter Knife routes each listed view's clicks here, and the switch dispatches on the view
     * id.
     */
    @OnClick({R.id.img_back, R.id.tv_prepaid_refill_order, R.id.img_ordinary_select, R.id.img_ticket_select, R.id.tv_ticket, R.id.tv_service,
            R.id.ll_vip_price, R.id.ll_normal_price, R.id.tv_clear_phone, R.id.tv_jump, R.id.tv_submit, R.id.img_close, R.id.tv_use, 2131232145})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_prepaid_refill_order:
                startActivity(new Intent(PrepaidRefillActivity.this, PrepaidRefillOrderActivity.class));
                break;
            case R.id.img_ordinary_select:
                // The icons are set from the previous value of isSelectTicket, which is then
                // forced to false. The price is queried again without a voucher through the V2
                // request.
                if (isSelectTicket) {
                    imgOrdinarySelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_select));
                    imgTicketSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_unselect));
                } else {
                    imgOrdinarySelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_unselect));
                    imgTicketSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_select));
                }
                isSelectTicket = false;
                mPresenter.getData(ApiConfig.PREPAID_REFILL_QUERY_AMOUNT_V2, rechargeBean.getRecharge_id());
                break;
            case R.id.img_ticket_select:
                // The icons are set from the previous value of isSelectTicket, which is then
                // forced to true. The price is queried again with mVoucher_id through
                // QUERY_AMOUNT.
                if (isSelectTicket) {
                    imgOrdinarySelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_unselect));
                    imgTicketSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_select));
                } else {
                    imgOrdinarySelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_select));
                    imgTicketSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_prepaid_refill_unselect));
                }
                isSelectTicket = true;
                mPresenter.getData(ApiConfig.PREPAID_REFILL_QUERY_AMOUNT, rechargeBean.getRecharge_id(), mVoucher_id);
                break;
            case R.id.tv_ticket:
                // The picker gets the current voucher list, and its choice comes back through
                // onActivityResult under USER_TICKET.
                Intent intent = new Intent(PrepaidRefillActivity.this, PrepaidRefillTicketActivity.class);
                intent.putExtra("PREPAID_REFILL_TICKET", mDikou);
                startActivityForResult(intent, USER_TICKET);
                break;



            case R.id.tv_service:
                // 联系客服
                Intent i1 = new Intent(PrepaidRefillActivity.this, WebViewActivity.class);
                i1.putExtra("WEBVIEW_URL", Common.getCustomerServiceSystem());
                startActivity(i1);
                break;
            case R.id.ll_vip_price:
                Intent i2 = new Intent(this, WebViewMethodActivity.class);
                i2.putExtra("WEBVIEW_URL", NetConfig.DREDGE_MEMBER_URL);
                startActivity(i2);
                break;
            case R.id.ll_normal_price:
                // The number must have at least 11 characters. This path always sends ticket id
                // "0", meaning no voucher.
                if (etPhone.getText().toString().length() < 11) {
                    Common.showToast(activityContext, "请输入正确的手机号");
                    return;
                }
                Intent intent1 = new Intent(PrepaidRefillActivity.this, PrepaidRefillAffirmOrderActivity.class);
                intent1.putExtra("PREPAID_REFILL_PHONE", etPhone.getText().toString());
                intent1.putExtra("PREPAID_REFILL_RECHARGE_ID", rechargeBean.getRecharge_id());
                intent1.putExtra("PREPAID_REFILL_TICKET_ID", "0");
                startActivity(intent1);
                break;
            case R.id.tv_clear_phone:
                // Clearing the text also fires the watcher, which clears the operator only after
                // the list has loaded. The explicit clear covers the earlier case.
                etPhone.setText("");
                tvPhoneOperator.setText("");
                break;
            case R.id.tv_jump:
                // This must match the labels chosen in onResponse for tag 41, which sets the bean.
                if (prepaidRefillBean == null) {
                    // A tap before the first list reply does nothing.
                    break;
                }
                if (prepaidRefillBean.getActivity_type() == 1 || prepaidRefillBean.getActivity_type() == 2) {
                    mPresenter.getData(ApiConfig.PREPAID_REFILL_GET_TICKET_LIST);
                } else if (prepaidRefillBean.getActivity_type() == 3) {
                    startActivity(new Intent(this, PrepaidRefillTicketActivity.class));
                }
                break;
            case R.id.tv_submit:
                // Same 11-character check. The voucher id is sent only while isSelectTicket is
                // set; otherwise "0" is sent.
                if (etPhone.getText().toString().length() < 11) {
                    Common.showToast(activityContext, "请输入正确的手机号");
                    return;
                }
                Intent intent2 = new Intent(PrepaidRefillActivity.this, PrepaidRefillAffirmOrderActivity.class);
                intent2.putExtra("PREPAID_REFILL_PHONE", etPhone.getText().toString());
                intent2.putExtra("PREPAID_REFILL_RECHARGE_ID", rechargeBean.getRecharge_id());
                if (isSelectTicket) {
                    intent2.putExtra("PREPAID_REFILL_TICKET_ID", mVoucher_id);
                } else {
                    intent2.putExtra("PREPAID_REFILL_TICKET_ID", "0");
                }
                startActivity(intent2);
                break;
            // Both the close icon and the use button dismiss the reward panel opened by a
            // successful claim.
            case R.id.img_close:
            case R.id.tv_use:
                LlControl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 控件放大缩小动画
     */
    public void setTextAnimator(final TextView view) {

        // Both axes scale 0.8 to 1.2 and back to 0.8, forever. playTogether keeps the axes in
        // step, and the set's 1000 ms duration applies to each animator, so one pulse takes one
        // second.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.2f, 0.8f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.2f, 0.8f);
        animator1.setRepeatCount(Animation.INFINITE);
        animator2.setRepeatCount(Animation.INFINITE);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2);
        set.setDuration(1000);
        set.start();
    }

    @Override
    public void onBackPressed() {
        // Back closes overlays in order: first the voucher widget, then the reward panel, and only
        // then the screen. With both open, it takes three presses to leave.
        if (prepaidRefillTicketWidget.getVisibility() == View.VISIBLE) {
            prepaidRefillTicketWidget.setVisibility(View.GONE);
        } else if (LlControl.getVisibility() == View.VISIBLE) {
            LlControl.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is used. Its voucher id and price text replace the
        // current ones, and the price is queried again with that voucher.
        if (requestCode == USER_TICKET && resultCode == RESULT_OK) {
            mVoucher_id = data.getStringExtra("PREPAID_REFILL_VOUCHER_ID");
            tvTicketReduce.setText(data.getStringExtra("PREPAID_REFILL_VOUCHER_PRICE"));
            mPresenter.getData(ApiConfig.PREPAID_REFILL_QUERY_AMOUNT, rechargeBean.getRecharge_id(), mVoucher_id);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver registered in initData.
        super.onDestroy();
        // 注销广播接受者
        unregisterReceiver(mReceiver);

    }

    /**
     * A PAY_VIP_SUCCEED broadcast reloads the list, so onResponse reruns the member check for the
     * price rows.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "PAY_VIP_SUCCEED":
                    mPresenter.getData(ApiConfig.PREPAID_REFILL);
                    break;
            }
        }
    }

    /**
     * Spacing depends on the child's position. Position 0 is even, so it gets 5 and 5. Position 1
     * fails both tests and gets left 10, right 5. Position 3 is odd and divisible by 3, so it gets
     * left 5, right 10. The values are converted from dp to pixels.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = Common.dp2px(PrepaidRefillActivity.this, 5);
                outRect.right = Common.dp2px(PrepaidRefillActivity.this, 5);
            } else if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.right = Common.dp2px(PrepaidRefillActivity.this, 10);
                outRect.left = Common.dp2px(PrepaidRefillActivity.this, 5);
            } else {
                outRect.right = Common.dp2px(PrepaidRefillActivity.this, 5);
                outRect.left = Common.dp2px(PrepaidRefillActivity.this, 10);
            }
        }
    }
}
