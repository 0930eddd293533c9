package com.cyvafen.babytracker.presentation.ui.pump.home;

/**
 * provide() always returns true and reads no input or state.
 */
public final class PumpHomeViewModel_HiltModules$KeyModule {
  // Marks the view model key as present.
  public static boolean provide() {
    return true;
  }
}
