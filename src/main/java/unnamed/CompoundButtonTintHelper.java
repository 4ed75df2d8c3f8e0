package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

/**
 * Keeps button-drawable tint state for a CompoundButton and reapplies it when the drawable
 * changes.
 */
public class CompoundButtonTintHelper {
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean skipNextApply;
    public final CompoundButton view;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.view = compoundButton;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        // The TypedArray must be recycled on every path, so recycling is done in the finally
        // block.
        TypedArray obtainStyledAttributes = this.view.getContext().obtainStyledAttributes(attributeSet, androidx.appcompat.R.styleable.CompoundButton, i, 0);
        try {
            boolean buttonDrawableSet = false;
            // buttonCompat wins over android:button. If its resource cannot be found,
            // android:button is used instead.
            if (obtainStyledAttributes.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonCompat)) {
                int resourceId = obtainStyledAttributes.getResourceId(androidx.appcompat.R.styleable.CompoundButton_buttonCompat, 0);
                if (resourceId != 0) {
                    try {
                        CompoundButton compoundButton = this.view;
                        compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException unused) {
                    }
                }
            }
            if (!buttonDrawableSet && obtainStyledAttributes.hasValue(androidx.appcompat.R.styleable.CompoundButton_android_button)) {
                int resourceId = obtainStyledAttributes.getResourceId(androidx.appcompat.R.styleable.CompoundButton_android_button, 0);
                if (resourceId != 0) {
                    CompoundButton compoundButton2 = this.view;
                    compoundButton2.setButtonDrawable(AppCompatResources.getDrawable(compoundButton2.getContext(), resourceId));
                }
            }
            if (obtainStyledAttributes.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(this.view, obtainStyledAttributes.getColorStateList(androidx.appcompat.R.styleable.CompoundButton_buttonTint));
            }
            if (obtainStyledAttributes.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode)) {
                CompoundButton compoundButton3 = this.view;
                CompoundButtonCompat.setButtonTintMode(compoundButton3, DrawableUtils.parseTintMode(obtainStyledAttributes.getInt(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public void setSupportButtonTintList(ColorStateList colorStateList) {
        this.buttonTintList = colorStateList;
        // The flag is set even for a null list, so null is applied as an explicit tint.
        this.hasButtonTint = true;
        applyButtonTint();
    }

    public ColorStateList getSupportButtonTintList() {
        return this.buttonTintList;
    }

    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        this.buttonTintMode = mode;
        this.hasButtonTintMode = true;
        applyButtonTint();
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return this.buttonTintMode;
    }

    /**
     * Calls alternate. One applies the tint and sets the flag; the next only clears it. Of two
     * consecutive calls, only the first applies.
     */
    public void skipOrApply() {
        if (this.skipNextApply) {
            this.skipNextApply = false;
            return;
        }
        this.skipNextApply = true;
        applyButtonTint();
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.view);
        if (buttonDrawable != null) {
            // Without a tint or mode set, the drawable is left untouched.
            if (this.hasButtonTint || this.hasButtonTintMode) {
                // Mutating keeps the tint from spreading to other drawables that share the same
                // constant state.
                Drawable mutate = DrawableCompat.wrap(buttonDrawable).mutate();
                if (this.hasButtonTint) {
                    DrawableCompat.setTintList(mutate, this.buttonTintList);
                }
                if (this.hasButtonTintMode) {
                    DrawableCompat.setTintMode(mutate, this.buttonTintMode);
                }
                // Copying the view's state makes the new drawable show the checked or pressed look
                // at once.
                if (mutate.isStateful()) {
                    mutate.setState(this.view.getDrawableState());
                }
                this.view.setButtonDrawable(mutate);
            }
        }
    }

    public int getCompoundPaddingWithDrawable(int i) {
        Drawable buttonDrawable;
        // From API 17, i is returned unchanged. Below that, the button drawable's intrinsic width
        // is added if one exists: for example, i = 8 and width 32 give 40.
        return (Build.VERSION.SDK_INT >= 17 || (buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.view)) == null) ? i : i + buttonDrawable.getIntrinsicWidth();
    }
}
