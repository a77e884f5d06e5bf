/*
 * A payment sheet for picking a payment method and paying. setData shows the market price struck
 * through, copies in the method list, marks the first method selected and builds one row per
 * method. Tapping a row makes that method the selected one and rebuilds every row. The current
 * choice lives in mPayment_code and mPayment_name, and the pay button hands these to the pay
 * listener with the pay_sn from the last setData. setData must run before rows are built, because
 * refreshView inflates them with the context it stores. The close icon only calls the close
 * listener.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenrinix.store.R;
import com.zenrinix.store.bean.PaymentInfBean;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

/**
 * @ClassName: DredgeMemberPayWidget
 * @Description: 开通会员支付方式选择
 */
public class DredgeMemberPayWidget extends LinearLayout {
    private LinearLayout mLlPayChannel;
    private onClickPay mOnClickPay;
    private onClickClose mClickClose;
    private TextView mTvPay, mTvMarketPrice;
    /**
     * Holds the selection flags. setData sets the first entry's flag, and a tap on a row clears
     * every other entry's flag.
     */
    private ArrayList<PaymentInfBean.paymentListBean> mList = new ArrayList<>();
    private String mPayment_code;//支付方式代码
    private String mPayment_name;//支付方式名称
    /**
     * Stored by setData for inflating rows and loading icons in refreshView. It stays null until
     * setData runs.
     */
    private Context context;

    public DredgeMemberPayWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DredgeMemberPayWidget(Context context) {
        this(context, null);
    }

    public DredgeMemberPayWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        //将布局文件实例化并嵌入到当前viewgroup
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.v_bottom_pay, this, false);
        addView(rootView);
        mTvMarketPrice = rootView.findViewById(R.id.tv_market_price);
        mLlPayChannel = rootView.findViewById(R.id.ll_pay_channel);
        mTvPay = rootView.findViewById(R.id.tv_pay);
        rootView.findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickClose != null) {
                    mClickClose.onClick();
                }
            }
        });
    }

    public void setData(final Context context, final PaymentInfBean paymentInfBean) {
        this.context = context;
        // Clearing the list and the rows first lets setData run again with new payment info
        // without duplicating rows.
        mList.clear();
        mLlPayChannel.removeAllViews();
        mTvMarketPrice.setText("(市场价￥" + paymentInfBean.getPay_info().getMarket_price() + ")");
        mTvMarketPrice.setPaintFlags(mTvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mList.addAll(paymentInfBean.getPayment_list());
        // With an empty list no rows are built, and the code and name keep their earlier values,
        // which are null on the first call.
        if (mList != null && mList.size() > 0) {
            mList.get(0).setSelect(true);
            mPayment_code = mList.get(0).getPayment_code();
            mPayment_name = mList.get(0).getPayment_name();
            refreshView(mList);
        }
        // The listener captures this call's paymentInfBean, so pay_sn always comes from the most
        // recent setData.
        mTvPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickPay != null) {
                    mOnClickPay.onClick(mPayment_code, mPayment_name, paymentInfBean.getPay_info().getPay_sn());
                }
            }
        });
    }

    /**
     * 刷新页面ui
     */
    public void refreshView(ArrayList<PaymentInfBean.paymentListBean> list) {
        // Rows are rebuilt from mList every time. The argument only decides whether any rows are
        // built at all.
        mLlPayChannel.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                // Inflated with no parent, so the row root's XML layout params are dropped and
                // addView gives it LinearLayout defaults.
                View view = LayoutInflater.from(context).inflate(R.layout.v_pay_channel_item, null, false);
                LinearLayout llPayChannel = view.findViewById(R.id.ll_pay_channel);
                ImageView imgPay = view.findViewById(R.id.img_pay);
                ImageLoader.loadImage(context, mList.get(i).getPayment_pic(), imgPay, 0);
                TextView tvPayChannel = view.findViewById(R.id.tv_pay_channel);
                tvPayChannel.setText(mList.get(i).getPayment_name());
                ImageView imagePayChannelSelect = view.findViewById(R.id.img_pay_channel_select);
                if (mList.get(i).isSelect()) {
                    imagePayChannelSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_address));
                } else {
                    imagePayChannelSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unselect_address));
                }
                mLlPayChannel.addView(view);
                // The row's index is stored as its tag, so the shared listener below knows which
                // entry was tapped. The tag is an Integer and is unboxed there.
                llPayChannel.setTag(i);
                llPayChannel.setOnClickListener(onClick);
            }
        }
    }

    private View.OnClickListener onClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the row that is already selected leaves the beans unchanged but still
            // rebuilds the rows.
            int position = (int) v.getTag();
            ImageView jAddressSelect = v.findViewById(R.id.img_pay_channel_select);
            if (!mList.get(position).isSelect()) {//当前未选中
                mPayment_code = mList.get(position).getPayment_code();
                mPayment_name = mList.get(position).getPayment_name();
                jAddressSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_select_address));
                mList.get(position).setSelect(true);
                // Clearing every other flag keeps one method selected. Tapping index 2 of 3 leaves
                // the flags false, false, true.
                for (int i = 0; i < mList.size(); i++) {
                    if (i != position) {
                        mList.get(i).setSelect(false);
                    }
                }
            }
            // The rebuild replaces all rows, so each row's icon is redrawn from its bean flag,
            // including the row selected before.
            refreshView(mList);
        }
    };

    public interface onClickClose {
        void onClick();
    }

    /**
     * Receives the selected method's code and name, plus the pay_sn from the last setData call.
     */
    public interface onClickPay {
        void onClick(String payment_code, String payment_name, String pay_sn);
    }

    public void setClickClose(DredgeMemberPayWidget.onClickClose clickClose) {
        mClickClose = clickClose;
    }

    public void setOnClickPay(DredgeMemberPayWidget.onClickPay onClickPay) {
        mOnClickPay = onClickPay;
    }
}
