package com.cyvafen.baseandroid;

public final class R$layout {
  /**
   * Layout resource ID for a LayoutInflater. It is an identifier, not a view.
   */
  public static int base_android_loading_indicator_button = 2131558446;
}
