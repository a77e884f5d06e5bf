/*
 * A compound view that inflates v_back_dredge_member into itself and forwards taps on its two
 * buttons, tv_dredge_member and tv_waive_dredge_member, to two listeners set from outside. The two
 * shorter constructors chain to the three-argument one, so init runs once whichever constructor is
 * used. Each tap reads its listener field at click time, so listeners can be set or replaced after
 * construction, and a tap with no listener does nothing.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenrinix.store.R;

/**
 * @ClassName: BackDredgeMemberWidget
 * @Description: 后退开通会员弹窗
 */
public class BackDredgeMemberWidget extends LinearLayout {

    private onClickDredgeMember mOnClickDredgeMember;
    private onClickWaiveDredgeMember mOnClickWaiveDredgeMember;

    public BackDredgeMemberWidget(Context context) {
        this(context, null);
    }

    public BackDredgeMemberWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackDredgeMemberWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //将布局文件实例化并嵌入到当前viewgroup
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.v_back_dredge_member, this, false);
        // Passing this as the parent, with attach set to false, lets the inflated root take layout
        // params suited to this LinearLayout. This addView then adds it exactly once.
        addView(rootView);
        rootView.findViewById(R.id.tv_dredge_member).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickDredgeMember != null) {
                    mOnClickDredgeMember.onClick();
                }
            }
        });
        rootView.findViewById(R.id.tv_waive_dredge_member).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickWaiveDredgeMember != null) {
                    mOnClickWaiveDredgeMember.onClick();
                }
            }
        });
    }

    /**
     * Called with no arguments when tv_dredge_member is tapped. The interface below does the same
     * for tv_waive_dredge_member.
     */
    public interface onClickDredgeMember {
        void onClick();
    }

    public interface onClickWaiveDredgeMember {
        void onClick();
    }

    public void setOnClickDredgeMember(onClickDredgeMember onClickDredgeMember) {
        mOnClickDredgeMember = onClickDredgeMember;
    }

    public void setOnClickWaiveDredgeMember(BackDredgeMemberWidget.onClickWaiveDredgeMember onClickWaiveDredgeMember) {
        mOnClickWaiveDredgeMember = onClickWaiveDredgeMember;
    }
}
