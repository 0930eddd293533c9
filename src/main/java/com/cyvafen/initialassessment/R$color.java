package com.cyvafen.initialassessment;

public final class R$color {
  /**
   * Non-final, so neither value can label a switch case.
   */
  public static int light_gray = 2131100037;

  public static int white = 2131100796;
}
