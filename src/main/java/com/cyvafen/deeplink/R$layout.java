package com.cyvafen.deeplink;

/**
 * Layout resource ID held as a plain int, used only by reference.
 */
public final class R$layout {
  public static int deep_link_fragment_deep_link = 2131558856;
}
