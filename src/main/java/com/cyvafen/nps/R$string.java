package com.cyvafen.nps;

/**
 * These are string resource IDs. The fields are non-final statics, so reassigning one redirects
 * every later lookup.
 */
public final class R$string {
  public static int nps_baby_gauge_scale_description = 2131953347;

  public static int nps_gauge_not_likely = 2131953349;

  public static int nps_insert_comment_here = 2131953350;

  public static int nps_let_us_know_what_you_think = 2131953351;

  public static int nps_max_chars = 2131953352;

  public static int nps_other = 2131953353;

  public static int nps_very_likely = 2131953354;

  public static int nps_why_this_score = 2131953355;
}
