/*
 * Serves as the footer of a SmartRefreshLayout load-more list and shows a frame animation while
 * more data loads. init inflates the layout into this view and keeps the image's drawable.
 * onReleased starts its frames and onFinish stops them, so those two calls bracket one load. The
 * drag, colour, state and horizontal-drag callbacks are left empty.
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
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class LoadMoreView extends RelativeLayout implements RefreshFooter {

    private View rootView;
    private ImageView loadImage;
    private Context context;
    private AnimationDrawable drawable;

    public LoadMoreView(Context context) {
        this(context, null);
        this.context = context;
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){

        rootView = LayoutInflater.from(context).inflate(R.layout.v_loading_custom,this,false);
        loadImage = rootView.findViewById(R.id.load_image);
        // The cast requires the load_image view in the layout to hold an AnimationDrawable; any
        // other drawable type fails here with a ClassCastException during construction.
        drawable = (AnimationDrawable) loadImage.getDrawable();

        addView(rootView);

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer slide up together with the list content.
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
       drawable.start();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {

        // Stopping first leaves the footer on screen, frozen on its current frame, for the 500 ms
        // before it slides back.
        drawable.stop();

        //延迟500毫秒之后再弹回
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        // The footer view is this layout itself, with the inflated content as its only child.
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

}
