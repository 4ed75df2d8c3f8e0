/*
 * Mirrors the generated attribute array of the viewfinder view's styled attributes.
 */
package unnamed;

/**
 * Styleable arrays, equal to the generated R values.
 */
public final class StyleableRes {
    public static final int[] ViewfinderView = com.quaroza.security.R.styleable.ViewfinderView;
}
