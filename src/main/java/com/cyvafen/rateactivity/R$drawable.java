package com.cyvafen.rateactivity;

/**
 * These static fields are not final, so callers read them at runtime instead of inlining them.
 */
public final class R$drawable {
  public static int rate_activity_rate_button_bg_no_border = 2131231885;

  public static int rate_activity_rate_button_bg_with_border = 2131231886;
}
