/*
 * Exposes a static provide() that takes no input and always returns true.
 */
package com.cyvafen.appkinedu.ui.main;

public final class MainBaseViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
