/*
 * Mirrors generated styleable data for the action bar widgets: each array lists attribute ids, and
 * each matching int is a position in that array.
 */
package unnamed;

/**
 * Styleables of the action bar widgets, equal to the generated R values.
 */
public final class StyleableResIds {
    /**
     * Passed when reading styled attributes; the resulting TypedArray is then read at the
     * FakeActionBar_ indices below.
     */
    public static final int[] FakeActionBar = com.quaroza.security.R.styleable.FakeActionBar;
    /**
     * An index, not a resource id: it only makes sense against a TypedArray built from
     * FakeActionBar.
     */
    public static final int FakeActionBar_abActionTextColor = com.quaroza.security.R.styleable.FakeActionBar_abActionTextColor;
    public static final int FakeActionBar_abBackgroundColor = com.quaroza.security.R.styleable.FakeActionBar_abBackgroundColor;
    public static final int FakeActionBar_abIconLeft = com.quaroza.security.R.styleable.FakeActionBar_abIconLeft;
    public static final int FakeActionBar_abIconLeft2 = com.quaroza.security.R.styleable.FakeActionBar_abIconLeft2;
    public static final int FakeActionBar_abIconRight = com.quaroza.security.R.styleable.FakeActionBar_abIconRight;
    public static final int FakeActionBar_abIconRight2 = com.quaroza.security.R.styleable.FakeActionBar_abIconRight2;
    public static final int FakeActionBar_abIconTint = com.quaroza.security.R.styleable.FakeActionBar_abIconTint;
    public static final int FakeActionBar_abSubtitle = com.quaroza.security.R.styleable.FakeActionBar_abSubtitle;
    public static final int FakeActionBar_abTextLeft = com.quaroza.security.R.styleable.FakeActionBar_abTextLeft;
    public static final int FakeActionBar_abTextRight = com.quaroza.security.R.styleable.FakeActionBar_abTextRight;
    public static final int FakeActionBar_abTitle = com.quaroza.security.R.styleable.FakeActionBar_abTitle;
    public static final int FakeActionBar_abTitleTextColor = com.quaroza.security.R.styleable.FakeActionBar_abTitleTextColor;
    public static final int FakeActionBar_refreshIconPosition = com.quaroza.security.R.styleable.FakeActionBar_refreshIconPosition;
    /**
     * Same pattern for the button: the array is passed when reading attributes, and
     * SingleColorButton_SCBTint is the position of its tint in the result.
     */
    public static final int[] SingleColorButton = com.quaroza.security.R.styleable.SingleColorButton;
    public static final int SingleColorButton_SCBTint = com.quaroza.security.R.styleable.SingleColorButton_SCBTint;
}
