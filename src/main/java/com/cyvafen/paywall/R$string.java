package com.cyvafen.paywall;

/**
 * Resource ids for the default paywall strings. The nby entries mirror the plain ones field for
 * field. They are not final, so they cannot be switch constants.
 */
public final class R$string {
  public static int paywall_default_aOSSku = 2131953478;

  public static int paywall_default_cta_color = 2131953479;

  public static int paywall_default_cta_promo_text = 2131953480;

  public static int paywall_default_cta_text = 2131953481;

  public static int paywall_default_img = 2131953482;

  public static int paywall_default_nby_aOSSku = 2131953483;

  public static int paywall_default_nby_cta_color = 2131953484;

  public static int paywall_default_nby_cta_promo_text = 2131953485;

  public static int paywall_default_nby_cta_text = 2131953486;

  public static int paywall_default_nby_img = 2131953487;

  public static int paywall_user_info = 2131953490;
}
