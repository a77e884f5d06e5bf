/*
 * Shows refill amounts as tappable tiles and tracks the selected one through each bean's
 * is_current flag. setData hands in the beans, and onBindViewHolder styles each tile from its
 * visibility and is_current values. A tap on a visible tile rewrites is_current across the whole
 * list, reports the tapped bean to the registered listener and redraws every row. Tiles whose bean
 * is not visible are drawn unselected and ignore taps.
 */
package com.zenrinix.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.bean.PrepaidRefillBean;

import java.util.ArrayList;

public class PrepaidRefillAmountAdapter extends RecyclerView.Adapter<PrepaidRefillAmountAdapter.AmountViewHolder> {
    private Context context;
    /**
     * Starts empty so rows can be counted before setData. setData may replace it with null, which
     * getItemCount treats as zero rows.
     */
    private ArrayList<PrepaidRefillBean.RechargeBean> mList = new ArrayList<>();


    public PrepaidRefillAmountAdapter(Context context) {
        this.context = context;

    }

    /**
     * Keeps the caller's list by reference, so selection changes made on click are written into
     * the caller's beans. A null list (a page without amounts) shows no rows.
     */
    public void setData(ArrayList<PrepaidRefillBean.RechargeBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_prepaid_refill_amount, viewGroup, false);

        return new AmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AmountViewHolder amountViewHolder, final int position) {
        final PrepaidRefillBean.RechargeBean rechargeBean = mList.get(position);
        amountViewHolder.mTvAmount.setText(rechargeBean.getRecharge_name());
        // Only visible beans get the selected styling and a click handler. An is_current of 1
        // picks the selected drawable and black text, and any other value picks the unselected
        // drawable and gray text.
        if (rechargeBean.isVislble()) {
            if (rechargeBean.getIs_current() == 1) {
                amountViewHolder.mTvAmount.setBackground(context.getResources().getDrawable(R.mipmap.icon_prepaid_refill_amount_select));
                amountViewHolder.mTvAmount.setTextColor(context.getResources().getColor(R.color.text_black));
            } else {
                amountViewHolder.mTvAmount.setBackground(context.getResources().getDrawable(R.mipmap.icon_prepaid_refill_amount_unselect));
                amountViewHolder.mTvAmount.setTextColor(context.getResources().getColor(R.color.text_gray1));
            }
            amountViewHolder.mTvAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap on the current tile skips the rewrite. Otherwise only the tapped index
                    // gets is_current 1 and every other bean gets 0, so with three beans and a tap
                    // on position 2 the flags end as 0, 0, 1.
                    if (rechargeBean.getIs_current() == 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (i == position) {
                                amountViewHolder.mTvAmount.setBackground(context.getResources().getDrawable(R.mipmap.icon_prepaid_refill_amount_select));
                                amountViewHolder.mTvAmount.setTextColor(context.getResources().getColor(R.color.text_black));
                                mList.get(i).setIs_current(1);
                            } else {
                                amountViewHolder.mTvAmount.setBackground(context.getResources().getDrawable(R.mipmap.icon_prepaid_refill_amount_unselect));
                                amountViewHolder.mTvAmount.setTextColor(context.getResources().getColor(R.color.text_gray1));
                                mList.get(i).setIs_current(0);
                            }
                            // Every bean is marked visible here, so after the first selection all
                            // tiles become tappable.
                            mList.get(i).setVislble(true);
                        }
                    }
                    // The listener fires on every tap of a visible tile, including a tap on the
                    // tile that was already current.
                    if (mOnClickAmountListener != null) {
                        mOnClickAmountListener.onClick(rechargeBean);
                    }
                    // Rebinding all rows restyles every tile from the flags just written, since
                    // the loop above only touched the tapped holder.
                    notifyDataSetChanged();
                }
            });
        } else {
            amountViewHolder.mTvAmount.setBackground(context.getResources().getDrawable(R.mipmap.icon_prepaid_refill_amount_unselect));
            amountViewHolder.mTvAmount.setTextColor(context.getResources().getColor(R.color.text_gray1));
            // A recycled holder may still carry the listener of another item
            amountViewHolder.mTvAmount.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }

    public class AmountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView mTvAmount;

        public AmountViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional: while it is null, taps still change the selection but nothing is notified.
     */
    private onClickAmountListener mOnClickAmountListener;

    public void setOnClickAmountListener(onClickAmountListener onClickAmountListener) {
        mOnClickAmountListener = onClickAmountListener;
    }

    public interface onClickAmountListener {
        void onClick(PrepaidRefillBean.RechargeBean rechargeBean);
    }
}
