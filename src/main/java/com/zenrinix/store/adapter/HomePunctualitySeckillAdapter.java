/*
 * Feeds a RecyclerView with seckill commodity rows. setData replaces the list, and
 * onBindViewHolder draws each entry's time, first image, name, limit, subscriber count, price and
 * a look that depends on its state. A click on the subscribe button goes to an optional external
 * listener, and a click on the row opens UnderbuylActivity. After a subscription the caller passes
 * the entry id to notifyItemDataSetChanged, which sets that entry to state 3 and redraws only its
 * row.
 */
package com.zenrinix.store.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.zenrinix.store.activity.UnderbuylActivity;
import com.zenrinix.store.bean.SeckillCommodityBean;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

public class HomePunctualitySeckillAdapter extends RecyclerView.Adapter<HomePunctualitySeckillAdapter.ViewHolder> {

    /**
     * Owned list that is never replaced, only cleared and refilled. Later changes to the caller's
     * list object therefore don't add or remove rows here.
     */
    private ArrayList<SeckillCommodityBean> mList = new ArrayList<>();
    private Context context;
    /**
     * Null until setOnClickSubscribeListener is called; button clicks are ignored while it is
     * null.
     */
    private OnClickSubscribeListener mOnClickSubscribeListener;

    public HomePunctualitySeckillAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing before adding keeps entries from piling up across calls, and an empty list leaves
     * zero rows. A null list throws in addAll after the clear has already emptied the adapter.
     * notifyDataSetChanged then redraws every visible row.
     */
    public void setData(ArrayList<SeckillCommodityBean> list) {
        this.mList.clear();
        this.mList.addAll(list);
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_home_punctuality_seckill_commodity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SeckillCommodityBean seckillCommodityBean = mList.get(position);
        // Week and start time are joined by a single space.
        holder.mTvTime.setText(seckillCommodityBean.getSeckill_week() + " " + seckillCommodityBean.getStart_time());
        // Only the first image is shown, and get(0) throws if the entry's image list is empty.
        ImageLoader.loadImage(context, seckillCommodityBean.getGoods_image().get(0), holder.mImgCommodity);
        holder.mTvCommodityInf.setText(seckillCommodityBean.getGoods_name());
        holder.mTvLimit.setText("限量" + seckillCommodityBean.getSeckill_num() + "件");
        holder.mTvSubscribeNum.setText(seckillCommodityBean.getSubscribe_num() + "人预约");
        // Currency sign, price and description are joined with no separator, so price "9.9" with
        // description "/kg" shows "￥9.9/kg".
        holder.mTvSeckillPrice.setText("￥" + seckillCommodityBean.getSeckill_price() + seckillCommodityBean.getSeckill_price_desc());

        // Only the values 1 and 0 set the tag's visibility. Any other value keeps whatever
        // visibility the recycled holder had from its previous row.
        if (seckillCommodityBean.getIs_recommend() == 1) {
            holder.mImgRecommendTag.setVisibility(View.VISIBLE);
        } else if (seckillCommodityBean.getIs_recommend() == 0) {
            holder.mImgRecommendTag.setVisibility(View.GONE);
        }

        // The state picks the button label, colours and backgrounds. 0 means subscribe now, 1
        // means buying in progress, 2 means sold out and is drawn in grey, 3 means already
        // subscribed, and 4 means starting soon. Values outside 0 to 4 leave the recycled row's
        // styling unchanged.
        int seckill_state = seckillCommodityBean.getSeckill_state();
        if (seckill_state == 0) {
            holder.mTvSeckillPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_home_punctuality_seckill_price_left_bg_style0));
            holder.mTvSubscribe.setBackground(context.getResources().getDrawable(R.mipmap.icon_home_punctuality_seckill_price_right_bg_style0));
            holder.mTvSubscribe.setTextColor(context.getResources().getColor(R.color.text_color30));
            holder.mTvSubscribe.setText("马上预约");                             //预约按钮文字显示
            holder.mTvTime.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.mTvState.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.mTvState.setText("即将开始");                                //当前秒杀状态文字显示
        } else if (seckill_state == 1) {
            holder.mTvSeckillPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_home_punctuality_seckill_price_left_bg_style1));
            holder.mTvSubscribe.setBackground(context.getResources().getDrawable(R.mipmap.icon_home_punctuality_seckill_price_right_bg_style1));
            holder.mTvSubscribe.setTextColor(context.getResources().getColor(R.color.text_color22));
            holder.mTvSubscribe.setText("正在抢购");
            holder.mTvTime.setTextColor(context.getResources().getColor(R.color.text_main));
            holder.mTvState.setTextColor(context.getResources().getColor(R.color.text_main));
            holder.mTvState.setText("抢购进行中");
        } else if (seckill_state == 2) {
            holder.mTvSeckillPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_home_punctuality_seckill_price_left_bg_style2));
            holder.mTvSubscribe.setBackground(context.getResources().getDrawable(R.mipmap.icon_home_punctuality_seckill_price_right_bg_style2));
            holder.mTvSubscribe.setTextColor(context.getResources().getColor(R.color.text_gray1));
            holder.mTvSubscribe.setText("已抢光");
            holder.mTvTime.setTextColor(context.getResources().getColor(R.color.text_gray1));
            holder.mTvState.setTextColor(context.getResources().getColor(R.color.text_gray1));
            holder.mTvState.setText("已抢光");
        } else if (seckill_state == 3) {
            // State 3 reuses the state-0 backgrounds and colours; only the button label differs,
            // reading "subscribed" instead of "subscribe now".
            holder.mTvSeckillPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_home_punctuality_seckill_price_left_bg_style0));
            holder.mTvSubscribe.setBackground(context.getResources().getDrawable(R.mipmap.icon_home_punctuality_seckill_price_right_bg_style0));
            holder.mTvSubscribe.setTextColor(context.getResources().getColor(R.color.text_color30));
            holder.mTvSubscribe.setText("已预约");
            holder.mTvTime.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.mTvState.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.mTvState.setText("即将开始");
        } else if (seckill_state == 4) {
            // State 4 reuses the state-1 look but labels both the button and the state text as
            // starting soon.
            holder.mTvSeckillPrice.setBackground(context.getResources().getDrawable(R.mipmap.icon_home_punctuality_seckill_price_left_bg_style1));
            holder.mTvSubscribe.setBackground(context.getResources().getDrawable(R.mipmap.icon_home_punctuality_seckill_price_right_bg_style1));
            holder.mTvSubscribe.setTextColor(context.getResources().getColor(R.color.text_color22));
            holder.mTvSubscribe.setText("即将开始");
            holder.mTvTime.setTextColor(context.getResources().getColor(R.color.text_main));
            holder.mTvState.setTextColor(context.getResources().getColor(R.color.text_main));
            holder.mTvState.setText("即将开始");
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
                // The row click sends only the entry's seckill date, under the extra key
                // HOME_SECKILL_TIME, to UnderbuylActivity.
                Intent intent = new Intent(context, UnderbuylActivity.class);
                intent.putExtra("HOME_SECKILL_TIME",seckillCommodityBean.getSeckill_date());
                context.startActivity(intent);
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
     * Receives the state shown when the row was last bound, the entry id and its seckill date, so
     * the implementer can branch on the state.
     */
    public interface OnClickSubscribeListener {
        void onClickListener(int seckill_state, int seckill_id, String seckill_date);
    }

    /**
     * An inner class; ButterKnife.bind fills the annotated fields from itemView in the
     * constructor, so onBindViewHolder can use them right away.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.linearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.img_commodity)
        ImageView mImgCommodity;
        @BindView(R.id.tv_commodity_inf)
        TextView mTvCommodityInf;
        @BindView(R.id.tv_limit)
        TextView mTvLimit;
        @BindView(R.id.tv_subscribe_num)
        TextView mTvSubscribeNum;
        @BindView(R.id.tv_subscribe)
        TextView mTvSubscribe;
        @BindView(R.id.tv_seckill_price)
        TextView mTvSeckillPrice;
        @BindView(R.id.img_recommend_tag)
        ImageView mImgRecommendTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
