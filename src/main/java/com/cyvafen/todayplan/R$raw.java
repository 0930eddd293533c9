package com.cyvafen.todayplan;

public final class R$raw {

  /**
   * This single raw id is non-final, so it can't be used as a case label.
   */
  public static int loading_message = 2131886090;

  public R$raw() {
  }
}
