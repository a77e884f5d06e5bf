/*
 * Draws a circular progress ring: a light gray full circle, a red arc for _current out of _max,
 * and a centered percentage label. It uses the measured width for both axes, so the view is meant
 * to be square.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgress extends View {
    private float _width;
    private int _current = 1, _max = 100;
    private float _arcWidth = 30;
    private Paint _paint = new Paint();
    private Rect _rect;
    private RectF _rectF;

    public RoundProgress(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        _paint.setAntiAlias(true);
        _rectF = new RectF();
        _rect = new Rect();
    }
    public RoundProgress(Context context) {
        this(context, null);
    }
    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Redraws at once. SetMax does not invalidate, so a new maximum shows only on the next draw.
     */
    public void SetCurrent(int value){
        _current = value;
        invalidate();
    }
    public void SetMax(int value){
        _max = value;
    }
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        _width = this.getMeasuredWidth();
    }
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        _paint.setStyle(Paint.Style.STROKE);
        _paint.setStrokeWidth(_arcWidth);
        _paint.setColor(Color.LTGRAY);
        // Circle and arc share the centre (r, r) and radius r minus _arcWidth, so the red arc lies
        // exactly over the gray track.
        float r = _width / 2;
        canvas.drawCircle(r, r, r - _arcWidth, _paint);

        _paint.setColor(Color.RED);
        _rectF.set(_arcWidth,_arcWidth,_width-_arcWidth,_width-_arcWidth);
        // Integer math starting at 90°, which is the bottom, sweeping clockwise. Example: current
        // 37 with max 100 gives 37*360/100 = 133 degrees. _max must be nonzero.
        canvas.drawArc(_rectF,90,_current*360/_max, false, _paint);

        String i = (_current*100/_max)+"%";
        _paint.setStrokeWidth(0);
        _paint.setStyle(Paint.Style.FILL);
        _paint.setTextSize(40);
        _paint.getTextBounds(i,0,i.length(),_rect);
        _paint.setColor(Color.RED);
        // Centres the text by offsetting by half the measured bounds. Example: current 37 draws
        // "37%".
        canvas.drawText(i,r - _rect.width()/2,r + _rect.height()/2,_paint);
    }
}
