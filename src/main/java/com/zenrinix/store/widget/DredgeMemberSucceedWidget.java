/*
 * A compound view that inflates v_dredge_member_succeed into itself and forwards taps on
 * img_use_equities to a listener set from outside. The two shorter constructors chain to the
 * three-argument one, so init runs once whichever constructor is used. The listener is read at tap
 * time, so it can be set after construction, and a tap with no listener is ignored.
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
 * @ClassName: DredgeMemberSucceedWidget
 * @Description: 支付成功后
 */
public class DredgeMemberSucceedWidget extends LinearLayout {
    private onClickDredgeMemberSucceed mOnClickDredgeMemberSucceed;

    public DredgeMemberSucceedWidget(Context context) {
        this(context, null);
    }

    public DredgeMemberSucceedWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DredgeMemberSucceedWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //将布局文件实例化并嵌入到当前viewgroup
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.v_dredge_member_succeed, this, false);
        // The root is inflated without attaching, then added here once, with layout params taken
        // from this LinearLayout.
        addView(rootView);
        rootView.findViewById(R.id.img_use_equities).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickDredgeMemberSucceed != null) {
                    mOnClickDredgeMemberSucceed.onClick();
                }
            }
        });
    }

    public interface onClickDredgeMemberSucceed {
        void onClick();
    }

    /**
     * Stores the listener for img_use_equities taps. Passing null turns the tap off.
     */
    public void setOnClickDredgeMember(DredgeMemberSucceedWidget.onClickDredgeMemberSucceed onClickDredgeMemberSucceed) {
        mOnClickDredgeMemberSucceed = onClickDredgeMemberSucceed;
    }
}
