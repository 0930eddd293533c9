/*
 * Declares one method taking the SavedContentFragment to be injected into.
 */
package com.cyvafen.menu.savedcontent;

public interface SavedContentFragment_GeneratedInjector {
  void injectSavedContentFragment(SavedContentFragment savedContentFragment);
}
