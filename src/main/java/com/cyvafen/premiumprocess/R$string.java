package com.cyvafen.premiumprocess;

/**
 * String resource ids. The fields are non-final static ints, so code reads their current value at
 * runtime instead of a constant copied in at compile time.
 */
public final class R$string {
  public static int pp_all_subscriptions = 2131953535;

  public static int pp_default_annual_plan = 2131953537;

  public static int pp_default_basic_discount_banner_title = 2131953538;

  public static int pp_default_basic_plan_tab = 2131953539;

  public static int pp_default_free_trial = 2131953540;

  public static int pp_default_image = 2131953541;

  public static int pp_default_monthly_plan = 2131953542;

  public static int pp_default_premium_discount_banner_title = 2131953543;

  public static int pp_default_premium_monthly_sku = 2131953544;

  public static int pp_default_premium_plan_tab = 2131953545;

  public static int pp_default_quarter_plan = 2131953546;

  public static int pp_divided_by_suffix = 2131953547;

  public static int pp_nby_default_free_trial = 2131953548;

  public static int pp_nby_default_image = 2131953549;

  public static int pp_restore_purchase = 2131953554;

  public static int sku_user_info = 2131953759;
}
