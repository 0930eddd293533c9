package com.cyvafen.milestones;

/**
 * These fields are static but not final, so readers load the value at run time rather than
 * inlining it.
 */
public final class R$drawable {
  public static int check_button_off = 2131231004;

  public static int check_button_on = 2131231005;

  public static int ic_close = 2131231378;

  public static int ic_close_light_gray = 2131231384;

  public static int ic_weeklyplan_milestone_baby = 2131231589;

  public static int milestone_illustation = 2131231755;

  public static int milestones_dialog_background = 2131231758;

  public static int weeklyplan_milestones_background = 2131232157;
}
