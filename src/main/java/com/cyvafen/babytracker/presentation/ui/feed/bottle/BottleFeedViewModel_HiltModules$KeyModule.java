package com.cyvafen.babytracker.presentation.ui.feed.bottle;

/**
 * provide() always returns true and reads no input or state.
 */
public final class BottleFeedViewModel_HiltModules$KeyModule {
  // Marks the view model key as present.
  public static boolean provide() {
    return true;
  }
}
