/*
 * Mirrors a generated button style id so code here can reference it.
 */
package unnamed;

/**
 * Style ids, equal to the generated R values.
 */
public final class StyleResIds {
    public static final int ImageView_SingleColorButton = com.quaroza.security.R.style.ImageView_SingleColorButton;
}
