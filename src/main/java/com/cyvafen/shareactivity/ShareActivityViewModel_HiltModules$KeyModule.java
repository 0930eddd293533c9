/*
 * Static provide() returns the constant true on every call and keeps no state.
 */
package com.cyvafen.shareactivity;

public final class ShareActivityViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
