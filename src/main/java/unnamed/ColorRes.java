/*
 * Holds int identifiers for color resources as static constants that other code reads by name. The
 * class has no methods and no instance state. Most fields get their value where they are declared,
 * and seven get theirs in the static block at the end, which runs once when the class is first
 * initialized. Values rise by one within each group of related names and jump between groups, so
 * declaration order need not follow numeric order.
 */
package unnamed;

public final class ColorRes {

    /**
     * This first run rises by one per name, from 2131099649 here to 2131099655 two lines below,
     * then continues at 2131099657 after the blank-final field between them.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_hint_foreground_material_dark = 2131099654;
    public static final int abc_hint_foreground_material_light = 2131099655;
    /**
     * Blank final with no initializer here; the static block sets it to 2131099656, the value
     * between its neighbours. It is not initialized with a constant expression, so it is not a
     * compile-time constant: other classes read it at run time instead of inlining it, and it
     * cannot serve as a switch case label.
     */
    public static final int abc_input_method_navigation_guard;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    /**
     * These six tint fields are also blank finals that the static block fills with 2131099667
     * through 2131099672, in declaration order. That is the run between
     * abc_secondary_text_material_light and accent_material_dark.
     */
    public static final int abc_tint_btn_checkable;
    public static final int abc_tint_default;
    public static final int abc_tint_edittext;
    public static final int abc_tint_seek_thumb;
    public static final int abc_tint_spinner;
    public static final int abc_tint_switch_track;
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    public static final int background_floating_material_dark = 2131099686;
    public static final int background_floating_material_light = 2131099687;
    public static final int background_material_dark = 2131099688;
    public static final int background_material_light = 2131099689;
    public static final int bright_foreground_disabled_material_dark = 2131099752;
    public static final int bright_foreground_disabled_material_light = 2131099753;
    public static final int bright_foreground_inverse_material_dark = 2131099754;
    public static final int bright_foreground_inverse_material_light = 2131099755;
    public static final int bright_foreground_material_dark = 2131099756;
    public static final int bright_foreground_material_light = 2131099757;
    public static final int button_material_dark = 2131099763;
    public static final int button_material_light = 2131099764;
    public static final int dim_foreground_disabled_material_dark = 2131099836;
    public static final int dim_foreground_disabled_material_light = 2131099837;
    public static final int dim_foreground_material_dark = 2131099838;
    public static final int dim_foreground_material_light = 2131099839;
    public static final int error_color_material_dark = 2131099850;
    public static final int error_color_material_light = 2131099851;
    public static final int foreground_material_dark = 2131099858;
    public static final int foreground_material_light = 2131099859;
    public static final int highlighted_text_material_dark = 2131099921;
    public static final int highlighted_text_material_light = 2131099922;

    /**
     * The palette entries run consecutively from 2131099937 to 2131099948 even though their names
     * sort differently; for example material_grey_50 is 2131099944, after material_grey_300.
     */
    public static final int material_blue_grey_800 = 2131099937;
    public static final int material_blue_grey_900 = 2131099938;
    public static final int material_blue_grey_950 = 2131099939;
    public static final int material_deep_teal_200 = 2131099940;
    public static final int material_deep_teal_500 = 2131099941;
    public static final int material_grey_100 = 2131099942;
    public static final int material_grey_300 = 2131099943;
    public static final int material_grey_50 = 2131099944;
    public static final int material_grey_600 = 2131099945;
    public static final int material_grey_800 = 2131099946;
    public static final int material_grey_850 = 2131099947;
    public static final int material_grey_900 = 2131099948;

    /**
     * These two ripple values are higher than the notification and primary entries that follow.
     * Fields are read by name, not by position, and all the values shown are distinct.
     */
    public static final int ripple_material_dark = 2131100040;
    public static final int ripple_material_light = 2131100041;
    public static final int notification_action_color_filter = 2131099983;
    public static final int notification_icon_bg_color = 2131099984;
    public static final int primary_dark_material_dark = 2131100018;
    public static final int primary_dark_material_light = 2131100019;
    public static final int primary_material_dark = 2131100020;
    public static final int primary_material_light = 2131100021;
    public static final int primary_text_default_material_dark = 2131100022;
    public static final int primary_text_default_material_light = 2131100023;
    public static final int primary_text_disabled_material_dark = 2131100024;
    public static final int primary_text_disabled_material_light = 2131100025;
    public static final int secondary_text_default_material_dark = 2131100052;
    public static final int secondary_text_default_material_light = 2131100053;
    public static final int secondary_text_disabled_material_dark = 2131100054;
    public static final int secondary_text_disabled_material_light = 2131100055;

    public static final int switch_thumb_disabled_material_dark = 2131100089;
    public static final int switch_thumb_disabled_material_light = 2131100090;
    public static final int switch_thumb_material_dark = 2131100091;
    public static final int switch_thumb_material_light = 2131100092;
    public static final int switch_thumb_normal_material_dark = 2131100093;
    public static final int switch_thumb_normal_material_light = 2131100094;
    public static final int tooltip_background_dark = 2131100162;
    public static final int tooltip_background_light = 2131100163;

    static {
        // Each blank final above must be assigned exactly once, here, or the class does not
        // compile, so a new blank final needs its assignment added to this block.
        abc_input_method_navigation_guard = 2131099656;
        abc_tint_btn_checkable = 2131099667;
        abc_tint_default = 2131099668;
        abc_tint_edittext = 2131099669;
        abc_tint_seek_thumb = 2131099670;
        abc_tint_spinner = 2131099671;
        abc_tint_switch_track = 2131099672;
    }
}
