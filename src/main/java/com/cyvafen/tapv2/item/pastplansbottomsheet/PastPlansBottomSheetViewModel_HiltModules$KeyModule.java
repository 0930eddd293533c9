package com.cyvafen.tapv2.item.pastplansbottomsheet;

/**
 * Map-key module for {@link PastPlansBottomSheetViewModel}; {@link #provide()} always returns {@code true}.
 */
public final class PastPlansBottomSheetViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
