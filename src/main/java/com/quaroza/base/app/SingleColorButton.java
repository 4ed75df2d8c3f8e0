/*
 * Image button that keeps one tint colour and applies it again whenever its image changes through
 * setImageDrawable, setImageResource or setImageURI. The colour comes from the SCBTint attribute
 * or from setTint, and 0 means no tint is applied. setTint puts the tinted copy back through
 * setImageDrawableWithoutTint, which avoids calling the overridden setter again.
 */
package com.quaroza.base.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.graphics.drawable.DrawableCompat;

import unnamed.StyleResIds;
import unnamed.StyleableResIds;

public class SingleColorButton extends AppCompatImageButton {

    /**
     * 0 stands for no tint, so a fully transparent colour cannot be applied.
     */
    public int tint = 0;

    public SingleColorButton(Context context, AttributeSet attrs) {
        this(context, attrs, StyleResIds.ImageView_SingleColorButton);
    }


    public SingleColorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableResIds.SingleColorButton,
                    defStyleAttr, 0);
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);
                if (attr == StyleableResIds.SingleColorButton_SCBTint) {
                    tint = a.getColor(StyleableResIds.SingleColorButton_SCBTint, 0);
                    setTint(tint);
                }
            }

            a.recycle();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // setTint replaces the image with a tinted copy through the untinted setter, so this
        // override is not entered again.
        setTint(tint);
    }

    public void setImageDrawableWithoutTint(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        setTint(tint);
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        setTint(tint);
    }


    public void setTint(int tint) {
        this.tint = tint;
        // With no drawable or a tint of 0, only the field changes; the image is tinted later when
        // one is set.
        if (getDrawable() != null && this.tint != 0) {
            Drawable d = getDrawable();
            // Mutated so the tint stays with this button, and set back because older platforms
            // wrap the drawable in a new object.
            d = DrawableCompat.wrap(d).mutate();
            DrawableCompat.setTintList(d, ColorStateList.valueOf(this.tint));
            setImageDrawableWithoutTint(d);
        }
        invalidate();
    }

    public void setTint(ColorStateList tint) {
    }
}
