/*
 * Turns the right icon into a clear button: it shows only while the field has focus and holds
 * text, and tapping it empties the field.
 */
package com.quaroza.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

public class RightClearEditText extends RightIconEditText {

    public RightClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public RightClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        setRightIconVisible(false);
        setOnRightIconClickListener(new RightIconClickListener() {
            @Override
            public void onRightIconClick() {
                // Setting empty text fires afterTextChanged, which hides the icon again.
                setText("");
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs on any text change, focused or not; text set while unfocused keeps the icon
        // hidden.
        setRightIconVisible(hasFocus() && !TextUtils.isEmpty(s));
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // On focus loss the icon is always hidden; on focus gain it reappears only if text is
        // already present.
        setRightIconVisible(focused ? !TextUtils.isEmpty(getText()) : false);
    }
}
