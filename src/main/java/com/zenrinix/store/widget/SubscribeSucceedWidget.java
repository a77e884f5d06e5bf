/*
 * Shows a confirmation card for a reserved flash-sale item and lets the user open address
 * management or close the card. init inflates v_subscribe_succeed, binds the image and text views
 * and wires the two click handlers. setData later fills those views from the first
 * SeckillCommodityBean in a list. Closing is left to the host through OnClickCloseListener.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.activity.AddressAdministrationActivity;
import com.zenrinix.store.bean.SeckillCommodityBean;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

public class SubscribeSucceedWidget extends LinearLayout {

    //商品图片
    private ImageView mImgCommodity;

    //产品信息
    private TextView mTvCommodityInf;

    //秒杀时间
    private TextView mTvSeckillTime;

    //秒杀价
    private TextView mTvSeckillPirce;

    //秒杀价描述
    private TextView mTvSeckillText;

    //原价
    private TextView mTvOriginalPirce;

    //添加地址
    private TextView mTvAddAddress;

    /**
     * Set through setOnClickCloseListener. It may be null, in which case tapping close does
     * nothing.
     */
    private OnClickCloseListener mOnClickCloseListener;


    public SubscribeSucceedWidget(Context context) {
        this(context, null);
    }

    public SubscribeSucceedWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors lead here, so the layout is inflated and its views bound once.
     */
    public SubscribeSucceedWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot false and then added explicitly. Child views are looked up in
        // the inflated view, not in this layout.
        View view = LayoutInflater.from(getContext()).
                inflate(R.layout.v_subscribe_succeed, this, false);

        addView(view);
        //商品图片
        mImgCommodity = view.findViewById(R.id.img_commodity);

        //产品信息
        mTvCommodityInf = view.findViewById(R.id.tv_commodity_inf);

        //秒杀时间
        mTvSeckillTime = view.findViewById(R.id.tv_seckill_time);

        //秒杀价
        mTvSeckillPirce = view.findViewById(R.id.tv_seckill_price);

        //秒杀价描述
        mTvSeckillText = view.findViewById(R.id.tv_seckill_text);

        //原价
        mTvOriginalPirce = view.findViewById(R.id.tv_original_price);

        //添加收货地址
        mTvAddAddress = view.findViewById(R.id.tv_add_address);
        mTvAddAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the address screen from this view's context. The card itself stays open.
                getContext().startActivity(new Intent(getContext(), AddressAdministrationActivity.class));
            }
        });

        //关闭
        view.findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The widget never hides itself, so the host decides what closing does.
                if (mOnClickCloseListener != null) {
                    mOnClickCloseListener.onClick();
                }
            }
        });

    }

    /**
     * Only the first item is shown, and a null or empty list leaves every view as it was. The
     * image loads through MyApp.context, and only if the item has at least one image URL. For
     * example, a seckill price of 9.9 shows as "￥9.9", and the original-price line is the price
     * description followed by "￥" and the goods price.
     */
    public void setData(ArrayList<SeckillCommodityBean> list) {
        if (list != null && list.size() > 0) {
            SeckillCommodityBean commodityBean = list.get(0);
            if (commodityBean.getGoods_image() != null && commodityBean.getGoods_image().size() > 0) {
                ImageLoader.loadImage(MyApp.context, commodityBean.getGoods_image().get(0), mImgCommodity);
            }
            mTvCommodityInf.setText(commodityBean.getGoods_name());
            mTvSeckillTime.setText("秒杀时间： " + commodityBean.getStart_time());
            mTvSeckillText.setText(commodityBean.getSeckill_price_desc());
            mTvSeckillPirce.setText("￥" + commodityBean.getSeckill_price());
            mTvOriginalPirce.setText(commodityBean.getGoods_price_desc() + "￥" + commodityBean.getGoods_price());
        }
    }

    public void setOnClickCloseListener(OnClickCloseListener listener) {
        this.mOnClickCloseListener = listener;
    }

    /**
     * The single callback fired when the close icon is tapped.
     */
    public interface OnClickCloseListener {
        void onClick();
    }
}
