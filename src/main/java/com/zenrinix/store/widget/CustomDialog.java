/*
 * A full-screen dialog that cannot be cancelled, built from the layout resource passed in, with
 * three setData overloads that each fill a different layout. The constructor needs the layout to
 * contain img_close, which dismisses the dialog. Each overload looks up its own view ids, so it
 * must only be called on a dialog whose layout has those ids. The action buttons dismiss the
 * dialog before starting the next activity, passing the shown data as an extra.
 */
package com.zenrinix.store.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrinix.store.R;
import com.zenrinix.store.activity.CommodityDetailActivity;
import com.zenrinix.store.activity.SearchResultActivity;
import com.zenrinix.store.bean.CommodityBean;
import com.zenrinix.store.utils.ImageLoader;

/**
 * @ClassName: CustomDialog
 * @Description: 自定义弹窗
 */
public class CustomDialog extends Dialog {

    public CustomDialog(@NonNull Context context) {
        this(context, 0);
    }

    public CustomDialog(@NonNull final Context context, int layoutRes) {
        super(context, R.style.MyDialogStyle);
        setContentView(layoutRes);
        setCancelable(false);//不能关闭此dialog
        final Window window = getWindow();
        // getWindow can return null, and then no window sizing is done. Otherwise the bg_black70
        // color becomes the backdrop, and MATCH_PARENT in both directions makes the dialog cover
        // the whole screen.
        if (window != null) {
            // Clearing the decor view's padding lets the content reach the window edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.bg_black70)));
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
        }
        // findViewById returns null when the layout lacks img_close, and this call would then
        // throw, so every layout used here must include that id.
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.this.dismiss();
            }
        });
    }

    /**
     * 查看商品
     * @param activity
     * @param commodityBean
     */
    public void setData(Activity activity, CommodityBean commodityBean) {
        // Binds one product to the product layout. Every id looked up below must exist in that
        // layout, or the setter calls on it throw.
        ImageView imgCommodity = findViewById(R.id.img_commodity);
        TextView tvCommodityInf = findViewById(R.id.tv_commodity_inf);
        LinearLayout llGradual = findViewById(R.id.ll_gradual);
        TextView tvReturnNumber = findViewById(R.id.tv_return_number);
        TextView tvGradualNumber = findViewById(R.id.tv_gradual_number);
        ImageView imgChannel = findViewById(R.id.image_channel);
        TextView tvStoreName = findViewById(R.id.tv_store_name);
        TextView tvCurrentPrice = findViewById(R.id.tv_current_price);
        TextView tvReferencePrice = findViewById(R.id.tv_reference_price);
        TextView tvSalesVolume = findViewById(R.id.tv_sales_volume);
        //商品图
        ImageLoader.loadImage(activity, commodityBean.getGoods_image(), imgCommodity);
        tvCommodityInf.setText(commodityBean.getGoods_name());
        //优惠券数，为0时不展示
        if (commodityBean.getGoods_coupon() > 0) {
            // A coupon value of 5 shows this row with "5元". Zero or less takes the else branch,
            // and GONE removes the row from the layout entirely.
            llGradual.setVisibility(View.VISIBLE);
            tvGradualNumber.setText(commodityBean.getGoods_coupon() + "元");
        } else {
            llGradual.setVisibility(View.GONE);
        }
        tvReturnNumber.setText("返现" + commodityBean.getGoods_rebate_vip());
        //展示图片
        if (commodityBean.getGoods_source() != 0) {
            // Sources 1, 2 and 3 each set a channel icon. Any other value leaves image_channel
            // with whatever the layout gave it.
            if (commodityBean.getGoods_source() == 1) {
                imgChannel.setImageDrawable(activity.getDrawable(R.mipmap.icon_square_jindong));
            } else if (commodityBean.getGoods_source() == 2) {
                imgChannel.setImageDrawable(activity.getDrawable(R.mipmap.icon_square_pinduoduo));
            } else if (commodityBean.getGoods_source() == 3) {
                imgChannel.setImageDrawable(activity.getDrawable(R.mipmap.icon_square_taobao));
            }
        }
        tvStoreName.setText(commodityBean.getStore_name());
        tvCurrentPrice.setText(commodityBean.getGoods_realprice_vip());
        // The reference price gets a ￥ prefix and strikethrough added to its existing paint flags,
        // so a price of 99 shows as a struck-out "￥99".
        tvReferencePrice.setText("￥" + commodityBean.getGoods_price());
        tvReferencePrice.setPaintFlags(tvReferencePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSalesVolume.setText(commodityBean.getGoods_salenum());
        // Dismisses before leaving. The whole bean goes under COMMODITY_BEAN, which putExtra
        // accepts only because CommodityBean is Serializable or Parcelable.
        findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.this.dismiss();
                Intent intent = new Intent(activity, CommodityDetailActivity.class);
                intent.putExtra("COMMODITY_BEAN", commodityBean);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 全网可搜
     * @param activity
     * @param content
     */
    public void setData(final Activity activity, final String content) {
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        // The same text is both shown and passed as SEARCH_TAG, so the result screen searches for
        // exactly what the dialog displayed.
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.this.dismiss();
                Intent intent = new Intent(activity, SearchResultActivity.class);
                intent.putExtra("SEARCH_TAG", content);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 点击取消关闭弹窗
     */
    public void setData() {
        // Because the dialog is not cancelable, back presses do not close it, and this tv_cancel
        // handler is a way to dismiss it.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.this.dismiss();
            }
        });
    }
}
