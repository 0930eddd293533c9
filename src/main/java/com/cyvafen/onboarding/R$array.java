package com.cyvafen.onboarding;

/**
 * These are array resource IDs. Code that pairs ob_member_role with ob_member_role_ids by index
 * needs arrays of equal length.
 */
public final class R$array {
  public static int ob_member_role = 2130903062;

  public static int ob_member_role_ids = 2130903063;
}
