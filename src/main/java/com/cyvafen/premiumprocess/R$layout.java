package com.cyvafen.premiumprocess;

/**
 * Layout ids that the binding inflate methods pass to the inflater.
 */
public final class R$layout {
  public static int activity_premium_process = 2131558438;

  public static int fragment_premium_process_design_c = 2131558940;

  public static int fragment_premium_process_home = 2131558941;

  public static int item_actions = 2131559275;

  public static int item_bullets = 2131559281;

  public static int item_image = 2131559288;
}
