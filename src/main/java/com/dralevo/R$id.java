/*
 * Maps several hundred view-element names to fixed int identifiers, one public static final int
 * per name, with no methods and no mutable state. Every value starts with the same upper sixteen
 * bits, 0x7f0e, so only the lower half tells entries apart, and the lower halves run from 0x0000
 * up to 0x028e. Fields are ordered by name, not by value, so neighbouring lines often hold distant
 * numbers, while names that sort far apart can share consecutive numbers. Because each field is a
 * compile-time constant, Java copies its value into every class that reads it, so a change here
 * only reaches callers that are recompiled.
 */
package com.dralevo;

/**
 * Declared final so the table cannot be subclassed; all members are static, so code reads them
 * through the class name, as in R$id.about_lay, without creating an instance. The dollar sign is
 * an ordinary Java identifier character, so the class name compiles as written.
 */
public final class R$id {
	/**
	 * Worked value: 0x7f0e0149 splits into the shared prefix 0x7f0e0000, which is 2,131,623,936 in
	 * decimal, plus 0x0149, which is 329, giving 2,131,624,265. The top byte 0x7f keeps the sign
	 * bit clear, so every constant here is positive and below Integer.MAX_VALUE of 2,147,483,647;
	 * a hex literal whose top byte were 0x80 or more would come out negative as an int.
	 */
	public static final int about_lay = 0x7f0e0149;
	/**
	 * Although action0 sorts among the action_ names, its value sits far above theirs and begins
	 * the consecutive run 0x0220 to 0x022c. That run of thirteen numbers also holds cancel_action,
	 * status_bar_latest_event_content, media_actions, action_divider, line1, time, chronometer,
	 * text2, line3, text, info and end_padder.
	 */
	public static final int action0 = 0x7f0e0220;
	public static final int action_bar = 0x7f0e0045;
	/**
	 * Smallest value in the table: its lower half is 0x0000, so the whole number is just the
	 * prefix, 2,131,623,936. It is still non-zero, so a test such as id == 0 is false for it. The
	 * next ten values, 0x0001 through 0x000a, are spread across the alphabet, from
	 * action_bar_spinner to up.
	 */
	public static final int action_bar_activity_content = 0x7f0e0000;
	public static final int action_bar_container = 0x7f0e0044;
	/**
	 * action_bar_root, action_mode_bar_stub, action_mode_bar, decor_content_parent,
	 * action_bar_container, action_bar and action_context_bar hold the consecutive numbers 0x0040
	 * to 0x0046 in that order, which is not their name order; the listing position of a field says
	 * nothing about its value.
	 */
	public static final int action_bar_root = 0x7f0e0040;
	public static final int action_bar_spinner = 0x7f0e0001;
	public static final int action_bar_subtitle = 0x7f0e0026;
	public static final int action_bar_title = 0x7f0e0025;
	public static final int action_context_bar = 0x7f0e0046;
	public static final int action_divider = 0x7f0e0224;
	public static final int action_menu_divider = 0x7f0e0002;
	public static final int action_menu_presenter = 0x7f0e0003;
	public static final int action_mode_bar = 0x7f0e0042;
	public static final int action_mode_bar_stub = 0x7f0e0041;
	public static final int action_mode_close_button = 0x7f0e0027;
	/**
	 * Largest value in the table: 0x028e, or 654, in the lower half, which is 2,131,624,590 in
	 * decimal. The class has 655 fields and the range 0x0000 to 0x028e also holds 655 numbers, so
	 * if no two fields share a value, every number in the range is taken and a new distinct entry
	 * would need a lower half of 0x028f or above.
	 */
	public static final int action_settings = 0x7f0e028e;
	public static final int activated_hint = 0x7f0e00e4;
	public static final int activated_hint_lay = 0x7f0e00e3;
	public static final int activity_board_success_lay = 0x7f0e008b;
	public static final int activity_chooser_view_content = 0x7f0e0028;
	public static final int activity_get_lay = 0x7f0e00ff;
	public static final int activity_get_tv = 0x7f0e0100;
	public static final int add_address_btn = 0x7f0e014d;
	/**
	 * add_address_btn2 holds 0x014b while add_address_btn holds 0x014d, so a numeric suffix on a
	 * name does not tell which value is larger; code that compares or orders these ids has to use
	 * the numbers, not the names.
	 */
	public static final int add_address_btn2 = 0x7f0e014b;
	public static final int address_detail_et = 0x7f0e0077;
	public static final int address_detail_tv = 0x7f0e0150;
	public static final int address_tv = 0x7f0e0071;
	public static final int ads_head_lay = 0x7f0e0172;
	public static final int ads_info_dialog_btn = 0x7f0e017d;
	public static final int ads_info_dialog_zcget_tv = 0x7f0e017c;
	public static final int ads_info_lay = 0x7f0e0173;
	/**
	 * ads_reward_ZCGet_tv sorts before ads_reward_ZGet_tv because 'C' has a lower character code
	 * than 'G', yet its value, 0x0176, is one above the other's 0x0175; the listing order follows
	 * characters, not numbers.
	 */
	public static final int ads_reward_ZCGet_tv = 0x7f0e0176;
	public static final int ads_reward_ZGet_tv = 0x7f0e0175;
	public static final int ads_reward_info_lay = 0x7f0e0174;
	public static final int ads_share_lay = 0x7f0e0179;
	public static final int ads_share_lay_tv1 = 0x7f0e017a;
	public static final int ads_share_lay_tv2 = 0x7f0e017b;
	public static final int age_group_tv = 0x7f0e007e;
	public static final int agreee_tv = 0x7f0e0258;
	/**
	 * aipay_account_tv at 0x0081 and alipay_account_tv at 0x00c5 are two separate constants, so
	 * using one name where the other was meant still compiles but yields a different number. The
	 * four alipay_account_ fields likewise hold far-apart values: 0x0068, 0x0262, 0x0261 and
	 * 0x00c5.
	 */
	public static final int aipay_account_tv = 0x7f0e0081;
	public static final int alertTitle = 0x7f0e0034;
	public static final int alipay_account_edit = 0x7f0e0068;
	public static final int alipay_account_et = 0x7f0e0262;
	public static final int alipay_account_lay = 0x7f0e0261;
	public static final int alipay_account_tv = 0x7f0e00c5;
	public static final int alipay_lay = 0x7f0e00c3;
	public static final int alipay_realname_tv = 0x7f0e00c4;
	/**
	 * always, collapseActionView, ifRoom, never and withText take the consecutive lower halves
	 * 0x001e through 0x0022, and within that run the numbers rise in the same order as the names
	 * sort. Nearby runs follow the same pattern: beginning, end and middle hold 0x001b to 0x001d,
	 * and src_atop, src_in and src_over hold 0x0018 to 0x001a.
	 */
	public static final int always = 0x7f0e001e;
	public static final int app_content_tv = 0x7f0e00af;
	public static final int app_downcount_tv = 0x7f0e00aa;
	public static final int app_logo = 0x7f0e01c1;
	public static final int app_logo_province = 0x7f0e01c2;
	public static final int app_name = 0x7f0e01c3;
	public static final int app_name_title = 0x7f0e01c0;
	public static final int app_need_size = 0x7f0e01c6;
	public static final int app_progress = 0x7f0e01c7;
	public static final int app_size = 0x7f0e01c5;
	public static final int app_size_tv = 0x7f0e00a9;
	public static final int app_title_tv = 0x7f0e00a8;
	public static final int app_version = 0x7f0e01c4;
	public static final int appeal_content = 0x7f0e0063;
	public static final int appeal_lay = 0x7f0e0062;
	public static final int appshot_iv1 = 0x7f0e00ad;
	public static final int appshot_iv2 = 0x7f0e00ae;
	public static final int area_tv = 0x7f0e0088;
	public static final int balance_enough_lay = 0x7f0e016f;
	public static final int balance_not_enough_lay = 0x7f0e016c;
	public static final int balance_tv = 0x7f0e00e1;
	public static final int bank_account_et = 0x7f0e0263;
	public static final int bank_account_lay = 0x7f0e012b;
	public static final int bank_account_tv = 0x7f0e0085;
	public static final int bank_area_tv = 0x7f0e00c2;
	public static final int bank_branch_et = 0x7f0e0072;
	public static final int bank_branch_tv = 0x7f0e0089;
	public static final int bank_icon_iv = 0x7f0e0083;
	public static final int bank_id_et = 0x7f0e0073;
	public static final int bank_name_tv = 0x7f0e0084;
	public static final int bank_tv = 0x7f0e006f;
	public static final int banner_layout = 0x7f0e00db;
	public static final int be_mobile_tv = 0x7f0e01ba;
	public static final int beginning = 0x7f0e001b;
	public static final int bind_phone_lay = 0x7f0e0125;
	public static final int bind_phone_tv = 0x7f0e0082;
	public static final int birthday_lay = 0x7f0e0128;
	public static final int birthday_tv = 0x7f0e0129;
	public static final int bottom_lay = 0x7f0e00a7;
	public static final int bottom_view = 0x7f0e0255;
	public static final int btn_comp = 0x7f0e0066;
	public static final int btn_get_invite_code = 0x7f0e0107;
	public static final int btn_more = 0x7f0e0204;
	/**
	 * As a constant expression, this value can serve as a case label in a switch on an int.
	 * btn_refresh is 0x0203 and btn_more is 0x0204, so both can appear in one switch, whereas two
	 * labels with equal values in the same switch would not compile.
	 */
	public static final int btn_refresh = 0x7f0e0203;
	public static final int btn_share = 0x7f0e00cf;
	public static final int business_top_view = 0x7f0e0115;
	public static final int business_tv = 0x7f0e0117;
	public static final int business_view = 0x7f0e0116;
	public static final int button = 0x7f0e01b5;
	/**
	 * buttonPanel opens a consecutive block from 0x002f to 0x003b, thirteen numbers for thirteen
	 * names that are scattered through this listing: buttonPanel, spacer, parentPanel, topPanel,
	 * title_template, alertTitle, contentPanel, scrollIndicatorUp, scrollView,
	 * textSpacerNoButtons, scrollIndicatorDown, customPanel and custom, in rising order of value.
	 */
	public static final int buttonPanel = 0x7f0e002f;
	public static final int buy_btn = 0x7f0e0170;
	public static final int buy_count_tv = 0x7f0e0162;
	public static final int cancel_action = 0x7f0e0221;
	public static final int cancel_btn = 0x7f0e018a;
	public static final int card_no_tv = 0x7f0e00c7;
	public static final int card_pwd_tv = 0x7f0e00c8;
	public static final int change_password_lay = 0x7f0e012d;
	public static final int check_btn = 0x7f0e00c9;
	public static final int check_make_money_strategy_btn = 0x7f0e016d;
	public static final int check_task_btn = 0x7f0e028b;
	public static final int check_update_lay = 0x7f0e005b;
	public static final int checkbox = 0x7f0e003d;
	public static final int choose_address_lay = 0x7f0e0070;
	public static final int choose_app_lay = 0x7f0e0156;
	public static final int choose_bank_lay = 0x7f0e006e;
	public static final int chronometer = 0x7f0e0227;
	public static final int clear_apk_btn = 0x7f0e015c;
	public static final int click_down = 0x7f0e01d3;
	public static final int click_down_img = 0x7f0e01d4;
	public static final int click_upload = 0x7f0e01c8;
	public static final int close = 0x7f0e01ef;
	/**
	 * close_icon1 to close_icon3 hold 0x0098, 0x009c and 0x00a0, a stride of four, and icon1 to
	 * icon3 sit one below each at 0x0097, 0x009b and 0x009f, so the numbered sets interleave in
	 * value. Nothing in the class enforces that spacing, so naming each field directly stays
	 * correct even if values move.
	 */
	public static final int close_icon1 = 0x7f0e0098;
	public static final int close_icon2 = 0x7f0e009c;
	public static final int close_icon3 = 0x7f0e00a0;
	public static final int collapseActionView = 0x7f0e001f;
	public static final int confirm_btn = 0x7f0e0184;
	public static final int contact_customer_server = 0x7f0e005a;
	public static final int contentPanel = 0x7f0e0035;
	public static final int content_et = 0x7f0e00d7;
	public static final int copy_tv = 0x7f0e01f3;
	public static final int cost_tv = 0x7f0e00b4;
	public static final int coupon_lay = 0x7f0e00c6;
	public static final int custom = 0x7f0e003b;
	public static final int customPanel = 0x7f0e003a;
	public static final int data_flow_intelligent_checkbox = 0x7f0e015b;
	public static final int data_flow_intelligent_question = 0x7f0e015a;
	public static final int date_tv = 0x7f0e01bb;
	public static final int datepicker_layout = 0x7f0e007c;
	public static final int datepicker_result_tv = 0x7f0e007d;
	public static final int day_task_item_container = 0x7f0e0280;
	public static final int day_task_lay = 0x7f0e027e;
	public static final int day_task_total_tv = 0x7f0e027f;
	public static final int decor_content_parent = 0x7f0e0043;
	public static final int default_activity_button = 0x7f0e002b;
	public static final int delete_btn = 0x7f0e014e;
	public static final int detail_lay = 0x7f0e026c;
	public static final int dget_tv = 0x7f0e028a;
	/**
	 * disableHome, homeAsUp, none, showCustom, showHome, showTitle, useLogo and wrap_content take
	 * 0x000e through 0x0015, one apiece, in the same order as their names sort.
	 */
	public static final int disableHome = 0x7f0e000e;
	public static final int dispatch_info_lay = 0x7f0e0168;
	public static final int dispatch_info_tv = 0x7f0e0169;
	public static final int down_arrow_view = 0x7f0e0243;
	public static final int down_click_linearLayout = 0x7f0e01ce;
	public static final int downlaod_progress_horizontal = 0x7f0e0219;
	public static final int download_app_name = 0x7f0e0217;
	public static final int download_app_version = 0x7f0e0218;
	public static final int download_btn = 0x7f0e00b2;
	public static final int download_get_lay = 0x7f0e00f4;
	public static final int download_get_tv = 0x7f0e00f5;
	public static final int download_icon = 0x7f0e017e;
	public static final int download_layout = 0x7f0e00b0;
	public static final int download_name = 0x7f0e017f;
	public static final int download_progress = 0x7f0e00b1;
	/**
	 * edit_query at 0x0047 heads a twelve-number run that ends at 0x0052 and holds the search_
	 * fields plus submit_area at 0x0050; search_bar is 0x0048 and search_voice_btn is the last at
	 * 0x0052.
	 */
	public static final int edit_query = 0x7f0e0047;
	public static final int email = 0x7f0e0064;
	public static final int email_et = 0x7f0e0065;
	public static final int end = 0x7f0e001c;
	public static final int end_padder = 0x7f0e022c;
	public static final int exchange_log_lay = 0x7f0e0144;
	public static final int exit = 0x7f0e022d;
	public static final int exit_btn = 0x7f0e015d;
	public static final int expand_activities_button = 0x7f0e0029;
	public static final int expanded_menu = 0x7f0e003c;
	public static final int experience_btn = 0x7f0e0171;
	public static final int expired_time_tv = 0x7f0e028c;
	public static final int express_icon_iv = 0x7f0e00bb;
	public static final int express_info_lay = 0x7f0e00b9;
	public static final int express_info_without_contact_lay = 0x7f0e00ba;
	public static final int express_name_tv = 0x7f0e00bc;
	public static final int fail_btn = 0x7f0e0205;
	public static final int fail_cause_lay = 0x7f0e00b7;
	public static final int fail_cause_tv = 0x7f0e00b8;
	public static final int feedback_lay = 0x7f0e005d;
	public static final int ff = 0x7f0e01f5;
	public static final int fillRipple = 0x7f0e0023;
	/**
	 * finish_novice1_btn to finish_novice4_btn hold 0x0230, 0x0236, 0x023c and 0x0241, gaps of 6,
	 * 6 and 5, so the numbered buttons are not evenly spaced and each has to be referenced by its
	 * own name rather than by offset from the first.
	 */
	public static final int finish_novice1_btn = 0x7f0e0230;
	public static final int finish_novice2_btn = 0x7f0e0236;
	public static final int finish_novice3_btn = 0x7f0e023c;
	public static final int finish_novice4_btn = 0x7f0e0241;
	/**
	 * first_share at 0x0133, first_download at 0x0138 and first_invite at 0x013d are five apart.
	 * Each is followed on the next four numbers by its isdone_iv, undone_iv, task_item_tv and
	 * task_item_money_tv entry with the matching digit; for the second set that is 0x0139, 0x013a,
	 * 0x013b and 0x013c.
	 */
	public static final int first_download = 0x7f0e0138;
	public static final int first_invite = 0x7f0e013d;
	public static final int first_share = 0x7f0e0133;
	public static final int framelayout = 0x7f0e0185;
	public static final int freeze_income_explain_iv = 0x7f0e00ed;
	public static final int freeze_income_explain_lay = 0x7f0e00ec;
	public static final int get_more_btn = 0x7f0e0101;
	/**
	 * The 36 fields whose names begin with getui_ hold 36 distinct values that fill 0x0191 through
	 * 0x01b4 with no gap, from getui_notification_bg at the bottom to
	 * getui_big_bigtext_defaultView at the top; button follows right after at 0x01b5.
	 */
	public static final int getui_big_bigtext_defaultView = 0x7f0e01b4;
	public static final int getui_big_bigview_defaultView = 0x7f0e01b3;
	public static final int getui_big_defaultView = 0x7f0e01ab;
	public static final int getui_big_default_Content = 0x7f0e01aa;
	public static final int getui_big_imageView_headsup = 0x7f0e01a8;
	public static final int getui_big_imageView_headsup2 = 0x7f0e01a3;
	public static final int getui_big_notification = 0x7f0e01af;
	public static final int getui_big_notification_content = 0x7f0e01b2;
	public static final int getui_big_notification_date = 0x7f0e01ad;
	public static final int getui_big_notification_icon = 0x7f0e01ac;
	public static final int getui_big_notification_icon2 = 0x7f0e01ae;
	public static final int getui_big_notification_title = 0x7f0e01b0;
	public static final int getui_big_notification_title_center = 0x7f0e01b1;
	public static final int getui_big_text_headsup = 0x7f0e01a9;
	public static final int getui_bigview_banner = 0x7f0e01a0;
	public static final int getui_bigview_expanded = 0x7f0e019f;
	public static final int getui_headsup_banner = 0x7f0e01a2;
	public static final int getui_icon_headsup = 0x7f0e01a4;
	public static final int getui_message_headsup = 0x7f0e01a7;
	public static final int getui_notification__style2_title = 0x7f0e0199;
	public static final int getui_notification_bg = 0x7f0e0191;
	public static final int getui_notification_date = 0x7f0e0193;
	public static final int getui_notification_download_content = 0x7f0e019d;
	public static final int getui_notification_download_progressbar = 0x7f0e019e;
	public static final int getui_notification_headsup = 0x7f0e01a1;
	public static final int getui_notification_icon = 0x7f0e0192;
	public static final int getui_notification_icon2 = 0x7f0e0194;
	public static final int getui_notification_style1 = 0x7f0e0195;
	public static final int getui_notification_style1_content = 0x7f0e0197;
	public static final int getui_notification_style1_title = 0x7f0e0196;
	public static final int getui_notification_style2 = 0x7f0e0198;
	public static final int getui_notification_style3 = 0x7f0e019a;
	public static final int getui_notification_style3_content = 0x7f0e019b;
	public static final int getui_notification_style4 = 0x7f0e019c;
	public static final int getui_time_headsup = 0x7f0e01a6;
	public static final int getui_title_headsup = 0x7f0e01a5;
	/**
	 * phone_number_edit, verification_number_edit, getverificationcode_btn and userpwd hold the
	 * consecutive numbers 0x018d to 0x0190, even though their names sort into widely separated
	 * places in this listing.
	 */
	public static final int getverificationcode_btn = 0x7f0e018f;
	public static final int goods_category_item_lay = 0x7f0e025c;
	public static final int goods_details_lay = 0x7f0e016a;
	public static final int goods_details_pics_lay = 0x7f0e016b;
	public static final int guide_pub_hand = 0x7f0e0234;
	public static final int guide_pub_hand2 = 0x7f0e023a;
	public static final int guide_pub_hand3 = 0x7f0e0240;
	public static final int guide_pub_hand4 = 0x7f0e0245;
	public static final int head_lay = 0x7f0e00a5;
	public static final int hint = 0x7f0e022e;
	public static final int hint_img = 0x7f0e0271;
	public static final int hint_text = 0x7f0e0272;
	public static final int hint_tv = 0x7f0e01b7;
	public static final int home = 0x7f0e0004;
	public static final int homeAsUp = 0x7f0e000f;
	public static final int home_entry_item_lay = 0x7f0e01b6;
	public static final int home_entry_layout = 0x7f0e00dc;
	public static final int home_parent_tab_head = 0x7f0e00d8;
	public static final int home_success_lay = 0x7f0e00da;
	public static final int hot_iv = 0x7f0e008e;
	public static final int i_know_tv = 0x7f0e022f;
	public static final int icon = 0x7f0e002d;
	public static final int icon1 = 0x7f0e0097;
	public static final int icon2 = 0x7f0e009b;
	public static final int icon3 = 0x7f0e009f;
	public static final int icon_iv = 0x7f0e0090;
	public static final int ifRoom = 0x7f0e0020;
	public static final int iget_tv = 0x7f0e00ea;
	public static final int iget_type_total = 0x7f0e00e9;
	public static final int image = 0x7f0e002a;
	public static final int imageView = 0x7f0e00a2;
	public static final int img_lay = 0x7f0e0270;
	public static final int imgnavigationviewpager = 0x7f0e0186;
	public static final int income_detail_lay = 0x7f0e0143;
	public static final int income_invite_lay = 0x7f0e00fc;
	public static final int income_total_lay = 0x7f0e00e8;
	public static final int income_tv = 0x7f0e01bc;
	public static final int independent_orange_line = 0x7f0e0278;
	public static final int index_first_left_id = 0x7f0e00e7;
	public static final int index_post_tv = 0x7f0e00dd;
	public static final int info = 0x7f0e022b;
	public static final int instruction_lay = 0x7f0e0164;
	public static final int instruction_tv = 0x7f0e0165;
	public static final int intro_tv = 0x7f0e0163;
	public static final int invite_btn = 0x7f0e016e;
	public static final int invite_code_lay = 0x7f0e0123;
	public static final int invite_code_tv = 0x7f0e0124;
	public static final int invite_hint_tv = 0x7f0e012e;
	public static final int invite_income_detail_lay = 0x7f0e0103;
	public static final int invite_money_tv = 0x7f0e0102;
	public static final int invite_note_tv = 0x7f0e0256;
	public static final int invite_person_total_tv = 0x7f0e0105;
	public static final int invite_strategy = 0x7f0e0106;
	public static final int invite_success_lay = 0x7f0e00a6;
	public static final int invite_total_tv = 0x7f0e0104;
	public static final int isDefault_iv = 0x7f0e0253;
	public static final int isdone_iv1 = 0x7f0e0134;
	public static final int isdone_iv2 = 0x7f0e0139;
	public static final int isdone_iv3 = 0x7f0e013e;
	public static final int iv = 0x7f0e007f;
	public static final int iv1 = 0x7f0e0131;
	public static final int layout_time = 0x7f0e0109;
	public static final int left_arrow_view = 0x7f0e0238;
	public static final int left_count_tv = 0x7f0e0160;
	public static final int lget_lay = 0x7f0e00f0;
	public static final int lget_tv = 0x7f0e00f1;
	public static final int line1 = 0x7f0e0225;
	public static final int line3 = 0x7f0e0229;
	public static final int line_1 = 0x7f0e0060;
	public static final int line_2 = 0x7f0e0061;
	public static final int linearlay = 0x7f0e01b8;
	/**
	 * listMode, normal and tabMode hold 0x000b, 0x000c and 0x000d, rising in name order like the
	 * other short entries in the low range.
	 */
	public static final int listMode = 0x7f0e000b;
	public static final int list_item = 0x7f0e002c;
	public static final int loading_progressBar = 0x7f0e008a;
	public static final int lockScreenSlideView = 0x7f0e0110;
	public static final int lock_next_down_iv_view = 0x7f0e010e;
	public static final int lock_next_top_iv_view = 0x7f0e010c;
	public static final int lock_round_left_view = 0x7f0e010f;
	public static final int lock_round_right_view = 0x7f0e0114;
	/**
	 * lock_screen_lay at 0x0108 begins a run of 26 consecutive numbers ending at 0x0121. It holds
	 * layout_time, tv_date, tv_week, the lock_ views, verticalViewPager, lockScreenSlideView, the
	 * three shortcut_launchapp views, the business_ views, the unlock_ fields, notice_overlay, the
	 * novice_step lays and the viewstub_novice_ fields.
	 */
	public static final int lock_screen_lay = 0x7f0e0108;
	public static final int lockscreen_checkbox = 0x7f0e0158;
	public static final int login_bg_lay = 0x7f0e01f4;
	public static final int login_userpwd_forget_btn = 0x7f0e01fa;
	public static final int loginactivity_btn_login = 0x7f0e01f8;
	public static final int loginactivity_btn_register = 0x7f0e01fb;
	public static final int logo_iv = 0x7f0e0057;
	public static final int lottery_lay = 0x7f0e00ca;
	public static final int lottery_result_tv = 0x7f0e00cc;
	public static final int lottery_title = 0x7f0e00cb;
	public static final int lv = 0x7f0e0094;
	public static final int mPullListView = 0x7f0e00eb;
	public static final int m_background = 0x7f0e01bf;
	/**
	 * maintab_activity_foot_lay holds 0x01fc and maintab_activity_foot_radiogroup 0x01fd, with
	 * radiogbutton1 to radiogbutton4 following at 0x01fe through 0x0201; the group's number comes
	 * before its buttons even though its name sorts after them.
	 */
	public static final int maintab_activity_foot_lay = 0x7f0e01fc;
	public static final int maintab_activity_foot_radiogbutton1 = 0x7f0e01fe;
	public static final int maintab_activity_foot_radiogbutton2 = 0x7f0e01ff;
	public static final int maintab_activity_foot_radiogbutton3 = 0x7f0e0200;
	public static final int maintab_activity_foot_radiogbutton4 = 0x7f0e0201;
	public static final int maintab_activity_foot_radiogroup = 0x7f0e01fd;
	/**
	 * The head entries do not form one run: head_lay, head_left_btn and head_middle hold 0x0054 to
	 * 0x0056, but head_right_btn sits at 0x00a3.
	 */
	public static final int maintab_activity_head_lay = 0x7f0e0054;
	public static final int maintab_activity_head_left_btn = 0x7f0e0055;
	public static final int maintab_activity_head_middle = 0x7f0e0056;
	public static final int maintab_activity_head_right_btn = 0x7f0e00a3;
	public static final int mall_list_free_iv = 0x7f0e015f;
	public static final int manage_app = 0x7f0e01d0;
	public static final int manage_btn = 0x7f0e00b3;
	public static final int maybe = 0x7f0e01d5;
	public static final int maybe_list = 0x7f0e01d6;
	public static final int media_actions = 0x7f0e0223;
	public static final int message_et = 0x7f0e0264;
	public static final int message_lay = 0x7f0e00cd;
	public static final int message_notification_checkbox = 0x7f0e0159;
	public static final int message_tv = 0x7f0e00ce;
	public static final int middle = 0x7f0e001d;
	public static final int modify_btn = 0x7f0e0151;
	public static final int msg_indicator = 0x7f0e0202;
	public static final int msg_tv = 0x7f0e0183;
	public static final int multiply = 0x7f0e0016;
	public static final int my_push = 0x7f0e01b9;
	public static final int my_qrcode_lay = 0x7f0e0122;
	public static final int my_task_dot = 0x7f0e0146;
	public static final int my_task_lay = 0x7f0e0145;
	public static final int name_edit = 0x7f0e006c;
	public static final int name_et = 0x7f0e0074;
	public static final int name_tv = 0x7f0e0086;
	public static final int net_err_img = 0x7f0e01f1;
	public static final int net_err_lay = 0x7f0e01f0;
	public static final int net_err_text = 0x7f0e01f2;
	public static final int net_erro_hint = 0x7f0e0130;
	public static final int never = 0x7f0e0021;
	public static final int new_iv = 0x7f0e008f;
	public static final int new_user_task_lay = 0x7f0e00e6;
	public static final int new_version_iv = 0x7f0e005c;
	public static final int newperson_task_lay = 0x7f0e0279;
	public static final int newperson_total_money_tv = 0x7f0e027a;
	public static final int newprice_tv = 0x7f0e008c;
	public static final int newyear_light_bg_iv = 0x7f0e0267;
	public static final int newyear_light_bg_iv_lay = 0x7f0e0266;
	public static final int newyear_red_packet_rains = 0x7f0e026d;
	public static final int next_day_task_item_container = 0x7f0e0287;
	public static final int next_day_task_lay = 0x7f0e0285;
	public static final int next_day_task_total_tv = 0x7f0e0286;
	public static final int next_time = 0x7f0e01d2;
	public static final int nid_tv = 0x7f0e00b5;
	public static final int no_to_be_activated_lay = 0x7f0e0274;
	public static final int none = 0x7f0e0010;
	public static final int normal = 0x7f0e000c;
	public static final int not_null_lay = 0x7f0e014a;
	public static final int note_tv = 0x7f0e0067;
	public static final int notice_bell = 0x7f0e00d9;
	public static final int notice_lay = 0x7f0e0147;
	public static final int notice_overlay = 0x7f0e011a;
	/**
	 * The fourteen notification_ fields fill 0x0206 through 0x0213, and the run continues with
	 * status, status_img, status_txt, download_app_name, download_app_version and
	 * downlaod_progress_horizontal at 0x0214 to 0x0219, then the six setup_ fields at 0x021a to
	 * 0x021f.
	 */
	public static final int notification_background = 0x7f0e0206;
	public static final int notification_diffsize = 0x7f0e0211;
	public static final int notification_fullsize = 0x7f0e0210;
	public static final int notification_icon = 0x7f0e0208;
	public static final int notification_layout = 0x7f0e0207;
	public static final int notification_name = 0x7f0e020a;
	public static final int notification_right = 0x7f0e020b;
	public static final int notification_right_left = 0x7f0e020c;
	public static final int notification_right_top_left = 0x7f0e020d;
	public static final int notification_right_under_left = 0x7f0e020f;
	public static final int notification_title = 0x7f0e0209;
	public static final int notification_update_icon = 0x7f0e0212;
	public static final int notification_update_text = 0x7f0e0213;
	public static final int notification_version = 0x7f0e020e;
	public static final int novice_business_view = 0x7f0e0239;
	public static final int novice_lay = 0x7f0e0058;
	public static final int novice_step1_lay = 0x7f0e011b;
	public static final int novice_step1_lockScreenSlideView = 0x7f0e0231;
	public static final int novice_step1_success_btn = 0x7f0e0235;
	public static final int novice_step2_lay = 0x7f0e011f;
	public static final int novice_step2_lockScreenSlideView = 0x7f0e0237;
	public static final int novice_step2_success_btn = 0x7f0e023b;
	public static final int novice_step3_lay = 0x7f0e0120;
	public static final int novice_step4_lay = 0x7f0e0121;
	public static final int novice_step4_lockscreen_btn = 0x7f0e0246;
	public static final int novice_step4_success_btn = 0x7f0e0247;
	public static final int novice_unlock_view = 0x7f0e0233;
	public static final int null_address_lay = 0x7f0e014c;
	public static final int official_site_lay = 0x7f0e005f;
	public static final int onpen_on_browse_lay = 0x7f0e0189;
	public static final int opened_red_packet_lay = 0x7f0e0268;
	public static final int other_operation = 0x7f0e01cf;
	public static final int parentPanel = 0x7f0e0031;
	public static final int partner_lay = 0x7f0e005e;
	public static final int password_current = 0x7f0e0091;
	public static final int pb = 0x7f0e0177;
	public static final int person_id_edit = 0x7f0e006d;
	public static final int person_id_tv = 0x7f0e0087;
	public static final int person_name_tv = 0x7f0e00c1;
	public static final int phone_edit = 0x7f0e0069;
	public static final int phone_et = 0x7f0e0075;
	public static final int phone_number_edit = 0x7f0e018d;
	public static final int phone_tv = 0x7f0e00bf;
	/**
	 * pohone_tv at 0x0254 and phone_tv at 0x00bf are distinct constants, so each must be written
	 * exactly as spelled to get its own number.
	 */
	public static final int pohone_tv = 0x7f0e0254;
	public static final int postcode_et = 0x7f0e0076;
	public static final int postcode_tv = 0x7f0e014f;
	public static final int price_tv = 0x7f0e00ab;
	public static final int progress_circular = 0x7f0e0005;
	public static final int progress_horizontal = 0x7f0e0006;
	/**
	 * The ten pull_to_ fields fill 0x0248 to 0x0251 with no gap: the three footer fields take
	 * 0x0248 to 0x024a and the seven others take 0x024b to 0x0251, with
	 * pull_to_refresh_header_arrow at 0x0250 and the header progressbar last.
	 */
	public static final int pull_to_load_footer_content = 0x7f0e0248;
	public static final int pull_to_load_footer_hint_textview = 0x7f0e024a;
	public static final int pull_to_load_footer_progressbar = 0x7f0e0249;
	public static final int pull_to_refresh_header_arrow = 0x7f0e0250;
	public static final int pull_to_refresh_header_content = 0x7f0e024b;
	public static final int pull_to_refresh_header_hint_textview = 0x7f0e024d;
	public static final int pull_to_refresh_header_progressbar = 0x7f0e0251;
	public static final int pull_to_refresh_header_text = 0x7f0e024c;
	public static final int pull_to_refresh_header_time = 0x7f0e024f;
	public static final int pull_to_refresh_last_update_time_text = 0x7f0e024e;
	public static final int qrcode_share_lay = 0x7f0e0142;
	public static final int question_cata_tv = 0x7f0e00d6;
	public static final int question_lay = 0x7f0e0059;
	public static final int radio = 0x7f0e003f;
	public static final int radio_btn_man = 0x7f0e007a;
	public static final int radio_btn_woman = 0x7f0e007b;
	public static final int radio_group = 0x7f0e0079;
	public static final int read_share_count_get_lay = 0x7f0e00fa;
	public static final int read_share_count_get_tv = 0x7f0e00fb;
	public static final int read_share_get_lay = 0x7f0e00f8;
	public static final int read_share_get_tv = 0x7f0e00f9;
	public static final int read_valid_count_lay = 0x7f0e01bd;
	public static final int read_valid_count_tv = 0x7f0e01be;
	public static final int real_name_et = 0x7f0e006a;
	public static final int real_name_tv = 0x7f0e0080;
	/**
	 * Four sets of six share a fixed stride. Set 1 holds recommend_lin1 0x01d7, recommend_logo1
	 * 0x01d8, rec_install1 0x01d9, recommend_pro1 0x01da, status1 0x01db and recommend1 0x01dc,
	 * and each later set adds 6, so set 4 runs from recommend_lin4 at 0x01e9 to recommend4 at
	 * 0x01ee.
	 */
	public static final int rec_install1 = 0x7f0e01d9;
	public static final int rec_install2 = 0x7f0e01df;
	public static final int rec_install3 = 0x7f0e01e5;
	public static final int rec_install4 = 0x7f0e01eb;
	public static final int receive_address_et = 0x7f0e0260;
	public static final int receive_address_lay = 0x7f0e012c;
	public static final int receive_name_tv = 0x7f0e00be;
	public static final int recommend1 = 0x7f0e01dc;
	public static final int recommend2 = 0x7f0e01e2;
	public static final int recommend3 = 0x7f0e01e8;
	public static final int recommend4 = 0x7f0e01ee;
	public static final int recommend_lin1 = 0x7f0e01d7;
	public static final int recommend_lin2 = 0x7f0e01dd;
	public static final int recommend_lin3 = 0x7f0e01e3;
	public static final int recommend_lin4 = 0x7f0e01e9;
	public static final int recommend_logo1 = 0x7f0e01d8;
	public static final int recommend_logo2 = 0x7f0e01de;
	public static final int recommend_logo3 = 0x7f0e01e4;
	public static final int recommend_logo4 = 0x7f0e01ea;
	public static final int recommend_pro1 = 0x7f0e01da;
	public static final int recommend_pro2 = 0x7f0e01e0;
	public static final int recommend_pro3 = 0x7f0e01e6;
	public static final int recommend_pro4 = 0x7f0e01ec;
	/**
	 * newyear_light_bg_iv_lay at 0x0266 through submit_sucessfully_lay at 0x026f form a ten-number
	 * run that also covers opened_red_packet_lay, the red_packet_ money, blessing and outer lay
	 * entries, detail_lay and newyear_red_packet_rains.
	 */
	public static final int red_packet_blessing_tv = 0x7f0e026b;
	public static final int red_packet_lay = 0x7f0e026e;
	public static final int red_packet_money_lay = 0x7f0e0269;
	public static final int red_packet_money_tv = 0x7f0e026a;
	public static final int refresh_lay = 0x7f0e0188;
	public static final int register_invitecode_tv = 0x7f0e0257;
	public static final int rget_lay = 0x7f0e00f2;
	public static final int rget_tv = 0x7f0e00f3;
	public static final int right_arrow_view = 0x7f0e0232;
	public static final int rippleBackground3 = 0x7f0e023d;
	public static final int rippleBackground4 = 0x7f0e0242;
	public static final int rl1 = 0x7f0e0096;
	public static final int rl2 = 0x7f0e009a;
	public static final int rl3 = 0x7f0e009e;
	public static final int screen = 0x7f0e0017;
	public static final int scrollIndicatorDown = 0x7f0e0039;
	public static final int scrollIndicatorUp = 0x7f0e0036;
	public static final int scrollView = 0x7f0e0037;
	public static final int search_badge = 0x7f0e0049;
	public static final int search_bar = 0x7f0e0048;
	public static final int search_button = 0x7f0e004a;
	public static final int search_close_btn = 0x7f0e004f;
	public static final int search_edit_frame = 0x7f0e004b;
	public static final int search_go_btn = 0x7f0e0051;
	public static final int search_mag_icon = 0x7f0e004c;
	public static final int search_plate = 0x7f0e004d;
	public static final int search_src_text = 0x7f0e004e;
	public static final int search_voice_btn = 0x7f0e0052;
	public static final int select_dialog_listview = 0x7f0e0053;
	public static final int set_default_btn = 0x7f0e0078;
	public static final int set_notification_listener_service_lay = 0x7f0e0153;
	public static final int setting_lay = 0x7f0e0148;
	public static final int setup_app_name = 0x7f0e021b;
	public static final int setup_app_version = 0x7f0e021c;
	public static final int setup_icon = 0x7f0e021e;
	public static final int setup_layout = 0x7f0e021a;
	public static final int setup_message = 0x7f0e021d;
	public static final int setup_text = 0x7f0e021f;
	public static final int sex_lay = 0x7f0e0126;
	public static final int sex_tv = 0x7f0e0127;
	public static final int share_get_lay = 0x7f0e00fd;
	public static final int share_get_tv = 0x7f0e00fe;
	public static final int share_gridview_item_img = 0x7f0e025a;
	public static final int share_gridview_item_text = 0x7f0e025b;
	public static final int share_list_dialog_gridview = 0x7f0e0259;
	public static final int shop_success_lay = 0x7f0e00a4;
	public static final int shortcut = 0x7f0e003e;
	/**
	 * shortcut_launch_question is 0x0154 and this checkbox 0x0155, but shortcut_launch_tv is
	 * 0x0157 because choose_app_lay takes 0x0156 between them; the surrounding run from 0x0152 to
	 * 0x015d also holds the lockscreen, message, data-flow and exit entries.
	 */
	public static final int shortcut_launch_checkbox = 0x7f0e0155;
	public static final int shortcut_launch_question = 0x7f0e0154;
	public static final int shortcut_launch_tv = 0x7f0e0157;
	public static final int shortcut_launchapp_view1 = 0x7f0e0111;
	public static final int shortcut_launchapp_view2 = 0x7f0e0112;
	public static final int shortcut_launchapp_view3 = 0x7f0e0113;
	public static final int showCustom = 0x7f0e0011;
	public static final int showHome = 0x7f0e0012;
	public static final int showTitle = 0x7f0e0013;
	public static final int sign_get_lay = 0x7f0e00f6;
	public static final int sign_get_tv = 0x7f0e00f7;
	public static final int spacer = 0x7f0e0030;
	public static final int split_action_bar = 0x7f0e0007;
	public static final int src_atop = 0x7f0e0018;
	public static final int src_in = 0x7f0e0019;
	public static final int src_over = 0x7f0e001a;
	public static final int state_tv = 0x7f0e00b6;
	/**
	 * status, status_img and status_txt sit at 0x0214 to 0x0216, apart from status1 to status4 in
	 * the stride-of-six sets, so a shared name prefix does not place fields in one numeric run.
	 */
	public static final int status = 0x7f0e0214;
	public static final int status1 = 0x7f0e01db;
	public static final int status2 = 0x7f0e01e1;
	public static final int status3 = 0x7f0e01e7;
	public static final int status4 = 0x7f0e01ed;
	public static final int status_bar_latest_event_content = 0x7f0e0222;
	public static final int status_img = 0x7f0e0215;
	public static final int status_txt = 0x7f0e0216;
	public static final int step3_centerImage = 0x7f0e023f;
	public static final int step4_centerImage = 0x7f0e0244;
	public static final int strokeRipple = 0x7f0e0024;
	public static final int submit_area = 0x7f0e0050;
	public static final int submit_btn = 0x7f0e006b;
	public static final int submit_buy_btn = 0x7f0e025f;
	public static final int submit_order_btn = 0x7f0e0265;
	public static final int submit_sucessfully_lay = 0x7f0e026f;
	public static final int success_lay = 0x7f0e0095;
	/**
	 * Each task list takes a lay, total_tv and item_container in that numeric order: surprise
	 * 0x027b to 0x027d, day 0x027e to 0x0280, will_expired 0x0281 to 0x0283 and next_day 0x0285 to
	 * 0x0287, with taskmanage_fragment2_success_lay at 0x0284 in between; was_download uses only
	 * 0x0288 and 0x0289.
	 */
	public static final int surprise_task_item_container = 0x7f0e027d;
	public static final int surprise_task_lay = 0x7f0e027b;
	public static final int surprise_task_total_tv = 0x7f0e027c;
	public static final int tabMode = 0x7f0e000d;
	/**
	 * tab_activity_radiogroup at 0x00d0 is followed by radiogbutton1 to radiogbutton4 at 0x00d1 to
	 * 0x00d4 and tab_activity_viewpager at 0x00d5, the same group-then-buttons numbering as the
	 * maintab footer.
	 */
	public static final int tab_activity_radiogbutton1 = 0x7f0e00d1;
	public static final int tab_activity_radiogbutton2 = 0x7f0e00d2;
	public static final int tab_activity_radiogbutton3 = 0x7f0e00d3;
	public static final int tab_activity_radiogbutton4 = 0x7f0e00d4;
	public static final int tab_activity_radiogroup = 0x7f0e00d0;
	public static final int tab_activity_viewpager = 0x7f0e00d5;
	public static final int tag1 = 0x7f0e0008;
	public static final int tag2 = 0x7f0e0009;
	public static final int task_content_tv = 0x7f0e00ac;
	public static final int task_item_money_tv1 = 0x7f0e0137;
	public static final int task_item_money_tv2 = 0x7f0e013c;
	public static final int task_item_money_tv3 = 0x7f0e0141;
	public static final int task_item_tv1 = 0x7f0e0136;
	public static final int task_item_tv2 = 0x7f0e013b;
	public static final int task_item_tv3 = 0x7f0e0140;
	public static final int taskmanage_fragment1_success_lay = 0x7f0e0273;
	public static final int taskmanage_fragment2_success_lay = 0x7f0e0284;
	public static final int text = 0x7f0e022a;
	public static final int text2 = 0x7f0e0228;
	public static final int textSpacerNoButtons = 0x7f0e0038;
	public static final int time = 0x7f0e0226;
	public static final int title = 0x7f0e002e;
	public static final int title_template = 0x7f0e0033;
	public static final int title_tv = 0x7f0e018c;
	public static final int to_be_activated_lay = 0x7f0e0277;
	public static final int tobe_unfreeze_tv = 0x7f0e00ee;
	public static final int topPanel = 0x7f0e0032;
	public static final int top_iv = 0x7f0e015e;
	public static final int total_tv = 0x7f0e00ef;
	public static final int total_tv2 = 0x7f0e0132;
	public static final int tv = 0x7f0e018b;
	public static final int tv1 = 0x7f0e0099;
	public static final int tv2 = 0x7f0e009d;
	public static final int tv3 = 0x7f0e00a1;
	public static final int tv4 = 0x7f0e025d;
	public static final int tv5 = 0x7f0e0161;
	public static final int tv6 = 0x7f0e025e;
	public static final int tv_date = 0x7f0e010a;
	public static final int tv_loginresult = 0x7f0e01f9;
	public static final int tv_time = 0x7f0e008d;
	public static final int tv_week = 0x7f0e010b;
	public static final int undone_iv1 = 0x7f0e0135;
	public static final int undone_iv2 = 0x7f0e013a;
	public static final int undone_iv3 = 0x7f0e013f;
	public static final int unlock_rewards_tv = 0x7f0e0119;
	public static final int unlock_view = 0x7f0e0118;
	public static final int up = 0x7f0e000a;
	public static final int up_arrow_view = 0x7f0e023e;
	public static final int update = 0x7f0e01ca;
	public static final int update_msg = 0x7f0e01cb;
	public static final int update_msg1 = 0x7f0e01cc;
	public static final int update_msg2 = 0x7f0e01cd;
	public static final int update_notification_progressbar = 0x7f0e0182;
	public static final int update_notification_progressblock = 0x7f0e0181;
	public static final int update_notification_progresstext = 0x7f0e0180;
	public static final int upload_status = 0x7f0e01c9;
	public static final int useLogo = 0x7f0e0014;
	/**
	 * The double underscore is part of the identifier; Java treats user__income_pop_hint and a
	 * single-underscore spelling as different names, and only the form written here exists in this
	 * class.
	 */
	public static final int user__income_pop_hint = 0x7f0e028d;
	public static final int user_personal_address_top_bg = 0x7f0e0252;
	public static final int user_task_goom_iv = 0x7f0e0275;
	public static final int user_task_goom_tv = 0x7f0e0276;
	public static final int username = 0x7f0e01f6;
	public static final int username_clear = 0x7f0e01f7;
	public static final int userpwd = 0x7f0e0190;
	public static final int userpwd_btn = 0x7f0e0093;
	public static final int userpwd_new = 0x7f0e0092;
	public static final int valid_balance__hint = 0x7f0e00e0;
	public static final int valid_balance__hint_lay = 0x7f0e00df;
	public static final int valid_balance_lay = 0x7f0e00de;
	public static final int validity_lay = 0x7f0e0166;
	public static final int validity_tv = 0x7f0e0167;
	public static final int verification_number_edit = 0x7f0e018e;
	public static final int verticalViewPager = 0x7f0e010d;
	public static final int viewGroup = 0x7f0e0187;
	/**
	 * The three viewstub_novice_ fields, for steps 1, 2 and 4, take the consecutive numbers 0x011c
	 * to 0x011e, lying between novice_step1_lay at 0x011b and novice_step2_lay at 0x011f.
	 */
	public static final int viewstub_novice_step1_success_lay = 0x7f0e011c;
	public static final int viewstub_novice_step2_success_lay = 0x7f0e011d;
	public static final int viewstub_novice_step4_success_lay = 0x7f0e011e;
	/**
	 * waiting_activte_lay, activated_hint_lay, activated_hint and waiting_activated_tv fill 0x00e2
	 * to 0x00e5 in that order, so the spelling of each name is the only thing that picks out its
	 * number.
	 */
	public static final int waiting_activated_tv = 0x7f0e00e5;
	public static final int waiting_activte_lay = 0x7f0e00e2;
	public static final int was_download_task_item_container = 0x7f0e0289;
	public static final int was_download_task_lay = 0x7f0e0288;
	public static final int wifi_download = 0x7f0e01d1;
	public static final int will_expired_task_item_container = 0x7f0e0283;
	public static final int will_expired_task_lay = 0x7f0e0281;
	public static final int will_expired_task_total_tv = 0x7f0e0282;
	public static final int withText = 0x7f0e0022;
	public static final int withdraw_to_bank_lay = 0x7f0e00c0;
	public static final int wrap_content = 0x7f0e0015;
	public static final int wuliu_code_tv = 0x7f0e00bd;
	public static final int wv = 0x7f0e0178;
	public static final int xiaomi_special_setting = 0x7f0e0152;
	public static final int yuan_tv = 0x7f0e012f;
	/**
	 * Last by name but mid-range by value: 0x012a falls in the run from my_qrcode_lay at 0x0122 to
	 * change_password_lay at 0x012d, after birthday_tv at 0x0129 and before bank_account_lay at
	 * 0x012b.
	 */
	public static final int zhifubao_account_lay = 0x7f0e012a;
}
