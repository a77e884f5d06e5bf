/*
 * RecyclerView adapter that inflates one commodity-platform row layout per item. ButterKnife wires
 * each row's views when its holder is built. setData replaces the backing list and triggers a full
 * refresh, and getItemCount reports that list's size, so the row count follows whatever list was
 * last passed in.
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

import com.zenrinix.store.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class CommodityPlatformAdapter extends RecyclerView.Adapter<CommodityPlatformAdapter.CommodityPlatformViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private ArrayList<Object> mList = new ArrayList<>();
    private Context context;

    public CommodityPlatformAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public CommodityPlatformViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_commodity_platform, parent, false);
        return new CommodityPlatformViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommodityPlatformViewHolder holder, int position) {
    }


    public class CommodityPlatformViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView mTvTitle;
        @BindView(R.id.tvSubhead)
        public TextView mTvSubhead;
        @BindView(R.id.tvAction)
        public TextView mTvAction;
        @BindView(R.id.imgChannel)
        public ImageView mImgChannel;
        @BindView(R.id.imgActivity1)
        public ImageView mImgActivity1;
        @BindView(R.id.tvActivity1)
        public TextView mTvActivity1;
        @BindView(R.id.imgActivity2)
        public ImageView mImgActivity2;
        @BindView(R.id.tvActivity2)
        public TextView mTvActivity2;
        @BindView(R.id.imgActivity3)
        public ImageView mImgActivity3;
        @BindView(R.id.tvActivity3)
        public TextView mTvActivity3;
        @BindView(R.id.imgActivity4)
        public ImageView mImgActivity4;
        @BindView(R.id.tvActivity4)
        public TextView mTvActivity4;

        public CommodityPlatformViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds the matching _ViewBinding class, which fills all twelve fields
            // here. A missing id in the inflated layout throws at holder creation.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Stores the caller's list itself rather than a copy. Later changes the caller makes to it
     * show up only after another notify. A null list would make getItemCount throw.
     */
    public void setData(ArrayList<Object> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
