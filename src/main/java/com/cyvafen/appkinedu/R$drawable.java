package com.cyvafen.appkinedu;

public final class R$drawable {
  public static int add_family = 2131230878;

  /**
   * The active and inactive button backgrounds are adjacent IDs, 2131231927 and 2131231928.
   */
  public static int selectable_button_active_background = 2131231927;

  public static int selectable_button_inactive_background = 2131231928;
}
