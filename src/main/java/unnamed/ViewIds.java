/*
 * Mirrors the generated view ids of the common dialog's button, title, content and the content's
 * scroll container under names in this package.
 */
package unnamed;

/**
 * View ids of the common dialog, equal to the generated R values.
 */
public final class ViewIds {
    public static final int dialog_common_button = com.quaroza.security.R.id.dialog_common_button;
    public static final int dialog_common_content = com.quaroza.security.R.id.dialog_common_content;
    public static final int dialog_common_content_scroll = com.quaroza.security.R.id.dialog_common_content_scroll;
    public static final int dialog_common_title = com.quaroza.security.R.id.dialog_common_title;
}
