package com.cyvafen.rateactivity;

/**
 * Layout IDs, not final, so their values are read at runtime by each inflate call.
 */
public final class R$layout {
  public static int rate_activity_fragment_rate_activity_dialog = 2131559517;

  public static int rate_activity_rate_buttons_layout = 2131559518;
}
