/*
 * Shows a membership offer card in one of two looks, which setData picks by whether a price string
 * is present. Taps on its buy image, give-up text and close image go to three separate listeners.
 * init inflates the card into this layout and looks up the views once. setData then swaps the
 * background and the buy image and shows or hides the price row. Each listener is read at click
 * time, so the setters may be called in any order relative to setData.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenrinix.store.R;

public class MembersOnlyWidget extends LinearLayout {

    private MembersOnlyWidget.OnClickCloseListener mOnClickCloseListener;

    private onDredgeMemberClick mOnDredgeMemberClick;//立即开通会员
    private ImageView mImgBuyMember;
    private RelativeLayout mRlDredgeMemberBg;//开通会员
    private TextView mTvGiveUp,mTvMoney;//放弃会员
    private LinearLayout llMoney;

    public void setDredgeMember(onDredgeMemberClick mOnDredgeMemberClick) {
        this.mOnDredgeMemberClick = mOnDredgeMemberClick;
    }

    private onOutrightPurchaseClick mOnOutrightPurchaseClick;

    private View mInflate;

    public MembersOnlyWidget(Context context) {
        this(context,null);
    }

    public MembersOnlyWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MembersOnlyWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mInflate = LayoutInflater.from(getContext())
                .inflate(R.layout.v_dredge_members,this,false);

        addView(mInflate);

        mImgBuyMember = mInflate.findViewById(R.id.img_buy_member);
        mRlDredgeMemberBg = mInflate.findViewById(R.id.rl_dredge_member_bg);

        // These lookups search through this layout rather than through the card; they find the
        // same views only because addView has already attached the card.
        mTvGiveUp = findViewById(R.id.tv_give_up);
        mTvMoney = findViewById(R.id.tv_money);
        llMoney = findViewById(R.id.ll_money);

        mInflate.findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickCloseListener != null){
                    mOnClickCloseListener.onClick();
                }
            }
        });


    }

    public void setData(Context context,String money){
        // For example, "9.9" picks the priced background, shows the give-up text and the price
        // row, and puts "9.9" in the price text. A null or "" picks the plain look and hides both.
        if (!TextUtils.isEmpty(money)){
            mRlDredgeMemberBg.setBackground(context.getResources().getDrawable(R.mipmap.icon_dredge_member_seckill_bg));
            mImgBuyMember.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_dredge_member_detail));
            mTvGiveUp.setVisibility(VISIBLE);
            llMoney.setVisibility(VISIBLE);
            mTvMoney.setText(money);

        }else {
            mRlDredgeMemberBg.setBackground(context.getResources().getDrawable(R.mipmap.icon_dredge_member_detail_bg));
            mImgBuyMember.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_dredge_member_seckill));
            mTvGiveUp.setVisibility(GONE);
            llMoney.setVisibility(GONE);
        }

        // Each setData call sets these handlers again, replacing the earlier ones. Until the first
        // call, the buy image and the give-up text have no handlers at all.
        mImgBuyMember.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDredgeMemberClick != null){
                    mOnDredgeMemberClick.onClick();
                }
            }
        });

        mTvGiveUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOutrightPurchaseClick != null){
                    mOnOutrightPurchaseClick.onClick();
                }
            }
        });
    }

    public interface onDredgeMemberClick {
        void onClick();
    }

    public interface onOutrightPurchaseClick {
        void onClick();
    }

    public void setOnClickCloseListener(MembersOnlyWidget.OnClickCloseListener onClickCloseListener) {
        this.mOnClickCloseListener = onClickCloseListener;
    }

    public void setOnOutrightPurchaseClick(onOutrightPurchaseClick onOutrightPurchaseClick) {
        this.mOnOutrightPurchaseClick = onOutrightPurchaseClick;
    }

    public interface OnClickCloseListener {
        void onClick();
    }

}
