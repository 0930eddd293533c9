/*
 * Declares a single method that takes a LanguageFragment to inject.
 */
package com.cyvafen.utilitiesandroid.language;

public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
