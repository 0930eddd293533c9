/*
 * Offers a static, argument-free provide() whose result is always true.
 */
package com.cyvafen.appkinedu.ui.main;

public final class MainViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
