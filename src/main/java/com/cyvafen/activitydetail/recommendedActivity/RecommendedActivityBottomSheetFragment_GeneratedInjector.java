/*
 * Declares the single void method that a component implements to fill an existing
 * RecommendedActivityBottomSheetFragment's fields in place.
 */
package com.cyvafen.activitydetail.recommendedActivity;

// Injects RecommendedActivityBottomSheetFragment members.
public interface RecommendedActivityBottomSheetFragment_GeneratedInjector {
  void injectRecommendedActivityBottomSheetFragment(
      RecommendedActivityBottomSheetFragment recommendedActivityBottomSheetFragment);
}
