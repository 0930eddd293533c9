package com.cyvafen.inapps;

public final class R$layout {
  /**
   * Not final, so it is read at runtime and cannot label a switch case.
   */
  public static int fragment_inapp = 2131558916;
}
