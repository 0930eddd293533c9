package com.cyvafen.auth;

/**
 * These fields are not final, so callers read the ids at run time instead of inlining them.
 */
public final class R$drawable {
  public static int first_page_image = 2131231239;

  public static int fourth_page_image = 2131231240;

  public static int second_page_image = 2131231926;

  public static int third_page_image = 2131232116;
}
