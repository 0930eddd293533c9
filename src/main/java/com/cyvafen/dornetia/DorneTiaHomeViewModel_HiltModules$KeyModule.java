package com.cyvafen.dornetia;

/**
* Key module marking [DorneTiaHomeViewModel] for provision.
*/
public final class DorneTiaHomeViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; no input or state changes the result.
   */
  public static boolean provide() {
    return true;
  }
}
