package com.cyvafen.utilitiesandroid.ui.changeactivity.suggest;

/**
 * Implemented by the component that injects this fragment; call it before any injected field is
 * read.
 */
public interface SuggestActivityDialogFragment_GeneratedInjector {
  void injectSuggestActivityDialogFragment(
      SuggestActivityDialogFragment suggestActivityDialogFragment);
}
