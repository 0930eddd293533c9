/*
 * Exposes one static provide() that always returns true, with no inputs or state.
 */
package com.cyvafen.activitydetail.milestones.v2;

public final class ActivityMilestonesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
