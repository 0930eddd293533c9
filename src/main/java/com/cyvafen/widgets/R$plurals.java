package com.cyvafen.widgets;

/**
 * Plural resources are read with getQuantityString and a count, not with getString.
 */
public final class R$plurals {
  public static int widget_streak_days=0x7f110006;
}
