package com.cyvafen.paywall;

/**
 * These layout ids are not final, so they are not compile-time constants.
 */
public final class R$layout {
  public static int paywall_fragment_experience = 2131559421;

  public static int paywall_fragment_home = 2131559422;

  public static int paywall_item_ke_image = 2131559425;
}
