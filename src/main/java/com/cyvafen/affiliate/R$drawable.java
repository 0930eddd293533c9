package com.cyvafen.affiliate;

/**
 * Drawable IDs. They are not final, so they are read at runtime and cannot be switch case labels.
 */
public final class R$drawable {
  public static int babies_gift = 2131230899;

  public static int down_arrow = 2131231123;

  public static int header_background = 2131231286;

  public static int ic_bundles = 2131231347;

  public static int ic_clipboard = 2131231376;

  public static int ic_courses = 2131231391;

  public static int ic_premium_subscription = 2131231510;

  public static int mothers_babies = 2131231763;

  public static int piggy_bank = 2131231857;
}
