/*
 * Re-exports the common dialog's layout id from the generated R class.
 */
package unnamed;

/**
 * Layout ids of the common dialog, equal to the generated R values.
 */
public final class LayoutIds {
    public static final int layout_common_dialog = com.quaroza.security.R.layout.layout_common_dialog;
}
