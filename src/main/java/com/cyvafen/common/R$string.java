package com.cyvafen.common;

/**
 * String resource IDs to pass to getString. These ints are not the text itself.
 */
public final class R$string {
  public static int common_action_button_accept = 2131952386;

  public static int common_action_button_cancel = 2131952387;

  public static int common_auntie = 2131952394;

  public static int common_dad = 2131952396;

  public static int common_grandma = 2131952412;

  public static int common_grandpa = 2131952413;

  public static int common_mom = 2131952414;

  public static int common_nanny = 2131952415;

  public static int common_other = 2131952417;

  public static int common_uncle = 2131952421;
}
