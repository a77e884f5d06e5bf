/*
 * Draws a vertical list of adapter items around a centre band, shifted by mScrollY, with the row
 * in the band painted larger and darker. Dragging changes mScrollY directly, clamped between the
 * first and last item. On release the velocity is projected ahead and rounded to the nearest
 * index, and smoothScrollTo animates there while it sets mCurrentItem and notifies the listener at
 * once. setAdapter and setCurrentItem jump without animation and without notifying. mItemHeight,
 * derived from the text size, links measuring, drawing and every conversion between scroll offset
 * and index.
 */
package com.zenrinix.store.widget.pickerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.zenrinix.store.widget.pickerview.adapter.WheelAdapter;
import com.zenrinix.store.widget.pickerview.listener.IPickerViewData;
import com.zenrinix.store.widget.pickerview.listener.OnItemSelectedListener;

/**
 * 滚轮：竖直排列的选项，中间一行是选中项。Drag to scroll; on release it settles on the nearest item
 * (a fling carries on a few items) and reports the new index to the OnItemSelectedListener.
 */
public class WheelView extends View {

    /**
     * 分割线：FILL 横跨整个宽度，WRAP 只包住选中文字，NULL 不画
     */
    public enum DividerType {
        FILL, WRAP, NULL
    }

    /**
     * Seven rows fill the measured height; the centre one has 7 / 2 = 3 rows above and below it.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private DividerType mDividerType = DividerType.FILL;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in px, 2.2 times the centre text size; set only by setTextSize, so every
     * offset-to-index conversion depends on it.
     */
    private float mItemHeight;
    /**
     * The settled index, kept within 0 and count - 1 by setCurrentItem and the release clamp, and
     * 0 when the adapter is empty.
     */
    private int mCurrentItem;
    /**
     * Scrolled distance in px; item i is centred when it equals i * mItemHeight.
     */
    private float mScrollY;
    /**
     * Y of the previous touch event, so each move scrolls by the finger's delta since then.
     */
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    /**
     * The running settle animation; a new touch or setCurrentItem cancels it so the animation and
     * the new offset don't both write mScrollY.
     */
    private ValueAnimator mAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterPaint.setColor(Color.parseColor("#333333"));
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(Color.parseColor("#AAAAAA"));
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(Color.parseColor("#E0E0E0"));
        mDividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        // Gives mItemHeight a non-zero value before the first measure or draw.
        setTextSize(18);
    }

    /**
     * In sp.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(px);
        // Outer rows use 90% of the centre size; e.g. 18sp at a scaled density of 2 gives a 36px
        // centre, 32.4px outer rows and a 79.2px row height.
        mOuterPaint.setTextSize(px * 0.9f);
        mItemHeight = px * 2.2f;
        // Recomputes the offset so the current item stays centred after the row height changes.
        mScrollY = mCurrentItem * mItemHeight;
        requestLayout();
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        mDividerType = dividerType;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // Every new adapter starts at index 0, and the selection listener is not called for it.
        setCurrentItem(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public void setCurrentItem(int index) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Clamps into range; with no items count - 1 is -1, and max brings it back to 0.
        mCurrentItem = Math.max(0, Math.min(index, getItemsCount() - 1));
        mScrollY = mCurrentItem * mItemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private String getLabel(int index) {
        Object item = mAdapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for seven rows of height; resolveSize lets an exact or smaller parent spec override
        // it.
        int height = (int) (mItemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int count = getItemsCount();
        // Starts one row above the visible half; e.g. mScrollY at 4.3 rows gives floor 4, minus 3,
        // minus 1 = 0, and the loop runs to first + 9, so partly visible rows at both edges are
        // drawn.
        int first = (int) Math.floor(mScrollY / mItemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int i = Math.max(0, first); i < count && i <= first + VISIBLE_ITEMS + 2; i++) {
            // Item i lies i rows below the content top, shifted up by the scroll, so it is centred
            // exactly when mScrollY equals i * mItemHeight.
            float itemCenter = centerY + i * mItemHeight - mScrollY;
            // Any row within half a row of the centre takes the centre paint, so the highlight
            // follows the finger before a settle.
            boolean selected = Math.abs(itemCenter - centerY) < mItemHeight / 2;
            Paint paint = selected ? mCenterPaint : mOuterPaint;
            String label = getLabel(i);
            // 文字太长时截短
            float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            // breakText counts the characters that fit in the width; one more is dropped to make
            // room for the ellipsis.
            int cut = paint.breakText(label, true, maxWidth, null);
            if (cut < label.length()) {
                label = label.substring(0, Math.max(0, cut - 1)) + "…";
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the mean of ascent and descent centres the glyphs vertically on
            // itemCenter rather than resting them on the baseline.
            canvas.drawText(label, centerX, itemCenter - (fm.ascent + fm.descent) / 2, paint);
        }
        if (mDividerType != DividerType.NULL) {
            float top = centerY - mItemHeight / 2;
            float bottom = centerY + mItemHeight / 2;
            float left = 0;
            float right = getWidth();
            // WRAP spans the selected label plus a quarter row on each side; with no items it
            // keeps the full width.
            if (mDividerType == DividerType.WRAP && count > 0) {
                float half = mCenterPaint.measureText(getLabel(mCurrentItem)) / 2 + mItemHeight / 4;
                left = centerX - half;
                right = centerX + half;
            }
            canvas.drawLine(left, top, right, top, mDividerPaint);
            canvas.drawLine(left, bottom, right, bottom, mDividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel handles no touches, so they go on to its parent.
        if (getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float maxScroll = (getItemsCount() - 1) * mItemHeight;
                // A finger moving up (smaller y) increases the scroll and shows later items; the
                // clamp stops at the first item or the last item centred.
                mScrollY = Math.max(0, Math.min(maxScroll, mScrollY + mLastY - event.getY()));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second; a downward fling is positive, so it lowers the
                // projected offset and moves toward earlier items.
                mVelocityTracker.computeCurrentVelocity(1000);
                // A fling goes on for a fifth of a second at its release speed.
                float projected = mScrollY - mVelocityTracker.getYVelocity() * 0.2f;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Rounds to the nearest row; e.g. projected 250px with 80px rows is 3.125, index
                // 3, then clamped into the item range.
                int target = Math.max(0, Math.min(getItemsCount() - 1, Math.round(projected / mItemHeight)));
                smoothScrollTo(target);
                break;
        }
        return true;
    }

    private void smoothScrollTo(final int index) {
        // Animates from the current offset to the target row's offset over 200 ms, redrawing each
        // frame.
        mAnimator = ValueAnimator.ofFloat(mScrollY, index * mItemHeight);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScrollY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
        // The index is taken at once, so a confirm during the settle returns where it is going.
        if (index != mCurrentItem) {
            mCurrentItem = index;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(index);
            }
        }
    }
}
