/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * fields and no code that reads, checks or changes any value. Each field is public, static and
 * final with a literal initializer, so Java treats it as a compile-time constant that other
 * classes can use in case labels and constant expressions, and the compiler copies the literal
 * into those classes instead of reading this class at run time. The fields are listed in ascending
 * character-code order of their names, and their values rise strictly with that order, so where a
 * name sorts decides where its value falls.
 */
package unnamed;

/**
 * The class is final, so it cannot be extended. It declares no constructor, so Java supplies the
 * default public no-argument one, but an instance would carry no state. Every field is reached
 * through the class name, as in DimenResIds.one_dp. Because each literal is copied into the
 * classes that use it, changing a value here only reaches a caller once that caller is recompiled;
 * a class compiled earlier keeps the old number.
 */
public final class DimenResIds {
    
    /**
     * This is the lowest value in the table, 2131165184, and zero_sp holds the highest,
     * 2131165881. The span between them is 2131165881 − 2131165184 = 697, which gives 698 possible
     * values, while 585 fields are declared. That leaves 113 values in the range that no field
     * takes, and they sit in the gaps noted further down.
     */
    public static final int a_stock_block_list_padding=2131165184;
    /**
     * Where there is no gap, each value is exactly one more than the value on the line before.
     * Here 2131165184 becomes 2131165185. This keeps the invariant that no two fields share a
     * value. It also means a new name that sorts between two neighbours one apart cannot get a
     * fresh value without moving every later value up.
     */
    public static final int a_stock_fundamental_line_head_margin_bottom=2131165185;
    public static final int a_stock_fundamental_line_head_margin_top=2131165186;
    public static final int a_stock_fundamental_line_margin=2131165187;
    public static final int a_stock_fundamental_line_padding=2131165188;
    /**
     * The ab_ names follow a_stock_block_list_padding because the order compares character codes
     * one by one. After the common "a", the underscore (95) sorts before the letter b (98), so
     * a_stock comes first even though it reads longer.
     */
    public static final int ab_btn_min_width=2131165189;
    public static final int ab_btn_text=2131165190;
    public static final int ab_btn_text_padding=2131165191;
    public static final int ab_height=2131165192;
    public static final int ab_superscript_margin_left=2131165193;
    public static final int ab_superscript_margin_top=2131165194;
    public static final int ab_title_layout_margin=2131165195;
    public static final int ab_title_layout_margin2=2131165196;
    /**
     * The abc_ names come after ab_title_layout_margin2 for the same reason. Both start with "ab",
     * and then the underscore (95) sorts before c (99). So the whole abc_ block sits after every
     * ab_ name, and its values continue upward from 2131165196 to 2131165197 with no gap.
     */
    public static final int abc_action_bar_content_inset_material=2131165197;
    public static final int abc_action_bar_content_inset_with_nav=2131165198;
    public static final int abc_action_bar_default_height_material=2131165199;
    public static final int abc_action_bar_default_padding_end_material=2131165200;
    public static final int abc_action_bar_default_padding_start_material=2131165201;
    public static final int abc_action_bar_elevation_material=2131165202;
    public static final int abc_action_bar_icon_vertical_padding_material=2131165203;
    public static final int abc_action_bar_overflow_padding_end_material=2131165204;
    public static final int abc_action_bar_overflow_padding_start_material=2131165205;
    public static final int abc_action_bar_stacked_max_height=2131165206;
    public static final int abc_action_bar_stacked_tab_max_width=2131165207;
    public static final int abc_action_bar_subtitle_bottom_margin_material=2131165208;
    public static final int abc_action_bar_subtitle_top_margin_material=2131165209;
    public static final int abc_action_button_min_height_material=2131165210;
    public static final int abc_action_button_min_width_material=2131165211;
    public static final int abc_action_button_min_width_overflow_material=2131165212;
    public static final int abc_alert_dialog_button_bar_height=2131165213;
    public static final int abc_alert_dialog_button_dimen=2131165214;
    public static final int abc_button_inset_horizontal_material=2131165215;
    public static final int abc_button_inset_vertical_material=2131165216;
    public static final int abc_button_padding_horizontal_material=2131165217;
    public static final int abc_button_padding_vertical_material=2131165218;
    public static final int abc_cascading_menus_min_smallest_width=2131165219;
    /**
     * The capital D inside this name does not move it. The order is settled earlier, at "abc_c",
     * where "cascading" and "config" differ at their second letter: a (97) sorts before o (111).
     * That puts abc_cascading_menus_min_smallest_width first and gives it the lower value,
     * 2131165219 against 2131165220.
     */
    public static final int abc_config_prefDialogWidth=2131165220;
    public static final int abc_control_corner_material=2131165221;
    public static final int abc_control_inset_material=2131165222;
    public static final int abc_control_padding_material=2131165223;
    public static final int abc_dialog_corner_radius_material=2131165224;
    public static final int abc_dialog_fixed_height_major=2131165225;
    public static final int abc_dialog_fixed_height_minor=2131165226;
    public static final int abc_dialog_fixed_width_major=2131165227;
    public static final int abc_dialog_fixed_width_minor=2131165228;
    public static final int abc_dialog_list_padding_bottom_no_buttons=2131165229;
    public static final int abc_dialog_list_padding_top_no_title=2131165230;
    public static final int abc_dialog_min_width_major=2131165231;
    public static final int abc_dialog_min_width_minor=2131165232;
    public static final int abc_dialog_padding_material=2131165233;
    public static final int abc_dialog_padding_top_material=2131165234;
    public static final int abc_dialog_title_divider_material=2131165235;
    /**
     * The dark and light pairs keep the plain character order, since d (100) sorts before l (108).
     * Each _dark field therefore holds the value one below its _light partner, as 2131165236 and
     * 2131165237 here. The same holds for disabled_alpha_material_dark and
     * disabled_alpha_material_light, 2131165374 and 2131165375.
     */
    public static final int abc_disabled_alpha_material_dark=2131165236;
    public static final int abc_disabled_alpha_material_light=2131165237;
    public static final int abc_dropdownitem_icon_width=2131165238;
    public static final int abc_dropdownitem_text_padding_left=2131165239;
    public static final int abc_dropdownitem_text_padding_right=2131165240;
    public static final int abc_edit_text_inset_bottom_material=2131165241;
    public static final int abc_edit_text_inset_horizontal_material=2131165242;
    public static final int abc_edit_text_inset_top_material=2131165243;
    public static final int abc_floating_window_z=2131165244;
    public static final int abc_list_item_height_large_material=2131165245;
    public static final int abc_list_item_height_material=2131165246;
    public static final int abc_list_item_height_small_material=2131165247;
    public static final int abc_list_item_padding_horizontal_material=2131165248;
    public static final int abc_panel_menu_list_width=2131165249;
    public static final int abc_progress_bar_height_material=2131165250;
    public static final int abc_search_view_preferred_height=2131165251;
    public static final int abc_search_view_preferred_width=2131165252;
    public static final int abc_seekbar_track_background_height_material=2131165253;
    public static final int abc_seekbar_track_progress_height_material=2131165254;
    public static final int abc_select_dialog_padding_start_material=2131165255;
    public static final int abc_switch_padding=2131165256;
    public static final int abc_text_size_body_1_material=2131165257;
    public static final int abc_text_size_body_2_material=2131165258;
    public static final int abc_text_size_button_material=2131165259;
    public static final int abc_text_size_caption_material=2131165260;
    public static final int abc_text_size_display_1_material=2131165261;
    public static final int abc_text_size_display_2_material=2131165262;
    public static final int abc_text_size_display_3_material=2131165263;
    public static final int abc_text_size_display_4_material=2131165264;
    public static final int abc_text_size_headline_material=2131165265;
    public static final int abc_text_size_large_material=2131165266;
    public static final int abc_text_size_medium_material=2131165267;
    public static final int abc_text_size_menu_header_material=2131165268;
    public static final int abc_text_size_menu_material=2131165269;
    public static final int abc_text_size_small_material=2131165270;
    public static final int abc_text_size_subhead_material=2131165271;
    public static final int abc_text_size_subtitle_material_toolbar=2131165272;
    public static final int abc_text_size_title_material=2131165273;
    public static final int abc_text_size_title_material_toolbar=2131165274;
    public static final int account_info_group_divider=2131165275;
    public static final int activity_horizontal_margin=2131165276;
    public static final int activity_vertical_margin=2131165277;
    public static final int add_stock_list_footer_margin=2131165278;
    public static final int base_button_radius=2131165279;
    public static final int base_tweet_reply_radius=2131165280;
    public static final int big_divider_height=2131165281;
    public static final int block_divider_height=2131165282;
    public static final int bottom_bar_height=2131165283;
    public static final int bottom_image_padding=2131165284;
    public static final int bottom_tab_height=2131165285;
    public static final int broker_description_size=2131165286;
    public static final int broker_title_size=2131165287;
    public static final int btn_chart_switch_text=2131165288;
    public static final int btn_padding_horizontal=2131165289;
    public static final int button_bar_height=2131165290;
    public static final int candle_index_chart_portrait_max_height=2131165291;
    public static final int candle_index_chart_portrait_min_height=2131165292;
    public static final int candle_index_chart_portrait_origin_height=2131165293;
    public static final int candle_line_width_landscape=2131165294;
    public static final int candle_line_width_portrait=2131165295;
    /**
     * The sequence skips here. candle_line_width_portrait holds 2131165295 and this field holds
     * 2131165299, so 2131165296, 2131165297 and 2131165298 belong to no field. A name that sorts
     * between those two could take one of these three values and still keep the strict rise.
     */
    public static final int checkbox_padding_default=2131165299;
    public static final int circle_progress_large=2131165300;
    public static final int column_height=2131165301;
    public static final int comments_title_max_height=2131165302;
    public static final int comments_title_min_height=2131165303;
    public static final int compat_button_inset_horizontal_material=2131165304;
    public static final int compat_button_inset_vertical_material=2131165305;
    public static final int compat_button_padding_horizontal_material=2131165306;
    public static final int compat_button_padding_vertical_material=2131165307;
    public static final int compat_control_corner_material=2131165308;
    public static final int compat_notification_large_icon_max_height=2131165309;
    public static final int compat_notification_large_icon_max_width=2131165310;
    public static final int corner_change=2131165311;
    public static final int corner_radius=2131165312;
    /**
     * This is the second-largest break in the sequence. corner_radius ends at 2131165312 and this
     * field starts at 2131165357, so the 44 values from 2131165313 to 2131165356 belong to no
     * field. The names on either side, corner_radius and dialog_button_bar_height, are still
     * adjacent in character order.
     */
    public static final int dialog_button_bar_height=2131165357;
    public static final int dialog_close=2131165358;
    /**
     * A single value is skipped here. dialog_close holds 2131165358 and this field holds
     * 2131165360, which leaves 2131165359 unassigned between them.
     */
    public static final int dialog_height_max=2131165360;
    public static final int dialog_info_line_space=2131165361;
    public static final int dialog_inset=2131165362;
    public static final int dialog_invite_code_horizon_padding=2131165363;
    /**
     * Three values are skipped before this field: 2131165364, 2131165365 and 2131165366. Its
     * neighbours are dialog_invite_code_horizon_padding at 2131165363 and this field at
     * 2131165367. The next line skips five more, 2131165368 to 2131165372, before dialog_width at
     * 2131165373.
     */
    public static final int dialog_padding=2131165367;
    public static final int dialog_width=2131165373;
    public static final int disabled_alpha_material_dark=2131165374;
    public static final int disabled_alpha_material_light=2131165375;
    public static final int divide_height=2131165376;
    public static final int divider_height=2131165377;
    public static final int divider_padding_height=2131165378;
    public static final int divider_width=2131165379;
    /**
     * When one name is a prefix of another, the shorter name comes first. When two names only
     * share a beginning, the first differing character decides. Here dp_10 and dp_140 agree on
     * "dp_1", then compare 0 (48) with 4 (52), so dp_10 takes 2131165380 and dp_140 takes
     * 2131165381.
     */
    public static final int dp_10=2131165380;
    public static final int dp_140=2131165381;
    public static final int drawable_padding_default=2131165382;
    public static final int drawable_padding_list_item=2131165383;
    public static final int drawable_padding_small=2131165384;
    public static final int dropdown_item_char_switch_height=2131165385;
    public static final int dropdown_item_padding_horizontal=2131165386;
    public static final int edit_text_inset_bottom=2131165387;
    public static final int edit_text_inset_horizontal=2131165388;
    public static final int edit_text_inset_top=2131165389;
    public static final int edit_text_padding_horizontal=2131165390;
    public static final int etf_list_item_hot_height=2131165391;
    public static final int etf_list_item_hot_margin_left=2131165392;
    public static final int etf_list_item_hot_width=2131165393;
    /**
     * Another gap of three comes before this field. etf_list_item_hot_width holds 2131165393 and
     * this field holds 2131165397, so 2131165394 to 2131165396 are unassigned. Two lines later,
     * guide_tab_height at 2131165400 skips the single value 2131165399 after gap_indicator_width
     * at 2131165398.
     */
    public static final int gap_indicator_space=2131165397;
    public static final int gap_indicator_width=2131165398;
    public static final int guide_tab_height=2131165400;
    public static final int guide_tab_item_width=2131165401;
    /**
     * half_dp sorts before header_footer_text_size because a (97) comes before e (101) at the
     * second character. header_footer_text_size then comes before height_button_bar because, after
     * "he", a comes before i. Their values run 2131165402, 2131165403 and 2131165404 with no gap.
     */
    public static final int half_dp=2131165402;
    public static final int header_footer_text_size=2131165403;
    public static final int height_button_bar=2131165404;
    public static final int height_panel=2131165405;
    public static final int height_spinner=2131165406;
    public static final int highlight_alpha_material_colored=2131165407;
    public static final int highlight_alpha_material_dark=2131165408;
    public static final int highlight_alpha_material_light=2131165409;
    public static final int hint_alpha_material_dark=2131165410;
    public static final int hint_alpha_material_light=2131165411;
    public static final int hint_pressed_alpha_material_dark=2131165412;
    public static final int hint_pressed_alpha_material_light=2131165413;
    public static final int ic_arrow_24_padding=2131165414;
    public static final int ic_tag_region_size=2131165415;
    public static final int image_btn_min_width=2131165416;
    public static final int image_btn_width=2131165417;
    public static final int image_btn_width_narrow=2131165418;
    public static final int image_btn_width_wide=2131165419;
    public static final int image_size_tall=2131165420;
    public static final int image_width_navigation=2131165421;
    public static final int image_width_section=2131165422;
    public static final int index_chart_price_chart_ratio=2131165423;
    public static final int input_container_height=2131165424;
    public static final int input_layout_panel_padding_top=2131165425;
    public static final int input_text_padding_left=2131165426;
    public static final int item_height_dropdown=2131165427;
    public static final int item_height_market_today=2131165428;
    public static final int item_height_news=2131165429;
    public static final int item_height_pay=2131165430;
    public static final int item_height_position_asset=2131165431;
    public static final int item_index_compare_height=2131165432;
    public static final int item_order_padding_right=2131165433;
    public static final int item_place_order_height=2131165434;
    public static final int item_portfolio_height=2131165435;
    /**
     * Three more values go unused here. item_portfolio_height holds 2131165435 and this field
     * holds 2131165439, so 2131165436, 2131165437 and 2131165438 belong to no field. Within the
     * item_ names, "item_p" sorts before "item_w", which places item_width_order_1 and
     * item_width_order_state last.
     */
    public static final int item_width_order_1=2131165439;
    public static final int item_width_order_state=2131165440;
    public static final int k_line_popup_item_width=2131165441;
    public static final int layout_height_a_stock_fundamental_info=2131165442;
    public static final int layout_height_a_stock_fundamental_title=2131165443;
    public static final int layout_height_bottom_bar=2131165444;
    public static final int layout_height_button_bottom=2131165445;
    public static final int layout_height_button_single_center=2131165446;
    public static final int layout_height_chart_switch=2131165447;
    public static final int layout_height_curveline_view=2131165448;
    public static final int layout_height_dialog_order_detail=2131165449;
    public static final int layout_height_list_header_placeholder=2131165450;
    public static final int layout_height_option_chain_header=2131165451;
    public static final int layout_height_option_chain_item=2131165452;
    public static final int layout_height_order_detail=2131165453;
    public static final int layout_height_polyline_view=2131165454;
    public static final int layout_height_portfolio_first_line=2131165455;
    public static final int layout_height_portfolio_second_line=2131165456;
    public static final int layout_height_position_panel=2131165457;
    public static final int layout_height_sheet_title=2131165458;
    public static final int layout_height_text_banner=2131165459;
    public static final int layout_height_trade_gateway_text_padding=2131165460;
    public static final int layout_height_trade_password=2131165461;
    public static final int layout_height_warrants_chain_item=2131165462;
    /**
     * A capital letter inside a name takes part in the comparison by its code. marginBottom comes
     * before marginTop because B (66) sorts before T (84). Both come before
     * layout_market_index_divider_margin because, after "layout_mar", g (103) sorts before k
     * (107).
     */
    public static final int layout_marginBottom_image_region=2131165463;
    public static final int layout_marginTop_open_text_title=2131165464;
    public static final int layout_market_index_divider_margin=2131165465;
    public static final int layout_mini_height_order_detail_edit_panel=2131165466;
    public static final int layout_size_action_bar_item=2131165467;
    public static final int layout_size_action_bar_progress=2131165468;
    public static final int layout_width_astock_order_button=2131165469;
    public static final int layout_width_image_button=2131165470;
    public static final int layout_width_list_item_pnl_value=2131165471;
    public static final int layout_width_place_deal_left_panel=2131165472;
    public static final int layout_width_place_deal_left_panel_astock=2131165473;
    public static final int layout_width_region_icon=2131165474;
    public static final int line_indicator_divider=2131165475;
    public static final int line_indicator_space=2131165476;
    public static final int line_indicator_space_divider=2131165477;
    public static final int line_indicator_width=2131165478;
    public static final int list_footer_more_height=2131165479;
    public static final int list_header_height=2131165480;
    public static final int list_header_height_with_gap=2131165481;
    public static final int list_header_height_with_gap_large=2131165482;
    public static final int list_item_big_gap_height=2131165483;
    public static final int list_item_gap_height=2131165484;
    public static final int list_item_market_ratio_width=2131165485;
    public static final int list_item_name_margin_right=2131165486;
    public static final int list_item_orientation_width=2131165487;
    public static final int list_item_premium_price_width=2131165488;
    public static final int list_item_price_margin_right=2131165489;
    public static final int list_item_price_width=2131165490;
    public static final int list_item_ratio_minor_width=2131165491;
    public static final int list_item_ratio_width=2131165492;
    public static final int list_item_ratio_width_with_padding=2131165493;
    public static final int list_item_title_height=2131165494;
    public static final int list_line_space=2131165495;
    public static final int list_news_min_height=2131165496;
    public static final int list_padding=2131165497;
    public static final int list_portfolio_min_height=2131165498;
    public static final int list_width_price_chooser=2131165499;
    public static final int log_in_logo_margin_bottom=2131165500;
    public static final int log_in_logo_margin_top=2131165501;
    /**
     * login_logo_margin_small comes after log_in_logo_margin_bottom and log_in_logo_margin_top.
     * All three share "log", and then the underscore (95) sorts before i (105). So the log_in_
     * pair takes 2131165500 and 2131165501, and login_logo_margin_small takes 2131165502.
     */
    public static final int login_logo_margin_small=2131165502;
    public static final int macd_bar_width=2131165503;
    public static final int margin_audio_verify=2131165504;
    public static final int margin_bottom_finance_list_item=2131165505;
    public static final int margin_bottom_live_news_share=2131165506;
    public static final int margin_bottom_stock_material=2131165507;
    public static final int margin_detail_trade_key_value=2131165508;
    public static final int margin_detail_trade_line_space=2131165509;
    public static final int margin_etf_vertical=2131165510;
    public static final int margin_horizontal_live_news_share=2131165511;
    public static final int margin_horizontal_open=2131165512;
    public static final int margin_horizontal_trade_password=2131165513;
    public static final int margin_min_between_input_button=2131165514;
    public static final int margin_open_item_title_content=2131165515;
    public static final int margin_register_edit_text=2131165516;
    public static final int margin_stock_detail_right_arrow=2131165517;
    public static final int margin_top_button_single_center=2131165518;
    public static final int margin_top_commit_trade_password=2131165519;
    public static final int margin_top_finance_list_item=2131165520;
    public static final int margin_top_list_empty_icon=2131165521;
    public static final int margin_top_live_news_share=2131165522;
    public static final int margin_top_login_problem=2131165523;
    public static final int margin_top_login_type_switch=2131165524;
    public static final int margin_top_open_state_bottom_button=2131165525;
    public static final int margin_top_stock_material=2131165526;
    public static final int margin_us_stock_research_vertical=2131165527;
    public static final int min_height_spinner=2131165528;
    public static final int min_item_margin=2131165529;
    public static final int minutes_k_line_popup_height=2131165530;
    public static final int minutes_k_line_popup_width=2131165531;
    /**
     * This is the largest break in the table. minutes_k_line_popup_width ends at 2131165531 and
     * this field starts at 2131165580, so the 48 values from 2131165532 to 2131165579 belong to no
     * field. Together with the 44-value gap after corner_radius, these two breaks account for 92
     * of the 113 values in the range that no field holds.
     */
    public static final int notification_action_icon_size=2131165580;
    public static final int notification_action_text_size=2131165581;
    public static final int notification_big_circle_margin=2131165582;
    public static final int notification_content_margin_start=2131165583;
    public static final int notification_large_icon_height=2131165584;
    public static final int notification_large_icon_width=2131165585;
    public static final int notification_main_column_padding_top=2131165586;
    public static final int notification_media_narrow_margin=2131165587;
    public static final int notification_right_icon_size=2131165588;
    public static final int notification_right_side_padding_top=2131165589;
    public static final int notification_small_icon_background_padding=2131165590;
    public static final int notification_small_icon_size_as_large=2131165591;
    public static final int notification_subtext_size=2131165592;
    public static final int notification_top_pad=2131165593;
    public static final int notification_top_pad_large_text=2131165594;
    public static final int number_chooser_width=2131165595;
    public static final int offset_deal_query=2131165596;
    public static final int one_dp=2131165597;
    public static final int open_item_margin_top=2131165598;
    public static final int option_chain_call_put_height=2131165599;
    public static final int option_chain_chooser_height=2131165600;
    /**
     * When two names differ only in a tail after a shared word, the shorter one sorts first. That
     * is why option_chain_header_all_height, at 2131165601, comes before
     * option_chain_header_height, at 2131165602: after "header_", a (97) sorts before h (104).
     */
    public static final int option_chain_header_all_height=2131165601;
    public static final int option_chain_header_height=2131165602;
    public static final int option_chain_item_padding_vertical=2131165603;
    public static final int option_chain_item_space_height=2131165604;
    public static final int option_chain_strike_width=2131165605;
    public static final int option_detail_margin_horizon=2131165606;
    public static final int option_detail_margin_vertical=2131165607;
    public static final int option_detail_trade_list_width=2131165608;
    public static final int padding_app_update_close=2131165609;
    public static final int padding_chart_horizontal=2131165610;
    public static final int padding_dialog_action_horizontal=2131165611;
    public static final int padding_dialog_action_horizontal_2=2131165612;
    public static final int padding_dialog_choose_color=2131165613;
    public static final int padding_dialog_content=2131165614;
    public static final int padding_dialog_horizontal=2131165615;
    public static final int padding_dialog_title=2131165616;
    public static final int padding_dialog_vertical=2131165617;
    public static final int padding_empty_view=2131165618;
    public static final int padding_global_horizontal=2131165619;
    public static final int padding_global_horizontal_big=2131165620;
    public static final int padding_global_horizontal_small=2131165621;
    public static final int padding_global_horizontal_tall=2131165622;
    public static final int padding_global_vertical=2131165623;
    public static final int padding_global_vertical_big=2131165624;
    public static final int padding_global_vertical_small=2131165625;
    public static final int padding_horizontal_menu_item=2131165626;
    public static final int padding_horizontal_open_account=2131165627;
    public static final int padding_horizontal_panel_open=2131165628;
    public static final int padding_landscape_option_chain_item=2131165629;
    public static final int padding_left_main_account_item=2131165630;
    public static final int padding_left_option_chain_item=2131165631;
    public static final int padding_log_in=2131165632;
    public static final int padding_place_order_item_vertical=2131165633;
    public static final int padding_progress_dialog=2131165634;
    public static final int padding_right_hk_option_chain_item=2131165635;
    public static final int padding_right_option_chain_item=2131165636;
    public static final int padding_right_option_chain_item_right=2131165637;
    public static final int padding_right_option_chain_item_right_edge=2131165638;
    public static final int padding_text_view=2131165639;
    public static final int padding_text_view_horizontal=2131165640;
    public static final int padding_vertical_asset_simple_info=2131165641;
    public static final int padding_vertical_option_chain=2131165642;
    public static final int padding_vertical_search_stock=2131165643;
    public static final int padding_vertical_section=2131165644;
    public static final int padding_widget_assets_horizontal=2131165645;
    public static final int page_indicator_height=2131165646;
    public static final int panel_open_account_padding_top=2131165647;
    public static final int plate_item_height=2131165648;
    public static final int plate_ratio_margin_left=2131165649;
    public static final int plate_ratio_width=2131165650;
    public static final int pnl_curve_chart_top_margin=2131165651;
    public static final int popup_item_height=2131165652;
    public static final int popup_padding=2131165653;
    public static final int portfolio_region_margin_left=2131165654;
    public static final int portfolio_region_margin_top=2131165655;
    /**
     * A name that extends another with a suffix follows it directly. portfolio_region_margin_top
     * holds 2131165655 and portfolio_region_margin_top_wi holds 2131165656. The same pattern
     * places text_place_order_price_large_2 straight after text_place_order_price_large.
     */
    public static final int portfolio_region_margin_top_wi=2131165656;
    public static final int pref_item_height=2131165657;
    public static final int pref_item_two_line_height=2131165658;
    public static final int primary_button_height=2131165659;
    public static final int primary_button_margin_top=2131165660;
    public static final int progress_size_chart=2131165661;
    public static final int quarter_dp=2131165662;
    public static final int radius_panel=2131165663;
    public static final int radius_round_rectangle=2131165664;
    public static final int radius_round_rectangle_big=2131165665;
    public static final int region_icon_width=2131165666;
    public static final int register_line_height=2131165667;
    public static final int round_shape_radius=2131165668;
    public static final int section_height=2131165669;
    /**
     * The last gap in the table skips two values. section_height holds 2131165669 and this field
     * holds 2131165672, so 2131165670 and 2131165671 are unassigned. From here to the end, every
     * value steps up by exactly one.
     */
    public static final int seek_line_width=2131165672;
    public static final int select_stock_not_data_img_top_margin=2131165673;
    public static final int select_stock_not_data_text_top_margin=2131165674;
    public static final int separate_bar_height=2131165675;
    public static final int setting_item_icon_size=2131165676;
    public static final int setting_item_one_line_height=2131165677;
    public static final int setting_item_one_line_height_narrow=2131165678;
    public static final int setting_item_padding_horizontal=2131165679;
    public static final int setting_item_two_line_height=2131165680;
    public static final int shadow_width=2131165681;
    /**
     * The three sp_ names show both ordering rules. sp_1 is a prefix of sp_18, so it comes first.
     * sp_18 comes before sp_22 because, after "sp_", 1 (49) sorts before 2 (50). The whole sp_
     * group comes before space_between_asset_items because the underscore (95) sorts before a
     * (97).
     */
    public static final int sp_1=2131165682;
    public static final int sp_18=2131165683;
    public static final int sp_22=2131165684;
    public static final int space_between_asset_items=2131165685;
    public static final int space_between_two_charts=2131165686;
    /**
     * The order is by raw character code, not case-insensitive. space_log_in_icon_Right comes
     * before space_log_in_icon_left because capital R (82) sorts below lowercase l (108). So the
     * two hold 2131165687 and 2131165688. A case-insensitive sort would swap them.
     */
    public static final int space_log_in_icon_Right=2131165687;
    public static final int space_log_in_icon_left=2131165688;
    public static final int space_log_in_icon_text_2=2131165689;
    public static final int splash_image_margin=2131165690;
    public static final int splash_indicator_radius=2131165691;
    public static final int splash_indicator_stroke_width=2131165692;
    public static final int splash_space_1_weight=2131165693;
    public static final int splash_space_2_weight=2131165694;
    public static final int statement_column_text_gap=2131165695;
    public static final int statement_order_colum_action=2131165696;
    public static final int statement_order_colum_commission=2131165697;
    public static final int statement_order_colum_count=2131165698;
    public static final int statement_order_colum_expand=2131165699;
    public static final int statement_order_colum_other_fee=2131165700;
    public static final int statement_order_colum_platform_fee=2131165701;
    public static final int statement_order_colum_pnl=2131165702;
    public static final int statement_order_colum_price=2131165703;
    public static final int statement_order_colum_stock=2131165704;
    public static final int statement_order_colum_time=2131165705;
    public static final int statement_padding=2131165706;
    public static final int statement_row_padding=2131165707;
    public static final int stock_detail_carouse_bar_height=2131165708;
    public static final int stock_detail_carouse_panel_height=2131165709;
    public static final int stock_detail_column_margin=2131165710;
    public static final int stock_detail_left_padding=2131165711;
    public static final int stock_detail_list_max_scroll_height=2131165712;
    public static final int stock_detail_num_min_width=2131165713;
    public static final int stock_detail_right_padding=2131165714;
    public static final int stroke_width=2131165715;
    public static final int stroke_width_date_picker=2131165716;
    public static final int stroke_width_round_rect=2131165717;
    public static final int stroke_width_selectable=2131165718;
    public static final int tab_bar_bottom_line_space=2131165719;
    public static final int tab_bar_bottom_line_width=2131165720;
    public static final int tab_bar_height=2131165721;
    public static final int tab_bar_text_size=2131165722;
    public static final int tab_global_empty_header_height=2131165723;
    public static final int tab_height=2131165724;
    public static final int tab_padding_horizontal=2131165725;
    public static final int tabbar_bottom_height=2131165726;
    public static final int tabbar_bottom_padding_top=2131165727;
    public static final int text_account_info_big=2131165728;
    public static final int text_account_info_item=2131165729;
    public static final int text_asset_info=2131165730;
    public static final int text_bottom_multiple=2131165731;
    public static final int text_bottom_single=2131165732;
    public static final int text_card_info=2131165733;
    public static final int text_chart_curveline=2131165734;
    public static final int text_chart_curveline_title=2131165735;
    public static final int text_chart_polyline=2131165736;
    public static final int text_chart_polyline_title=2131165737;
    public static final int text_dual_line_big=2131165738;
    public static final int text_dual_line_bigger=2131165739;
    public static final int text_dual_line_min=2131165740;
    public static final int text_dual_line_small=2131165741;
    public static final int text_edit_right_info=2131165742;
    public static final int text_embedded_tab=2131165743;
    public static final int text_indicator_size=2131165744;
    public static final int text_info=2131165745;
    public static final int text_info_margin=2131165746;
    public static final int text_info_size=2131165747;
    public static final int text_input_hint_width=2131165748;
    public static final int text_interval=2131165749;
    public static final int text_list_header=2131165750;
    public static final int text_list_header_large=2131165751;
    public static final int text_list_item=2131165752;
    public static final int text_list_item_stock_code_large=2131165753;
    public static final int text_list_item_stock_code_small=2131165754;
    public static final int text_list_item_stock_name_large=2131165755;
    public static final int text_list_item_stock_name_middle=2131165756;
    public static final int text_list_item_stock_name_small=2131165757;
    public static final int text_list_item_stock_price=2131165758;
    public static final int text_list_item_stock_ratio=2131165759;
    public static final int text_news_content=2131165760;
    public static final int text_news_subtitle=2131165761;
    public static final int text_news_title=2131165762;
    public static final int text_option_chain_date_normal=2131165763;
    public static final int text_option_chain_date_selected=2131165764;
    public static final int text_option_detail_latest_price=2131165765;
    public static final int text_option_detail_price_big=2131165766;
    public static final int text_option_detail_price_medium=2131165767;
    public static final int text_option_detail_price_small=2131165768;
    public static final int text_order_detail_key_min_width=2131165769;
    public static final int text_orientation_size=2131165770;
    public static final int text_pair_info_list=2131165771;
    public static final int text_place_order_price_large=2131165772;
    public static final int text_place_order_price_large_2=2131165773;
    public static final int text_place_order_price_medium=2131165774;
    public static final int text_place_order_price_small=2131165775;
    public static final int text_pnl_size=2131165776;
    public static final int text_section_title=2131165777;
    /**
     * A digit sorts before any letter, so text_size_9sp comes first among the text_size_ names: 9
     * (57) sorts below a (97). It holds 2131165778, one above text_section_title at 2131165777,
     * which comes earlier because "text_se" sorts before "text_si".
     */
    public static final int text_size_9sp=2131165778;
    public static final int text_size_ab_title=2131165779;
    public static final int text_size_asset_decimal_part=2131165780;
    public static final int text_size_asset_integer_part=2131165781;
    public static final int text_size_assets_primary=2131165782;
    public static final int text_size_assets_primary_key=2131165783;
    public static final int text_size_big=2131165784;
    public static final int text_size_btn_adjust=2131165785;
    public static final int text_size_btn_single_center=2131165786;
    public static final int text_size_btn_transparent=2131165787;
    public static final int text_size_detail_price_change=2131165788;
    public static final int text_size_dialog_button=2131165789;
    public static final int text_size_dialog_content=2131165790;
    public static final int text_size_dialog_order_detail=2131165791;
    public static final int text_size_dialog_title=2131165792;
    public static final int text_size_empty_view=2131165793;
    public static final int text_size_etf_item=2131165794;
    public static final int text_size_five_level=2131165795;
    public static final int text_size_giant=2131165796;
    public static final int text_size_hot_stock_list_item=2131165797;
    public static final int text_size_hot_stock_list_section=2131165798;
    public static final int text_size_huge=2131165799;
    public static final int text_size_item=2131165800;
    public static final int text_size_large=2131165801;
    public static final int text_size_live_news_list_item_share=2131165802;
    public static final int text_size_live_news_share=2131165803;
    public static final int text_size_low=2131165804;
    public static final int text_size_medium=2131165805;
    public static final int text_size_micro=2131165806;
    public static final int text_size_mid=2131165807;
    public static final int text_size_min=2131165808;
    public static final int text_size_mini=2131165809;
    public static final int text_size_open_item_content=2131165810;
    public static final int text_size_open_item_content_2=2131165811;
    public static final int text_size_open_item_title=2131165812;
    public static final int text_size_open_item_title_2=2131165813;
    public static final int text_size_open_seek=2131165814;
    public static final int text_size_option_chain_item=2131165815;
    public static final int text_size_option_risk=2131165816;
    public static final int text_size_order_detail=2131165817;
    public static final int text_size_outside_rth=2131165818;
    public static final int text_size_place_order_item=2131165819;
    public static final int text_size_place_order_item_big=2131165820;
    public static final int text_size_price_decimal_part=2131165821;
    public static final int text_size_price_integer_part=2131165822;
    public static final int text_size_primary=2131165823;
    public static final int text_size_radio_button_open=2131165824;
    public static final int text_size_register_audio_verify=2131165825;
    public static final int text_size_register_send_sms=2131165826;
    public static final int text_size_regular=2131165827;
    public static final int text_size_secondary=2131165828;
    public static final int text_size_small=2131165829;
    public static final int text_size_sub_title=2131165830;
    public static final int text_size_tall=2131165831;
    public static final int text_size_text_input_layout=2131165832;
    public static final int text_size_tiny=2131165833;
    public static final int text_size_title_dual_line=2131165834;
    public static final int text_size_title_min=2131165835;
    public static final int text_size_title_single_line=2131165836;
    public static final int text_size_trade=2131165837;
    public static final int text_size_trade_list_code_big=2131165838;
    public static final int text_size_trade_list_option_minor=2131165839;
    public static final int text_size_trade_strip=2131165840;
    public static final int text_size_us_stock_finance_detail_big=2131165841;
    public static final int text_size_us_stock_finance_detail_small=2131165842;
    public static final int text_size_us_stock_research_big=2131165843;
    public static final int text_size_us_stock_research_small=2131165844;
    public static final int text_size_us_stock_tab_content=2131165845;
    public static final int text_size_us_stock_tab_title=2131165846;
    /**
     * text_small comes after the whole text_size_ run, which ends with
     * text_size_us_stock_tab_title at 2131165846. At the sixth character, i (105) sorts before m
     * (109). So text_small continues the sequence at 2131165847 with no gap.
     */
    public static final int text_small=2131165847;
    public static final int text_stock_detail_price_large=2131165848;
    public static final int text_stock_detail_price_market=2131165849;
    public static final int text_stock_detail_price_medium=2131165850;
    public static final int text_stock_detail_price_small_landscape=2131165851;
    public static final int text_stock_detail_price_small_portrait=2131165852;
    public static final int text_stock_info_min_height=2131165853;
    public static final int text_stock_info_small=2131165854;
    public static final int text_stock_info_small_large=2131165855;
    public static final int text_tabbar_bottom=2131165856;
    public static final int text_tweet_content=2131165857;
    public static final int text_tweet_subtitle=2131165858;
    public static final int text_tweet_title=2131165859;
    public static final int text_twoline_smaller=2131165860;
    public static final int text_width_action_btn=2131165861;
    public static final int three_dp=2131165862;
    public static final int toast_text_size=2131165863;
    public static final int toolbar_height=2131165864;
    public static final int tooltip_corner_radius=2131165865;
    public static final int tooltip_horizontal_padding=2131165866;
    public static final int tooltip_margin=2131165867;
    public static final int tooltip_precise_anchor_extra_offset=2131165868;
    public static final int tooltip_precise_anchor_threshold=2131165869;
    public static final int tooltip_vertical_padding=2131165870;
    public static final int tooltip_y_offset_non_touch=2131165871;
    public static final int tooltip_y_offset_touch=2131165872;
    public static final int two_line_dist=2131165873;
    public static final int user_head_size_large=2131165874;
    public static final int user_head_size_mini=2131165875;
    public static final int user_head_size_normal=2131165876;
    public static final int user_head_size_secondary=2131165877;
    public static final int user_head_size_small=2131165878;
    public static final int user_icon_size=2131165879;
    /**
     * The table closes with zero_dp at 2131165880 and zero_sp at 2131165881, ordered by d (100)
     * before s (115). The top value stays below the int limit of 2147483647 by 2147483647 −
     * 2131165881 = 16317766. Any value added above it still fits without overflowing the field
     * type.
     */
    public static final int zero_dp=2131165880;
    public static final int zero_sp=2131165881;
}
