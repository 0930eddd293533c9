/*
 * Exposes one static method that returns true on every call, with no state.
 */
package com.cyvafen.menu.settings;

public final class SettingsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
