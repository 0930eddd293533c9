/*
 * Declares one injection hook that receives a TrackGrowthFragment so its members can be filled in.
 */
package com.cyvafen.babytracker.addtrack;

public interface TrackGrowthFragment_GeneratedInjector {
  void injectTrackGrowthFragment(TrackGrowthFragment trackGrowthFragment);
}
