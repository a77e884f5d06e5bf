/*
 * Each row inflates item_home_commodity_navigation_item, and its holder binds two TextViews
 * through ButterKnife. getItemCount returns 0, so RecyclerView requests no rows and neither
 * onCreateViewHolder nor onBindViewHolder is reached. setData only triggers notifyDataSetChanged.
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

/**
 * 首页-商品主页-导航列表
 */
public class HomeCommodityNavigationAdapter extends RecyclerView.Adapter<HomeCommodityNavigationAdapter.CommodityViewHolder> {

    private Context context;

    public HomeCommodityNavigationAdapter(Context context) {
        this.context = context;
    }


    public void setData() {

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false so RecyclerView itself adds the row to parent.
        return new CommodityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_commodity_navigation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommodityViewHolder holder, int position) {

        // The later setBackground(null) and text_white calls overwrite these two, so the row ends
        // with no background and white text.
        holder.tvSecondaryTitle.setBackground(context.getDrawable(R.drawable.shape_50_ffffff));
        holder.tvSecondaryTitle.setTextColor(context.getResources().getColor(R.color.text_black));
        holder.tvSecondaryTitle.setBackground(null);
        holder.tvSecondaryTitle.setTextColor(context.getResources().getColor(R.color.text_white));
    }

    @Override
    public int getItemCount() {

        return 0;
    }

    public class CommodityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_main_title)
        TextView tvMainTitle;
        @BindView(R.id.tv_secondary_title)
        TextView tvSecondaryTitle;

        /**
         * ButterKnife.bind fills tvMainTitle and tvSecondaryTitle through the matching
         * _ViewBinding class.
         */
        public CommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
