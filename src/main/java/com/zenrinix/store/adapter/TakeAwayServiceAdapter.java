/*
 * Shows activity banners in a RecyclerView laid out by a StaggeredGridLayoutManager.
 * getItemViewType sorts each bean by its column value. onCreateViewHolder lets column-1 banners
 * span the full width, while the rest share the grid. Each banner's image is loaded with Glide. A
 * tap hands the banner's URL to TaoBaoHelper or MeiTuanHelper, depending on the type last passed
 * to setData.
 */
package com.zenrinix.store.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.TakeAwayServiceBean;
import com.zenrinix.store.sdk.MeiTuanHelper;
import com.zenrinix.store.sdk.TaoBaoHelper;

import java.util.ArrayList;

public class TakeAwayServiceAdapter extends RecyclerView.Adapter<TakeAwayServiceAdapter.TakeAwayServiceViewHolder> {
    private ArrayList<TakeAwayServiceBean.ActivityBean> mList;
    private BaseActivity context;
    /**
     * A single type for the whole list, applied to every banner when it is tapped. It is 0 until
     * setData runs, and with 0 taps do nothing.
     */
    private int type;
    public static final int TYPE_ACTIVITY_ONE = 1;
    public static final int TYPE_ACTIVITY_TWO = 2;

    public TakeAwayServiceAdapter(BaseActivity context) {
        mList = new ArrayList<>();
        this.context = context;
    }

    public void setData(int type, ArrayList<TakeAwayServiceBean.ActivityBean> list) {
        // The caller's list object itself is held. The whole adapter is then redrawn, since both
        // the items and the type may have changed.
        this.mList = list;
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TakeAwayServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ACTIVITY_ONE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_take_away_servie, parent, false);
            ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
            return new TakeAwayServiceViewHolder(view);
        } else {
            // Same layout, but left at the width of one grid column.
            return new TakeAwayServiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_take_away_servie, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TakeAwayServiceViewHolder holder, int position) {
        TakeAwayServiceBean.ActivityBean bean = mList.get(position);

        Glide.with(context).load(bean.getImage()).into(holder.mImgActivity);

        holder.mImgActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 1 opens through Taobao, type 2 through Meituan
                if (type == 1) {
                    // The URL goes to TaoBaoHelper with the fixed argument 2. A type other than 1
                    // or 2 makes the tap do nothing.
                    TaoBaoHelper.getTaoBaoHelper().taobaoAuthorization(context, bean.getUrl(), 2);
                } else if (type == 2) {
                    MeiTuanHelper.openMeiTuan(context, bean.getUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only column 1 gives the full-width type; any other value, including 0, gives type 2.
        if (mList.get(position).getColumn() == 1) {
            return TYPE_ACTIVITY_ONE;
        }
        return TYPE_ACTIVITY_TWO;
    }

    public class TakeAwayServiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_activity)
        ImageView mImgActivity;

        public TakeAwayServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
