package com.cyvafen.slideshows;

public final class R {
  /**
   * The fields are not final, so readers fetch them at run time rather than inlining them.
   */
  public static final class string {
    public static int done_action_menu = 2131952596;

    public static int share_action_menu = 2131953714;
  }
}
