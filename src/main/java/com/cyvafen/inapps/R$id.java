package com.cyvafen.inapps;

public final class R$id {
  /**
   * Non-final, so these are not constants and cannot label switch cases.
   */
  public static int closeButton = 2131362244;

  public static int cover = 2131362313;
}
