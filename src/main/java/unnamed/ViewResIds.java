/*
 * Mirrors the generated view ids of the fake action bar layout, so code in this package can find
 * its title area, divider, side image and text buttons, subtitle, and progress views.
 */
package unnamed;

/**
 * View ids of the fake action bar, equal to the generated R values.
 */
public final class ViewResIds {
    public static final int ab_title_layout = com.quaroza.security.R.id.ab_title_layout;
    public static final int action_bar_divider = com.quaroza.security.R.id.action_bar_divider;
    public static final int fab_image_btn_left = com.quaroza.security.R.id.fab_image_btn_left;
    public static final int fab_image_btn_left_2 = com.quaroza.security.R.id.fab_image_btn_left_2;
    public static final int fab_image_btn_right = com.quaroza.security.R.id.fab_image_btn_right;
    public static final int fab_image_btn_right_2 = com.quaroza.security.R.id.fab_image_btn_right_2;
    public static final int fab_subtitle = com.quaroza.security.R.id.fab_subtitle;
    public static final int fab_text_action_left = com.quaroza.security.R.id.fab_text_action_left;
    public static final int fab_text_action_right = com.quaroza.security.R.id.fab_text_action_right;
    public static final int fab_title = com.quaroza.security.R.id.fab_title;
    public static final int layout_ab = com.quaroza.security.R.id.layout_ab;
    public static final int progress = com.quaroza.security.R.id.progress;
    public static final int progress_container_action_bar = com.quaroza.security.R.id.progress_container_action_bar;
}
