/*
 * Re-exports three layout ids, for the action bar and its subtitle, from the generated R class;
 * each constant equals its R value at build time.
 */
package unnamed;

/**
 * Layout ids used by the base activity layer, equal to the generated R values.
 */
public final class LayoutResIds {
    public static final int action_bar_layout = com.quaroza.security.R.layout.action_bar_layout;
    public static final int text_ab_subtitle = com.quaroza.security.R.layout.text_ab_subtitle;
    public static final int widget_fake_action_bar = com.quaroza.security.R.layout.widget_fake_action_bar;
}
