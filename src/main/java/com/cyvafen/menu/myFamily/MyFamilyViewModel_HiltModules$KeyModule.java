/*
 * Exposes one static method that returns true on every call, with no state.
 */
package com.cyvafen.menu.myFamily;

public final class MyFamilyViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
