package com.cyvafen.nps;

/**
 * These are drawable resource IDs. Each value must match its entry in the packaged resource table.
 */
public final class R$drawable {
  public static int background_baby = 2131230929;

  public static int ic_checkmark = 2131231366;
}
