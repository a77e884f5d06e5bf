/*
 * Panel that inflates the subscribe layout and forwards clicks on its finish view to an optional
 * onClickKnowListener set by the host.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenrinix.store.R;

public class HomeSubscribeSucceed extends LinearLayout {

    public HomeSubscribeSucceed(Context context) {
        this(context, null);
    }

    public HomeSubscribeSucceed(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSubscribeSucceed(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View v = LayoutInflater.from(context).inflate(R.layout.v_home_subscribe, this, false);
        addView(v);
        // The handler reads the listener field at click time, so a listener set after construction
        // still receives clicks; with none set, clicks are ignored.
        v.findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickKnowListener != null)
                    mOnClickKnowListener.onClick();
            }
        });
    }

    /**
     * Holds the single listener; each call to setOnClickKnowListener replaces it, and passing null
     * turns forwarding off.
     */
    private onClickKnowListener mOnClickKnowListener;

    public void setOnClickKnowListener(onClickKnowListener onClickKnowListener) {
        mOnClickKnowListener = onClickKnowListener;
    }

    public interface onClickKnowListener {
        void onClick();
    }
}
