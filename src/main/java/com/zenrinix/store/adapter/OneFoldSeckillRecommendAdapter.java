/*
 * Shows a list of ad entries as tappable images in a RecyclerView. The owning activity hands over
 * the whole list through setData, which swaps it in and redraws every row. Each bound row loads
 * the entry's image with Glide. A tap passes the activity, the entry's platform id and its url to
 * the shared store helper's openStop.
 */
package com.zenrinix.store.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.NativeAdBean;
import com.zenrinix.store.sdk.TripartiteStoreHelper;

import java.util.ArrayList;

public class OneFoldSeckillRecommendAdapter extends RecyclerView.Adapter<OneFoldSeckillRecommendAdapter.RecommendViewHolder> {

    private BaseActivity context;
    private ArrayList<NativeAdBean> mList = new ArrayList<>();

    public OneFoldSeckillRecommendAdapter(BaseActivity context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<NativeAdBean> list) {
        // The caller's list is kept by reference, and getItemCount and onBindViewHolder read it
        // directly; a null list would fail on the next size call.
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_seckill_recommend_image, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        NativeAdBean nativeAdBean = mList.get(position);
        // Glide is tied to the activity, so image loads follow that activity's lifecycle.
        Glide.with(context).load(nativeAdBean.getImage()).into(holder.mImgRecommendCommodity);
        // A new listener replaces the one from the holder's previous row on every bind, so a
        // recycled row opens the entry it now shows.
        holder.mImgRecommendCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TripartiteStoreHelper.getTripartiteStoreHelper().openStop(context, nativeAdBean.getPlatform_id(), nativeAdBean.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_recommend_commodity)
        ImageView mImgRecommendCommodity;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills mImgRecommendCommodity from itemView before the holder is ever bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
