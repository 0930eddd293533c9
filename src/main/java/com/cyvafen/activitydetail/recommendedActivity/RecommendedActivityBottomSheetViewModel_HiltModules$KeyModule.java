/*
 * Exposes one static provide() that always returns true, with no inputs or state.
 */
package com.cyvafen.activitydetail.recommendedActivity;

public final class RecommendedActivityBottomSheetViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
