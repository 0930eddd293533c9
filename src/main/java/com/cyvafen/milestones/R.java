package com.cyvafen.milestones;

public final class R {
  /**
   * These fields are static but not final, so readers load the value at run time rather than
   * inlining it.
   */
  public static final class drawable {
    public static int check_button_off = 2131231004;

    public static int check_button_on = 2131231005;

    public static int ic_close = 2131231378;

    public static int ic_close_light_gray = 2131231384;

    public static int ic_weeklyplan_milestone_baby = 2131231589;

    public static int milestone_illustation = 2131231755;

    public static int milestones_dialog_background = 2131231758;

    public static int weeklyplan_milestones_background = 2131232157;
  }

  /**
   * bind() in the binding classes looks up its required views by these ids.
   */
  public static final class id {
    public static int premium_dialog = 2131363040;

    public static int update_milestones = 2131363602;
  }

  /**
   * inflate() in the binding classes inflates these layouts by id.
   */
  public static final class layout {
    public static int dialog_fragment_update_milestones = 2131558883;

    public static int go_premium_dialog = 2131559250;
  }

  /**
   * String resource ids. The fields are not final, so code that reads them picks up the current
   * value at run time.
   */
  public static final class string {
    public static int milestone_dialog_content = 2131953220;

    public static int milestone_dialog_start_now = 2131953221;

    public static int milestone_dialog_title = 2131953222;

    public static int update_milestones_save_continue = 2131954003;

    public static int weeklyplan_milestone_complete = 2131954050;

    public static int weeklyplan_milestone_completed = 2131954051;

    public static int weeklyplan_milestone_header_description = 2131954052;

    public static int weeklyplan_milestone_header_title = 2131954053;
  }
}
