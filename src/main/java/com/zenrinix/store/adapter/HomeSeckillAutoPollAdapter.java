/*
 * Feeds a RecyclerView a strip of ad images that seems to scroll without end. setData copies the
 * beans into the adapter's own list, while getItemCount reports Integer.MAX_VALUE. Each bound
 * position wraps back into that list with a modulo, so the same beans repeat. Every bound row
 * sizes its image to a fifth of the display width and passes taps to the listener set through
 * setOnItemClickListener.
 */
package com.zenrinix.store.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.NativeAdBean;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

public class HomeSeckillAutoPollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity mContext;
    /**
     * The adapter's own copy of the beans; setData replaces it as a whole and each bind reads from
     * it by index.
     */
    private ArrayList<NativeAdBean>mList = new ArrayList<>();
    private onItemClickListener mOnItemClickListener;

    public HomeSeckillAutoPollAdapter(BaseActivity context) {
        mContext = context;
    }

    /**
     * Clears before adding, so repeated calls replace the data rather than append to it; a null
     * list makes addAll throw NullPointerException.
     */
    public void setData(ArrayList<NativeAdBean>list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_seckill_commodity_info_image_style1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mList.size() <= 0) {
            return;
        }
        // Maps the very large adapter position back into the real list: with 3 beans, position 7
        // shows index 7 % 3 = 1.
        NativeAdBean nativeAdBean = mList.get(position % mList.size());
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoader.loadImage(mContext,nativeAdBean.getImage(),viewHolder.imgCommodity,12);
        // Set again on every bind so a recycled row clicks through to the bean it now shows; the
        // listener field is read at tap time, so a listener registered after binding still gets
        // the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onClickListener(nativeAdBean);
                }
            }
        });
        int displayWidth = Common.getDisplayWidth(mContext);
        ViewGroup.LayoutParams layoutParams = viewHolder.imgCommodity.getLayoutParams();
        // Integer division of Common.getDisplayWidth's result by 5, so 1080 gives 216.
        layoutParams.width=displayWidth/5;
        viewHolder.imgCommodity.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_commodity)
        ImageView imgCommodity;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface onItemClickListener{
        void onClickListener(NativeAdBean nativeAdBean);
    }
}
