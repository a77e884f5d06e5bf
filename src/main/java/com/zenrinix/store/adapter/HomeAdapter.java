/*
 * Builds the home list as one RecyclerView adapter whose rows are chosen by view type, and passes
 * any type other than 2, 3 or 4 to BaseAdapter. The create step inflates a layout for each type
 * and wraps it in a holder. The bind step casts the holder back according to getItemViewType, so
 * each type code must map to the same holder class in both steps. The list row fills its nested
 * RecyclerView with a new CommodityAdapter built from the matching itemList entry.
 */
package com.zenrinix.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.bean.HomeBean;

import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter {

    public final static int TYPE_PLATFORM_ACTIVITY = 2;
    public final static int TYPE_RECOMMEND_TITLE = 3;
    public final static int TYPE_RECOMMEND_lIST = 4;

    public HomeAdapter(Context context) {
        super(context);
    }

    public void setData(HomeBean bean) {

    }

    @Override
    public RecyclerView.ViewHolder extensionOnCreateViewHolder(ViewGroup parent, int viewType) {


        // Platform and list rows share the v_recycle_view layout and differ only in holder class,
        // which is how the bind step tells them apart.
        if (viewType == TYPE_PLATFORM_ACTIVITY) {
            View view = LayoutInflater.from(context).inflate(R.layout.v_recycle_view, parent, false);
            return new CommodityPlatformViewHolder(view);

        } else if (viewType == TYPE_RECOMMEND_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_list_title, parent, false);
            return new CommodityCommodityTitleViewHolder(view);

        } else if (viewType == TYPE_RECOMMEND_lIST) {
            View view = LayoutInflater.from(context).inflate(R.layout.v_recycle_view, parent, false);
            return new CommodityListViewHolder(view);

        }

        // Any other viewType is handled by BaseAdapter.
        return super.extensionOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void extensionOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type rather than on position, so each cast below holds only
        // while the create step maps that type to the holder class cast here.
        switch (holder.getItemViewType()) {

            default:
                break;
            case TYPE_PLATFORM_ACTIVITY: {
                CommodityPlatformViewHolder holder1 = (CommodityPlatformViewHolder) holder;
                // A new LinearLayoutManager is set on every bind, replacing the one a recycled
                // holder carried; no adapter is attached in this branch.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

                holder1.recyclerView.setLayoutManager(linearLayoutManager);
                break;
            }

            case TYPE_RECOMMEND_TITLE: {
                break;
            }

            case TYPE_RECOMMEND_lIST: {
                CommodityListViewHolder holder2 = (CommodityListViewHolder) holder;
                // Unchecked cast: the itemList entry at this position must be an ArrayList, or
                // this line throws; its element type is not checked here but is handed on as
                // CommodityBean.
                ArrayList<Object> list = (ArrayList<Object>) itemList.get(position);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holder2.recyclerView.setLayoutManager(linearLayoutManager);
                // Each bind builds a new CommodityAdapter, so a row that scrolls back into view
                // rebuilds its nested list from the data.
                CommodityAdapter commodityAdapter = new CommodityAdapter(context);
                commodityAdapter.setData((ArrayList<com.zenrinix.store.bean.CommodityBean>) (ArrayList<?>) list);
                holder2.recyclerView.setAdapter(commodityAdapter);
            }
            // This break sits outside the braces but still ends the list case.
            break;
        }
    }

    //热门活动
    public class CommodityPlatformViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycle_view)
        RecyclerView recyclerView;


        public CommodityPlatformViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * 商品列表标题
     */
    public class CommodityCommodityTitleViewHolder extends RecyclerView.ViewHolder {

        public CommodityCommodityTitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    //商品列表
    public class CommodityListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycle_view)
        RecyclerView recyclerView;


        public CommodityListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
