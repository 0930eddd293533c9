package com.cyvafen.appkinedu;

/**
 * String resource IDs, not text. Resolve them through Resources before display. The fields are not
 * final, so they cannot be switch case labels.
 */
public final class R$string {
  /**
   * None of these values repeats one in com.cyvafen.affiliate.R$string. For example, accept
   * (2131951644) lies below affiliates_bundles (2131951687).
   */
  public static int accept = 2131951644;

  public static int achieved_baby_stats = 2131951648;

  public static int action_delete_family = 2131951649;

  public static int action_leave_family = 2131951651;

  public static int action_nevermind = 2131951652;

  public static int baby_tracker = 2131951858;

  public static int cancel = 2131952184;

  /**
   * Named continue_ because continue is a Java keyword and cannot be a field name.
   */
  public static int continue_ = 2131952432;

  public static int create_my_own_family = 2131952439;

  public static int decline = 2131952549;

  public static int delete_own_family_body_option1 = 2131952576;

  public static int delete_own_family_body_option2 = 2131952577;

  public static int delete_own_family_body_option3 = 2131952578;

  public static int delete_own_family_positive_text = 2131952579;

  public static int delete_own_family_title = 2131952580;

  public static int dialog_permission_change_permissions = 2131952585;

  public static int dialog_permission_tittle = 2131952587;

  public static int family_pName = 2131952738;

  public static int i_choose_this_family = 2131952855;

  public static int ia_notification_content = 2131952876;

  public static int ia_notification_title = 2131952877;

  /**
   * Each learn_user pair lists the description before the title: first 2131952965/2131952966,
   * second 2131952969/2131952970, third 2131952971/2131952972. The channel description and name
   * sit between the first and second pairs, so adding an offset to the first pair's IDs does not
   * reach the second.
   */
  public static int learn_user_first_notification_description = 2131952965;

  public static int learn_user_first_notification_title = 2131952966;

  public static int learn_user_notification_channel_description = 2131952967;

  public static int learn_user_notification_channel_name = 2131952968;

  public static int learn_user_second_notification_description = 2131952969;

  public static int learn_user_second_notification_title = 2131952970;

  public static int learn_user_third_notification_description = 2131952971;

  public static int learn_user_third_notification_title = 2131952972;

  public static int leave_family_body_text_option_2 = 2131952978;

  public static int leave_family_body_text_option_3 = 2131952979;

  public static int leave_family_positive_text = 2131952980;

  public static int leave_family_title_text = 2131952981;

  public static int library = 2131952986;

  public static int live_classes = 2131952990;

  public static int make_default_family_body = 2131953088;

  public static int make_default_family_positive_text = 2131953089;

  public static int make_default_family_success_message = 2131953090;

  public static int make_default_family_title = 2131953091;

  public static int member_delete_dialog_description = 2131953125;

  public static int member_delete_dialog_positive_action = 2131953126;

  public static int member_delete_dialog_title = 2131953127;

  public static int my_families = 2131953307;

  public static int my_plan = 2131953309;

  public static int no_thanks = 2131953338;

  public static int pending = 2131953491;

  public static int pending_invite_default_desc1_famName = 2131953493;

  public static int pending_invite_primary_caregiver = 2131953496;

  public static int pending_invite_secondary_caregiver = 2131953497;

  public static int progress = 2131953567;

  public static int retry = 2131953667;

  public static int selected_family_success = 2131953707;

  public static int stats_activity = 2131953894;

  public static int stats_article = 2131953895;

  public static int stats_days_plan_baby = 2131953896;

  public static int stats_milestone = 2131953897;

  public static int stats_toolbar_title = 2131953898;

  public static int sure_thing = 2131953921;

  public static int we_want_know_more = 2131954048;

  public static int widget_at = 2131954067;

  public static int widget_baby_tracker_default_title = 2131954068;

  public static int widget_bottlefed = 2131954070;

  public static int widget_breastfed = 2131954071;

  public static int widget_diaper_mixed = 2131954073;

  public static int widget_diaper_pee = 2131954074;

  public static int widget_diaper_poop = 2131954075;

  public static int widget_growth_height = 2131954079;

  public static int widget_growth_weight = 2131954080;

  public static int widget_no_data = 2131954083;

  public static int widget_wake_window = 2131954105;
}
