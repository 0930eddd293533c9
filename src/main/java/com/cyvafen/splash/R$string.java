package com.cyvafen.splash;

/**
 * The field is not final, so readers fetch it at run time rather than inlining it.
 */
public final class R$string {
  public static int splash_loading_dots = 2131953882;
}
