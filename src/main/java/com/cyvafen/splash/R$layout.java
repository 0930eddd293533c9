package com.cyvafen.splash;

/**
 * The fields are not final, so readers fetch them at run time rather than inlining them.
 */
public final class R$layout {
  public static int splash_activity_splash = 2131560012;

  public static int splash_fragment_maintenance = 2131560013;

  public static int splash_fragment_splash = 2131560014;
}
