/*
 * Exposes one static method that returns true on every call, with no state.
 */
package com.cyvafen.menu.savedcontent;

public final class SavedContentViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
