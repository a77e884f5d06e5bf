/*
 * Shows a list of prepaid-refill voucher cards with a claim button and a close icon. The layout is
 * inflated and bound in the constructor. setData then sets the button label from membership
 * status, rebuilds one card per TicketBean, and wires both clicks to the listeners that the
 * setters store.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenrinix.store.R;
import com.zenrinix.store.bean.TicketBean;
import com.zenrinix.store.utils.Common;

import java.util.ArrayList;

public class PrepaidRefillTicketWidget extends LinearLayout {
    private TextView tvGetTicket;
    private LinearLayout llTicketControl;
    private OnClickGetTicketListener onClickGetTicketListener;
    private OnClickCloseListener onClickCloseListener;
    private ImageView imgClose;

    public PrepaidRefillTicketWidget(Context context) {
        this(context, null);
    }

    public PrepaidRefillTicketWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepaidRefillTicketWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with a null root drops the root's layout_ attributes, so the view is added with
     * the LinearLayout's default params.
     */
    private void init() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.v_prepaid_refill_ticket, null);
        addView(inflate);
        tvGetTicket = inflate.findViewById(R.id.tv_get_ticket);
        llTicketControl = inflate.findViewById(R.id.ll_ticket_control);
        imgClose = inflate.findViewById(R.id.img_close);
    }

    /**
     * Safe to call repeatedly because the card container is emptied first. A null or empty list
     * leaves it empty while still wiring the buttons. Clicks do nothing until this runs.
     */
    public void setData(Context context, ArrayList<TicketBean> ticketBeans) {
        // Members see a claim label, and non-members see an upgrade label on the same button.
        if (Common.isMember(context)) {
            tvGetTicket.setText("立即领取");
        } else {
            tvGetTicket.setText("开通会员");
        }
        llTicketControl.removeAllViews();
        if (ticketBeans != null && ticketBeans.size() > 0) {
            for (int i = 0; i < ticketBeans.size(); i++) {
                TicketBean ticketBean = ticketBeans.get(i);
                View inflate = LayoutInflater.from(context).inflate(R.layout.v_prepaid_refill_ticket_item, null);
                TextView tvPrice = inflate.findViewById(R.id.tv_price);
                TextView tvLimit = inflate.findViewById(R.id.tv_limit);
                TextView tvUnit = inflate.findViewById(R.id.tv_count);
                TextView tvOne = inflate.findViewById(R.id.text);
                // Applies the shared text styling to the count and the label text of each card.
                Common.setTextViewStyles(tvUnit);
                Common.setTextViewStyles(tvOne);
                // Example: a price of 10 and a limit of 100 render as "￥10" and "充值面额满￥100可用".
                tvPrice.setText("￥" + ticketBean.getVouchertemplate_price());
                tvLimit.setText("充值面额满￥" + ticketBean.getVouchertemplate_limit() + "可用");
                tvUnit.setText(ticketBean.getVouchertemplate_eachlimit());
                llTicketControl.addView(inflate);
            }
        }
        // Listener fields are read at click time, so the setters may be called before or after
        // setData.
        tvGetTicket.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickGetTicketListener != null) {
                    onClickGetTicketListener.onClick();
                }
            }
        });
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickCloseListener != null) {
                    onClickCloseListener.onClick();
                }
            }
        });
    }

    public void setOnClickGetTicketListener(OnClickGetTicketListener onClickGetTicketListener) {
        this.onClickGetTicketListener = onClickGetTicketListener;
    }

    public void setOnClickCloseListener(OnClickCloseListener onClickCloseListener) {
        this.onClickCloseListener = onClickCloseListener;
    }

    public interface OnClickGetTicketListener {
        void onClick();
    }

    public interface OnClickCloseListener {
        void onClick();
    }
}
