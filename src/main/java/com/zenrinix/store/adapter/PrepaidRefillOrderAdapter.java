/*
 * Feeds a paged list of refill orders into the shared base adapter, with one header row ahead of
 * the first page. setData appends entries through addElements, each tagged with a view type.
 * extensionOnCreateViewHolder and extensionOnBindViewHolder then inflate and fill a header or
 * order row by that type, and fall back to the base adapter for other types. Orders whose state
 * equals the 待支付 literal expose a tap that reports the order number to the registered listener.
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
import com.zenrinix.store.bean.PrepaidRefillOrderBean;

import java.util.ArrayList;

public class PrepaidRefillOrderAdapter extends BaseAdapter {

    public PrepaidRefillOrderAdapter(Context context) {
        super(context);
    }

    /**
     * These type tags are stored alongside each entry; they pick the layout when a holder is
     * created and decide which rows are filled when binding.
     */
    public static final int TYPE_HEAD = 2;
    public static final int TYPE_LIST = 3;

    /**
     * Page 1 resets both lists and starts over; any other page only appends. For example, page 1
     * with three orders yields four entries, header at 0 and orders at 1 to 3, and a later page 2
     * with two orders adds entries 4 and 5.
     */
    public void setData(int page, ArrayList<PrepaidRefillOrderBean> list) {
        if (page == 1) {
            itemList.clear();
            typeList.clear();
            // The header row is added only with the first page
            addElements(list, TYPE_HEAD);
        }
        // The header is added even when the first page is null or empty, and its element is that
        // list itself; in that case no order rows follow.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                addElements(list.get(i), TYPE_LIST);
            }

        }
    }


    @Override
    public RecyclerView.ViewHolder extensionOnCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == TYPE_LIST) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_prepaid_refill_order, viewGroup, false);
            return new listViewHolder(view);
        } else if (type == TYPE_HEAD) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_prepaid_refill_order_top, viewGroup, false);
            return new TopViewHolder(view);

        }
        // Types other than header and order are left to the base adapter.
        return super.extensionOnCreateViewHolder(viewGroup, type);
    }

    private onClickPayResult onClickPayResult;


    @Override
    public void extensionOnBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // Only order rows are filled here, since the header row takes no data. The base adapter's
        // bind runs afterwards for every type.
        if (viewHolder.getItemViewType() == TYPE_LIST) {
            final PrepaidRefillOrderBean prepaidRefillOrderBean = (PrepaidRefillOrderBean) itemList.get(i);
            String payResult = prepaidRefillOrderBean.getOrder_state();
            listViewHolder holder = (listViewHolder) viewHolder;
            holder.tvPhoneOperator.setText(prepaidRefillOrderBean.getRecharge_name());
            holder.tvOrderNumber.setText(prepaidRefillOrderBean.getOrder_sn());

            holder.tvPhoneNumber.setText(prepaidRefillOrderBean.getBuyer_phone());
            holder.tvOrderTime.setText(prepaidRefillOrderBean.getAdd_time());
            holder.tvRealityPrice.setText("￥" + prepaidRefillOrderBean.getRecharge_price());
            // The promotion amount is shown with a leading minus; the final order amount has none.
            holder.tvReducePrice.setText("-￥" + prepaidRefillOrderBean.getPromotion_amount());
            holder.tvPrice.setText("￥" + prepaidRefillOrderBean.getOrder_amount());
            // Only an exact match of the state with this literal adds the " >" marker and the tap
            // handler. The tap reports order_sn to onClickPayResult when one is set.
            if (TextUtils.equals("待支付", payResult)) {
                holder.tvPayResult.setText(payResult + " >");
                holder.tvPayResult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickPayResult != null) {
                            onClickPayResult.onClick(prepaidRefillOrderBean.getOrder_sn());
                        }
                    }
                });
            } else {
                holder.tvPayResult.setText(payResult);
                // A recycled holder may still carry the listener of another order
                holder.tvPayResult.setOnClickListener(null);
            }


        }
        super.extensionOnBindViewHolder(viewHolder, i);
    }

    public class listViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_phone_operator)
        TextView tvPhoneOperator;
        @BindView(R.id.tv_pay_result)
        TextView tvPayResult;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_reality_price)
        TextView tvRealityPrice;
        @BindView(R.id.tv_reduce_price)
        TextView tvReducePrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public listViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class TopViewHolder extends RecyclerView.ViewHolder {
        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setOnClickPayResult(onClickPayResult onClickPayResult) {
        this.onClickPayResult = onClickPayResult;
    }

    public interface onClickPayResult {
        void onClick(String orderSn);
    }

}
