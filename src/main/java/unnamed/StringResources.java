/*
 * Gives each named string entry a public static final int, so other code can refer to the entry by
 * name instead of by its raw number. Every initializer is a literal, which makes each field a
 * compile-time constant that Java copies into any class reading it; a changed value reaches those
 * classes only when they are recompiled. Names are listed in character-code order, with capitals
 * before lowercase and '_' before letters, and each value is larger than the one before it, from
 * 2131755008 up to 2131756245. The 1094 fields cover a range of 1238 values, so 144 values inside
 * that range have no field here. The class has no methods, no mutable state and no call order; it
 * is only read.
 */
package unnamed;

// String resource ids.
public final class StringResources {
  /**
   * Lowest value in the class and the base for the offsets given below. The capitalised names come
   * ahead of every lowercase name because 'C' (67) and the other capitals sort below 'a' (97).
   */
  public static final int CP = 2131755008;

  /**
   * The five capitalised names take consecutive values with no hole: CP 2131755008, LP 2131755009,
   * MVP 2131755010, SCP 2131755011, SP 2131755012.
   */
  public static final int LP = 2131755009;

  public static final int MVP = 2131755010;

  /**
   * SCP sorts before SP because its second character 'C' (67) is lower than 'P' (80), so it takes
   * 2131755011 and SP takes 2131755012.
   */
  public static final int SCP = 2131755011;

  public static final int SP = 2131755012;

  /**
   * First lowercase name, at CP + 5. It precedes the abc_ names because '_' (95) sorts below 'b'
   * (98).
   */
  public static final int a_stock = 2131755013;

  /**
   * A name that extends another name sorts right after it, so a_stock_announce takes 2131755014,
   * one above a_stock, and a_stock_announce_no_data takes 2131755015.
   */
  public static final int a_stock_announce = 2131755014;

  public static final int a_stock_announce_no_data = 2131755015;

  public static final int a_stock_comment = 2131755016;

  public static final int a_stock_goto_index = 2131755017;

  public static final int a_stock_info_no_data = 2131755018;

  public static final int a_stock_more = 2131755019;

  public static final int a_stock_news = 2131755020;

  public static final int a_stock_news_no_data = 2131755021;

  /**
   * 'relate' sorts before 'relate_news_more', which sorts before 'related_', because '_' (95) is
   * lower than 'd' (100); the three take 2131755022 to 2131755024 in that order.
   */
  public static final int a_stock_relate = 2131755022;

  public static final int a_stock_relate_news_more = 2131755023;

  public static final int a_stock_related_no_data = 2131755024;

  public static final int a_stock_related_stock = 2131755025;

  /**
   * The a_stock_research_ entries run with no hole from 2131755026 to 2131755030; the bare name
   * comes first and its four extensions follow by suffix.
   */
  public static final int a_stock_research = 2131755026;

  public static final int a_stock_research_category = 2131755027;

  public static final int a_stock_research_date = 2131755028;

  public static final int a_stock_research_name = 2131755029;

  public static final int a_stock_research_no_data = 2131755030;

  public static final int a_stock_tweet_no_data = 2131755031;

  public static final int a_stock_tweets = 2131755032;

  /**
   * Starts a run of 27 abc_ names from 2131755033 to 2131755059 with no hole; the run ends just
   * before about.
   */
  public static final int abc_action_bar_home_description = 2131755033;

  public static final int abc_action_bar_up_description = 2131755034;

  public static final int abc_action_menu_overflow_description = 2131755035;

  public static final int abc_action_mode_done = 2131755036;

  public static final int abc_activity_chooser_view_see_all = 2131755037;

  public static final int abc_activitychooserview_choose_application = 2131755038;

  public static final int abc_capital_off = 2131755039;

  public static final int abc_capital_on = 2131755040;

  public static final int abc_menu_alt_shortcut_label = 2131755041;

  public static final int abc_menu_ctrl_shortcut_label = 2131755042;

  public static final int abc_menu_delete_shortcut_label = 2131755043;

  public static final int abc_menu_enter_shortcut_label = 2131755044;

  public static final int abc_menu_function_shortcut_label = 2131755045;

  public static final int abc_menu_meta_shortcut_label = 2131755046;

  public static final int abc_menu_shift_shortcut_label = 2131755047;

  public static final int abc_menu_space_shortcut_label = 2131755048;

  public static final int abc_menu_sym_shortcut_label = 2131755049;

  public static final int abc_prepend_shortcut_label = 2131755050;

  public static final int abc_search_hint = 2131755051;

  public static final int abc_searchview_description_clear = 2131755052;

  public static final int abc_searchview_description_query = 2131755053;

  public static final int abc_searchview_description_search = 2131755054;

  public static final int abc_searchview_description_submit = 2131755055;

  public static final int abc_searchview_description_voice = 2131755056;

  public static final int abc_shareactionprovider_share_with = 2131755057;

  public static final int abc_shareactionprovider_share_with_application = 2131755058;

  public static final int abc_toolbar_collapse_description = 2131755059;

  /**
   * 'abo' sorts after 'abc' because 'o' (111) is higher than 'c' (99), so about takes 2131755060,
   * one above abc_toolbar_collapse_description.
   */
  public static final int about = 2131755060;

  public static final int about_content = 2131755061;

  public static final int account = 2131755062;

  public static final int account_number = 2131755063;

  public static final int account_state_normal = 2131755064;

  /**
   * action comes before its action_ extensions, which then follow by suffix: complete,
   * order_cancel, order_detail, order_modify, position_close, stock_buy, stock_detail, stock_sell,
   * at 2131755066 to 2131755073.
   */
  public static final int action = 2131755065;

  public static final int action_complete = 2131755066;

  public static final int action_order_cancel = 2131755067;

  public static final int action_order_detail = 2131755068;

  public static final int action_order_modify = 2131755069;

  public static final int action_position_close = 2131755070;

  public static final int action_stock_buy = 2131755071;

  public static final int action_stock_detail = 2131755072;

  public static final int action_stock_sell = 2131755073;

  public static final int add_watch_list = 2131755074;

  /**
   * No field holds 2131755075, so alert sits two above add_watch_list (2131755074). Code that
   * steps through these values by adding one lands on that number without finding a name for it.
   */
  public static final int alert = 2131755076;

  public static final int all_stock = 2131755077;

  public static final int allow = 2131755078;

  public static final int amount = 2131755079;

  public static final int amplitude = 2131755080;

  public static final int analysis = 2131755081;

  /**
   * The two values 2131755082 and 2131755083 lie between analysis and arrow and belong to no field
   * here.
   */
  public static final int arrow = 2131755084;

  public static final int assets_liabilities_chart = 2131755085;

  public static final int assets_sum = 2131755086;

  public static final int auto = 2131755087;

  public static final int big_deal_orientation_in_five_days = 2131755088;

  public static final int board_name = 2131755089;

  /**
   * board_name holds 2131755089; 2131755090 has no field, so bracket is two above it.
   */
  public static final int bracket = 2131755091;

  /**
   * The broker_ names run from 2131755092 to 2131755102 with no hole, eleven values ordered by the
   * text after the prefix.
   */
  public static final int broker_bluestore = 2131755092;

  public static final int broker_boci = 2131755093;

  public static final int broker_first = 2131755094;

  public static final int broker_futu = 2131755095;

  public static final int broker_huasheng = 2131755096;

  public static final int broker_ib = 2131755097;

  public static final int broker_jimu = 2131755098;

  /**
   * 'o' sorts after 'j' and before 's', so broker_others falls between broker_jimu and
   * broker_scott instead of at the end of the broker_ run.
   */
  public static final int broker_others = 2131755099;

  public static final int broker_scott = 2131755100;

  public static final int broker_snow = 2131755101;

  public static final int broker_sogotrade = 2131755102;

  /**
   * The btn_ names take 2131755103 to 2131755111; btn_resend_pin precedes btn_resend_pin_audio by
   * one, and btn_retry precedes btn_retry_pdf by one.
   */
  public static final int btn_add_index = 2131755103;

  public static final int btn_click_send_pin = 2131755104;

  public static final int btn_close = 2131755105;

  public static final int btn_continue = 2131755106;

  public static final int btn_resend_pin = 2131755107;

  public static final int btn_resend_pin_audio = 2131755108;

  public static final int btn_retry = 2131755109;

  public static final int btn_retry_pdf = 2131755110;

  public static final int btn_submitting = 2131755111;

  /**
   * buy is CP + 104, and buy_one follows at 2131755113. The same word pairs recur far down as sell
   * (2131755663) and sell_one (2131755664), 551 values later.
   */
  public static final int buy = 2131755112;

  public static final int buy_one = 2131755113;

  public static final int camera = 2131755114;

  /**
   * Since every value differs from every other, any mix of these constants can serve together as
   * case labels in one switch without a duplicate-label compile error.
   */
  public static final int cancel = 2131755115;

  public static final int capital_per_stockholder = 2131755116;

  public static final int capital_structure = 2131755117;

  public static final int cash_flow_chart = 2131755118;

  /**
   * 2131755119 and 2131755120 have no field, so chart_no_data_text sits three above
   * cash_flow_chart (2131755118).
   */
  public static final int chart_no_data_text = 2131755121;

  public static final int chinese_colon = 2131755122;

  public static final int chinese_comma = 2131755123;

  public static final int choose_focus_area = 2131755124;

  public static final int choose_focus_industry = 2131755125;

  public static final int choose_focus_stock = 2131755126;

  /**
   * 'max' sorts before 'size', so choose_stock_max_size_alert takes 2131755127 and
   * choose_stock_size_alert 2131755128.
   */
  public static final int choose_stock_max_size_alert = 2131755127;

  public static final int choose_stock_size_alert = 2131755128;

  public static final int clear = 2131755129;

  public static final int close_market = 2131755130;

  public static final int close_position = 2131755131;

  /**
   * cn_yuan precedes cn_yuan_balance by one; the same name-then-_balance pairing appears for
   * hk_dollar, nz_yuan and us_dollar.
   */
  public static final int cn_yuan = 2131755132;

  public static final int cn_yuan_balance = 2131755133;

  public static final int code = 2131755134;

  public static final int comma = 2131755135;

  public static final int comment = 2131755136;

  public static final int comment_count = 2131755137;

  /**
   * The five values 2131755138 to 2131755142 have no field, so company_survey lands six above
   * comment_count (2131755137).
   */
  public static final int company_survey = 2131755143;

  public static final int complete = 2131755144;

  public static final int complete_and_save = 2131755145;

  public static final int confirm = 2131755146;

  public static final int content_can_not_empty = 2131755147;

  /**
   * contract, count, country and currency fill 2131755148 to 2131755151 in order of their fourth
   * character onward: 'tr' before 'un', and 'count' before its longer form 'country'.
   */
  public static final int contract = 2131755148;

  public static final int count = 2131755149;

  public static final int country = 2131755150;

  public static final int currency = 2131755151;

  public static final int current_account = 2131755152;

  public static final int date = 2131755153;

  /**
   * day precedes day_time by one, because a name sorts directly before any name that extends it.
   */
  public static final int day = 2131755154;

  public static final int day_time = 2131755155;

  public static final int deal = 2131755156;

  public static final int debts_sum = 2131755157;

  public static final int debug = 2131755158;

  public static final int decrements_amount = 2131755159;

  public static final int delete = 2131755160;

  public static final int detail = 2131755161;

  public static final int dialog_back = 2131755162;

  public static final int dialog_btn_customer_service = 2131755163;

  public static final int dialog_btn_find_password = 2131755164;

  /**
   * Digits sort below letters and in numeric order among themselves, so lv0 comes before lv2, and
   * lv2 before lv2_down and lv2_down_cancel, giving 2131755165 to 2131755168.
   */
  public static final int dialog_btn_hk_stock_lv0 = 2131755165;

  public static final int dialog_btn_hk_stock_lv2 = 2131755166;

  public static final int dialog_btn_hk_stock_lv2_down = 2131755167;

  public static final int dialog_btn_hk_stock_lv2_down_cancel = 2131755168;

  public static final int dialog_btn_input = 2131755169;

  public static final int dialog_btn_phone_verify_code_log_in = 2131755170;

  /**
   * 'btn' sorts before 'cancel', so every dialog_btn_ name precedes this one even though all share
   * the dialog_ prefix.
   */
  public static final int dialog_cancel = 2131755171;

  public static final int dialog_confirm_remove_portfolio = 2131755172;

  /**
   * 2131755173 has no field, so this entry sits two above dialog_confirm_remove_portfolio.
   */
  public static final int dialog_content_unbind = 2131755174;

  public static final int dialog_content_update_not_saved = 2131755175;

  public static final int dialog_continue = 2131755176;

  public static final int dialog_copy = 2131755177;

  public static final int dialog_currency_exchange_text = 2131755178;

  public static final int dialog_hint_input_captcha = 2131755179;

  public static final int dialog_hint_refresh_captcha = 2131755180;

  public static final int dialog_hk_quote_level_content = 2131755181;

  public static final int dialog_hk_quote_level_title = 2131755182;

  public static final int dialog_input_password_content = 2131755183;

  /**
   * 2131755184 and 2131755185 belong to no field, a step of three from
   * dialog_input_password_content (2131755183).
   */
  public static final int dialog_loading = 2131755186;

  public static final int dialog_market_fee_hk_link_delay = 2131755187;

  public static final int dialog_market_text_common = 2131755188;

  public static final int dialog_ok = 2131755189;

  public static final int dialog_positive_call = 2131755190;

  public static final int dialog_stock_rating_title = 2131755191;

  public static final int dialog_title_input_captcha = 2131755192;

  /**
   * The two values 2131755193 and 2131755194 separate dialog_title_input_captcha (2131755192) from
   * this entry.
   */
  public static final int discount_rate = 2131755195;

  public static final int discovery = 2131755196;

  public static final int download_and_install = 2131755197;

  public static final int drop_list = 2131755198;

  public static final int edit = 2131755199;

  /**
   * edit_hint_search_stock and its _landscape extension are consecutive, 2131755200 and
   * 2131755201.
   */
  public static final int edit_hint_search_stock = 2131755200;

  public static final int edit_hint_search_stock_landscape = 2131755201;

  public static final int edit_info_stop_ratio = 2131755202;

  public static final int edit_portfolio = 2131755203;

  public static final int empty = 2131755204;

  public static final int eps = 2131755205;

  public static final int equity = 2131755206;

  public static final int error_msg_format = 2131755207;

  public static final int etf = 2131755208;

  /**
   * etf holds 2131755208; 2131755209 and 2131755210 have no field, so failed is three above etf.
   */
  public static final int failed = 2131755211;

  public static final int favor = 2131755212;

  /**
   * Starts a run of seventeen feedback_ names, 2131755213 to 2131755229, with no hole.
   */
  public static final int feedback_description = 2131755213;

  public static final int feedback_detail = 2131755214;

  public static final int feedback_finish = 2131755215;

  /**
   * The three feedback_finish_ forms sort by their middle word, auto, pm, user, and sit just above
   * the bare feedback_finish (2131755215).
   */
  public static final int feedback_finish_auto_desc = 2131755216;

  public static final int feedback_finish_pm_desc = 2131755217;

  public static final int feedback_finish_user_desc = 2131755218;

  public static final int feedback_hint = 2131755219;

  public static final int feedback_history = 2131755220;

  public static final int feedback_max_num = 2131755221;

  public static final int feedback_me = 2131755222;

  public static final int feedback_no_content = 2131755223;

  public static final int feedback_not_finish = 2131755224;

  public static final int feedback_problems = 2131755225;

  public static final int feedback_reply = 2131755226;

  public static final int feedback_tips = 2131755227;

  public static final int feedback_title = 2131755228;

  public static final int feedback_upload_image = 2131755229;

  public static final int fill_contact_info = 2131755230;

  public static final int fill_contact_info_tips = 2131755231;

  public static final int financing_cashflow = 2131755232;

  /**
   * The f names from flats_amount to fundamental_position_holder take 2131755233 to 2131755243
   * with no hole.
   */
  public static final int flats_amount = 2131755233;

  public static final int float_a_share = 2131755234;

  public static final int floating_market_value = 2131755235;

  public static final int floating_shares = 2131755236;

  public static final int floating_stockholder = 2131755237;

  public static final int from = 2131755238;

  public static final int fund_stockholder = 2131755239;

  public static final int fundamental_condition = 2131755240;

  public static final int fundamental_finance = 2131755241;

  public static final int fundamental_fund = 2131755242;

  public static final int fundamental_position_holder = 2131755243;

  public static final int global = 2131755244;

  /**
   * 2131755246 follows group_option in have_not_choose_focus_industry, and then 2131755247 and
   * 2131755248 have no field.
   */
  public static final int group_option = 2131755245;

  public static final int have_not_choose_focus_industry = 2131755246;

  /**
   * highest is three above have_not_choose_focus_industry because the two values between them
   * belong to no field.
   */
  public static final int highest = 2131755249;

  public static final int hint_local_server_ip = 2131755250;

  public static final int hint_search = 2131755251;

  public static final int history = 2131755252;

  /**
   * hk_dollar and hk_dollar_balance hold 2131755253 and 2131755254; 'dollar' sorts before 'min'
   * and 'stock', so those hk_ names follow.
   */
  public static final int hk_dollar = 2131755253;

  public static final int hk_dollar_balance = 2131755254;

  public static final int hk_min_order_size = 2131755255;

  public static final int hk_stock = 2131755256;

  /**
   * hk_stock is 2131755256 and its extension hk_stock_constituent_stock 2131755257.
   */
  public static final int hk_stock_constituent_stock = 2131755257;

  public static final int hold = 2131755258;

  public static final int hours = 2131755259;

  public static final int id_number = 2131755260;

  public static final int income_chart = 2131755261;

  public static final int increases_amount = 2131755262;

  public static final int index_relative_etfs = 2131755263;

  public static final int information = 2131755264;

  public static final int inner_browers_current_url_tips = 2131755265;

  public static final int investment_cashflow = 2131755266;

  public static final int join_topic = 2131755267;

  public static final int just_now = 2131755268;

  /**
   * 'last_' sorts before 'like_' and 'listing_' because 'a' is lower than 'i'; the three hold
   * 2131755269 to 2131755271.
   */
  public static final int last_close = 2131755269;

  public static final int like_count = 2131755270;

  public static final int listing_date = 2131755271;

  public static final int loading = 2131755272;

  /**
   * log_in precedes log_in_password by one.
   */
  public static final int log_in = 2131755273;

  public static final int log_in_password = 2131755274;

  public static final int lowest = 2131755275;

  public static final int mail = 2131755276;

  public static final int main_currency_type = 2131755277;

  public static final int manage_portfolio = 2131755278;

  public static final int market = 2131755279;

  /**
   * The market_switch_ suffixes sort all, cn, hk, us and take 2131755280 to 2131755283.
   */
  public static final int market_switch_all = 2131755280;

  public static final int market_switch_cn = 2131755281;

  public static final int market_switch_hk = 2131755282;

  public static final int market_switch_us = 2131755283;

  public static final int market_tab_cn_concept = 2131755284;

  public static final int market_tab_star = 2131755285;

  /**
   * market_value comes first, then market_value_holding and market_value_no_space, at 2131755286
   * to 2131755288.
   */
  public static final int market_value = 2131755286;

  public static final int market_value_holding = 2131755287;

  public static final int market_value_no_space = 2131755288;

  public static final int minuites_ago = 2131755289;

  public static final int minute = 2131755290;

  public static final int mobile = 2131755291;

  /**
   * mobile holds 2131755291; the next two values have no field, so modify lands on 2131755294.
   */
  public static final int modify = 2131755294;

  public static final int money = 2131755295;

  public static final int month = 2131755296;

  /**
   * Starts the msg_ names, which run with no hole to msg_wi_pnl_not_support: 147 fields on 147
   * consecutive values from 2131755297 to 2131755443.
   */
  public static final int msg_a_stock_tweet_unsupported = 2131755297;

  public static final int msg_account_has_bind = 2131755298;

  public static final int msg_add_more = 2131755299;

  /**
   * The msg_auth_ names run from 2131755300 to 2131755323, their suffixes again in character-code
   * order.
   */
  public static final int msg_auth_access_token_invalid_as_modify = 2131755300;

  public static final int msg_auth_client_params_error = 2131755301;

  public static final int msg_auth_error_access_token_expired = 2131755302;

  public static final int msg_auth_error_token_error = 2131755303;

  public static final int msg_auth_expired = 2131755304;

  public static final int msg_auth_find_password_id_not_match = 2131755305;

  public static final int msg_auth_find_password_verify_code_expired = 2131755306;

  public static final int msg_auth_find_password_verify_code_wrong = 2131755307;

  public static final int msg_auth_grant_type_error = 2131755308;

  public static final int msg_auth_refresh_token_invalid_as_modify = 2131755309;

  public static final int msg_auth_scope_error_not_authorized = 2131755310;

  public static final int msg_auth_server_failed = 2131755311;

  public static final int msg_auth_server_maintenance = 2131755312;

  public static final int msg_auth_token_other_device_login_refresh = 2131755313;

  /**
   * Within msg_auth_trade_error_ the suffixes sort invalid_password, password_create_failed,
   * password_error, password_exist, and so on, since 'i' is lower than 'p'.
   */
  public static final int msg_auth_trade_error_invalid_password = 2131755314;

  public static final int msg_auth_trade_error_password_create_failed = 2131755315;

  public static final int msg_auth_trade_error_password_error = 2131755316;

  public static final int msg_auth_trade_error_password_exist = 2131755317;

  public static final int msg_auth_trade_error_password_frozen = 2131755318;

  /**
   * A name extended by _params follows its base name directly, so the frozen message and its
   * _params form hold 2131755318 and 2131755319.
   */
  public static final int msg_auth_trade_error_password_frozen_params = 2131755319;

  public static final int msg_auth_trade_error_password_not_correct = 2131755320;

  public static final int msg_auth_trade_error_password_same = 2131755321;

  public static final int msg_auth_user_not_open_account = 2131755322;

  public static final int msg_auth_user_or_password_not_correct = 2131755323;

  public static final int msg_bind_error = 2131755324;

  public static final int msg_choose_image_path_failed = 2131755325;

  /**
   * 'common' sorts before 'confirm' because 'm' (109) is lower than 'n' (110); msg_common_error
   * holds 2131755326 and msg_confirm_clear_portfolio 2131755327.
   */
  public static final int msg_common_error = 2131755326;

  public static final int msg_confirm_clear_portfolio = 2131755327;

  public static final int msg_confirm_quit_app = 2131755328;

  public static final int msg_create_crop_image_failed = 2131755329;

  public static final int msg_create_group_name_error = 2131755330;

  public static final int msg_create_shoot_image_failed = 2131755331;

  public static final int msg_device_not_have_camera = 2131755332;

  public static final int msg_dialog_camera = 2131755333;

  public static final int msg_double_tap_exit = 2131755334;

  public static final int msg_downloading = 2131755335;

  /**
   * The msg_edit_ names sort by field word (chinese_name, email, id_card, id_num, name_pinyin) and
   * occupy 2131755336 to 2131755345.
   */
  public static final int msg_edit_chinese_name_invalid = 2131755336;

  public static final int msg_edit_chinese_name_too_long = 2131755337;

  public static final int msg_edit_chinese_name_too_short = 2131755338;

  public static final int msg_edit_email_empty = 2131755339;

  public static final int msg_edit_email_invalid = 2131755340;

  public static final int msg_edit_id_card_invalid = 2131755341;

  public static final int msg_edit_id_num_empty = 2131755342;

  public static final int msg_edit_id_num_invalid = 2131755343;

  public static final int msg_edit_id_num_length_error = 2131755344;

  public static final int msg_edit_name_pinyin_invalid = 2131755345;

  public static final int msg_exchange = 2131755346;

  public static final int msg_file_no_external_dir_found = 2131755347;

  public static final int msg_hk_stock_finance_tips = 2131755348;

  public static final int msg_image_not_exist = 2131755349;

  /**
   * The msg_input_ names take 2131755350 to 2131755353; 'below' sorts before 'invalid', which
   * sorts before 'larger'.
   */
  public static final int msg_input_below_zero = 2131755350;

  public static final int msg_input_invalid_format = 2131755351;

  public static final int msg_input_invalid_number = 2131755352;

  public static final int msg_input_larger_than_max = 2131755353;

  public static final int msg_invalid_id_card_format = 2131755354;

  public static final int msg_invalid_id_card_length = 2131755355;

  public static final int msg_invalid_identify_code_length = 2131755356;

  public static final int msg_invalid_identify_code_null = 2131755357;

  /**
   * msg_invalid_input_empty comes before the msg_invalid_input_password_ names, which come before
   * the msg_invalid_input_phone_ names.
   */
  public static final int msg_invalid_input_empty = 2131755358;

  public static final int msg_invalid_input_password_all_letter_or_number = 2131755359;

  public static final int msg_invalid_input_password_length = 2131755360;

  public static final int msg_invalid_input_password_long = 2131755361;

  public static final int msg_invalid_input_password_short = 2131755362;

  public static final int msg_invalid_input_password_unsupport_char = 2131755363;

  public static final int msg_invalid_input_phone_invalid = 2131755364;

  public static final int msg_invalid_input_phone_uid_invalid = 2131755365;

  public static final int msg_invalid_invite_code = 2131755366;

  public static final int msg_load_new_messages_failed = 2131755367;

  public static final int msg_load_portfolio_list_failed = 2131755368;

  public static final int msg_load_stock_brief_failed = 2131755369;

  public static final int msg_load_stock_detail_failed = 2131755370;

  public static final int msg_loading_log_in = 2131755371;

  public static final int msg_loading_request_account_status = 2131755372;

  public static final int msg_market_data_switch_error = 2131755373;

  public static final int msg_mqtt_connection_error = 2131755374;

  /**
   * The msg_network_ names sort connect_exception, error, fail, not_connected, not_stable,
   * timeout, unknown_host and fill 2131755375 to 2131755381.
   */
  public static final int msg_network_connect_exception = 2131755375;

  public static final int msg_network_error = 2131755376;

  public static final int msg_network_fail = 2131755377;

  public static final int msg_network_not_connected = 2131755378;

  public static final int msg_network_not_stable = 2131755379;

  public static final int msg_network_timeout = 2131755380;

  public static final int msg_network_unknown_host = 2131755381;

  public static final int msg_no_crop_image_app_found = 2131755382;

  public static final int msg_no_gallery_app_found = 2131755383;

  public static final int msg_no_more_historical_data = 2131755384;

  public static final int msg_no_new_version = 2131755385;

  public static final int msg_no_shoot_app_found = 2131755386;

  public static final int msg_open_account_get_image_failed = 2131755387;

  public static final int msg_option_not_exist = 2131755388;

  public static final int msg_order_none_addi_option_detail = 2131755389;

  public static final int msg_pin_requesting = 2131755390;

  public static final int msg_place_order_quote_not_ready = 2131755391;

  public static final int msg_quote_error = 2131755392;

  public static final int msg_quote_not_outside_rth = 2131755393;

  public static final int msg_reconnecting = 2131755394;

  /**
   * The msg_register_ names run from 2131755395 to 2131755409 without a hole.
   */
  public static final int msg_register_coupon_code_not_exist = 2131755395;

  public static final int msg_register_frequency_error = 2131755396;

  public static final int msg_register_invalid_phone = 2131755397;

  public static final int msg_register_invalid_tel_number = 2131755398;

  public static final int msg_register_invite_code_already_set = 2131755399;

  public static final int msg_register_invite_code_not_exist = 2131755400;

  public static final int msg_register_login_password_length_error = 2131755401;

  public static final int msg_register_login_server_error = 2131755402;

  public static final int msg_register_name_length_error = 2131755403;

  public static final int msg_register_phone_already_used = 2131755404;

  public static final int msg_register_put_server_error = 2131755405;

  public static final int msg_register_pwd_is_pure = 2131755406;

  public static final int msg_register_pwd_special_char = 2131755407;

  public static final int msg_register_pwd_too_long = 2131755408;

  public static final int msg_register_pwd_too_short = 2131755409;

  public static final int msg_reset_password_new_old_same = 2131755410;

  public static final int msg_reset_password_not_match = 2131755411;

  public static final int msg_response_error_code = 2131755412;

  public static final int msg_response_parse_failed = 2131755413;

  public static final int msg_screen_shot_create_failed = 2131755414;

  public static final int msg_set_crop_image_path_failed = 2131755415;

  public static final int msg_set_local_download_path_failed = 2131755416;

  public static final int msg_set_shoot_image_path_failed = 2131755417;

  public static final int msg_share_image_not_exist = 2131755418;

  public static final int msg_signup_and_login = 2131755419;

  public static final int msg_sms_verification_code_expired = 2131755420;

  public static final int msg_sms_verification_code_invalid = 2131755421;

  public static final int msg_sso_auth_failed = 2131755422;

  public static final int msg_sso_login_error = 2131755423;

  public static final int msg_sso_login_non_binding = 2131755424;

  public static final int msg_stock_detail_not_ready = 2131755425;

  public static final int msg_suffix_edit_text_empty = 2131755426;

  public static final int msg_trade_need_opened_account = 2131755427;

  public static final int msg_trade_not_support_params = 2131755428;

  public static final int msg_trade_untradable_stock = 2131755429;

  public static final int msg_update_asset_failed = 2131755430;

  public static final int msg_update_chart_failed = 2131755431;

  public static final int msg_upload_id_compress_failed = 2131755432;

  public static final int msg_upload_id_copy_temp_file_failed = 2131755433;

  public static final int msg_upload_id_failed_not_image = 2131755434;

  /**
   * The digit suffixes order the two no_picture entries as _1 then _2, at 2131755435 and
   * 2131755436.
   */
  public static final int msg_upload_id_no_picture_1 = 2131755435;

  public static final int msg_upload_id_no_picture_2 = 2131755436;

  public static final int msg_verify_app_name_and_token = 2131755437;

  public static final int msg_verify_limited_account = 2131755438;

  public static final int msg_verify_trust_succeed = 2131755439;

  public static final int msg_virtual_account_cannot_ipo = 2131755440;

  public static final int msg_watchlist_exist_error = 2131755441;

  public static final int msg_watchlist_quantity_exceeds = 2131755442;

  public static final int msg_wi_pnl_not_support = 2131755443;

  /**
   * 2131755444 has no field, leaving a step of two after msg_wi_pnl_not_support.
   */
  public static final int multiple_choice = 2131755445;

  public static final int my_portfolio = 2131755446;

  public static final int name = 2131755447;

  public static final int net_assets_pershare = 2131755448;

  public static final int net_margin = 2131755449;

  public static final int net_worth = 2131755450;

  /**
   * The network_status_ suffixes are in letter order, bad, error, excellent, good, slow, and take
   * 2131755451 to 2131755455.
   */
  public static final int network_status_bad = 2131755451;

  public static final int network_status_error = 2131755452;

  public static final int network_status_excellent = 2131755453;

  public static final int network_status_good = 2131755454;

  public static final int network_status_slow = 2131755455;

  /**
   * 'news_' sorts after 'network_' because 'ws' is higher than 'tw'; the three news_ names hold
   * 2131755456 to 2131755458.
   */
  public static final int news_click_load_more = 2131755456;

  public static final int news_no_more_data = 2131755457;

  public static final int news_switch_im = 2131755458;

  public static final int next_step = 2131755459;

  public static final int no = 2131755460;

  public static final int non_distribution_profit = 2131755461;

  public static final int not_warn_again = 2131755462;

  /**
   * The notification_msg_ names precede the notification_title_ names because 'm' sorts before
   * 't'; together they fill 2131755463 to 2131755468.
   */
  public static final int notification_msg_mqtt_connecting = 2131755463;

  public static final int notification_msg_mqtt_disconnected = 2131755464;

  public static final int notification_msg_network_error = 2131755465;

  public static final int notification_title_mqtt_connected = 2131755466;

  public static final int notification_title_mqtt_connecting = 2131755467;

  public static final int notification_title_mqtt_disconnected = 2131755468;

  /**
   * num_per_lot is followed by nz_yuan and nz_yuan_balance, since 'u' sorts below 'z'.
   */
  public static final int num_per_lot = 2131755469;

  public static final int nz_yuan = 2131755470;

  public static final int nz_yuan_balance = 2131755471;

  public static final int open_today = 2131755472;

  public static final int opening = 2131755473;

  public static final int operating_profit = 2131755474;

  public static final int operating_receipt = 2131755475;

  public static final int operation = 2131755476;

  public static final int operational_cashflow = 2131755477;

  public static final int option = 2131755478;

  /**
   * option_call and option_put precede option_right_call and option_right_put because 'c' and 'p'
   * sort below 'r'.
   */
  public static final int option_call = 2131755479;

  public static final int option_put = 2131755480;

  public static final int option_right_call = 2131755481;

  public static final int option_right_put = 2131755482;

  /**
   * order precedes every order_ extension, and orders follows them all because 's' (115) is higher
   * than '_' (95).
   */
  public static final int order = 2131755483;

  public static final int order_canceled = 2131755484;

  public static final int order_extra_info = 2131755485;

  public static final int order_manual_canceled = 2131755486;

  public static final int order_status = 2131755487;

  public static final int order_system_canceled = 2131755488;

  public static final int orders = 2131755489;

  /**
   * outside_rth_post comes before outside_rth_pre: 'o' (111) is lower than 'r' (114).
   */
  public static final int outside_rth_post = 2131755490;

  public static final int outside_rth_pre = 2131755491;

  public static final int password = 2131755492;

  /**
   * The five values 2131755493 to 2131755497 have no field, so percent sits six above password
   * (2131755492).
   */
  public static final int percent = 2131755498;

  public static final int percent_symbol = 2131755499;

  /**
   * The permission_auth_ names run from 2131755500 to 2131755510 with no hole, ordered by suffix.
   */
  public static final int permission_auth_call = 2131755500;

  public static final int permission_auth_camera = 2131755501;

  public static final int permission_auth_contact = 2131755502;

  public static final int permission_auth_flow = 2131755503;

  public static final int permission_auth_goto = 2131755504;

  public static final int permission_auth_mic = 2131755505;

  public static final int permission_auth_not_found_tips = 2131755506;

  public static final int permission_auth_reject = 2131755507;

  public static final int permission_auth_reject_tips = 2131755508;

  public static final int permission_auth_storage = 2131755509;

  public static final int permission_auth_title = 2131755510;

  public static final int phone_number = 2131755511;

  public static final int photo = 2131755512;

  public static final int pin = 2131755513;

  /**
   * 't' sorts before 'z', so placeholder_two takes 2131755514 and placeholder_zero 2131755515.
   */
  public static final int placeholder_two = 2131755514;

  public static final int placeholder_zero = 2131755515;

  public static final int point = 2131755516;

  public static final int portfolio = 2131755517;

  public static final int portfolio_btn_hk_stock_lv0 = 2131755518;

  public static final int portfolio_list = 2131755519;

  public static final int position = 2131755520;

  public static final int position_cost_price = 2131755521;

  public static final int positive_dialog_camera = 2131755522;

  public static final int price = 2131755523;

  public static final int price_earning = 2131755524;

  /**
   * profit_and_loss comes before its _curve and _text forms, and the other profit_ names follow,
   * all on consecutive values up to 2131755533.
   */
  public static final int profit_and_loss = 2131755525;

  public static final int profit_and_loss_curve = 2131755526;

  public static final int profit_and_loss_text = 2131755527;

  public static final int profit_break_even_point = 2131755528;

  public static final int profit_max_loss = 2131755529;

  public static final int profit_max_loss_point = 2131755530;

  public static final int profit_max_profit = 2131755531;

  public static final int profit_max_profit_point = 2131755532;

  public static final int profit_stock_price = 2131755533;

  public static final int purchase_count = 2131755534;

  public static final int question_mark = 2131755535;

  public static final int register = 2131755536;

  public static final int registered_address = 2131755537;

  public static final int registered_capital = 2131755538;

  public static final int reply = 2131755539;

  public static final int report = 2131755540;

  /**
   * The route_action_ names precede the route_status_ names ('a' before 's'); the six hold
   * 2131755541 to 2131755546.
   */
  public static final int route_action_failed = 2131755541;

  public static final int route_action_switch = 2131755542;

  public static final int route_status_failed = 2131755543;

  public static final int route_status_retrying = 2131755544;

  public static final int route_status_success = 2131755545;

  public static final int route_status_switching = 2131755546;

  public static final int save = 2131755547;

  public static final int screenshot = 2131755548;

  public static final int search_menu_title = 2131755549;

  public static final int search_settings_description = 2131755550;

  public static final int second = 2131755551;

  /**
   * seconds_ago, at 2131755552, is the last value before the widest hole in the class.
   */
  public static final int seconds_ago = 2131755552;

  /**
   * The 67 values 2131755553 to 2131755619 have no field, so security_normal is 68 above
   * seconds_ago. 'seco' sorts before 'secu' because 'o' is lower than 'u'.
   */
  public static final int security_normal = 2131755620;

  /**
   * Another 29 values without a field, 2131755621 to 2131755649, separate security_normal from
   * security_strong.
   */
  public static final int security_strong = 2131755650;

  /**
   * Ten values, 2131755651 to 2131755660, lie between security_strong and security_weak. After
   * this entry the values again rise by one per field.
   */
  public static final int security_weak = 2131755661;

  public static final int select_all = 2131755662;

  /**
   * sell is 655 above CP; sell_one and send follow on the next two values.
   */
  public static final int sell = 2131755663;

  public static final int sell_one = 2131755664;

  public static final int send = 2131755665;

  public static final int server_switch_failed = 2131755666;

  public static final int server_switch_name = 2131755667;

  public static final int server_switch_pending = 2131755668;

  /**
   * The settings_ names follow the server_switch_ names because 'tt' sorts after 'rv'.
   */
  public static final int settings_server_switch = 2131755669;

  public static final int settings_trade_account_switch = 2131755670;

  public static final int settlement_date = 2131755671;

  public static final int share = 2131755672;

  public static final int sina_weibo = 2131755673;

  public static final int single_choice = 2131755674;

  public static final int skip = 2131755675;

  /**
   * The five speed_test_result_ entries take 2131755676 to 2131755680, their digit suffixes
   * sorting 1 through 5.
   */
  public static final int speed_test_result_1 = 2131755676;

  public static final int speed_test_result_2 = 2131755677;

  public static final int speed_test_result_3 = 2131755678;

  public static final int speed_test_result_4 = 2131755679;

  public static final int speed_test_result_5 = 2131755680;

  public static final int status_bar_notification_info_overflow = 2131755681;

  public static final int stock = 2131755682;

  /**
   * stock is followed by its extensions stock_code, stock_header_already, stock_header_before,
   * stock_holders, stock_index_setting; stockholders_equity comes last because 'h' (104) is higher
   * than '_' (95).
   */
  public static final int stock_code = 2131755683;

  public static final int stock_header_already = 2131755684;

  public static final int stock_header_before = 2131755685;

  public static final int stock_holders = 2131755686;

  public static final int stock_index_setting = 2131755687;

  public static final int stockholders_equity = 2131755688;

  public static final int subtitle = 2131755689;

  public static final int succeed = 2131755690;

  public static final int surname_and_personal_name = 2131755691;

  public static final int tab_account = 2131755692;

  public static final int temporarily_no_data = 2131755693;

  public static final int temporarily_not_opened = 2131755694;

  /**
   * Starts the text_ names, the largest group here: 458 fields across 468 values, from 2131755695
   * to text_with_brackets at 2131756162, with ten values having no field. Capitalised suffixes
   * come first because capitals sort below lowercase.
   */
  public static final int text_ADP = 2131755695;

  public static final int text_ADP_explain = 2131755696;

  public static final int text_CPI = 2131755697;

  public static final int text_CPI_explain = 2131755698;

  /**
   * 'E' sorts after 'C' and before 'G', placing the ECRI pair between the CPI pair and the GDP_QOQ
   * pair.
   */
  public static final int text_ECRI_weekly_index = 2131755699;

  public static final int text_ECRI_weekly_index_explain = 2131755700;

  public static final int text_GDP_QOQ = 2131755701;

  public static final int text_GDP_QOQ_explain = 2131755702;

  /**
   * Each capitalised text_ name is followed directly by its _explain form, so PPI_YOY and
   * PPI_YOY_explain hold 2131755703 and 2131755704.
   */
  public static final int text_PPI_YOY = 2131755703;

  public static final int text_PPI_YOY_explain = 2131755704;

  /**
   * Last capitalised suffix; text_a_stock follows because uppercase 'U' (85) sorts below lowercase
   * 'a' (97).
   */
  public static final int text_US_time_zone = 2131755705;

  public static final int text_a_stock = 2131755706;

  public static final int text_a_stock_detail_holder_num = 2131755707;

  public static final int text_a_stock_detail_holding_avg = 2131755708;

  public static final int text_a_stock_detail_industry = 2131755709;

  public static final int text_a_stock_detail_latest_research = 2131755710;

  public static final int text_a_stock_detail_profit_tendency = 2131755711;

  public static final int text_account_advanced = 2131755712;

  public static final int text_account_settings = 2131755713;

  public static final int text_account_state = 2131755714;

  public static final int text_action_left_cancel_sort = 2131755715;

  public static final int text_actual = 2131755716;

  public static final int text_add_portfolio = 2131755717;

  public static final int text_add_portfolio_success = 2131755718;

  public static final int text_add_portfolio_tips = 2131755719;

  public static final int text_add_reminder_failed = 2131755720;

  public static final int text_add_reminder_successful = 2131755721;

  /**
   * 'agreement' sorts before 'ah_premium' and 'ali_pay' because 'g' is lower than 'h' and 'l'.
   */
  public static final int text_agreement_and_disclaimer = 2131755722;

  public static final int text_ah_premium = 2131755723;

  public static final int text_ali_pay = 2131755724;

  public static final int text_all_group = 2131755725;

  public static final int text_analyst_evaluate_empty = 2131755726;

  public static final int text_analyst_grade_function = 2131755727;

  public static final int text_analyst_grade_function_explain = 2131755728;

  public static final int text_analyst_grade_level = 2131755729;

  public static final int text_assist_graph_index = 2131755730;

  public static final int text_bar_chart_in_label = 2131755731;

  public static final int text_bar_chart_out_label = 2131755732;

  public static final int text_before_call_level = 2131755733;

  public static final int text_beijing_time_zone = 2131755734;

  public static final int text_belonged_plate = 2131755735;

  public static final int text_big_inflow = 2131755736;

  public static final int text_big_outflow = 2131755737;

  public static final int text_bind_exist_account = 2131755738;

  public static final int text_block = 2131755739;

  public static final int text_break_even_point = 2131755740;

  public static final int text_breakeven_points = 2131755741;

  public static final int text_brief = 2131755742;

  /**
   * The text_buy_ names take 2131755743 to 2131755751; the back_ forms come first since 'ba' sorts
   * below 'in', 'li' and 'on'.
   */
  public static final int text_buy_ask_view = 2131755743;

  public static final int text_buy_back_amount = 2131755744;

  public static final int text_buy_back_data = 2131755745;

  public static final int text_buy_back_date = 2131755746;

  public static final int text_buy_back_money = 2131755747;

  public static final int text_buy_back_price = 2131755748;

  public static final int text_buy_in = 2131755749;

  public static final int text_buy_list = 2131755750;

  /**
   * text_buy_one holds 2131755751 while buy_one holds 2131755113; they are separate constants, so
   * comparing one with the other always gives false.
   */
  public static final int text_buy_one = 2131755751;

  public static final int text_call_price = 2131755752;

  public static final int text_campaigns = 2131755753;

  public static final int text_candle_chart_gap = 2131755754;

  public static final int text_capital_flow = 2131755755;

  public static final int text_capital_flow_five_days = 2131755756;

  public static final int text_chart_data_less_one_year = 2131755757;

  public static final int text_clear_history = 2131755758;

  public static final int text_close_price = 2131755759;

  public static final int text_company_action = 2131755760;

  /**
   * Each company_action_ kind that has a _format form lists it directly after the bare name:
   * dividend then dividend_format, ipo then ipo_format, split then split_format.
   */
  public static final int text_company_action_alarm_format = 2131755761;

  public static final int text_company_action_content = 2131755762;

  public static final int text_company_action_date = 2131755763;

  public static final int text_company_action_delist = 2131755764;

  public static final int text_company_action_dividend = 2131755765;

  public static final int text_company_action_dividend_format = 2131755766;

  /**
   * text_company_action_earning precedes text_company_action_earning_simple by one, 2131755767 and
   * 2131755768.
   */
  public static final int text_company_action_earning = 2131755767;

  public static final int text_company_action_earning_simple = 2131755768;

  public static final int text_company_action_exright = 2131755769;

  public static final int text_company_action_exright_date = 2131755770;

  public static final int text_company_action_hk_disclaimer = 2131755771;

  public static final int text_company_action_ipo = 2131755772;

  public static final int text_company_action_ipo_format = 2131755773;

  public static final int text_company_action_push = 2131755774;

  public static final int text_company_action_reverse_split = 2131755775;

  public static final int text_company_action_reverse_split_format = 2131755776;

  public static final int text_company_action_rights_deal = 2131755777;

  public static final int text_company_action_split = 2131755778;

  public static final int text_company_action_split_format = 2131755779;

  public static final int text_company_action_stop_deal = 2131755780;

  public static final int text_company_action_symbol_change = 2131755781;

  public static final int text_company_action_symbol_change_format = 2131755782;

  public static final int text_company_name = 2131755783;

  public static final int text_company_profile = 2131755784;

  public static final int text_contact_way = 2131755785;

  public static final int text_create_group = 2131755786;

  public static final int text_currency_unit = 2131755787;

  public static final int text_custom_group = 2131755788;

  public static final int text_customer_service = 2131755789;

  public static final int text_customer_service_call = 2131755790;

  public static final int text_data_collect_time = 2131755791;

  /**
   * text_data_efinitions and its _explain form are consecutive, 2131755792 and 2131755793, and
   * sort after text_data_collect_time since 'e' is higher than 'c'.
   */
  public static final int text_data_efinitions = 2131755792;

  public static final int text_data_efinitions_explain = 2131755793;

  public static final int text_date_day_picker_title = 2131755794;

  public static final int text_date_picker_title = 2131755795;

  public static final int text_day_to_cover = 2131755796;

  public static final int text_decrease = 2131755797;

  public static final int text_decrease_institutions = 2131755798;

  public static final int text_delist = 2131755799;

  public static final int text_disclaimer_link = 2131755800;

  public static final int text_disclaimer_title = 2131755801;

  public static final int text_distribution = 2131755802;

  public static final int text_edit_portfolio_add_to_group = 2131755803;

  public static final int text_edit_portfolio_bulk = 2131755804;

  public static final int text_edit_portfolio_drag = 2131755805;

  public static final int text_edit_portfolio_stick = 2131755806;

  public static final int text_edit_portfolio_stick_success = 2131755807;

  public static final int text_edit_portfolio_stock = 2131755808;

  public static final int text_effective_gearing = 2131755809;

  public static final int text_eft_earnings = 2131755810;

  public static final int text_empty_constituent_stock = 2131755811;

  /**
   * The text_empty_ names run with no hole from 2131755811 to 2131755821, ordered by the word
   * after the prefix.
   */
  public static final int text_empty_data = 2131755812;

  public static final int text_empty_finance = 2131755813;

  public static final int text_empty_insider = 2131755814;

  public static final int text_empty_message_list = 2131755815;

  public static final int text_empty_notice = 2131755816;

  public static final int text_empty_order_list = 2131755817;

  public static final int text_empty_portfolio_list = 2131755818;

  public static final int text_empty_relative_stock = 2131755819;

  public static final int text_empty_research = 2131755820;

  public static final int text_empty_tweet = 2131755821;

  public static final int text_entitlement_price = 2131755822;

  public static final int text_entitlement_ratio = 2131755823;

  public static final int text_etf_brief = 2131755824;

  /**
   * The digit '5' (53) sorts below 'o' (111), so the 500 entry precedes the one_month and one_year
   * entries, and those precede range and the three_ entries.
   */
  public static final int text_etf_earnings_500 = 2131755825;

  public static final int text_etf_earnings_one_month = 2131755826;

  public static final int text_etf_earnings_one_year = 2131755827;

  public static final int text_etf_earnings_range = 2131755828;

  public static final int text_etf_earnings_three_months = 2131755829;

  public static final int text_etf_earnings_three_years = 2131755830;

  public static final int text_etf_group_area = 2131755831;

  public static final int text_etf_group_bulk = 2131755832;

  public static final int text_etf_group_foreign = 2131755833;

  public static final int text_etf_group_index = 2131755834;

  /**
   * text_etf_holdings comes before text_etf_holdings_percent, and the same pattern holds for
   * text_etf_sectors and text_etf_sectors_percent.
   */
  public static final int text_etf_holdings = 2131755835;

  public static final int text_etf_holdings_percent = 2131755836;

  public static final int text_etf_leverage_filter_item = 2131755837;

  public static final int text_etf_leverage_filter_title = 2131755838;

  public static final int text_etf_list = 2131755839;

  public static final int text_etf_sectors = 2131755840;

  public static final int text_etf_sectors_percent = 2131755841;

  public static final int text_etf_sectors_weight_tips = 2131755842;

  public static final int text_exceed_portfolio_limit = 2131755843;

  public static final int text_expect = 2131755844;

  public static final int text_expire_date = 2131755845;

  public static final int text_feedback = 2131755846;

  public static final int text_finance_calendar = 2131755847;

  public static final int text_finance_report_date = 2131755848;

  public static final int text_finance_report_reminder = 2131755849;

  public static final int text_find_pwd = 2131755850;

  public static final int text_five_level = 2131755851;

  public static final int text_follow_list = 2131755852;

  public static final int text_follow_package = 2131755853;

  public static final int text_fund = 2131755854;

  public static final int text_fund_brief = 2131755855;

  public static final int text_fundamental_portfolio_subtitle = 2131755856;

  public static final int text_fundamental_subtitle = 2131755857;

  public static final int text_gearing = 2131755858;

  public static final int text_get_verify_code = 2131755859;

  public static final int text_get_verify_code_resend = 2131755860;

  public static final int text_getting_verify_code = 2131755861;

  /**
   * 2131755862 and 2131755863 have no field, so text_halted is three above
   * text_getting_verify_code.
   */
  public static final int text_halted = 2131755864;

  public static final int text_has_bind = 2131755865;

  public static final int text_hedging_value = 2131755866;

  public static final int text_high_limit_price = 2131755867;

  public static final int text_high_price = 2131755868;

  public static final int text_historical_volatility = 2131755869;

  /**
   * The text_hk_ names are ordered ask_bid_seat, ask_broker, bid_broker, stock_...; 'ask_bid'
   * sorts before 'ask_broker' because 'i' is lower than 'r'.
   */
  public static final int text_hk_ask_bid_seat = 2131755870;

  public static final int text_hk_ask_broker = 2131755871;

  public static final int text_hk_bid_broker = 2131755872;

  public static final int text_hk_stock_finance_income = 2131755873;

  public static final int text_hk_stock_through_holding = 2131755874;

  public static final int text_hk_stock_through_holding_ratio = 2131755875;

  public static final int text_holding_change_summary = 2131755876;

  public static final int text_holding_price_line = 2131755877;

  public static final int text_hot_etf = 2131755878;

  public static final int text_hot_stock_list = 2131755879;

  public static final int text_hot_stock_review = 2131755880;

  public static final int text_hot_transaction = 2131755881;

  public static final int text_implied_volatility = 2131755882;

  public static final int text_in_out_price = 2131755883;

  public static final int text_increase = 2131755884;

  public static final int text_increase_institutions = 2131755885;

  public static final int text_index_etf = 2131755886;

  public static final int text_index_explain = 2131755887;

  public static final int text_index_param_not_support = 2131755888;

  public static final int text_initial_jobless_claims = 2131755889;

  public static final int text_initial_jobless_claims_explain = 2131755890;

  public static final int text_input_numeric = 2131755891;

  /**
   * The text_institution_ names precede text_institutional_ names, since '_' (95) sorts below 'a'
   * (97).
   */
  public static final int text_institution_holding_compare = 2131755892;

  public static final int text_institution_holding_ratio = 2131755893;

  public static final int text_institution_holding_shares = 2131755894;

  public static final int text_institution_num = 2131755895;

  public static final int text_institutional_holding = 2131755896;

  public static final int text_institutional_holding_tips = 2131755897;

  public static final int text_iopt_name_guide = 2131755898;

  public static final int text_iopt_type = 2131755899;

  public static final int text_issuing_company = 2131755900;

  public static final int text_iv_change = 2131755901;

  public static final int text_iw_type = 2131755902;

  public static final int text_k_chart_height = 2131755903;

  public static final int text_k_line_chart_addition = 2131755904;

  public static final int text_k_line_market_data = 2131755905;

  public static final int text_key_statistics = 2131755906;

  public static final int text_label_latest_price = 2131755907;

  public static final int text_language_settings = 2131755908;

  public static final int text_last_price = 2131755909;

  public static final int text_last_trading_date = 2131755910;

  public static final int text_latest_ipo = 2131755911;

  public static final int text_latest_list = 2131755912;

  public static final int text_latest_price = 2131755913;

  public static final int text_list_end = 2131755914;

  public static final int text_load_chart_data_failed = 2131755915;

  /**
   * 'loa' sorts before 'log', so text_load_chart_data_failed (2131755915) precedes this entry
   * (2131755916).
   */
  public static final int text_log_in = 2131755916;

  public static final int text_low_limit_price = 2131755917;

  public static final int text_low_price = 2131755918;

  public static final int text_main_graph_index = 2131755919;

  /**
   * A capitalised suffix inside a name sorts below lowercase letters at the same position, but
   * here 'manufacturing' is compared first and decides the order after text_main_graph_index.
   */
  public static final int text_manufacturing_PMI = 2131755920;

  public static final int text_manufacturing_PMI_explain = 2131755921;

  public static final int text_market_emotion_empty = 2131755922;

  public static final int text_market_hk_limit = 2131755923;

  public static final int text_market_list_filter_billion = 2131755924;

  public static final int text_market_list_filter_one = 2131755925;

  public static final int text_market_list_filter_tips = 2131755926;

  public static final int text_market_tick_level = 2131755927;

  public static final int text_market_tick_tick = 2131755928;

  public static final int text_mobile_quick_login = 2131755929;

  public static final int text_mrq_desc_cn = 2131755930;

  public static final int text_msg = 2131755931;

  public static final int text_msg_center = 2131755932;

  /**
   * text_msg precedes text_msg_center and text_msg_system, 2131755931 to 2131755933.
   */
  public static final int text_msg_system = 2131755933;

  public static final int text_need_bind_email = 2131755934;

  public static final int text_need_bind_phone = 2131755935;

  public static final int text_news = 2131755936;

  public static final int text_news_letter = 2131755937;

  public static final int text_news_source = 2131755938;

  public static final int text_no_buy_back_data = 2131755939;

  public static final int text_no_etf_desc = 2131755940;

  public static final int text_no_short_data = 2131755941;

  public static final int text_non_bind = 2131755942;

  public static final int text_nonfarm_payrolls = 2131755943;

  public static final int text_nonfarm_payrolls_explain = 2131755944;

  public static final int text_not_log_in = 2131755945;

  public static final int text_not_tap_to_view = 2131755946;

  public static final int text_notice = 2131755947;

  public static final int text_open_price = 2131755948;

  public static final int text_option_particular_changes = 2131755949;

  public static final int text_order_filled_count = 2131755950;

  public static final int text_order_status = 2131755951;

  /**
   * 'canceled' sorts before 'example' and 'to_cancel', so the three text_order_type_ names take
   * 2131755952 to 2131755954 in that order.
   */
  public static final int text_order_type_canceled = 2131755952;

  public static final int text_order_type_example = 2131755953;

  public static final int text_order_type_to_cancel = 2131755954;

  public static final int text_org_change_date = 2131755955;

  public static final int text_org_change_shares = 2131755956;

  public static final int text_org_holding_ratio = 2131755957;

  public static final int text_org_name = 2131755958;

  public static final int text_orientation_example = 2131755959;

  public static final int text_os = 2131755960;

  public static final int text_pay_agreement = 2131755961;

  public static final int text_pay_amount = 2131755962;

  /**
   * text_pay_amount is followed by text_pay_amount_cnh and text_pay_amount_usd, 'c' sorting below
   * 'u'.
   */
  public static final int text_pay_amount_cnh = 2131755963;

  public static final int text_pay_amount_usd = 2131755964;

  public static final int text_pay_not_support_refund = 2131755965;

  public static final int text_pay_now = 2131755966;

  public static final int text_pay_read_and_agree = 2131755967;

  /**
   * The six values 2131755968 to 2131755973 have no field, so this entry sits seven above
   * text_pay_read_and_agree.
   */
  public static final int text_personal_settings = 2131755974;

  public static final int text_photo_caption = 2131755975;

  public static final int text_pin = 2131755976;

  public static final int text_portfolio_click_add = 2131755977;

  public static final int text_position_info = 2131755978;

  public static final int text_pre_market = 2131755979;

  public static final int text_premium = 2131755980;

  public static final int text_premium_rate = 2131755981;

  /**
   * The text_price_alert_ names take 2131755982 to 2131755988; 'down_to_error' sorts before
   * 'down_to_tips', and 'up_and_down_by_error' before 'up_to_error'.
   */
  public static final int text_price_alert_down_to_error = 2131755982;

  public static final int text_price_alert_down_to_tips = 2131755983;

  public static final int text_price_alert_hint = 2131755984;

  public static final int text_price_alert_null = 2131755985;

  public static final int text_price_alert_up_and_down_by_error = 2131755986;

  public static final int text_price_alert_up_to_error = 2131755987;

  public static final int text_price_alert_up_to_tips = 2131755988;

  public static final int text_price_change = 2131755989;

  public static final int text_price_change_ratio = 2131755990;

  public static final int text_price_distribution = 2131755991;

  public static final int text_price_float_52_weeks = 2131755992;

  public static final int text_price_float_day = 2131755993;

  public static final int text_price_latest = 2131755994;

  /**
   * 2131755995 has no field, so this entry is two above text_price_latest (2131755994).
   */
  public static final int text_quotation_real_time = 2131755996;

  public static final int text_quotation_state = 2131755997;

  public static final int text_quote_name = 2131755998;

  public static final int text_rating_agencies = 2131755999;

  /**
   * 'down' sorts before 'rise' after 'text_red_', so text_red_down_green_rise takes 2131756000 and
   * text_red_rise_green_down 2131756001.
   */
  public static final int text_red_down_green_rise = 2131756000;

  public static final int text_red_rise_green_down = 2131756001;

  public static final int text_related = 2131756002;

  public static final int text_remain_days = 2131756003;

  public static final int text_remove_portfolio = 2131756004;

  public static final int text_remove_portfolio_success = 2131756005;

  public static final int text_research = 2131756006;

  public static final int text_reset = 2131756007;

  public static final int text_route_url_loading = 2131756008;

  public static final int text_search = 2131756009;

  public static final int text_search_history_as_below = 2131756010;

  public static final int text_search_no_data_prompt = 2131756011;

  public static final int text_search_result_as_below = 2131756012;

  public static final int text_search_stock = 2131756013;

  public static final int text_select_date = 2131756014;

  public static final int text_sell_one = 2131756015;

  public static final int text_sell_out = 2131756016;

  public static final int text_sentiment_avg = 2131756017;

  public static final int text_set = 2131756018;

  /**
   * text_set, then text_settings, then the text_settings_ names follow in prefix-then-extension
   * order, from 2131756018 to 2131756040.
   */
  public static final int text_settings = 2131756019;

  public static final int text_settings_astock_tradeable_filter = 2131756020;

  public static final int text_settings_check_new_version = 2131756021;

  public static final int text_settings_choose_server = 2131756022;

  public static final int text_settings_domain_sync = 2131756023;

  public static final int text_settings_hstock_mkt_filter = 2131756024;

  public static final int text_settings_hstock_price_filter = 2131756025;

  public static final int text_settings_join_us = 2131756026;

  public static final int text_settings_local_server = 2131756027;

  public static final int text_settings_new_version_info = 2131756028;

  /**
   * text_settings_omnibus precedes its _real and _simulation forms, 2131756029 to 2131756031.
   */
  public static final int text_settings_omnibus = 2131756029;

  public static final int text_settings_omnibus_real = 2131756030;

  public static final int text_settings_omnibus_simulation = 2131756031;

  public static final int text_settings_rate = 2131756032;

  public static final int text_settings_reset_all_masks = 2131756033;

  public static final int text_settings_rise_down = 2131756034;

  public static final int text_settings_theme = 2131756035;

  public static final int text_settings_toolbox = 2131756036;

  public static final int text_settings_usstock_mkt_filter = 2131756037;

  public static final int text_settings_usstock_price_filter = 2131756038;

  public static final int text_settings_website = 2131756039;

  public static final int text_settings_welcome = 2131756040;

  public static final int text_share_stock_detail_default = 2131756041;

  public static final int text_share_stock_detail_default_twitter = 2131756042;

  /**
   * The screenshot entries follow the default entries because 'd' sorts below 's'; within each,
   * the plain form comes before _twitter, and _twitter before _url.
   */
  public static final int text_share_stock_detail_screenshot = 2131756043;

  public static final int text_share_stock_detail_screenshot_twitter = 2131756044;

  public static final int text_share_stock_detail_screenshot_url = 2131756045;

  public static final int text_shares_per_lot = 2131756046;

  public static final int text_short = 2131756047;

  public static final int text_short_amount = 2131756048;

  public static final int text_short_date = 2131756049;

  public static final int text_short_interest = 2131756050;

  public static final int text_short_interest_data = 2131756051;

  public static final int text_short_percent = 2131756052;

  public static final int text_skip_ad = 2131756053;

  public static final int text_small_inflow = 2131756054;

  public static final int text_small_outflow = 2131756055;

  public static final int text_splash_login = 2131756056;

  public static final int text_splash_register = 2131756057;

  public static final int text_stock_added = 2131756058;

  public static final int text_stock_business = 2131756059;

  public static final int text_stock_condition = 2131756060;

  public static final int text_stock_detail = 2131756061;

  public static final int text_stock_detail_setting_page = 2131756062;

  public static final int text_stock_detail_setting_tips_hk = 2131756063;

  public static final int text_stock_detail_setting_tips_us = 2131756064;

  public static final int text_stock_dividend_conversed = 2131756065;

  public static final int text_stock_dividend_money = 2131756066;

  public static final int text_stock_dividend_register_day = 2131756067;

  public static final int text_stock_dividend_reminder_execute_day = 2131756068;

  public static final int text_stock_dividend_reminder_no_time = 2131756069;

  public static final int text_stock_dividend_stock = 2131756070;

  public static final int text_stock_finance_balance = 2131756071;

  public static final int text_stock_finance_cash_flow = 2131756072;

  /**
   * '_' (95) sorts below 'f' (102), so text_stock_finance_cash_flow (2131756072) precedes
   * text_stock_finance_cashflow (2131756073); these are two distinct constants.
   */
  public static final int text_stock_finance_cashflow = 2131756073;

  public static final int text_stock_finance_equity = 2131756074;

  public static final int text_stock_finance_forecast = 2131756075;

  public static final int text_stock_finance_income = 2131756076;

  public static final int text_stock_finance_profit = 2131756077;

  public static final int text_stock_halted = 2131756078;

  public static final int text_stock_market = 2131756079;

  public static final int text_stock_material = 2131756080;

  public static final int text_stock_name_code = 2131756081;

  public static final int text_stock_package_hk_limit = 2131756082;

  public static final int text_stock_particular_changes = 2131756083;

  public static final int text_stock_price_change_ratio = 2131756084;

  public static final int text_stock_website = 2131756085;

  public static final int text_strike_price = 2131756086;

  public static final int text_string_fold = 2131756087;

  /**
   * 'fold' sorts before 'unfold', so text_string_fold and text_string_unfold take 2131756087 and
   * 2131756088.
   */
  public static final int text_string_unfold = 2131756088;

  public static final int text_submit = 2131756089;

  public static final int text_subscribe_real_time_quotation = 2131756090;

  public static final int text_symbol_changed_tips = 2131756091;

  /**
   * 2131756092 has no field, so text_tab_entrust is two above text_symbol_changed_tips
   * (2131756091).
   */
  public static final int text_tab_entrust = 2131756093;

  public static final int text_tab_stock = 2131756094;

  public static final int text_tab_tween = 2131756095;

  public static final int text_tab_user = 2131756096;

  public static final int text_tap_to_view = 2131756097;

  public static final int text_target_forecast_tips = 2131756098;

  public static final int text_ten_level = 2131756099;

  /**
   * text_theme_auto_change comes before its _close, _open, _period and _tips forms, which take
   * 2131756101 to 2131756104.
   */
  public static final int text_theme_auto_change = 2131756100;

  public static final int text_theme_auto_change_close = 2131756101;

  public static final int text_theme_auto_change_open = 2131756102;

  public static final int text_theme_auto_change_period = 2131756103;

  public static final int text_theme_auto_change_tips = 2131756104;

  public static final int text_theme_night = 2131756105;

  public static final int text_tiger_college = 2131756106;

  public static final int text_time_pattern_month_day = 2131756107;

  public static final int text_title_about_etf = 2131756108;

  public static final int text_today_fund = 2131756109;

  public static final int text_today_fund_explain = 2131756110;

  public static final int text_top_five_stock_holders = 2131756111;

  public static final int text_total_assets_params = 2131756112;

  public static final int text_tourist_mode = 2131756113;

  public static final int text_trade_balance = 2131756114;

  public static final int text_trade_balance_explain = 2131756115;

  public static final int text_trade_close = 2131756116;

  public static final int text_trade_tick = 2131756117;

  public static final int text_ttm_desc_cn = 2131756118;

  public static final int text_tweet = 2131756119;

  public static final int text_tweet_coupon = 2131756120;

  public static final int text_tweet_coupon_excess = 2131756121;

  public static final int text_understand_the_function = 2131756122;

  public static final int text_unemployment_rate = 2131756123;

  public static final int text_unemployment_rate_explain = 2131756124;

  /**
   * The unit suffixes sort by spelling, billion, million, thousand, at 2131756125 to 2131756127.
   */
  public static final int text_unit_billion = 2131756125;

  public static final int text_unit_million = 2131756126;

  public static final int text_unit_thousand = 2131756127;

  public static final int text_unusual_option = 2131756128;

  public static final int text_update_available = 2131756129;

  public static final int text_update_background = 2131756130;

  public static final int text_update_downloading = 2131756131;

  public static final int text_update_in_monet = 2131756132;

  public static final int text_update_later = 2131756133;

  public static final int text_update_now = 2131756134;

  public static final int text_update_stop = 2131756135;

  public static final int text_update_wait_install = 2131756136;

  public static final int text_us_stock_finance_no_data = 2131756137;

  public static final int text_us_unusual_settings_tips = 2131756138;

  public static final int text_version_name = 2131756139;

  public static final int text_war_definition = 2131756140;

  public static final int text_war_name_guide = 2131756141;

  /**
   * The text_warrants_ names run from 2131756142 to 2131756149 with no hole, ordered by suffix.
   */
  public static final int text_warrants_before_call_level = 2131756142;

  public static final int text_warrants_call_price = 2131756143;

  public static final int text_warrants_entitlement_ratio = 2131756144;

  public static final int text_warrants_gearing = 2131756145;

  public static final int text_warrants_implied_volatility = 2131756146;

  public static final int text_warrants_in_out_price = 2131756147;

  public static final int text_warrants_os = 2131756148;

  public static final int text_warrants_type_selected_tips = 2131756149;

  public static final int text_wechat_pay = 2131756150;

  public static final int text_what_is_etf = 2131756151;

  public static final int text_wi_delta = 2131756152;

  public static final int text_wi_lot_size = 2131756153;

  /**
   * The text_wi_type_ suffixes sort bear, bull, call, put, then the simple_ forms in the same
   * order, giving 2131756154 to 2131756161.
   */
  public static final int text_wi_type_bear = 2131756154;

  public static final int text_wi_type_bull = 2131756155;

  public static final int text_wi_type_call = 2131756156;

  public static final int text_wi_type_put = 2131756157;

  public static final int text_wi_type_simple_bear = 2131756158;

  public static final int text_wi_type_simple_bull = 2131756159;

  public static final int text_wi_type_simple_call = 2131756160;

  public static final int text_wi_type_simple_put = 2131756161;

  /**
   * Last text_ name, at 2131756162; with it the text_ run ends.
   */
  public static final int text_with_brackets = 2131756162;

  /**
   * 'ti' sorts after 'te', so tiger_community, at 2131756163, comes right after the text_ run.
   */
  public static final int tiger_community = 2131756163;

  public static final int tips_edit_portfolio_group_name = 2131756164;

  public static final int title = 2131756165;

  /**
   * title comes before every title_ extension; the single-letter ones title_a_ and title_h_ come
   * before title_about and the longer names because '_' sorts below letters.
   */
  public static final int title_a_unusual_stock = 2131756166;

  public static final int title_about = 2131756167;

  public static final int title_activity_a_stock_trade = 2131756168;

  public static final int title_activity_index_alert = 2131756169;

  public static final int title_activity_manage_group = 2131756170;

  public static final int title_activity_price_alert = 2131756171;

  public static final int title_activity_screen_shot = 2131756172;

  public static final int title_activity_trade_settings = 2131756173;

  public static final int title_analyst_grade_explain = 2131756174;

  public static final int title_client_agreement = 2131756175;

  public static final int title_dialog_camera = 2131756176;

  public static final int title_dialog_close_loan = 2131756177;

  /**
   * The title_dialog_hk_ names follow the same digit order as elsewhere: lv0, lv2, lv2_coupon,
   * lv2_limited.
   */
  public static final int title_dialog_hk_stock_lv0 = 2131756178;

  public static final int title_dialog_hk_stock_lv2 = 2131756179;

  public static final int title_dialog_hk_stock_lv2_coupon = 2131756180;

  public static final int title_dialog_hk_stock_lv2_limited = 2131756181;

  public static final int title_dialog_hk_stock_quote = 2131756182;

  public static final int title_dialog_notice = 2131756183;

  public static final int title_dialog_sellable = 2131756184;

  public static final int title_dialog_tips = 2131756185;

  public static final int title_dialog_tradeable = 2131756186;

  public static final int title_dialog_unbind = 2131756187;

  public static final int title_dialog_untradeable = 2131756188;

  public static final int title_dialog_us_stock_cannot_short = 2131756189;

  public static final int title_dialog_us_stock_cannot_short_omnibus = 2131756190;

  /**
   * title_dialog_us_stock_consolidate precedes its _no_enter form, and split precedes
   * split_no_enter and split_tips, each one value apart.
   */
  public static final int title_dialog_us_stock_consolidate = 2131756191;

  public static final int title_dialog_us_stock_consolidate_no_enter = 2131756192;

  public static final int title_dialog_us_stock_lv0 = 2131756193;

  public static final int title_dialog_us_stock_lv1 = 2131756194;

  public static final int title_dialog_us_stock_quite_market = 2131756195;

  public static final int title_dialog_us_stock_quote = 2131756196;

  public static final int title_dialog_us_stock_split = 2131756197;

  public static final int title_dialog_us_stock_split_no_enter = 2131756198;

  public static final int title_dialog_us_stock_split_tips = 2131756199;

  public static final int title_disclaimer = 2131756200;

  public static final int title_h_unusual_stock = 2131756201;

  public static final int title_help_explain = 2131756202;

  public static final int title_hk_market_data_disclaimer = 2131756203;

  public static final int title_mobile_help = 2131756204;

  public static final int title_privacy_policy = 2131756205;

  public static final int title_product_agreement = 2131756206;

  public static final int title_security_disclaimer = 2131756207;

  public static final int title_us_equity_finance_disclaimer = 2131756208;

  public static final int title_us_market_data_disclaimer = 2131756209;

  public static final int title_us_unusual_stock = 2131756210;

  public static final int today = 2131756211;

  public static final int top_list = 2131756212;

  public static final int total_market_value = 2131756213;

  public static final int trade_count = 2131756214;

  public static final int trading_in = 2131756215;

  public static final int turnover_amount = 2131756216;

  public static final int turnover_rate = 2131756217;

  public static final int turnover_volume = 2131756218;

  public static final int tweet_detail = 2131756219;

  public static final int type_and_price = 2131756220;

  /**
   * The unit_ names sort by spelling: hundred_million and its _short form, then ten_thousand and
   * its _short form, then thousand_billion, 2131756221 to 2131756225.
   */
  public static final int unit_hundred_million = 2131756221;

  public static final int unit_hundred_million_short = 2131756222;

  public static final int unit_ten_thousand = 2131756223;

  public static final int unit_ten_thousand_short = 2131756224;

  public static final int unit_thousand_billion = 2131756225;

  public static final int upgrade = 2131756226;

  /**
   * us_dollar and us_dollar_balance take 2131756227 and 2131756228, matching the cn_yuan,
   * hk_dollar and nz_yuan pairs.
   */
  public static final int us_dollar = 2131756227;

  public static final int us_dollar_balance = 2131756228;

  public static final int us_stock = 2131756229;

  public static final int us_stock_important_notice = 2131756230;

  public static final int us_stock_latest_notice = 2131756231;

  public static final int user_choose_server_group = 2131756232;

  public static final int version = 2131756233;

  /**
   * The virtual_ names sort open_account, real_trade, reward, tiger_college, 2131756234 to
   * 2131756237.
   */
  public static final int virtual_open_account = 2131756234;

  public static final int virtual_real_trade = 2131756235;

  public static final int virtual_reward = 2131756236;

  public static final int virtual_tiger_college = 2131756237;

  public static final int volume = 2131756238;

  public static final int vote = 2131756239;

  public static final int watchlist_operation_failed = 2131756240;

  public static final int weixin = 2131756241;

  public static final int xiaomi = 2131756242;

  public static final int year = 2131756243;

  public static final int yes = 2131756244;

  /**
   * Highest value, 2131756245, which is 1237 above CP. It sits 15727402 below Integer.MAX_VALUE
   * (2147483647), so every value fits in an int and none is zero or negative.
   */
  public static final int yuan = 2131756245;
}
