package com.cyvafen.milestones;

/**
 * inflate() in the binding classes inflates these layouts by id.
 */
public final class R$layout {
  public static int dialog_fragment_update_milestones = 2131558883;

  public static int go_premium_dialog = 2131559250;
}
