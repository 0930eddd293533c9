/*
 * Declares a one-method interface that accepts a ProgressFragment and returns nothing.
 */
package com.cyvafen.progress.home;

public interface ProgressFragment_GeneratedInjector {
  void injectProgressFragment(ProgressFragment progressFragment);
}
