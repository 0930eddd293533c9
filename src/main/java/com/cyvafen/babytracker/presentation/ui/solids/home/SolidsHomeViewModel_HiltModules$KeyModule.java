/*
 * Holds one static method whose only result is the constant true; it takes no input and keeps no
 * state.
 */
package com.cyvafen.babytracker.presentation.ui.solids.home;

public final class SolidsHomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
