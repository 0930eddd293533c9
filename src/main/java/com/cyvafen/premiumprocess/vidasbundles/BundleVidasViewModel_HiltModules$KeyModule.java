/*
 * provide() always returns true; it takes no input and keeps no state.
 */
package com.cyvafen.premiumprocess.vidasbundles;

public final class BundleVidasViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
