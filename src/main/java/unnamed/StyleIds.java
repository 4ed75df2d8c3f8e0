/*
 * Mirrors one generated dialog style id under a name in this package.
 */
package unnamed;

/**
 * Style ids of the common dialog, equal to the generated R values.
 */
public final class StyleIds {
    public static final int DialogTheme = com.quaroza.security.R.style.DialogTheme;
}
