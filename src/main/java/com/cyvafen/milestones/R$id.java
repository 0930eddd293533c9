package com.cyvafen.milestones;

/**
 * bind() in the binding classes looks up its required views by these ids.
 */
public final class R$id {
  public static int premium_dialog = 2131363040;

  public static int update_milestones = 2131363602;
}
