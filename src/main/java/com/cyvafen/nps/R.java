package com.cyvafen.nps;

public final class R {
  /**
   * These are drawable resource IDs. Each value must match its entry in the packaged resource table.
   */
  public static final class drawable {
    public static int background_baby = 2131230929;

    public static int ic_checkmark = 2131231366;
  }

  /**
   * These are string resource IDs. The fields are non-final statics, so reassigning one redirects
   * every later lookup.
   */
  public static final class string {
    public static int nps_baby_gauge_scale_description = 2131953347;

    public static int nps_gauge_not_likely = 2131953349;

    public static int nps_insert_comment_here = 2131953350;

    public static int nps_let_us_know_what_you_think = 2131953351;

    public static int nps_max_chars = 2131953352;

    public static int nps_other = 2131953353;

    public static int nps_very_likely = 2131953354;

    public static int nps_why_this_score = 2131953355;
  }
}
