/*
 * Tracks and applies a button-drawable tint for one CompoundButton. loadFromAttributes reads the
 * button drawable and tint from XML styled attributes. The setters store a tint list or mode and
 * reapply at once. applyButtonTint wraps the current button drawable and installs a tinted copy on
 * the view. The has* flags record whether each value was ever set, so a deliberately null tint
 * still counts while an untouched one is left alone.
 */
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

public class CompoundButtonTintHelper {
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * Toggled by skipOrApply so that only every other call reapplies the tint.
     */
    public boolean skipNextApply;
    public final CompoundButton view;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.view = compoundButton;
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Attributes resolve against the given default style attribute with no default style
        // resource. The array is recycled in the finally block even if reading throws.
        TypedArray typedArray = this.view.getContext().obtainStyledAttributes(attributeSet, androidx.appcompat.R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            boolean buttonDrawableSet = false;
            // The buttonCompat drawable wins. android:button is read only when buttonCompat is
            // absent, has resource id 0, or its lookup throws NotFoundException.
            if (typedArray.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonCompat)) {
                int resourceId = typedArray.getResourceId(androidx.appcompat.R.styleable.CompoundButton_buttonCompat, 0);
                if (resourceId != 0) {
                    try {
                        this.view.setButtonDrawable(AppCompatResources.getDrawable(this.view.getContext(), resourceId));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException unused) {
                    }
                }
            }
            if (!buttonDrawableSet && typedArray.hasValue(androidx.appcompat.R.styleable.CompoundButton_android_button)) {
                int resourceId = typedArray.getResourceId(androidx.appcompat.R.styleable.CompoundButton_android_button, 0);
                if (resourceId != 0) {
                    this.view.setButtonDrawable(AppCompatResources.getDrawable(this.view.getContext(), resourceId));
                }
            }
            if (typedArray.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(this.view, typedArray.getColorStateList(androidx.appcompat.R.styleable.CompoundButton_buttonTint));
            }
            if (typedArray.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode)) {
                // A missing mode integer reads as -1 and is passed to parseTintMode with a null
                // default.
                CompoundButtonCompat.setButtonTintMode(this.view, DrawableUtils.parseTintMode(typedArray.getInt(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            typedArray.recycle();
        }
    }

    public void setSupportButtonTintList(ColorStateList colorStateList) {
        this.buttonTintList = colorStateList;
        this.hasButtonTint = true;
        // Reapplies immediately, so the new tint shows only if a button drawable is already set;
        // with none, only the stored values change.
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
     * Alternates between applying and skipping. Starting with the flag false, the first call
     * applies and sets it, the second only clears it, and the third applies again.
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
            // If neither tint value was ever set, nothing is touched and the original drawable
            // stays in place.
            if (this.hasButtonTint || this.hasButtonTintMode) {
                // mutate gives the wrapped drawable its own state, so tinting it does not change
                // other drawables loaded from the same resource.
                Drawable tinted = DrawableCompat.wrap(buttonDrawable).mutate();
                if (this.hasButtonTint) {
                    DrawableCompat.setTintList(tinted, this.buttonTintList);
                }
                if (this.hasButtonTintMode) {
                    DrawableCompat.setTintMode(tinted, this.buttonTintMode);
                }
                // A freshly wrapped stateful drawable is synced to the view's current drawable
                // state, so it shows, for example, the checked look without waiting for the next
                // state change.
                if (tinted.isStateful()) {
                    tinted.setState(this.view.getDrawableState());
                }
                this.view.setButtonDrawable(tinted);
            }
        }
    }

    public int getCompoundPaddingWithDrawable(int padding) {
        Drawable buttonDrawable;
        // From API 17, padding is returned unchanged. Below that, the button drawable's intrinsic
        // width is added if one exists: for example, padding = 8 and width 32 give 40.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 || (buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.view)) == null) ? padding : padding + buttonDrawable.getIntrinsicWidth();
    }
}
