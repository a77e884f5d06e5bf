/*
 * Fills a RecyclerView with commodities in the large-image layout, using BaseAdapter's itemList,
 * typeList, addElements and context. setData adds each bean under view type 2, and
 * extensionOnCreateViewHolder inflates item_commodity_large_icon for that type.
 * extensionOnBindViewHolder fills image, name, struck-through reference price, member price,
 * coupon, source icon and label, and rebate, and sets a tap that opens CommodityDetailActivity.
 * For every holder it then also calls the base class's bind. Page 1 clears both lists first; later
 * pages append.
 */
package com.zenrinix.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.zenrinix.store.activity.CommodityDetailActivity;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

/**
 * @description 商品大图模式列表适配器
 */
public class CommodityLargeIconAdapter extends BaseAdapter {

    /**
     * Same value as CommodityAdapter's type, which is harmless since each adapter keeps its own
     * type list.
     */
    public static final int TYPE_COMMODITY_LARGE_ICON = 2;

    public CommodityLargeIconAdapter(Context context) {
        super(context);
    }

    /**
     * 添加数据
     */
    public void setData(int page, ArrayList<CommodityBean> list) {
        // Page 1 clears items and types together so they stay aligned; other pages add to the end.
        if (page == 1) {
            itemList.clear();
            typeList.clear();
        }
        // Null or empty input adds nothing, leaving a page-1 list empty.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                addElements(list.get(i), TYPE_COMMODITY_LARGE_ICON);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder extensionOnCreateViewHolder(ViewGroup parent, int viewType) {
        // Other view types are created by the base class.
        if (viewType == TYPE_COMMODITY_LARGE_ICON) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_large_icon, parent, false);
            return new CommodityViewHolder(view);
        }
        return super.extensionOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void extensionOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only commodity rows are filled here; other rows go straight to the base bind below.
        if (holder.getItemViewType() == TYPE_COMMODITY_LARGE_ICON) {
            CommodityViewHolder commodityHolder = (CommodityViewHolder) holder;
            // Safe cast because setData stores only CommodityBean under this type.
            final CommodityBean commodityBean = (CommodityBean) itemList.get(position);
            // 加载图片
            ImageLoader.loadImage(context, commodityBean.getGoods_image(), commodityHolder.mImgCommodity, 10);
            // Three U+2000 spaces indent the first line of the name.
            commodityHolder.mTvCommodityInf.setText("\u2000\u2000\u2000"+commodityBean.getGoods_name());
            commodityHolder.mTvReferencePrice.setText("￥" + commodityBean.getGoods_price());
            // setFlags sets the paint's flags to strike-through only, so the old price reads as
            // crossed out.
            commodityHolder.mTvReferencePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Unlike the list-mode adapter, this price gets a "￥" prefix.
            commodityHolder.mTvPrice.setText("￥" + commodityBean.getGoods_realprice_vip());
            // Re-set on each bind so a recycled row opens its current bean.
            commodityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 商品详情页面跳转
                    Intent intent = new Intent(context, CommodityDetailActivity.class);

                    intent.putExtra("COMMODITY_BEAN", commodityBean);
                    intent.putExtra("COMMODITY_TYPE", 0);
                    context.startActivity(intent);
                }
            });
            // Both branches set visibility because recycled rows keep old state; for example a
            // coupon of 3 shows "￥3" and 0 hides the strip.
            if (commodityBean.getGoods_coupon() > 0) {
                commodityHolder.mLlGradual.setVisibility(View.VISIBLE);
                commodityHolder.mTvGradualNumber.setText("￥" + commodityBean.getGoods_coupon());
            } else {
                commodityHolder.mLlGradual.setVisibility(View.GONE);
            }
            // 商品来源判断
            if (commodityBean.getGoods_source() == 0) {
                // Source 0 hides the reference views; 1 to 3 show them with a platform label;
                // other values keep the previous bind's icon and label.
                commodityHolder.imgPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_zhengdianmai));
                commodityHolder.mTvReference.setVisibility(View.GONE);
                commodityHolder.mTvReferencePrice.setVisibility(View.GONE);
            } else if (commodityBean.getGoods_source() == 1) {
                commodityHolder.mTvReference.setVisibility(View.VISIBLE);
                commodityHolder.mTvReferencePrice.setVisibility(View.VISIBLE);
                commodityHolder.imgPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_jindong));
                commodityHolder.mTvReference.setText("京东参考价 ");
            } else if (commodityBean.getGoods_source() == 2) {
                commodityHolder.mTvReference.setVisibility(View.VISIBLE);
                commodityHolder.mTvReferencePrice.setVisibility(View.VISIBLE);
                commodityHolder.imgPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_pinduoduo));
                commodityHolder.mTvReference.setText("拼多多参考价 ");
            } else if (commodityBean.getGoods_source() == 3) {
                commodityHolder.mTvReference.setVisibility(View.VISIBLE);
                commodityHolder.mTvReferencePrice.setVisibility(View.VISIBLE);
                commodityHolder.imgPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_taobao));
                commodityHolder.mTvReference.setText("淘宝参考价 ");
            }
            // Rebate text, set for every commodity row whatever its source.
            commodityHolder.mTvReturnNumber.setText("返￥" + commodityBean.getGoods_rebate_vip());
        }
        // Runs for every holder, commodity rows included, after the work above.
        super.extensionOnBindViewHolder(holder, position);
    }

    /**
     * 商品
     */
    public class CommodityViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the binding class can assign and clear it.
         */
        @BindView(R.id.img_commodity)
        ImageView mImgCommodity;
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.tv_commodity_inf)
        TextView mTvCommodityInf;
        @BindView(R.id.tv_reference)
        TextView mTvReference;
        @BindView(R.id.tv_reference_price)
        TextView mTvReferencePrice;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_gradual_number)
        TextView mTvGradualNumber;
        @BindView(R.id.ll_gradual)
        LinearLayout mLlGradual;
        @BindView(R.id.tv_return_number)
        TextView mTvReturnNumber;
        public CommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            // Resolves the fields through
            // CommodityLargeIconAdapter$CommodityViewHolder_ViewBinding when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 您可能喜欢
     */
    public class YouLikeViewHolder extends RecyclerView.ViewHolder {

        /**
         * Binds no views; it only wraps the given item view.
         */
        public YouLikeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
