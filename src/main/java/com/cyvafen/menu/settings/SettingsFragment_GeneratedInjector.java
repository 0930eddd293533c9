/*
 * Declares one method taking the SettingsFragment to be injected into.
 */
package com.cyvafen.menu.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
