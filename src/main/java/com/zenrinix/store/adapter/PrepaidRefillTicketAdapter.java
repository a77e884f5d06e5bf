/*
 * Feeds a paged list of vouchers into the shared base adapter as rows of a single view type.
 * setData appends one TYPE_TICKET entry per voucher and resets on page 1.
 * extensionOnCreateViewHolder and extensionOnBindViewHolder inflate and fill those rows, deferring
 * other types to the base adapter. Tapping the action label of a voucher that is not in the 已使用
 * state hands that voucher to the registered OnClickUseListener.
 */
package com.zenrinix.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.bean.PrepaidRefillTicketBean;

import java.util.ArrayList;

public class PrepaidRefillTicketAdapter extends BaseAdapter {
    public static final int TYPE_TICKET = 2;

    public PrepaidRefillTicketAdapter(Context context) {
        super(context);
    }

    /**
     * Unlike the order adapter, there is no header row. Page 1 with two vouchers gives entries 0
     * and 1, and a null or empty page 1 leaves the list empty.
     */
    public void setData(int page, ArrayList<PrepaidRefillTicketBean> list) {
        if (page == 1) {
            itemList.clear();
            typeList.clear();
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                addElements(list.get(i), TYPE_TICKET);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder extensionOnCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == TYPE_TICKET) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_prepaid_refill_ticket, viewGroup, false);
            return new TicketAdapter(view);
        }
        return super.extensionOnCreateViewHolder(viewGroup, type);

    }

    private OnClickUseListener mOnClickUseListener;

    @Override
    public void extensionOnBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder.getItemViewType() == TYPE_TICKET) {
            TicketAdapter ticketAdapter = (TicketAdapter) viewHolder;
            // The cast holds because setData adds only voucher beans under this type.
            PrepaidRefillTicketBean prepaidRefillTicketBean = (PrepaidRefillTicketBean) itemList.get(i);
            final PrepaidRefillTicketBean bean = prepaidRefillTicketBean;
            ticketAdapter.tvExpireTime.setText(bean.getVoucher_endtime());
            ticketAdapter.tvName.setText(bean.getVoucher_desc());
            ticketAdapter.tvTicket.setText("￥" + bean.getVoucher_price());
            // The condition text is built by placing voucher_limit between two fixed text
            // fragments.
            ticketAdapter.tvStatus.setText("充值面额满" + bean.getVoucher_limit() + "元可用");
            // A null or empty state falls back to a fixed default label instead of a blank one.
            if (!TextUtils.isEmpty(bean.getVoucher_state())) {
                ticketAdapter.tvUse.setText(bean.getVoucher_state());
            } else {
                ticketAdapter.tvUse.setText("去使用");
            }
            // Only the 已使用 state drops the tap handler, and every branch applies the same
            // background drawable.
            if (TextUtils.equals("已使用", bean.getVoucher_state())) {
                ticketAdapter.tvUse.setBackground(context.getResources().getDrawable(R.drawable.shape_8_ea6a2e));
                // A recycled holder may still carry the listener of another voucher
                ticketAdapter.tvUse.setOnClickListener(null);
            } else if (TextUtils.equals("已使用", bean.getVoucher_state())) {
                ticketAdapter.tvUse.setBackground(context.getResources().getDrawable(R.drawable.shape_8_ea6a2e));
            } else {
                // Any other state, including an empty one, gets a tap handler that passes this
                // voucher to mOnClickUseListener when one is set.
                ticketAdapter.tvUse.setBackground(context.getResources().getDrawable(R.drawable.shape_8_ea6a2e));
                ticketAdapter.tvUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mOnClickUseListener != null) {

                            mOnClickUseListener.onClick(bean);
                        }
                    }
                });
            }

        }
        // The base adapter's bind runs after the voucher fields, for every row type.
        super.extensionOnBindViewHolder(viewHolder, i);
    }

    public class TicketAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_expire_time)
        TextView tvExpireTime;
        @BindView(R.id.tv_ticket)
        TextView tvTicket;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_use)
        TextView tvUse;
        @BindView(R.id.tv_name)
        TextView tvName;

        public TicketAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickUseListener(OnClickUseListener onClickUseListener) {
        mOnClickUseListener = onClickUseListener;
    }

    public interface OnClickUseListener {
        void onClick(PrepaidRefillTicketBean prepaidRefillTicketBean);
    }
}
