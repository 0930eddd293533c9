package com.cyvafen.streak;

/**
* Key module marking [StreakViewModel] for provision.
*/
public final class StreakViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; no input or state changes the result.
   */
  public static boolean provide() {
    return true;
  }
}
