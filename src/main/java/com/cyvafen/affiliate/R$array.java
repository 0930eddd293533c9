package com.cyvafen.affiliate;

/**
 * Array resource IDs, consecutive from 2130903040 to 2130903044.
 */
public final class R$array {
  public static int affiliates_click_generate_link = 2130903040;

  public static int affiliates_commission = 2130903041;

  public static int affiliates_commission_legend = 2130903042;

  public static int affiliates_contact_us = 2130903043;

  public static int affiliates_login_here = 2130903044;
}
