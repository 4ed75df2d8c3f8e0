/*
 * Draws a 3-by-3 dot pattern lock and turns a finger drag into a password string of the indexes of
 * the dots it passes. Touch events go to the inner Board, which maps each point to a grid cell,
 * asks that cell's Dot whether the point lies inside its hit circle, and appends the index of each
 * newly hit dot. onLayout must run first so the dots have centers and cell sizes. The listener
 * hears when a drag starts and gets the digit string when it ends.
 */
package com.quaroza.security.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.quaroza.security.R;

import java.util.ArrayList;

import unnamed.DisplayUtil;

public class GestureLock extends View {
    public float dotRadius;

    public Paint basePaint;
    public Paint ringPaint;
    public Paint greyPaint;
    public Board board;
    /**
     * Starts true so the setError(false) call in init is not skipped by setError's early return
     * for an unchanged value.
     */
    public boolean error = true;
    public PasswordChangeListener listener;

    public GestureLock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public GestureLock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public final void init(AttributeSet attrs, int defStyle) {
        dotRadius = DisplayUtil.dpToPx(10f);
        float strokeWidth = DisplayUtil.dpToPx(2f);

        basePaint = new Paint();
        basePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        basePaint.setStyle(Paint.Style.FILL);
        basePaint.setStrokeWidth(strokeWidth);
        basePaint.setColor(getResources().getColor(R.color.security_base));

        ringPaint = new Paint();
        ringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(getResources().getColor(R.color.gesture_lock_circle));

        greyPaint = new Paint();
        greyPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        greyPaint.setColor(getResources().getColor(R.color.security_grey));
        greyPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStyle(Paint.Style.FILL);


        board = new Board();
        setError(false);
    }

    public void clear() {
        setError(false);
        board.clear();
    }

    public String getPassword() {
        return board.password.toString();
    }

    /**
     * Returns early when the state is unchanged; otherwise swaps the colors of basePaint and
     * ringPaint, which every selected dot and connecting line share, so the whole drawn path
     * changes color at once.
     */
    private void setError(boolean error) {
        if (this.error == error)
            return;
        this.error = error;
        if (error) {
            basePaint.setColor(getResources().getColor(R.color.security_red));
            ringPaint.setColor(getResources().getColor(R.color.gesture_lock_error_circle));
        } else {
            basePaint.setColor(getResources().getColor(R.color.security_base));
            ringPaint.setColor(getResources().getColor(R.color.gesture_lock_circle));
        }
    }

    public void showError() {
        setError(true);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        board.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int availablePaddingLeft = getPaddingLeft();
        int availablePaddingTop = getPaddingTop();
        int availablePaddingRight = getPaddingRight();
        int availablePaddingBottom = getPaddingBottom();

        int availableWidth = getWidth() - availablePaddingLeft - availablePaddingRight;
        int availableHeight = getHeight() - availablePaddingTop - availablePaddingBottom;

        board.layout(availablePaddingLeft, availablePaddingTop, availableWidth, availableHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        Log.d("GestureLock", "onTouchEvent action:"+event.getActionMasked() + " id:" +
                event.getPointerId(event.getActionIndex()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the pointer with id 0 at the action index moves the path, so a second
                // finger does not add dots.
                if (event.getPointerId(event.getActionIndex())==0) {
                    board.onTouch(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_DOWN:
                setError(false);
                // A new drag starts from an empty path; disallowing intercept keeps a scrolling
                // parent from taking the rest of the gesture.
                clear();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener!=null)
                    listener.onPasswordStart();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The password is reported on both lift and cancel, even when empty; the listener
                // decides what to do with short or empty input.
                if (listener != null) {
                    listener.onPasswordComplete(getPassword());
                }
                return true;
        }
        return true;
    }

    public void setOnPasswordChangeListener(PasswordChangeListener listener) {
        this.listener = listener;
    }

    public final class Board {
        public ArrayList<Dot> dots;
        public ArrayList<Dot> selectedDots;
        public StringBuilder password;
        public float touchX;
        public float touchY;
        public float cellWidth;
        public float cellHeight;
        public int offsetX;
        public int offsetY;

        public Board() {
            dots = new ArrayList<>();
            selectedDots = new ArrayList<>();
            password = new StringBuilder();
            for (int i = 0; i < 9; i++) {
                dots.add(new Dot());
            }
        }

        public void onTouch(float x, float y) {
            touchX = x;
            touchY = y;

            // Subtracting min(offset, x) clamps points left of or above the padding to cell 0, and
            // the min with 2 clamps points past the far edge to the last cell. For example, with a
            // 300 by 300 px area and no padding each cell is 100 px, so a touch at (250, 120)
            // gives col 2, row 1, index 5.
            int col = (int) ((x - Math.min(offsetX, x)) / cellWidth);
            col = Math.min(col, 2);
            int row = (int) ((y - Math.min(offsetY, y)) / cellHeight);
            row = Math.min(row, 2);
            int index = row * 3 + col;
            Dot dot = dots.get(index);
            // Only a point inside the dot's hit circle selects it, and an already selected dot
            // reports no hit, so each of the nine digits appears at most once in the password.
            if (dot.hitTest(x, y)) {
                selectedDots.add(dot);
                password.append(index);
            }
            invalidate();
        }

        public void draw(Canvas canvas) {
            for (Dot dot :
                    dots) {
                dot.draw(canvas);
            }
            int size = selectedDots.size();
            for (int i = 0; i < size - 1; i++) {
                Dot dot = selectedDots.get(i);
                dot.drawConnectionTo(canvas, basePaint, selectedDots.get(i + 1));
            }
            if (size > 0 && !error)
                selectedDots.get(size - 1).drawLine(canvas, basePaint, touchX, touchY);
        }

        public void layout(int offsetX, int offsetY, int w, int h) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            cellWidth = w / 3f;
            cellHeight = h / 3f;
            // Dots are stored row by row, so dot i * 3 + j matches the index onTouch computes; in
            // the 300 px example dot 4 gets center (150, 150) and hit radius 33.3.
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    Dot dot = dots.get(i * 3 + j);
                    dot.setBounds(offsetX + j * cellWidth, offsetY + i * cellHeight, cellWidth, cellHeight);
                }
            }
        }

        public void clear() {
            for (Dot dot : selectedDots) {
                dot.selected = false;
            }
            Log.d("GestureLock", "clear");
            selectedDots.clear();
            password = new StringBuilder();
            invalidate();
        }
    }

    public final class Dot {
        public float centerX;
        public float centerY;
        public float radius;
        public boolean selected;

        public boolean hitTest(float x, float y) {
            if (selected)
                return false;
            // Compares the squared distance with the squared radius; the test is strict, so a
            // point exactly on the edge misses.
            if (Math.pow(x - this.centerX, 2) + Math.pow(y - this.centerY, 2) < radius * radius) {
                selected = true;
            }
            return selected;
        }

        public void drawLine(Canvas canvas, Paint paint, float x, float y) {
            canvas.drawLine(centerX, centerY, x, y, paint);
        }

        public void drawConnectionTo(Canvas canvas, Paint paint, Dot other) {
            drawLine(canvas, paint, other.centerX, other.centerY);
        }

        public void draw(Canvas canvas) {
            // A selected dot gets an outer ring at its hit radius under the small dot, both drawn
            // with the paints that setError recolors; an unselected dot is drawn only small and
            // grey.
            if (selected) {
                canvas.drawCircle(centerX, centerY, radius, ringPaint);
                canvas.drawCircle(centerX, centerY, dotRadius, basePaint);
            } else
                canvas.drawCircle(centerX, centerY, dotRadius, greyPaint);
        }

        public void setBounds(float left, float top, float w, float h) {
            this.centerX = left + w / 2;
            this.centerY = top + h / 2;
            // The hit radius is a third of the shorter cell side, so the hit circles of
            // neighbouring cells never overlap.
            radius = Math.min(w, h) / 3f;
        }
    }

    /**
     * Implemented by GestureLockPanel: onPasswordStart fires on each touch-down after the board is
     * cleared, and onPasswordComplete fires on lift or cancel with the digit string.
     */
    public interface PasswordChangeListener {
        void onPasswordStart();
        void onPasswordComplete(String password);
    }
}
