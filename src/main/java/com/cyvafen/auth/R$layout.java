package com.cyvafen.auth;

/**
 * These fields are not final, so callers read the layout ids at run time.
 */
public final class R$layout {
  public static int auth_fragment_facebook_email = 2131558441;

  public static int fragment_auth_home = 2131558901;

  public static int fragment_login = 2131558920;

  public static int fragment_sign_up_buttons = 2131558945;

  public static int fragment_sign_up_email = 2131558946;

  public static int fragment_slide = 2131558947;
}
