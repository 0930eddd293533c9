/*
 * Exposes a static provide method that always returns the constant true.
 */
package com.cyvafen.babytracker.addtrack;

public final class AddTrackViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
