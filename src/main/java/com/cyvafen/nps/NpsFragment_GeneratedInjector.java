/*
 * Declares a single method that accepts an NpsFragment and returns nothing.
 */
package com.cyvafen.nps;

public interface NpsFragment_GeneratedInjector {
  void injectNpsFragment(NpsFragment npsFragment);
}
