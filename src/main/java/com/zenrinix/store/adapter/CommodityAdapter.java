/*
 * Turns pages of CommodityBean into RecyclerView rows on top of BaseAdapter, whose itemList,
 * typeList, addElements and context it uses. setData adds each bean under view type 2;
 * extensionOnCreateViewHolder inflates item_commodity for that type and hands other types to the
 * base class. extensionOnBindViewHolder reads the bean at the row's position and fills the image,
 * prices, coupon, rebate, source icon and label, zero-price badge and name. It also sets a tap
 * that opens CommodityDetailActivity with the bean. Page 1 clears both shared lists before
 * appending, and later pages add to the end.
 */
package com.zenrinix.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * @description 商品列表适配器
 */
public class CommodityAdapter extends BaseAdapter {

    /**
     * View type stored in typeList for each commodity row; create and bind both branch on it.
     */
    public static final int TYPE_SEARCH_COMMODITY = 2;

    public CommodityAdapter(Context context) {
        super(context);
    }

    /**
     * 添加数据
     */
    public void setData(int page, ArrayList<CommodityBean> list) {
        // Page 1 starts a new list, clearing items and types together so each item still lines up
        // with its type; any other page number appends.
        if (page == 1) {
            itemList.clear();
            typeList.clear();
        }
        // A null or empty list adds nothing; with page 1 the adapter is left empty, for example
        // page 1 with null gives zero rows.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                addElements(list.get(i), TYPE_SEARCH_COMMODITY);
            }
        }
    }

    /**
     * 添加数据
     */
    public void setData(ArrayList<CommodityBean> list) {
        // Page-less variant: it never clears, so every call appends after the rows already held.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                addElements(list.get(i), TYPE_SEARCH_COMMODITY);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder extensionOnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 2 gets the commodity layout; any other type falls through to BaseAdapter.
        if (viewType == TYPE_SEARCH_COMMODITY) {
            // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_commodity, parent, false);
            return new CommodityViewHolder(view);
        }
        return super.extensionOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void extensionOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's type, so rows of other types created by the base class are left
        // unbound here.
        if (holder.getItemViewType() == TYPE_SEARCH_COMMODITY) {
            CommodityViewHolder commodityHolder = (CommodityViewHolder) holder;
            // The cast holds because setData adds only CommodityBean items under type 2.
            final CommodityBean commodityBean = (CommodityBean) itemList.get(position);
            ImageLoader.loadImage(context, commodityBean.getGoods_image(), commodityHolder.imgCommodity, 10);
            // Reference price, shown struck through; setFlags sets the paint's whole flag set to
            // strike-through alone.
            commodityHolder.tvReferencePrice.setText("￥" + commodityBean.getGoods_price());
            commodityHolder.tvReferencePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The member price is shown as returned, with no currency sign added here.
            commodityHolder.tvPrice.setText(commodityBean.getGoods_realprice_vip());
            // Set again on each bind so a recycled row opens the bean it now shows; commodityBean
            // is final so the listener can capture it.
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
            // Both branches set visibility because a recycled row keeps the last state; for
            // example coupon 5 shows "￥5", while 0 or less hides the coupon strip.
            if (commodityBean.getGoods_coupon() > 0) {
                commodityHolder.llGradual.setVisibility(View.VISIBLE);
                commodityHolder.tvGradualNumber.setText("￥" + commodityBean.getGoods_coupon());
            } else {
                commodityHolder.llGradual.setVisibility(View.GONE);
            }
            commodityHolder.tvReturnNumber.setText("返:￥"+commodityBean.getGoods_rebate_vip());
            // 商品来源判断
            if (commodityBean.getGoods_source() == 0) {
                // Source 0 shows its own icon and hides both reference views; sources 1 to 3 show
                // them with a platform label, and any other value leaves icon, label and
                // visibility as the row's previous bind left them.
                commodityHolder.imgPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_zhengdianmai));
                commodityHolder.tvReference.setVisibility(View.GONE);
                commodityHolder.tvReferencePrice.setVisibility(View.GONE);
            } else if (commodityBean.getGoods_source() == 1) {
                commodityHolder.tvReference.setVisibility(View.VISIBLE);
                commodityHolder.tvReferencePrice.setVisibility(View.VISIBLE);
                commodityHolder.imgPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_jindong));
                commodityHolder.tvReference.setText("京东参考价 ");
            } else if (commodityBean.getGoods_source() == 2) {
                commodityHolder.tvReference.setVisibility(View.VISIBLE);
                commodityHolder.tvReferencePrice.setVisibility(View.VISIBLE);
                commodityHolder.imgPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_pinduoduo));
                commodityHolder.tvReference.setText("拼多多参考价 ");
            } else if (commodityBean.getGoods_source() == 3) {
                commodityHolder.tvReference.setVisibility(View.VISIBLE);
                commodityHolder.tvReferencePrice.setVisibility(View.VISIBLE);
                commodityHolder.imgPhoto.setImageDrawable(context.getDrawable(R.mipmap.icon_square_taobao));
                commodityHolder.tvReference.setText("淘宝参考价 ");
            }
            // Only is_zero equal to 1 shows the buy badge; every other value hides it, again reset
            // on each bind.
            if(commodityBean.getIs_zero()==1){
                commodityHolder.tvBuy.setVisibility(View.VISIBLE);
            }else {
                commodityHolder.tvBuy.setVisibility(View.GONE);
            }
            // Three U+2000 spaces indent the first line of the name before the text starts.
            commodityHolder.tvIntroduce.setText("\u2000\u2000\u2000" + commodityBean.getGoods_name());
        }
    }

    /**
     * 商品
     */
    public class CommodityViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields stay package-private so the binding class in this package can assign and clear
         * them.
         */
        @BindView(R.id.img_commodity)
        ImageView imgCommodity;
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.tv_introduce)
        TextView tvIntroduce;
        @BindView(R.id.tv_gradual_number)
        TextView tvGradualNumber;
        @BindView(R.id.ll_gradual)
        LinearLayout llGradual;
        @BindView(R.id.tv_return_number)
        TextView tvReturnNumber;
        @BindView(R.id.tv_reference)
        TextView tvReference;
        @BindView(R.id.tv_reference_price)
        TextView tvReferencePrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.fl_control)
        FrameLayout flControl;

        public CommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the fields above through CommodityAdapter$CommodityViewHolder_ViewBinding at
            // creation, so binding a row needs no further lookups.
            ButterKnife.bind(this, itemView);
        }
    }
}
