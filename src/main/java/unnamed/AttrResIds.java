/*
 * Exposes the appcompat isLightTheme attribute id in this package.
 */
package unnamed;

/**
 * Theme attribute ids, equal to the generated R values.
 */
public final class AttrResIds {
    public static final int isLightTheme = androidx.appcompat.R.attr.isLightTheme;
}
