package com.cyvafen.appkinedu;

/**
 * Color resource IDs, not ARGB values. Resolve them before drawing.
 */
public final class R$color {
  public static int colorAccent = 2131099767;

  public static int gray_footer = 2131099963;

  public static int lime_green = 2131100039;

  public static int transparent = 2131100787;

  public static int white = 2131100796;
}
