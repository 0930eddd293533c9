/*
 * Declares one injection hook that receives a TrackFeedFragment so its members can be filled in.
 */
package com.cyvafen.babytracker.addtrack;

public interface TrackFeedFragment_GeneratedInjector {
  void injectTrackFeedFragment(TrackFeedFragment trackFeedFragment);
}
