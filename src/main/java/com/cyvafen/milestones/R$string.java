package com.cyvafen.milestones;

/**
 * String resource ids. The fields are not final, so code that reads them picks up the current
 * value at run time.
 */
public final class R$string {
  public static int milestone_dialog_content = 2131953220;

  public static int milestone_dialog_start_now = 2131953221;

  public static int milestone_dialog_title = 2131953222;

  public static int update_milestones_save_continue = 2131954003;

  public static int weeklyplan_milestone_complete = 2131954050;

  public static int weeklyplan_milestone_completed = 2131954051;

  public static int weeklyplan_milestone_header_description = 2131954052;

  public static int weeklyplan_milestone_header_title = 2131954053;
}
