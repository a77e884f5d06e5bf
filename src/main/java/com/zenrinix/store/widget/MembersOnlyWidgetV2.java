/*
 * Member-offer strip that inflates its own layout, then on setData wires two buttons and shows the
 * member rebate for a commodity. One button opens WebViewActivity on a fixed page passed as the
 * WEBVIEW_URL extra. The other forwards to a callback the host registers with
 * setOnOutrightPurchaseClick. setData relies on init having already found the three views.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrinix.store.R;
import com.zenrinix.store.activity.WebViewActivity;
import com.zenrinix.store.bean.CommodityBean;

public class MembersOnlyWidgetV2 extends LinearLayout {
    private LeanTextView mTvLean;
    private TextView mTvDredgeMember,mTvOutrightPurchase;
    /**
     * Optional. While it is null, the purchase button does nothing.
     */
    private onOutrightPurchaseClick mOnOutrightPurchaseClick;

    public MembersOnlyWidgetV2(Context context) {
        this(context, null);
    }

    public MembersOnlyWidgetV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MembersOnlyWidgetV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without attaching and then added explicitly, so the layout sits as a single
        // child inside this LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_member_blocking_v2, this, false);
        addView(view);
        mTvLean = view.findViewById(R.id.tvLean);
        mTvDredgeMember = view.findViewById(R.id.tvDredgeMember);
        mTvOutrightPurchase = view.findViewById(R.id.tvOutrightPurchase);
    }

    /**
     * Each call replaces both click listeners. The context passed here, not the widget's own, is
     * used to start the web activity.
     */
    public void setData(Context context, CommodityBean commodityBean) {
        mTvDredgeMember.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEBVIEW_URL", "https://www.shop.example/h5/buyVip/index.html");
                context.startActivity(intent);
            }
        });
        mTvOutrightPurchase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so one set after setData still takes effect.
                if (mOnOutrightPurchaseClick != null)
                    mOnOutrightPurchaseClick.onClick();
            }
        });
        // Builds the label from a fixed prefix, the VIP rebate value as returned, and a fixed
        // suffix.
        mTvLean.setText(new StringBuilder("本单会员多返￥").append(commodityBean.getGoods_rebate_vip()).append("元").toString());
    }


    public interface onOutrightPurchaseClick {
        void onClick();
    }

    public void setOnOutrightPurchaseClick(onOutrightPurchaseClick onOutrightPurchaseClick) {
        mOnOutrightPurchaseClick = onOutrightPurchaseClick;
    }
}
