/*
 * Declares one method that supplies a given SavedMessageFragment with its dependencies.
 */
package com.cyvafen.gpt.saved;

public interface SavedMessageFragment_GeneratedInjector {
  void injectSavedMessageFragment(SavedMessageFragment savedMessageFragment);
}
