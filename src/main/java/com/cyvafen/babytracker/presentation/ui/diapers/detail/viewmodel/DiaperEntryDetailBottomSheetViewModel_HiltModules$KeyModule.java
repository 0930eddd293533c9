package com.cyvafen.babytracker.presentation.ui.diapers.detail.viewmodel;

/**
 * provide() always returns true and reads no input or state.
 */
public final class DiaperEntryDetailBottomSheetViewModel_HiltModules$KeyModule {
  // Marks the view model key as present.
  public static boolean provide() {
    return true;
  }
}
