package com.cyvafen.common;

/**
 * Drawable resource IDs held as plain ints that must match the packaged resource table.
 */
public final class R$drawable {
  public static int family_member_man = 2131231230;

  public static int family_member_unisex = 2131231232;

  public static int family_member_woman = 2131231233;
}
