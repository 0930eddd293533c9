package com.cyvafen.babytracker.presentation.ui.growth.entry;

/**
 * provide() always returns true and reads no input or state.
 */
public final class GrowthManualViewModel_HiltModules$KeyModule {
  // Marks the view model key as present.
  public static boolean provide() {
    return true;
  }
}
