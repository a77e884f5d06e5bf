/*
 * Shows the home header's icon grid. setData supplies a list of KingKongBean, and each bound row
 * shows a name, an intro, an icon and an optional corner badge. The icon is sized so five cells
 * share the screen width. A tap passes the bean's platform id and URL to
 * TripartiteStoreHelper.openStop, together with the hosting BaseActivity.
 */
package com.zenrinix.store.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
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
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.KingKongBean;
import com.zenrinix.store.sdk.TripartiteStoreHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

/**
 * 首页-Head-金刚区
 */
public class HomeKingKongAreaAdapter extends RecyclerView.Adapter<HomeKingKongAreaAdapter.ViewHolder> {

    private BaseActivity context;
    /**
     * Starts empty, so getItemCount is 0 before setData; setData then replaces it with the
     * caller's own list object rather than a copy.
     */
    private ArrayList<KingKongBean> mList = new ArrayList<>();

    public HomeKingKongAreaAdapter(BaseActivity context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<KingKongBean> list) {
        this.mList = list;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_king_kong_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        KingKongBean kingKongBean = mList.get(position);
        holder.tvActivityName.setText(kingKongBean.getVj_name());
        holder.tvActivityRebate.setText(kingKongBean.getVj_intro());
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.imgActivity.getLayoutParams(); //取图片控件当前的布局参数
        // Gives five cells with 12dp taken per cell: on a 1080px display with dp2px(60) returning
        // 180, the width is (1080 − 180) / 5 = 180px. The cast above requires imgActivity's parent
        // to be a LinearLayout.
        linearParams.width = (Common.getDisplayWidth(context) - Common.dp2px(context, 12 * 5)) / 5;
        holder.imgActivity.setLayoutParams(linearParams);

        ImageLoader.loadImage(context, kingKongBean.getVj_icon(), holder.imgActivity);
        // The corner image loads only when vj_corner is non-empty; otherwise imgCorner is hidden.
        if (!TextUtils.isEmpty(kingKongBean.getVj_corner())) {
            holder.imgCorner.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, kingKongBean.getVj_corner(), holder.imgCorner, 0);
        } else {
            // INVISIBLE keeps the badge's space, so rows with and without a corner lay out the
            // same; this branch also hides a badge left visible by a recycled holder.
            holder.imgCorner.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every bind, replacing the one on the recycled holder; it
        // captures this bean rather than the position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TripartiteStoreHelper.getTripartiteStoreHelper().openStop(context, kingKongBean.getPlatform_id(), kingKongBean.getVj_url());
            }
        });
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_activity)
        ImageView imgActivity;
        @BindView(R.id.tv_activity_name)
        TextView tvActivityName;
        @BindView(R.id.tv_activity_rebate)
        TextView tvActivityRebate;
        @BindView(R.id.img_corner)
        ImageView imgCorner;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
