/*
 * Shows seckill commodity cards in a RecyclerView from a list that setData copies without its
 * first entry. Each card's button is styled by the entry's seckill state. Button clicks go to an
 * optional listener, and card clicks open SurprisedSeckillActivity with the entry's date. After a
 * subscription, notifyItemDataSetChanged marks the matching entry as state 3 and redraws only that
 * card.
 */
package com.zenrinix.store.adapter;

import android.content.Intent;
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
import com.zenrinix.store.activity.SurprisedSeckillActivity;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.SeckillCommodityBean;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

public class HomeSeckillAdapter extends RecyclerView.Adapter<HomeSeckillAdapter.SeckillViewHolder> {

    private ArrayList<SeckillCommodityBean> mList = new ArrayList<>();
    /**
     * Serves as the inflater context, as the source of resources and as the launcher of the detail
     * activity.
     */
    private BaseActivity activityContext;
    private OnClickSubscribeListener mOnClickSubscribeListener;

    public HomeSeckillAdapter(BaseActivity activityContext) {
        this.activityContext = activityContext;
    }

    /**
     * Copies every entry except index 0, so a list of 4 gives 3 cards taken from input positions 1
     * to 3. A list of 0 or 1 entries leaves the adapter empty. Adapter positions are therefore one
     * less than the same entry's index in the input list.
     */
    public void setData(ArrayList<SeckillCommodityBean> list) {
        mList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                mList.add(list.get(i));
            }
        }
        notifyDataSetChanged();
    }

    //预约之后刷新该item的界面显示
    public void notifyItemDataSetChanged(int id) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == id) {
                mList.get(i).setSeckill_state(3);
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public SeckillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activityContext)
                .inflate(R.layout.item_home_surprised_seckill, parent, false);
        return new SeckillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeckillViewHolder holder, int position) {
        SeckillCommodityBean seckillCommodityBean = mList.get(position);
        // Only the first image is shown, and an empty image list throws at get(0).
        ImageLoader.loadImage(activityContext, seckillCommodityBean.getGoods_image().get(0), holder.mImgCommodity);
        holder.mTvCommodityInf.setText(seckillCommodityBean.getGoods_name());
        holder.mTvSubscribeNum.setText("已有" + seckillCommodityBean.getSubscribe_num() + "人预约");
        holder.mTvSeckillText.setText(seckillCommodityBean.getSeckill_price_desc());
        // Price and description are set in separate views, and no currency sign is added here,
        // unlike the punctuality adapter.
        holder.mTvSeckillPrice.setText(seckillCommodityBean.getSeckill_price());

        // The state picks only the button's background, label and text colour: 0 means subscribe
        // now, 1 means buy now with grey text, 2 means sold out, 3 means subscribed with the
        // state-0 background, and 4 means about to start with the state-1 background. Other values
        // keep the recycled card's button as it was.
        int seckill_state = seckillCommodityBean.getSeckill_state();
        if (seckill_state == 0) {
            holder.mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style0));
            holder.mTvSubscribe.setText("马上预约");
            holder.mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        } else if (seckill_state == 1) {
            holder.mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style1));
            holder.mTvSubscribe.setText("立即抢购");
            holder.mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_gray1));
        } else if (seckill_state == 2) {
            holder.mTvSubscribe.setText("已抢光");
            holder.mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style2));
            holder.mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        } else if (seckill_state == 3) {
            holder.mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style0));
            holder.mTvSubscribe.setText("已预约");
            holder.mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        } else if (seckill_state == 4) {
            holder.mTvSubscribe.setText("即将开抢");
            holder.mTvSubscribe.setBackground(activityContext.getResources().getDrawable(R.mipmap.icon_home_seckill_action_style1));
            holder.mTvSubscribe.setTextColor(activityContext.getResources().getColor(R.color.text_white));
        }

        //预约按钮点击事件
        holder.mTvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSubscribeListener != null) {
                    mOnClickSubscribeListener.onClickListener(seckill_state, seckillCommodityBean.getId(),
                            seckillCommodityBean.getSeckill_date());
                }
            }
        });

        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card sends only the seckill date, under the extra key
                // SURPRISED_SECKILL_TIME, to SurprisedSeckillActivity.
                Intent intent = new Intent(activityContext, SurprisedSeckillActivity.class);
                intent.putExtra("SURPRISED_SECKILL_TIME",seckillCommodityBean.getSeckill_date());
                activityContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //自定义预约按钮点击监听
    public void setOnClickSubscribeListener(OnClickSubscribeListener onClickSubscribeListener) {
        mOnClickSubscribeListener = onClickSubscribeListener;
    }

    /**
     * Receives the bound state, the entry id and the seckill date, so the implementer can branch
     * on the state.
     */
    public interface OnClickSubscribeListener {
        void onClickListener(int seckill_state, int seckill_id, String seckill_date);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from itemView before any bind call
     * uses them.
     */
    public class SeckillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_commodity)
        ImageView mImgCommodity;
        @BindView(R.id.tv_commodity_inf)
        TextView mTvCommodityInf;
        @BindView(R.id.tv_subscribe_num)
        TextView mTvSubscribeNum;
        @BindView(R.id.tv_seckill_text)
        TextView mTvSeckillText;
        @BindView(R.id.tv_seckill_price)
        TextView mTvSeckillPrice;
        @BindView(R.id.tv_subscribe)
        TextView mTvSubscribe;

        public SeckillViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
