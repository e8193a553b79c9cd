/*
 * Holds a flat table of named int constants in public static final fields, with no methods and no
 * state that changes once the class is initialized. Values rise strictly down the list, so no two
 * fields share a value. Most runs of related names hold consecutive numbers, but runs are
 * separated by gaps. Every field except mr_group_collapse and mr_group_expand is a constant
 * expression, which the compiler copies into each class that reads it. Those two are blank finals
 * set by the static block at the end, so they are read at run time and only after DrawableRes has
 * been initialized.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed. Because nearly every field is a compile-time
 * constant, a class that reads one keeps its own copy of the number. Changing a value here
 * therefore reaches a caller only when that caller is recompiled too.
 */
public final class DrawableRes {
	
	/**
	 * The abc_ run is 84 consecutive values, from 2131165190 here to 2131165273 at
	 * abc_vector_test. Names and values climb together, so inserting a name inside the run means
	 * shifting every value after it.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
	public static final int abc_action_bar_item_background_material = 2131165191;
	public static final int abc_btn_borderless_material = 2131165192;
	public static final int abc_btn_check_material = 2131165193;
	/**
	 * The _000 and _015 pair sit on neighbouring values (2131165194 and 2131165195). The same
	 * holds for the radio, switch and scrubber pairs below, so each pair differs by exactly one.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
	public static final int abc_btn_colored_material = 2131165196;
	public static final int abc_btn_default_mtrl_shape = 2131165197;
	public static final int abc_btn_radio_material = 2131165198;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
	public static final int abc_cab_background_internal_bg = 2131165203;
	public static final int abc_cab_background_top_material = 2131165204;
	public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
	public static final int abc_control_background_material = 2131165206;
	public static final int abc_dialog_material_background = 2131165207;
	public static final int abc_edit_text_material = 2131165208;
	public static final int abc_ic_ab_back_material = 2131165209;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
	public static final int abc_ic_clear_material = 2131165211;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
	public static final int abc_ic_go_search_api_material = 2131165213;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
	public static final int abc_ic_menu_overflow_material = 2131165216;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
	public static final int abc_ic_search_api_material = 2131165220;
	public static final int abc_ic_star_black_16dp = 2131165221;
	public static final int abc_ic_star_black_36dp = 2131165222;
	public static final int abc_ic_star_black_48dp = 2131165223;
	public static final int abc_ic_star_half_black_16dp = 2131165224;
	public static final int abc_ic_star_half_black_36dp = 2131165225;
	public static final int abc_ic_star_half_black_48dp = 2131165226;
	public static final int abc_ic_voice_search_api_material = 2131165227;
	public static final int abc_item_background_holo_dark = 2131165228;
	public static final int abc_item_background_holo_light = 2131165229;
	public static final int abc_list_divider_material = 2131165230;
	public static final int abc_list_divider_mtrl_alpha = 2131165231;
	public static final int abc_list_focused_holo = 2131165232;
	public static final int abc_list_longpressed_holo = 2131165233;
	public static final int abc_list_pressed_holo_dark = 2131165234;
	public static final int abc_list_pressed_holo_light = 2131165235;
	public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
	public static final int abc_list_selector_background_transition_holo_light = 2131165237;
	public static final int abc_list_selector_disabled_holo_dark = 2131165238;
	public static final int abc_list_selector_disabled_holo_light = 2131165239;
	public static final int abc_list_selector_holo_dark = 2131165240;
	public static final int abc_list_selector_holo_light = 2131165241;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
	public static final int abc_popup_background_mtrl_mult = 2131165243;
	public static final int abc_ratingbar_indicator_material = 2131165244;
	public static final int abc_ratingbar_material = 2131165245;
	public static final int abc_ratingbar_small_material = 2131165246;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
	public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
	public static final int abc_seekbar_thumb_material = 2131165252;
	public static final int abc_seekbar_tick_mark_material = 2131165253;
	public static final int abc_seekbar_track_material = 2131165254;
	public static final int abc_spinner_mtrl_am_alpha = 2131165255;
	public static final int abc_spinner_textfield_background_material = 2131165256;
	public static final int abc_switch_thumb_material = 2131165257;
	public static final int abc_switch_track_mtrl_alpha = 2131165258;
	public static final int abc_tab_indicator_material = 2131165259;
	public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
	public static final int abc_text_cursor_material = 2131165261;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
	public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
	public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
	public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
	public static final int abc_textfield_default_mtrl_alpha = 2131165269;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
	public static final int abc_textfield_search_material = 2131165272;
	/**
	 * Last value of the consecutive run. The next field, ic_audiotrack_dark, jumps to 2131165342,
	 * a gap of 69. An offset taken from a field in one run therefore does not land on a field in
	 * another run.
	 */
	public static final int abc_vector_test = 2131165273;
	/**
	 * Each _dark/_light pair from here down holds adjacent values with dark first, for example
	 * 2131165342 and 2131165343. Dark and light differ by one only within a pair; between pairs
	 * there can be gaps, as from 2131165343 to 2131165348.
	 */
	public static final int ic_audiotrack_dark = 2131165342;
	public static final int ic_audiotrack_light = 2131165343;
	public static final int ic_dialog_close_dark = 2131165348;
	public static final int ic_dialog_close_light = 2131165349;
	/**
	 * The sixteen ic_group_collapse frames, _00 to _15, run consecutively from 2131165351 to
	 * 2131165366. The value of frame k is 2131165351 + k, so frame 15 is 2131165351 + 15 =
	 * 2131165366.
	 */
	public static final int ic_group_collapse_00 = 2131165351;
	public static final int ic_group_collapse_01 = 2131165352;
	public static final int ic_group_collapse_02 = 2131165353;
	public static final int ic_group_collapse_03 = 2131165354;
	public static final int ic_group_collapse_04 = 2131165355;
	public static final int ic_group_collapse_05 = 2131165356;
	public static final int ic_group_collapse_06 = 2131165357;
	public static final int ic_group_collapse_07 = 2131165358;
	public static final int ic_group_collapse_08 = 2131165359;
	public static final int ic_group_collapse_09 = 2131165360;
	public static final int ic_group_collapse_10 = 2131165361;
	public static final int ic_group_collapse_11 = 2131165362;
	public static final int ic_group_collapse_12 = 2131165363;
	public static final int ic_group_collapse_13 = 2131165364;
	public static final int ic_group_collapse_14 = 2131165365;
	public static final int ic_group_collapse_15 = 2131165366;
	/**
	 * The expand frames start one past the last collapse frame (2131165366 + 1 = 2131165367).
	 * Frame k of this run is 2131165367 + k, ending at 2131165382 for _15.
	 */
	public static final int ic_group_expand_00 = 2131165367;
	public static final int ic_group_expand_01 = 2131165368;
	public static final int ic_group_expand_02 = 2131165369;
	public static final int ic_group_expand_03 = 2131165370;
	public static final int ic_group_expand_04 = 2131165371;
	public static final int ic_group_expand_05 = 2131165372;
	public static final int ic_group_expand_06 = 2131165373;
	public static final int ic_group_expand_07 = 2131165374;
	public static final int ic_group_expand_08 = 2131165375;
	public static final int ic_group_expand_09 = 2131165376;
	public static final int ic_group_expand_10 = 2131165377;
	public static final int ic_group_expand_11 = 2131165378;
	public static final int ic_group_expand_12 = 2131165379;
	public static final int ic_group_expand_13 = 2131165380;
	public static final int ic_group_expand_14 = 2131165381;
	public static final int ic_group_expand_15 = 2131165382;
	/**
	 * Pause, play and stop each take a dark and light value in the block from 2131165391 to
	 * 2131165396, after a gap from 2131165382.
	 */
	public static final int ic_media_pause_dark = 2131165391;
	public static final int ic_media_pause_light = 2131165392;
	public static final int ic_media_play_dark = 2131165393;
	public static final int ic_media_play_light = 2131165394;
	public static final int ic_media_stop_dark = 2131165395;
	public static final int ic_media_stop_light = 2131165396;
	/**
	 * The connected frames interleave dark and light, so frame n dark is 2131165407 + 2n and light
	 * is one more. For n = 30 that is 2131165407 + 60 = 2131165467 and 2131165468, matching the
	 * last pair of this 31-frame run.
	 */
	public static final int ic_mr_button_connected_00_dark = 2131165407;
	public static final int ic_mr_button_connected_00_light = 2131165408;
	public static final int ic_mr_button_connected_01_dark = 2131165409;
	public static final int ic_mr_button_connected_01_light = 2131165410;
	public static final int ic_mr_button_connected_02_dark = 2131165411;
	public static final int ic_mr_button_connected_02_light = 2131165412;
	public static final int ic_mr_button_connected_03_dark = 2131165413;
	public static final int ic_mr_button_connected_03_light = 2131165414;
	public static final int ic_mr_button_connected_04_dark = 2131165415;
	public static final int ic_mr_button_connected_04_light = 2131165416;
	public static final int ic_mr_button_connected_05_dark = 2131165417;
	public static final int ic_mr_button_connected_05_light = 2131165418;
	public static final int ic_mr_button_connected_06_dark = 2131165419;
	public static final int ic_mr_button_connected_06_light = 2131165420;
	public static final int ic_mr_button_connected_07_dark = 2131165421;
	public static final int ic_mr_button_connected_07_light = 2131165422;
	public static final int ic_mr_button_connected_08_dark = 2131165423;
	public static final int ic_mr_button_connected_08_light = 2131165424;
	public static final int ic_mr_button_connected_09_dark = 2131165425;
	public static final int ic_mr_button_connected_09_light = 2131165426;
	public static final int ic_mr_button_connected_10_dark = 2131165427;
	public static final int ic_mr_button_connected_10_light = 2131165428;
	public static final int ic_mr_button_connected_11_dark = 2131165429;
	public static final int ic_mr_button_connected_11_light = 2131165430;
	public static final int ic_mr_button_connected_12_dark = 2131165431;
	public static final int ic_mr_button_connected_12_light = 2131165432;
	public static final int ic_mr_button_connected_13_dark = 2131165433;
	public static final int ic_mr_button_connected_13_light = 2131165434;
	public static final int ic_mr_button_connected_14_dark = 2131165435;
	public static final int ic_mr_button_connected_14_light = 2131165436;
	public static final int ic_mr_button_connected_15_dark = 2131165437;
	public static final int ic_mr_button_connected_15_light = 2131165438;
	public static final int ic_mr_button_connected_16_dark = 2131165439;
	public static final int ic_mr_button_connected_16_light = 2131165440;
	public static final int ic_mr_button_connected_17_dark = 2131165441;
	public static final int ic_mr_button_connected_17_light = 2131165442;
	public static final int ic_mr_button_connected_18_dark = 2131165443;
	public static final int ic_mr_button_connected_18_light = 2131165444;
	public static final int ic_mr_button_connected_19_dark = 2131165445;
	public static final int ic_mr_button_connected_19_light = 2131165446;
	public static final int ic_mr_button_connected_20_dark = 2131165447;
	public static final int ic_mr_button_connected_20_light = 2131165448;
	public static final int ic_mr_button_connected_21_dark = 2131165449;
	public static final int ic_mr_button_connected_21_light = 2131165450;
	public static final int ic_mr_button_connected_22_dark = 2131165451;
	public static final int ic_mr_button_connected_22_light = 2131165452;
	public static final int ic_mr_button_connected_23_dark = 2131165453;
	public static final int ic_mr_button_connected_23_light = 2131165454;
	public static final int ic_mr_button_connected_24_dark = 2131165455;
	public static final int ic_mr_button_connected_24_light = 2131165456;
	public static final int ic_mr_button_connected_25_dark = 2131165457;
	public static final int ic_mr_button_connected_25_light = 2131165458;
	public static final int ic_mr_button_connected_26_dark = 2131165459;
	public static final int ic_mr_button_connected_26_light = 2131165460;
	public static final int ic_mr_button_connected_27_dark = 2131165461;
	public static final int ic_mr_button_connected_27_light = 2131165462;
	public static final int ic_mr_button_connected_28_dark = 2131165463;
	public static final int ic_mr_button_connected_28_light = 2131165464;
	public static final int ic_mr_button_connected_29_dark = 2131165465;
	public static final int ic_mr_button_connected_29_light = 2131165466;
	public static final int ic_mr_button_connected_30_dark = 2131165467;
	public static final int ic_mr_button_connected_30_light = 2131165468;
	/**
	 * The connecting frames follow straight on from connected_30_light (2131165468 + 1 =
	 * 2131165469) with the same interleaving. Frame n dark is 2131165469 + 2n, so _30 dark is
	 * 2131165529 and _30 light is 2131165530.
	 */
	public static final int ic_mr_button_connecting_00_dark = 2131165469;
	public static final int ic_mr_button_connecting_00_light = 2131165470;
	public static final int ic_mr_button_connecting_01_dark = 2131165471;
	public static final int ic_mr_button_connecting_01_light = 2131165472;
	public static final int ic_mr_button_connecting_02_dark = 2131165473;
	public static final int ic_mr_button_connecting_02_light = 2131165474;
	public static final int ic_mr_button_connecting_03_dark = 2131165475;
	public static final int ic_mr_button_connecting_03_light = 2131165476;
	public static final int ic_mr_button_connecting_04_dark = 2131165477;
	public static final int ic_mr_button_connecting_04_light = 2131165478;
	public static final int ic_mr_button_connecting_05_dark = 2131165479;
	public static final int ic_mr_button_connecting_05_light = 2131165480;
	public static final int ic_mr_button_connecting_06_dark = 2131165481;
	public static final int ic_mr_button_connecting_06_light = 2131165482;
	public static final int ic_mr_button_connecting_07_dark = 2131165483;
	public static final int ic_mr_button_connecting_07_light = 2131165484;
	public static final int ic_mr_button_connecting_08_dark = 2131165485;
	public static final int ic_mr_button_connecting_08_light = 2131165486;
	public static final int ic_mr_button_connecting_09_dark = 2131165487;
	public static final int ic_mr_button_connecting_09_light = 2131165488;
	public static final int ic_mr_button_connecting_10_dark = 2131165489;
	public static final int ic_mr_button_connecting_10_light = 2131165490;
	public static final int ic_mr_button_connecting_11_dark = 2131165491;
	public static final int ic_mr_button_connecting_11_light = 2131165492;
	public static final int ic_mr_button_connecting_12_dark = 2131165493;
	public static final int ic_mr_button_connecting_12_light = 2131165494;
	public static final int ic_mr_button_connecting_13_dark = 2131165495;
	public static final int ic_mr_button_connecting_13_light = 2131165496;
	public static final int ic_mr_button_connecting_14_dark = 2131165497;
	public static final int ic_mr_button_connecting_14_light = 2131165498;
	public static final int ic_mr_button_connecting_15_dark = 2131165499;
	public static final int ic_mr_button_connecting_15_light = 2131165500;
	public static final int ic_mr_button_connecting_16_dark = 2131165501;
	public static final int ic_mr_button_connecting_16_light = 2131165502;
	public static final int ic_mr_button_connecting_17_dark = 2131165503;
	public static final int ic_mr_button_connecting_17_light = 2131165504;
	public static final int ic_mr_button_connecting_18_dark = 2131165505;
	public static final int ic_mr_button_connecting_18_light = 2131165506;
	public static final int ic_mr_button_connecting_19_dark = 2131165507;
	public static final int ic_mr_button_connecting_19_light = 2131165508;
	public static final int ic_mr_button_connecting_20_dark = 2131165509;
	public static final int ic_mr_button_connecting_20_light = 2131165510;
	public static final int ic_mr_button_connecting_21_dark = 2131165511;
	public static final int ic_mr_button_connecting_21_light = 2131165512;
	public static final int ic_mr_button_connecting_22_dark = 2131165513;
	public static final int ic_mr_button_connecting_22_light = 2131165514;
	public static final int ic_mr_button_connecting_23_dark = 2131165515;
	public static final int ic_mr_button_connecting_23_light = 2131165516;
	public static final int ic_mr_button_connecting_24_dark = 2131165517;
	public static final int ic_mr_button_connecting_24_light = 2131165518;
	public static final int ic_mr_button_connecting_25_dark = 2131165519;
	public static final int ic_mr_button_connecting_25_light = 2131165520;
	public static final int ic_mr_button_connecting_26_dark = 2131165521;
	public static final int ic_mr_button_connecting_26_light = 2131165522;
	public static final int ic_mr_button_connecting_27_dark = 2131165523;
	public static final int ic_mr_button_connecting_27_light = 2131165524;
	public static final int ic_mr_button_connecting_28_dark = 2131165525;
	public static final int ic_mr_button_connecting_28_light = 2131165526;
	public static final int ic_mr_button_connecting_29_dark = 2131165527;
	public static final int ic_mr_button_connecting_29_light = 2131165528;
	public static final int ic_mr_button_connecting_30_dark = 2131165529;
	public static final int ic_mr_button_connecting_30_light = 2131165530;
	/**
	 * The disabled and disconnected pairs and ic_mr_button_grey continue the sequence without a
	 * gap, 2131165531 to 2131165535. ic_mr_button_grey has no dark/light partner.
	 */
	public static final int ic_mr_button_disabled_dark = 2131165531;
	public static final int ic_mr_button_disabled_light = 2131165532;
	public static final int ic_mr_button_disconnected_dark = 2131165533;
	public static final int ic_mr_button_disconnected_light = 2131165534;
	public static final int ic_mr_button_grey = 2131165535;
	/**
	 * Values follow alphabetical order of the full names, not the dark/light grouping. That is why
	 * speaker_group_dark and speaker_group_light (2131165544, 2131165545) fall between
	 * speaker_dark and speaker_light.
	 */
	public static final int ic_vol_type_speaker_dark = 2131165543;
	public static final int ic_vol_type_speaker_group_dark = 2131165544;
	public static final int ic_vol_type_speaker_group_light = 2131165545;
	public static final int ic_vol_type_speaker_light = 2131165546;
	public static final int ic_vol_type_tv_dark = 2131165547;
	public static final int ic_vol_type_tv_light = 2131165548;
	/**
	 * The mr_ run covers 2131165562 to 2131165581 with no gap. Two of its slots, 2131165572 and
	 * 2131165573, are filled only by the static block.
	 */
	public static final int mr_button_connected_dark = 2131165562;
	public static final int mr_button_connected_light = 2131165563;
	public static final int mr_button_connecting_dark = 2131165564;
	public static final int mr_button_connecting_light = 2131165565;
	public static final int mr_button_dark = 2131165566;
	public static final int mr_button_light = 2131165567;
	public static final int mr_dialog_close_dark = 2131165568;
	public static final int mr_dialog_close_light = 2131165569;
	public static final int mr_dialog_material_background_dark = 2131165570;
	public static final int mr_dialog_material_background_light = 2131165571;
	/**
	 * Declared without an initializer, so this is a blank final and not a constant expression.
	 * Readers fetch it at run time, which first triggers initialization of DrawableRes. It cannot
	 * appear as a switch case label or an annotation value, unlike the fields around it. The
	 * compiler requires it to be assigned exactly once, in the static block.
	 */
	public static final int mr_group_collapse;
	/**
	 * Same blank-final rules as mr_group_collapse: it is read at run time and gets its only
	 * assignment in the static block.
	 */
	public static final int mr_group_expand;
	public static final int mr_media_pause_dark = 2131165574;
	public static final int mr_media_pause_light = 2131165575;
	public static final int mr_media_play_dark = 2131165576;
	public static final int mr_media_play_light = 2131165577;
	public static final int mr_media_stop_dark = 2131165578;
	public static final int mr_media_stop_light = 2131165579;
	public static final int mr_vol_type_audiotrack_dark = 2131165580;
	public static final int mr_vol_type_audiotrack_light = 2131165581;
	/**
	 * The notification run is twelve consecutive values, 2131165586 to 2131165597, after a gap
	 * from 2131165581.
	 */
	public static final int notification_action_background = 2131165586;
	public static final int notification_bg = 2131165587;
	public static final int notification_bg_low = 2131165588;
	public static final int notification_bg_low_normal = 2131165589;
	public static final int notification_bg_low_pressed = 2131165590;
	public static final int notification_bg_normal = 2131165591;
	public static final int notification_bg_normal_pressed = 2131165592;
	public static final int notification_icon_background = 2131165593;
	public static final int notification_template_icon_bg = 2131165594;
	public static final int notification_template_icon_low_bg = 2131165595;
	public static final int notification_tile_bg = 2131165596;
	public static final int notify_panel_notification_icon_bg = 2131165597;
	/**
	 * The final pair, 2131165604 and 2131165605, is the largest value in the class, so new values
	 * placed after it keep the ascending order.
	 */
	public static final int tooltip_frame_dark = 2131165604;
	public static final int tooltip_frame_light = 2131165605;
	
	static {
		// Runs once, during class initialization, and gives each blank final its only assignment;
		// a second assignment or a missing one would not compile. 2131165572 fills the slot
		// between mr_dialog_material_background_light (2131165571) and mr_media_pause_dark
		// (2131165574), so the whole table stays in ascending order.
		mr_group_collapse = 2131165572;
		// 2131165573 takes the other free slot before 2131165574, so the two static-block values
		// are consecutive like their neighbours.
		mr_group_expand = 2131165573;
	}
	
}
