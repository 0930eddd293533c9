package com.cyvafen.splash;

public final class R {
  /**
   * The fields are not final, so each use reads the current value at run time instead of inlining
   * it.
   */
  public static final class id {
    public static int ivCover = 2131362743;

    public static int ivSplashAnimation = 2131362765;

    public static int ivSplashBottomLeft = 2131362766;

    public static int ivSplashTopRight = 2131362767;

    public static int loadingText = 2131362827;

    public static int tvMsg = 2131363472;

    public static int tvTitle = 2131363540;

    public static int tv_loading_dots = 2131363556;
  }

  /**
   * The fields are not final, so readers fetch them at run time rather than inlining them.
   */
  public static final class layout {
    public static int splash_activity_splash = 2131560012;

    public static int splash_fragment_maintenance = 2131560013;

    public static int splash_fragment_splash = 2131560014;
  }

  /**
   * The field is not final, so readers fetch it at run time rather than inlining it.
   */
  public static final class string {
    public static int splash_loading_dots = 2131953882;
  }
}
