package com.cyvafen.baseandroid;

public final class R$id {
  /**
   * View IDs for findViewById lookups. The numbers are identifiers, not positions or indices.
   */
  public static int button = 2131362083;

  public static int progress = 2131363055;

  public static int text = 2131363321;
}
