/*
 * Holds one static provide method that always returns true and keeps no state.
 */
package com.cyvafen.initialassessment.ia.summary.preview;

public final class PreviewViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
