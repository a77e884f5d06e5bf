/*
 * Shows the content text of seckill records in a repeating list built from
 * item_winning_information_small rows. getItemCount reports Integer.MAX_VALUE, and each position
 * is taken modulo the record count, so the records cycle without end. setData replaces all records
 * and redraws.
 */
package com.zenrinix.store.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.SeckillBean;

import java.util.ArrayList;

public class WinningInformationSmallAdapter extends RecyclerView.Adapter<WinningInformationSmallAdapter.ViewHolder> {
    private ArrayList<SeckillBean.SeckillRecordBean> mList = new ArrayList<>();
    private BaseActivity activityContext;

    public WinningInformationSmallAdapter(BaseActivity context) {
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
        View view = LayoutInflater.from(activityContext).inflate(R.layout.item_winning_information_small,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Keeps the modulo below from dividing by zero; with no records, a bound row keeps its
        // previous text.
        if (mList.size() > 0){
            // With 4 records, position 10 shows index 2, so the rows cycle through indices 0 to 3
            // again and again.
            SeckillBean.SeckillRecordBean seckillRecordBean = mList.get(position % mList.size());
            holder.mTvMessage.setText(seckillRecordBean.getContent());
        }
    }

    @Override
    public int getItemCount() {
        // Makes the list effectively endless; the records repeat through the modulo.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_message)
        TextView mTvMessage;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
