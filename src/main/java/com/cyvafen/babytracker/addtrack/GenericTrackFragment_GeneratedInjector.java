/*
 * Declares one injection hook that receives a GenericTrackFragment so its members can be filled
 * in.
 */
package com.cyvafen.babytracker.addtrack;

public interface GenericTrackFragment_GeneratedInjector {
  void injectGenericTrackFragment(GenericTrackFragment genericTrackFragment);
}
