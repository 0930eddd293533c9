package com.cyvafen.inapps;

public final class R$string {
  /**
   * Non-final, so this is not a constant expression and cannot label a switch case.
   */
  public static int inapps_unlock_content = 2131952897;
}
