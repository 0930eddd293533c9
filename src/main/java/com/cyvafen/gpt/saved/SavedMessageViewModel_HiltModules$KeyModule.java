/*
 * provide always returns true; it takes no arguments and reads no state.
 */
package com.cyvafen.gpt.saved;

public final class SavedMessageViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
