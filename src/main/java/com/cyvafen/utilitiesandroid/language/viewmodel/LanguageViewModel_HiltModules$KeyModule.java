/*
 * provide always returns true and holds no state or other logic.
 */
package com.cyvafen.utilitiesandroid.language.viewmodel;

public final class LanguageViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
