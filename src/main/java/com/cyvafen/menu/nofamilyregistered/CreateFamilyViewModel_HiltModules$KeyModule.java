/*
 * Exposes one static method that returns true on every call, with no state.
 */
package com.cyvafen.menu.nofamilyregistered;

public final class CreateFamilyViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
