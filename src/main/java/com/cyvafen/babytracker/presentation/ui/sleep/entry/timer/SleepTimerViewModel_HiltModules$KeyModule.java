package com.cyvafen.babytracker.presentation.ui.sleep.entry.timer;

/**
 * provide() always returns true and reads no input or state.
 */
public final class SleepTimerViewModel_HiltModules$KeyModule {
  // Marks the view model key as present.
  public static boolean provide() {
    return true;
  }
}
