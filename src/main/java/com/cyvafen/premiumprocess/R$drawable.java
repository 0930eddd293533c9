package com.cyvafen.premiumprocess;

/**
 * Resource id. The field is not final, so readers fetch it at runtime.
 */
public final class R$drawable {
  public static int ic_close = 2131231378;
}
