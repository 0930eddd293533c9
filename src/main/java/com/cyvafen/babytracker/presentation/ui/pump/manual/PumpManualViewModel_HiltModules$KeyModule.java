package com.cyvafen.babytracker.presentation.ui.pump.manual;

/**
 * provide() always returns true and reads no input or state.
 */
public final class PumpManualViewModel_HiltModules$KeyModule {
  // Marks the view model key as present.
  public static boolean provide() {
    return true;
  }
}
