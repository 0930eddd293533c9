package com.cyvafen.widgets;

/**
 * Fields are static and not final, so they are not inlined constants.
 */
public final class R$string {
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
