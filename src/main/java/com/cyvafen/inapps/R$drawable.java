package com.cyvafen.inapps;

public final class R$drawable {
  /**
   * Not final, so it is read at runtime and cannot label a switch case.
   */
  public static int surprise_sale = 2131232113;
}
