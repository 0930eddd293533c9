/*
 * Holds one static method that returns the constant true, with no inputs and no side effects.
 */
package com.cyvafen.milestones.update;

public final class UpdateMilestonesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
