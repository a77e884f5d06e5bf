/*
 * Lists wallet records on top of BaseAdapter, using its itemList, typeList, addElements and
 * context. setData clears both lists on page 1 and appends each record tagged TYPE_WALLET, so
 * later pages extend what page 1 loaded. Holders for TYPE_WALLET are built from
 * item_wallet_receiving_record; other view types are passed on to BaseAdapter's versions of the
 * two extension methods. Each bound record shows either a goods layout or a returned-amount
 * layout, chosen by its is_valid value.
 */
package com.zenrinix.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.bean.WalletDetailBean;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

public class WalletAdapter extends BaseAdapter {

    /**
     * View-type tag stored with each record by setData and checked in both extension methods.
     */
    public static final int TYPE_WALLET = 2;

    public WalletAdapter(Context context) {
        super(context);
    }

    public void setData(int page, ArrayList<WalletDetailBean.WalletList> list){
        // Page 1 starts over, and any other page number appends to the rows already held; a null
        // or empty list adds nothing, though page 1 still clears.
        if (page == 1){
            itemList.clear();
            typeList.clear();
        }
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                addElements(list.get(i),TYPE_WALLET);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder extensionOnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_WALLET is built here; any other view type goes to BaseAdapter's version.
        if (viewType == TYPE_WALLET){
            View view = LayoutInflater.from(context).inflate(R.layout.item_wallet_receiving_record, parent, false);
            return new WallViewHolder(view);
        }
        return super.extensionOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void extensionOnBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = viewHolder.getItemViewType();
        if (type == TYPE_WALLET){
            // The cast relies on setData having stored a WalletList at the same index for every
            // TYPE_WALLET entry.
            WalletDetailBean.WalletList walletList = (WalletDetailBean.WalletList) itemList.get(position);
            WallViewHolder holder = (WallViewHolder) viewHolder;
            // An is_valid of 1 or 2 shows the image, name, price and source label; any other value
            // hides those and shows the succeeded text and the amount instead.
            if (walletList.getIs_valid() == 1 || walletList.getIs_valid() == 2){
                holder.mImgCommodity.setVisibility(View.VISIBLE);
                holder.mTvSource.setVisibility(View.VISIBLE);
                holder.mTvCommodityInf.setVisibility(View.VISIBLE);
                holder.mLlCommodityControl.setVisibility(View.VISIBLE);
                holder.mTvSucceed.setVisibility(View.GONE);
                holder.mTvReturnMoney.setVisibility(View.GONE);
                ImageLoader.loadImage(context, walletList.getGoods_image(),holder.mImgCommodity,6);
                holder.mTvCommodityInf.setText(walletList.getGoods_name());
                holder.mTvCommodityPrice.setText(walletList.getMoney());
                // Sources 0 to 2 share one background drawable and source 3 has its own; a value
                // outside 0 to 3 changes neither the text nor the background.
                if (walletList.getSource() == 0){
                    holder.mTvSource.setText("整点买");
                    holder.mTvSource.setBackground(context.getDrawable(R.drawable.shape_4_main));
                }else if (walletList.getSource() == 1){
                    holder.mTvSource.setText("京东");
                    holder.mTvSource.setBackground(context.getDrawable(R.drawable.shape_4_main));
                }else if (walletList.getSource() == 2){
                    holder.mTvSource.setText("拼多多");
                    holder.mTvSource.setBackground(context.getDrawable(R.drawable.shape_4_main));
                }else if (walletList.getSource() == 3){
                    holder.mTvSource.setText("淘宝");
                    holder.mTvSource.setBackground(context.getDrawable(R.drawable.shape_4_ff5901));
                }
            }else {
                holder.mImgCommodity.setVisibility(View.GONE);
                holder.mTvSource.setVisibility(View.GONE);
                holder.mTvCommodityInf.setVisibility(View.GONE);
                holder.mLlCommodityControl.setVisibility(View.GONE);
                holder.mTvSucceed.setVisibility(View.VISIBLE);
                holder.mTvReturnMoney.setVisibility(View.VISIBLE);
                holder.mTvReturnMoney.setText(walletList.getMoney());
            }
            // The order time is set in both branches.
            holder.mTvOrderTime.setText(walletList.getAddtime());
        }
        // Runs for every view type, after the wallet branch.
        super.extensionOnBindViewHolder(viewHolder, position);
    }

    public class WallViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_commodity)
        ImageView mImgCommodity;
        @BindView(R.id.tv_order_time)
        TextView mTvOrderTime;
        @BindView(R.id.tv_succeed)
        TextView mTvSucceed;
        @BindView(R.id.tv_commodity_inf)
        TextView mTvCommodityInf;
        @BindView(R.id.tv_commodity_price)
        TextView mTvCommodityPrice;
        @BindView(R.id.tv_source)
        TextView mTvSource;
        @BindView(R.id.tv_return_money)
        TextView mTvReturnMoney;
        @BindView(R.id.ll_commodity_control)
        LinearLayout mLlCommodityControl;
        public WallViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
