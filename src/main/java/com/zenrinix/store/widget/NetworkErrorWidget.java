/*
 * Shows a shared network-error panel and passes taps on its refresh text to one listener. The
 * listener is read at click time, so it may be set after construction, and taps that come before
 * it is set are ignored.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zenrinix.store.R;

//公用 网络异常
public class NetworkErrorWidget extends FrameLayout {

    private onRefreshClick mOnRefreshClick;

    public NetworkErrorWidget(Context context) {
        this(context,null);
    }

    public NetworkErrorWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NetworkErrorWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // A null parent drops the layout root's own size attributes, so the panel takes
        // FrameLayout's default parameters and fills this widget.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.v_netword_error,null);
        addView(view);

        view.findViewById(R.id.tv_refresh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRefreshClick != null){
                    mOnRefreshClick.onClick();
                }
            }
        });
    }

    public interface onRefreshClick{
        void onClick();
    }

    public void setOnRefreshClick(onRefreshClick onRefreshClick) {
        this.mOnRefreshClick = onRefreshClick;
    }



}
