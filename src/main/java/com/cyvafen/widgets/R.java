package com.cyvafen.widgets;

public final class R {
  /**
   * Static, not final: values can be reassigned and are read at each use.
   */
  public static final class color {
    public static int widget_color_divider=0x7f06047f;

    public static int widget_color_empty_state=0x7f060480;

    public static int widget_color_event_border=0x7f060481;

    public static int widget_color_event_title=0x7f060482;

    public static int widget_color_cyvafen_pink=0x7f060483;

    public static int widget_color_text_primary=0x7f060484;
  }

  /**
   * Static and not final, so any code can reassign these and they cannot be used as switch case
   * labels. Several entries share a suffix with a background drawable below. Each is still a
   * separate resource, and changing one does not change its counterpart.
   */
  public static final class drawable {
    public static int widget_angry_baby=0x7f0805a5;

    public static int widget_calendar_background=0x7f0805a9;

    public static int widget_check_baby=0x7f0805ab;

    public static int widget_fire=0x7f0805ad;

    public static int widget_fit_baby=0x7f0805ae;

    public static int widget_ic_done_on=0x7f0805b1;

    public static int widget_in_love_baby=0x7f0805b2;

    public static int widget_cyvafen_icon=0x7f0805b3;

    public static int widget_cyvafen_icon_card=0x7f0805b4;

    public static int widget_last_chance=0x7f0805b5;

    public static int widget_nice_keep_going=0x7f0805b6;

    public static int widget_on_fire=0x7f0805b7;

    public static int widget_opsi_baby=0x7f0805b8;

    public static int widget_ready_for_today=0x7f0805b9;

    public static int widget_sad_baby=0x7f0805ba;

    public static int widget_save_your_streak=0x7f0805bb;

    public static int widget_smart_baby=0x7f0805bc;

    public static int widget_start_baby=0x7f0805bd;

    public static int widget_start_now=0x7f0805be;

    public static int widget_streak_bg_last_chance=0x7f0805bf;

    public static int widget_streak_bg_nice_keep_going=0x7f0805c0;

    public static int widget_streak_bg_on_fire=0x7f0805c1;

    public static int widget_streak_bg_ready_for_today=0x7f0805c2;

    public static int widget_streak_bg_save_your_streaks=0x7f0805c3;

    public static int widget_streak_bg_start_now=0x7f0805c4;

    public static int widget_streak_bg_sweet_you_can_do_it=0x7f0805c5;

    public static int widget_streak_bg_we_miss_you=0x7f0805c6;

    public static int widget_streak_day_dot=0x7f0805c7;

    public static int widget_streak_sweet_you_can_do_it=0x7f0805cb;

    public static int widget_we_miss_you=0x7f0805ce;
  }

  /**
   * Plural resources are read with getQuantityString and a count, not with getString.
   */
  public static final class plurals {
    public static int widget_streak_days=0x7f110006;
  }

  /**
   * Fields are static and not final, so they are not inlined constants.
   */
  public static final class string {
    /**
     * The weekday initials are listed alphabetically, not in week order. Code that builds a week row
     * must pick them by day rather than by their order here.
     */
    public static int widget_streak_day_initial_fri=0x7f1309a5;

    public static int widget_streak_day_initial_mon=0x7f1309a6;

    public static int widget_streak_day_initial_sat=0x7f1309a7;

    public static int widget_streak_day_initial_sun=0x7f1309a8;

    public static int widget_streak_day_initial_thu=0x7f1309a9;

    public static int widget_streak_day_initial_tue=0x7f1309aa;

    public static int widget_streak_day_initial_wed=0x7f1309ab;

    public static int widget_streak_title_last_chance=0x7f1309b1;

    public static int widget_streak_title_nice_keep_going=0x7f1309b2;

    public static int widget_streak_title_on_fire=0x7f1309b3;

    public static int widget_streak_title_ready_for_today=0x7f1309b4;

    public static int widget_streak_title_save_your_streaks=0x7f1309b5;

    public static int widget_streak_title_start_now=0x7f1309b6;

    public static int widget_streak_title_sweet_you_can_do_it=0x7f1309b7;

    public static int widget_streak_title_we_miss_you=0x7f1309b8;
  }
}
