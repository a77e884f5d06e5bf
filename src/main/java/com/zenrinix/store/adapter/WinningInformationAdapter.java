/*
 * Shows seckill records as a list that never ends. getItemCount reports Integer.MAX_VALUE, and
 * each bind maps its position back into the stored records with a modulo, so the rows repeat in
 * order. setData replaces the records and redraws. Each row shows the record's goods image, loaded
 * as a circle, and its content text.
 */
package com.zenrinix.store.adapter;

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
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.SeckillBean;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

public class WinningInformationAdapter extends RecyclerView.Adapter<WinningInformationAdapter.ViewHolder> {
    private ArrayList<SeckillBean.SeckillRecordBean> mList = new ArrayList<>();
    private BaseActivity activityContext;

    public WinningInformationAdapter(BaseActivity context) {
        activityContext = context;
    }

    /**
     * The list must be non-null, because addAll throws on null.
     */
    public void setData(ArrayList<SeckillBean.SeckillRecordBean> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.item_winning_information,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With no records nothing is set, which also keeps the modulo below from dividing by zero;
        // the holder keeps whatever it showed before.
        if (mList.size() > 0){
            // The modulo wraps the position: with 3 records, position 7 shows index 1.
            SeckillBean.SeckillRecordBean seckillRecordBean = mList.get(position % mList.size());
            ImageLoader.loadCircleImage(activityContext,seckillRecordBean.getGoods_image(),holder.mImgCommodity);
            holder.mTvMessage.setText(seckillRecordBean.getContent());
        }
    }

    @Override
    public int getItemCount() {
        // Makes the list effectively endless; the modulo in onBindViewHolder repeats the records.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_commodity)
        ImageView mImgCommodity;
        @BindView(R.id.tv_message)
        TextView mTvMessage;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
