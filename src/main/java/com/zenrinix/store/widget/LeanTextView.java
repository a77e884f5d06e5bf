/*
 * Draws the normal text content rotated by a fixed angle about the view's centre; size and layout
 * are still those of the unrotated text.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * @Description:倾斜的文字，整段文字绕 View 中心旋转绘制
 */
public class LeanTextView extends AppCompatTextView {

    /**
     * Negative turns counter-clockwise, so the text rises to the right.
     */
    private static final float DEGREES = -10;

    public LeanTextView(Context context) {
        this(context, null);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore confine the rotation to this text draw, so whatever is drawn after it
        // stays upright.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
