/*
 * Lists recommended flash-sale commodities under a single title row, using BaseAdapter's shared
 * itemList and typeList. setData with type 1 starts over with the title entry and then adds one
 * row per bean. Other types only append beans. extensionOnCreateViewHolder picks the layout and
 * holder by view type. extensionOnBindViewHolder fills commodity rows by adapter position, then
 * passes every row to the base class.
 */
package com.zenrinix.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

public class SeckillRecommendCommodityAdapter extends BaseAdapter {
    /**
     * View type 2 is the title and view type 3 is a commodity; any other type falls through to the
     * base class.
     */
    public static final int TYPE_SECKILL_COMMODITY_RECOMMEND_TITLE = 2;
    public static final int TYPE_SECKILL_COMMODITY_RECOMMEND_LIST = 3;

    public SeckillRecommendCommodityAdapter(Context context) {
        super(context);
    }

    public void setData(int type, ArrayList<CommodityBean> list) {
        // type 1 replaces the current content and adds the title row
        if (type == 1) {
            itemList.clear();
            typeList.clear();

            // The title row is added with the list itself as its item. It takes index 0, so the
            // first bean sits at position 1. This happens even for a null or empty list, so a
            // type-1 call always leaves a title row.
            addElements(list, TYPE_SECKILL_COMMODITY_RECOMMEND_TITLE);
        }

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                addElements(list.get(i), TYPE_SECKILL_COMMODITY_RECOMMEND_LIST);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder extensionOnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECKILL_COMMODITY_RECOMMEND_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_seckill_recommend_title, parent, false);
            return new RecommendTitleViewHolder(view);
        } else if (viewType == TYPE_SECKILL_COMMODITY_RECOMMEND_LIST) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_seckill_recommend_commodity, parent, false);
            return new CommodityViewHolder(view);
        }
        return super.extensionOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void extensionOnBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        int type = viewholder.getItemViewType();
        if (type == TYPE_SECKILL_COMMODITY_RECOMMEND_LIST) {
            CommodityViewHolder holder = (CommodityViewHolder) viewholder;
            // The cast holds because setData adds only CommodityBean items under type 3. The title
            // entry at index 0 never reaches this branch.
            CommodityBean bean = (CommodityBean) itemList.get(position);

            ImageLoader.loadImage(context, bean.getGoods_image(), holder.mImgCommodity, 10);
            holder.mTvCommodityInf.setText(bean.getGoods_name());

            holder.mTvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
        // Runs for both view types after the local work, so the base class also sees each title
        // and commodity row.
        super.extensionOnBindViewHolder(viewholder, position);
    }

    public class CommodityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_commodity)
        ImageView mImgCommodity;
        @BindView(R.id.tv_commodity_inf)
        TextView mTvCommodityInf;
        @BindView(R.id.tv_seckill_price)
        TextView mTvSeckillPrice;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_buy)
        TextView mTvBuy;

        public CommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The title layout is static, so this holder binds no views.
     */
    public class RecommendTitleViewHolder extends RecyclerView.ViewHolder {
        public RecommendTitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
