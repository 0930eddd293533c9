package com.cyvafen.appkinedu;

/**
 * Layout resource IDs passed when inflating. The fields are not final, so values are read at
 * runtime. Each must match the packaged table, for example activity_dap = 2131558430.
 */
public final class R$layout {
  public static int activity_dap = 2131558430;

  public static int activity_pending_invite = 2131558436;

  public static int dialog_fragment_menu_v2_member_permissions = 2131558878;

  public static int fragment_default_family_success = 2131558908;

  public static int fragment_member_stats = 2131558922;

  public static int fragment_menu_v2_create_own_family = 2131558924;

  public static int fragment_menu_v2_detail_family = 2131558925;

  public static int fragment_menu_v2_list_families = 2131558928;

  public static int fragment_menu_v2_select_default_family = 2131558929;

  public static int fragment_menu_v2_weird_case = 2131558930;

  public static int fragment_native_purchase = 2131558931;

  public static int fragment_pending_invite_def_fam = 2131558938;

  public static int item_card_add_member = 2131559282;

  public static int item_label_out_family = 2131559290;

  public static int item_menu_v2_family = 2131559298;

  public static int item_menu_v2_member_detail = 2131559300;

  public static int item_menu_v2_member_stats_baby_name = 2131559301;

  public static int item_menu_v2_member_stats_progress_desc = 2131559302;

  public static int cyvafen_spinner_item = 2131559309;

  /**
   * widget_baby_tracker and widget_baby_tracker_empty are separate layouts with adjacent IDs,
   * 2131560028 and 2131560029.
   */
  public static int widget_baby_tracker = 2131560028;

  public static int widget_baby_tracker_empty = 2131560029;
}
