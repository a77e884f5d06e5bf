/*
 * Shows flash-sale commodities as RecyclerView rows on top of BaseAdapter. setData fills the
 * shared itemList and typeList, and extensionOnCreateViewHolder inflates a CommodityRushViewHolder
 * for view type 2. extensionOnBindViewHolder renders one CommodityBean and uses its goods_state to
 * pick the button image, shadow overlay and hint text. In a state-0 row, tapping the action button
 * reports the groupbuy id and position to the registered OnClickSubscribeListener.
 * refreshData(position) moves a row to state 1 and redraws it, and tapping a row opens
 * CommodityDetailActivity.
 */
package com.zenrinix.store.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.activity.CommodityDetailActivity;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

public class PunctualitySeckillAdapter extends BaseAdapter {
    /**
     * View type used for every commodity row; the base class handles any other type.
     */
    public static final int TYPE_PUNCTUALITY_SECKILL = 2;
    /**
     * Receives taps on the action button. It may stay null, in which case those taps do nothing.
     */
    private OnClickSubscribeListener mOnClickSubscribeListener;

    public PunctualitySeckillAdapter(Context context) {
        super(context);
    }

    /**
     * Any type other than 1 appends after the existing rows. A null or empty list adds nothing,
     * but type 1 still clears the old content.
     */
    public void setData(int type, ArrayList<CommodityBean> list) {
        // type 1 replaces the current content
        if (type == 1) {
            itemList.clear();
            typeList.clear();
        }

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each bean is added with view type 2. Its index in itemList is the position that
                // the bind method later reads.
                addElements(list.get(i), TYPE_PUNCTUALITY_SECKILL);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(int position) {
        ((CommodityBean) itemList.get(position)).setGoods_state(1);
        // Redraws every row, because a bound row reads goods_state only while it is being bound.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder extensionOnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PUNCTUALITY_SECKILL) {
            // Inflated against parent without attaching it, so the row gets its layout params from
            // the RecyclerView, which adds the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_rush, parent, false);
            return new CommodityRushViewHolder(view);
        }
        return super.extensionOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void extensionOnBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        int type = viewholder.getItemViewType();
        if (type == TYPE_PUNCTUALITY_SECKILL) {
            CommodityRushViewHolder holder = (CommodityRushViewHolder) viewholder;
            // Beans are read by adapter position, so itemList must stay in the same order as the
            // rows shown.
            CommodityBean commodityBean = (CommodityBean) itemList.get(position);

            ImageLoader.loadImage(context, commodityBean.getGoods_image(), holder.mImgCommodity);
            holder.mTvIntroduce.setText(commodityBean.getGoods_name());
            holder.mTvOriginalPrice.setText(commodityBean.getGoods_price_desc() + "￥" + commodityBean.getGoods_price());
            // ORing in the strike-through flag keeps the paint's other flags. It also changes
            // nothing when a reused holder is already struck through.
            holder.mTvOriginalPrice.setPaintFlags(holder.mTvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTvDiscountPriceText.setText(commodityBean.getGoods_realprice_vip_desc() + "￥");
            holder.mTvDiscountPrice.setText(commodityBean.getGoods_realprice_vip());

            // Holders are recycled, so any listener left by an earlier state-0 row is removed
            // first. Only state 0 sets a new one.
            holder.mImgAction.setOnClickListener(null);
            // goods_state selects the look. State 0 gets the subscribe handler and no shadow.
            // States 1 and 2 show other button images without the shadow. States 3 and 4 show the
            // shadow layer with a state image. A value outside 0–4 touches none of these three
            // views.
            if (commodityBean.getGoods_state() == 0) {
                holder.mFlShadow.setVisibility(View.GONE);
                holder.mImgAction.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_discount_button_type2));
                holder.mImgAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnClickSubscribeListener != null) {
                            // The position passed here is the one this row was bound with.
                            mOnClickSubscribeListener.onClick(commodityBean.getGroupbuy_id(), position);
                        }
                    }
                });
            } else if (commodityBean.getGoods_state() == 1) {
                holder.mFlShadow.setVisibility(View.GONE);
                holder.mImgAction.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_discount_button_type4));
            } else if (commodityBean.getGoods_state() == 2) {
                holder.mFlShadow.setVisibility(View.GONE);
                holder.mImgAction.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_discount_button_type1));
            } else if (commodityBean.getGoods_state() == 3) {
                holder.mFlShadow.setVisibility(View.VISIBLE);
                holder.mImgState.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_punctuality_seckill_got_the));
                holder.mImgAction.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_discount_button_type5));
            } else if (commodityBean.getGoods_state() == 4) {
                holder.mFlShadow.setVisibility(View.VISIBLE);
                holder.mImgState.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_punctuality_seckill_picked_up));
                holder.mImgAction.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_discount_button_type3));
            }

            // The bar's maximum is the upper limit and its progress is the raw buyer count, so the
            // bar needs no percentage. The percentage computed below only feeds the hint text.
            holder.mProgressBar.setMax(commodityBean.getGroupbuy_upper_limit());
            // A float division truncated to an int: 1 buyer of 3 gives 33.33, so 33. With a zero
            // limit, zero buyers gives NaN (cast to 0) and any other count gives infinity (cast to
            // Integer.MAX_VALUE).
            int progress = (int) ((float) commodityBean.getGroupbuy_buyer_count() / (float) commodityBean.getGroupbuy_upper_limit() * 100);
            // States 0 and 1 put the upper limit in the hint. State 4 always shows a fixed 100%
            // text. States 2, 3 and any others go on to the percentage rules below.
            if (commodityBean.getGoods_state() == 0 || commodityBean.getGoods_state() == 1) {
                holder.mTvHint.setText("\u9650\u91cf" + commodityBean.getGroupbuy_upper_limit() + "\u4ef6");
            } else {
                if (commodityBean.getGoods_state() == 4) {
                    holder.mTvHint.setText("\u5df2\u62a2100%");
                } else {
                    // When groupbuy_yiyuan is 1, the percentage is always shown. Otherwise 98 or
                    // more switches to a separate fixed text. For example, 49 buyers of 50 gives
                    // 98 and the fixed text, while 48 of 50 gives 96 and the percentage.
                    if (commodityBean.getGroupbuy_yiyuan() == 1) {
                        holder.mTvHint.setText("\u5df2\u62a2" + progress + "%");
                    } else {
                        if (progress >= 98) {
                            holder.mTvHint.setText("\u5373\u5c06\u552e\u7f44");
                        } else {
                            holder.mTvHint.setText("\u5df2\u62a2" + progress + "%");
                        }
                    }
                }
            }

            holder.mProgressBar.setProgress(commodityBean.getGroupbuy_buyer_count());

            // A new listener is set on each bind so that it captures the bean at the current
            // position. The extras carry the bean, type 1 and the bean's goods_state at tap time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CommodityDetailActivity.class);
                    intent.putExtra("COMMODITY_BEAN", commodityBean);
                    intent.putExtra("COMMODITY_TYPE", 1);
                    intent.putExtra("COMMODITY_SECKILL_STATE", commodityBean.getGoods_state());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * An inner holder whose annotated fields are filled by ButterKnife.bind in the constructor.
     * That is why the fields are package-visible rather than private.
     */
    public class CommodityRushViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_commodity)
        ImageView mImgCommodity;
        @BindView(R.id.tv_introduce)
        TextView mTvIntroduce;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.tv_discount_price_text)
        TextView mTvDiscountPriceText;
        @BindView(R.id.tv_discount_price)
        TextView mTvDiscountPrice;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.tv_hint)
        TextView mTvHint;
        @BindView(R.id.img_action)
        ImageView mImgAction;
        @BindView(R.id.img_state)
        ImageView mImgState;
        @BindView(R.id.fl_shadow)
        FrameLayout mFlShadow;

        public CommodityRushViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes taps on the action button do nothing.
     */
    public void setOnClickSubscribeListener(OnClickSubscribeListener mOnClickSubscribeListener) {
        this.mOnClickSubscribeListener = mOnClickSubscribeListener;
    }

    /**
     * Called with the tapped bean's groupbuy id and the adapter position its row was bound at.
     */
    public interface OnClickSubscribeListener {
        void onClick(String groupbuy_id, int position);
    }
}
