package com.cyvafen.tapv2;

/**
* Key module marking [TapViewModel] for provision.
*/
public final class TapViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; no input or state changes the result.
   */
  public static boolean provide() {
    return true;
  }
}
