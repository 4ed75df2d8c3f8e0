/*
 * Adds a right compound drawable to an edit text and treats it as a button. The view registers
 * itself as its own touch listener and text watcher. Touches in the icon strip are consumed and
 * report a click on release, and all other touches go to the listener stored by
 * setOnTouchListener. setRightIconVisible adds or removes the cached icon.
 */
package com.quaroza.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.R;
import unnamed.ResUtil;

public class RightIconEditText extends AppCompatEditText implements View.OnTouchListener, TextWatcher {

    public Drawable rightIcon;
    public View.OnTouchListener externalTouchListener;
    public RightIconClickListener rightIconListener;

    public RightIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RightIconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // In layout preview nothing is set up, so rightIcon stays null and no listeners are
        // attached.
        if (isInEditMode()) {
            return;
        }
        rightIcon = getCompoundDrawables()[2];
        if (rightIcon == null) {
            rightIcon = ResUtil.getDrawable(R.drawable.ic_blank_48);
        }
        // Bounds are required because setRightIconVisible uses setCompoundDrawables, which draws
        // the drawable at its own bounds.
        rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());
        // Goes to super because the override below only stores an external listener.
        super.setOnTouchListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable rightIcon = getCompoundDrawables()[2];
        // 如果右边没有图片，不再处理
        if (rightIcon == null) {
            return externalTouchListener != null && externalTouchListener.onTouch(v, event);
        }
        // 如果触摸的位置不在图标中，也不在处理
        if (event.getX() > getWidth() - getPaddingRight() - this.rightIcon.getIntrinsicWidth()) {
            // 如果松开手时才处理
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (rightIconListener != null) {
                    rightIconListener.onRightIconClick();
                }
            }
            // The strip starts at x greater than width minus right padding minus icon width; with
            // 600, 20 and 48 that is x above 532. Every event there is consumed, so the external
            // listener never sees it, and only ACTION_UP reports a click.
            return true;
        }
        return externalTouchListener != null && externalTouchListener.onTouch(v, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setOnRightIconClickListener(RightIconClickListener rightIconListener) {
        this.rightIconListener = rightIconListener;
    }

    /*   Redirect the OnTouchEvent to external OnTouchListener except default internal processing */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        externalTouchListener = l;
    }

    public void setRightIconVisible(boolean visible) {
        // Comparing with the current drawable means setCompoundDrawables runs only on a real
        // change. The left, top and bottom drawables are passed through unchanged.
        final boolean shown = getCompoundDrawables()[2] != null;
        if (visible != shown) {
            final Drawable icon = visible ? this.rightIcon : null;
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                    icon, getCompoundDrawables()[3]);
        }
    }

    public interface RightIconClickListener {
        void onRightIconClick();
    }
}
