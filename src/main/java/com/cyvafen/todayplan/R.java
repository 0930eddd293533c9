package com.cyvafen.todayplan;

public final class R {
  public static final class array {
    /**
     * Array ids are static but not final, so they can't be used as switch case labels.
     */
    public static int chat_gpt_feedback_options = 2130903051;

    public static int chat_gpt_tooltip_bullets = 2130903052;

    public array() {
    }
  }

  /**
   * These fields are static but not final, so they aren't compile-time constants: they can't be
   * switch case labels, and each value is read at run time.
   */
  public static final class drawable {
    /**
     * Ids aren't consecutive (baby_grow_up is 2131230910, baby_size is 2131230925), so never derive
     * one id by adding an offset to another.
     */
    public static int baby_grow_up = 2131230910;

    public static int baby_size = 2131230925;

    public static int baby_with_crown = 2131230928;

    public static int become_premium_dialog_background = 2131230931;

    public static int bg_shapes = 2131230943;

    public static int catalog_card_background = 2131230968;

    public static int catalog_card_nby_background = 2131230969;

    public static int chat_feeback = 2131231001;

    public static int chat_negative_feedback = 2131231002;

    public static int clear_message = 2131231016;

    public static int dap_ds_activity_completed_1 = 2131231096;

    public static int dap_ds_activity_completed_2 = 2131231097;

    public static int dap_ds_activity_completed_3 = 2131231098;

    /**
     * Numbered names don't imply adjacent ids: dap_ds_finished_plan_3 is 2131231101, but
     * dap_ds_three_days_in_row_1 is 2131231103.
     */
    public static int dap_ds_finished_plan_1 = 2131231099;

    /**
     * This drawable is dap_ds_finished_plan_2_flags. The string table has dap_ds_finished_plan_2 and
     * no _3, so drawable and string names don't pair one-to-one.
     */
    public static int dap_ds_finished_plan_2_flags = 2131231100;

    public static int dap_ds_finished_plan_3 = 2131231101;

    public static int dap_ds_three_days_in_row_1 = 2131231103;

    public static int dap_ds_three_days_in_row_2 = 2131231104;

    public static int dap_ds_three_days_in_row_3 = 2131231105;

    public static int dap_ds_three_days_in_row_full = 2131231106;

    public static int empty_past_plan = 2131231130;

    public static int empty_past_plan_fr = 2131231131;

    public static int ic_alarm = 2131231296;

    public static int ic_arrow_down = 2131231301;

    public static int ic_arrow_next = 2131231306;

    public static int ic_arrow_previous = 2131231307;

    public static int ic_arrow_right = 2131231308;

    public static int ic_arrow_up = 2131231309;

    public static int ic_article_read = 2131231312;

    public static int ic_calendar = 2131231348;

    public static int ic_chat_avatar = 2131231358;

    public static int ic_close_lightgray = 2131231385;

    public static int ic_close_without_bg = 2131231387;

    public static int ic_done_rounded = 2131231405;

    public static int ic_empty_trash = 2131231412;

    public static int ic_favorite_message_selected = 2131231419;

    public static int ic_favorite_message_unselected = 2131231420;

    public static int ic_info = 2131231443;

    public static int ic_live_calendar = 2131231450;

    public static int ic_live_circle = 2131231451;

    public static int ic_materials_sheet = 2131231458;

    public static int ic_negative_selected = 2131231496;

    public static int ic_negative_unselected = 2131231497;

    public static int ic_play = 2131231503;

    public static int ic_positive_selected = 2131231507;

    public static int ic_positive_unselected = 2131231508;

    public static int ic_round_viewed = 2131231528;

    public static int ic_scroll_bottom = 2131231533;

    public static int ic_time = 2131231574;

    public static int ic_tool_tip = 2131231579;

    public static int ic_viewed = 2131231585;

    public static int cyvafen_coach = 2131231671;

    public static int cyvafen_coach_warning = 2131231672;

    public static int cyvafen_small_logo = 2131231677;

    public static int locked_illustration = 2131231688;

    public static int no_saved_message = 2131231814;

    public static int prenatal_post_background = 2131231867;

    public static int progress_ia_empty_state = 2131231871;

    public static int pumpkin = 2131231880;

    public static int tooltip_background_left = 2131232121;

    public static int tooltip_background_right = 2131232122;

    public static int toys_card_background = 2131232125;

    public static int unlock_chat_premium = 2131232141;

    /**
     * Instances hold nothing, because every member is static.
     */
    public drawable() {
    }
  }

  /**
   * View ids are static but not final, so code must compare them with if/else instead of switch case
   * labels.
   */
  public static final class id {
    public static int btnDone = 2131362032;

    public static int btnSkip = 2131362053;

    public static int btnUnlock = 2131362062;

    public static int cardItemMilestone = 2131362095;

    public static int dapLabelTrophyText = 2131362344;

    public static int dopamineAction = 2131362392;

    public static int dopamineImage = 2131362394;

    public static int dopamineSubTitle = 2131362395;

    public static int dopamineTitle = 2131362396;

    public static int dopamineTrophyAction = 2131362397;

    public static int dopamineTrophyDesc = 2131362399;

    public static int dopamineTrophyImage = 2131362400;

    public static int dopamineTrophyText = 2131362401;

    public static int dopamineTrophyTitle = 2131362402;

    /**
     * imageView2 and textView3 keep their names as they stand, and renaming either breaks every
     * reference made by name.
     */
    public static int imageView2 = 2131362649;

    public static int ivCheckedMilestone = 2131362739;

    public static int ivCloseDialog = 2131362741;

    public static int pgbMilestoneActivity = 2131363029;

    public static int rvMilestoneItem = 2131363157;

    public static int textView3 = 2131363335;

    public static int topBar = 2131363371;

    public static int tvMilestoneDesc = 2131363470;

    public static int tvTextDialog = 2131363536;

    public static int tvTitleName = 2131363542;

    public static int txtSubtitle = 2131363586;

    public static int txtTitle = 2131363588;

    public id() {
    }
  }

  /**
   * Layout ids are non-final statics, so they are read at run time and never inlined.
   */
  public static final class layout {
    public static int dap_activity_dopamine = 2131558850;

    public static int dap_activity_dopamine_trophy = 2131558851;

    public static int dap_fragment_dap_mark_activity = 2131558852;

    public static int dap_fragment_vidas_dopamine = 2131558853;

    public static int item_card_milestone = 2131559283;

    public layout() {
    }
  }

  public static final class raw {
    /**
     * This single raw id is non-final, so it can't be used as a case label.
     */
    public static int loading_message = 2131886090;

    public raw() {
    }
  }

  /**
   * String ids are static but not final, so they can't be switch case labels, and every value is
   * read at run time.
   */
  public static final class string {
    public static int activities_completed = 2131951655;

    public static int activities_of_the_day = 2131951656;

    public static int baby_phase_baby_was_born_confirmation_message = 2131951823;

    public static int baby_phase_baby_was_born_confirmation_negative_button = 2131951824;

    public static int baby_phase_baby_was_born_confirmation_positive_button = 2131951825;

    public static int baby_phase_baby_was_born_confirmation_title = 2131951826;

    public static int baby_phase_growth = 2131951827;

    public static int baby_phase_hi_world = 2131951828;

    public static int baby_phase_length = 2131951829;

    public static int baby_phase_mommy_is = 2131951830;

    public static int baby_phase_weeks_pregnant = 2131951831;

    public static int baby_phase_weight = 2131951832;

    public static int chat_gpt_assistant = 2131952312;

    public static int chat_gpt_block_modal_button = 2131952313;

    public static int chat_gpt_block_modal_message = 2131952314;

    public static int chat_gpt_block_modal_title = 2131952315;

    public static int chat_gpt_cancel = 2131952316;

    public static int chat_gpt_confirm_delete_title = 2131952317;

    public static int chat_gpt_default_message_basic = 2131952318;

    public static int chat_gpt_default_message_freemium = 2131952319;

    public static int chat_gpt_default_message_new_conversation = 2131952320;

    public static int chat_gpt_default_message_premium = 2131952321;

    public static int chat_gpt_delete = 2131952322;

    public static int chat_gpt_error_offline = 2131952323;

    public static int chat_gpt_error_other = 2131952324;

    public static int chat_gpt_error_timeout = 2131952325;

    public static int chat_gpt_feedback_more_info = 2131952326;

    public static int chat_gpt_feedback_other = 2131952327;

    /**
     * Despite its name, chat_gpt_feedback_other_max_length is a string resource, so read it as text,
     * not as an integer resource.
     */
    public static int chat_gpt_feedback_other_max_length = 2131952328;

    public static int chat_gpt_feedback_submit = 2131952329;

    /**
     * The list of feedback choices is R.array.chat_gpt_feedback_options, not a string in this class.
     */
    public static int chat_gpt_feedback_what_went_wrong = 2131952330;

    public static int chat_gpt_got_it = 2131952331;

    public static int chat_gpt_no_saved_messages = 2131952332;

    public static int chat_gpt_no_saved_messages_msg = 2131952333;

    public static int chat_gpt_no_saved_messages_subtitle = 2131952334;

    public static int chat_gpt_powered_by = 2131952335;

    public static int chat_gpt_premium_dialog_button = 2131952336;

    public static int chat_gpt_premium_dialog_skip_button = 2131952337;

    public static int chat_gpt_premium_dialog_subtitle = 2131952338;

    public static int chat_gpt_premium_dialog_title = 2131952339;

    public static int chat_gpt_start_typing = 2131952340;

    public static int chat_gpt_tooltip_title = 2131952341;

    public static int check_out_best_toy = 2131952342;

    public static int convert_to_premium_dialog_button = 2131952434;

    public static int convert_to_premium_dialog_title = 2131952435;

    public static int dap_activity_completed = 2131952505;

    public static int dap_day = 2131952508;

    /**
     * These share names with the drawables dap_ds_activity_completed_1 to _3 but have different ids
     * (2131952510 here vs 2131231096 there), so the two classes never collide.
     */
    public static int dap_ds_activity_completed_1 = 2131952510;

    public static int dap_ds_activity_completed_2 = 2131952511;

    public static int dap_ds_activity_completed_3 = 2131952512;

    public static int dap_ds_awesome = 2131952513;

    /**
     * Strings define only dap_ds_finished_plan_1 and _2, while drawables have _1, _2_flags and _3,
     * so match text to images explicitly, not by name.
     */
    public static int dap_ds_finished_plan_1 = 2131952514;

    public static int dap_ds_finished_plan_2 = 2131952515;

    public static int dap_ds_good_work = 2131952516;

    public static int dap_ds_great_job = 2131952517;

    public static int dap_ds_great_work = 2131952518;

    public static int dap_ds_mission_accomplished = 2131952519;

    public static int dap_ds_three_days_in_row_text = 2131952520;

    public static int dap_ds_three_milestones_baby_sub_text = 2131952521;

    public static int dap_ds_three_milestones_baby_text = 2131952522;

    public static int dap_ds_three_milestones_text_icon = 2131952523;

    public static int dap_ds_whoa = 2131952524;

    public static int dap_ds_woo_hoo = 2131952525;

    public static int dap_focus_on = 2131952528;

    public static int dap_past_activities = 2131952531;

    public static int dap_share_activity_subject = 2131952535;

    /**
     * dap_update_babyName_progres and dap_which_of_the_following_can_babyName mix camelCase into
     * snake_case names, so references must match them exactly.
     */
    public static int dap_update_babyName_progres = 2131952540;

    public static int dap_which_of_the_following_can_babyName = 2131952542;

    public static int done = 2131952595;

    public static int events_live_in = 2131952665;

    public static int events_live_now = 2131952666;

    public static int explore = 2131952723;

    public static int learn_baby_was_born = 2131952964;

    public static int live_event_upcoming_events = 2131952992;

    public static int no_past_plan_explore = 2131953330;

    public static int no_past_plan_explore_freemium = 2131953331;

    public static int no_past_plan_title = 2131953332;

    public static int no_past_plan_title_freemium = 2131953333;

    /**
     * These two are spelled no_plast_, unlike the no_past_plan_ entries above, so lookups must use
     * the exact spelling.
     */
    public static int no_plast_plan_description = 2131953334;

    public static int no_plast_plan_description_freemium = 2131953335;

    public static int plan_skills_continue_reinforce = 2131953510;

    public static int plan_skills_continue_reinforce_empty_state = 2131953511;

    public static int plan_skills_continue_reinforce_header = 2131953512;

    public static int plan_skills_mastered = 2131953513;

    public static int plan_skills_mastered_empty_state = 2131953514;

    public static int plan_skills_mastered_header = 2131953515;

    public static int plan_skills_on_track = 2131953516;

    public static int plan_skills_on_track_empty_state = 2131953517;

    public static int plan_skills_on_track_header = 2131953518;

    public static int plan_skills_upcoming = 2131953519;

    public static int plan_skills_upcoming_empty_state = 2131953520;

    public static int plan_skills_upcoming_header = 2131953521;

    public static int play_carousel_header_classrooms = 2131953524;

    /**
     * The catalog links are string resources, so play_sell_toys_catalog_url and its _us_ca_url
     * variant can change without touching code.
     */
    public static int play_sell_toys_catalog_url = 2131953525;

    public static int play_sell_toys_catalog_us_ca_url = 2131953526;

    public static int play_with_your_baby = 2131953529;

    public static int pregnancy_essentials = 2131953555;

    public static int premium_label = 2131953559;

    public static int progress_ia_empty_state_button = 2131953591;

    public static int progress_ia_empty_state_message = 2131953592;

    public static int tap_baby_activities = 2131953930;

    public static int tap_credits_info = 2131953932;

    public static int tap_credits_left = 2131953933;

    public static int tap_feed_header = 2131953936;

    public static int tap_got_it = 2131953937;

    public static int tap_unique_baby = 2131953944;

    public static int tap_unique_baby_btn_continue = 2131953945;

    public static int tap_unique_baby_description = 2131953946;

    public static int this_week_materials = 2131953957;

    public static int vidas_dopamine_have_zero_vidas = 2131954018;

    public static int vidas_dopamine_unlock_everything = 2131954020;

    public static int want_more_insights = 2131954034;

    public string() {
    }
  }
}
