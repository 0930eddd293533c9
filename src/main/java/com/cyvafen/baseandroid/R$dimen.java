package com.cyvafen.baseandroid;

public final class R$dimen {
  /**
   * Dimension resource ID for Resources lookup. The number is an ID, not a pixel size.
   */
  public static int base_android_loading_indicator_button_default_text_size = 2131165274;
}
