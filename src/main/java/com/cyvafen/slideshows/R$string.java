package com.cyvafen.slideshows;

/**
 * The fields are not final, so readers fetch them at run time rather than inlining them.
 */
public final class R$string {
  public static int done_action_menu = 2131952596;

  public static int share_action_menu = 2131953714;
}
