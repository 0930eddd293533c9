/*
 * Holds one static method that takes no input, keeps no state and returns true on every call.
 */
package com.cyvafen.initialassessment.reminder.creatingplan;

public final class IACreatingPlanLoaderViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
