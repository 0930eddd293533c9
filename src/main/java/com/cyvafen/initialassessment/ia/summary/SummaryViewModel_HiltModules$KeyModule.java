/*
 * Holds one static provide method that always returns true and keeps no state.
 */
package com.cyvafen.initialassessment.ia.summary;

public final class SummaryViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
