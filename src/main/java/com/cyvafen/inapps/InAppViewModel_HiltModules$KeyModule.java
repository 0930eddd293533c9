/*
 * provide always returns true; it takes no arguments and reads no state.
 */
package com.cyvafen.inapps;

public final class InAppViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
