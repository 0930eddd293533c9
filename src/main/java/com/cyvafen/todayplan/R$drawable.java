package com.cyvafen.todayplan;

/**
 * These fields are static but not final, so they aren't compile-time constants: they can't be
 * switch case labels, and each value is read at run time.
 */
public final class R$drawable {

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
  public R$drawable() {
  }
}
