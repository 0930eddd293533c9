/*
 * Static provide() returns the constant true on every call and keeps no state.
 */
package com.cyvafen.slideshows;

public final class SlideshowDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
