/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a frame-by-frame loading animation. The
 * layout calls onReleased when the user lets go, which starts the animation, and onFinish when
 * refreshing ends, which stops it. The remaining callbacks are left empty.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zenrinix.store.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class RefreshView extends RelativeLayout implements RefreshHeader {
    private ImageView loadImage;
    private Context context;
    private View rootView;
    private AnimationDrawable drawable;

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * The load_image drawable in v_loading_custom must be an AnimationDrawable, otherwise this
     * cast throws ClassCastException while the view is being constructed.
     */
    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.v_loading_custom, this, false);
        loadImage = rootView.findViewById(R.id.load_image);
        drawable = (AnimationDrawable) loadImage.getDrawable();
        addView(rootView);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header moves along with the content as it is pulled down rather than
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The animation starts only when the finger is released, not while dragging, so the header
        // stays on its first frame during the pull.
        drawable.start();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /**
     * Returning 0 asks the layout for no extra delay before it retracts the header after the
     * animation stops.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        drawable.stop();
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
}
