package com.cyvafen.todayplan;

/**
 * String ids are static but not final, so they can't be switch case labels, and every value is
 * read at run time.
 */
public final class R$string {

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
   * The list of feedback choices is R$array.chat_gpt_feedback_options, not a string in this class.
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

  public R$string() {
  }
}
