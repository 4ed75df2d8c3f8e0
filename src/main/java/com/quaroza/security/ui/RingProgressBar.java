/*
 * Draws a circular progress ring behind the view's own text. A grey full circle is drawn first,
 * then a colored arc from the top whose length follows the last progress value. Both are sized to
 * the smaller side of the view.
 */
package com.quaroza.security.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quaroza.security.R;

import unnamed.DisplayUtil;

/**
 * progress bar
 */
public class RingProgressBar extends AppCompatTextView {

    /**
     * Stroke width in pixels, 4 dp; also used as the inset that keeps the stroke inside the view.
     */
    public float ringWidth;

    public Paint backgroundPaint;

    public Paint progressPaint;

    public float sweepAngle;

    public RingProgressBar(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();

    }

    public void initPaints() {
        ringWidth = DisplayUtil.dpToPx(4);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(R.color.security_grey));
        backgroundPaint.setStrokeWidth(ringWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(getResources().getColor(R.color.security_base));
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The ring fits a square of the smaller side at the top-left corner. For example, in a 100
        // by 80 view with a 12 px stroke, the center is at 40,40 with radius 34, so the stroke
        // spans 28 to 40 from the center.
        float viewSize = Math.min(getWidth(), getHeight());
        float ringRadius = viewSize / 2;
        float ringInset = ringWidth / 2;
        canvas.drawCircle(
                ringRadius,
                ringRadius,
                ringRadius - ringInset,
                backgroundPaint);
        canvas.drawArc(
                new RectF(
                        ringInset,
                        ringInset,
                        viewSize - ringInset,
                        viewSize - ringInset
                ),
                -90, //12点方向
                sweepAngle,
                false,
                progressPaint);
        // Called last so the text is painted over the ring.
        super.onDraw(canvas);
    }

    public void setForegroundColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgress(float progress) {
        // Expects a fraction of a full turn. For example, 0.25 gives a 90 degree arc from the top,
        // and 1 gives a full circle.
        sweepAngle = 360f * progress;
        invalidate();
    }
}
