package com.cyvafen.splash;

/**
 * The fields are not final, so each use reads the current value at run time instead of inlining
 * it.
 */
public final class R$id {
  public static int ivCover = 2131362743;

  public static int ivSplashAnimation = 2131362765;

  public static int ivSplashBottomLeft = 2131362766;

  public static int ivSplashTopRight = 2131362767;

  public static int loadingText = 2131362827;

  public static int tvMsg = 2131363472;

  public static int tvTitle = 2131363540;

  public static int tv_loading_dots = 2131363556;
}
