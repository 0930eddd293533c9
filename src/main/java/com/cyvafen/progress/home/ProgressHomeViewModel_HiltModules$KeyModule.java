/*
 * Exposes one static method that always returns the constant true and keeps no state.
 */
package com.cyvafen.progress.home;

public final class ProgressHomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
