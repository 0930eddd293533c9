package com.cyvafen.tapv2.item.materialsbottomsheet;

/**
 * Map-key module for {@link MaterialSheetViewModel}; {@link #provide()} always returns {@code true}.
 */
public final class MaterialSheetViewModel_HiltModules$KeyModule {
  /**
   * Static and argument-free, so callers need no instance, and the value never varies.
   */
  public static boolean provide() {
    return true;
  }
}
