/*
 * Exposes one static provide() that always returns true; it needs no state or setup.
 */
package com.cyvafen.activitydetail.activitydetailplayer;

public final class ActivityDetailPlayerViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
