package com.cyvafen.babytracker.presentation.ui.diapers.home;

/**
 * provide() always returns true and reads no input or state.
 */
public final class DiapersHomeViewModel_HiltModules$KeyModule {
  // Marks the view model key as present.
  public static boolean provide() {
    return true;
  }
}
