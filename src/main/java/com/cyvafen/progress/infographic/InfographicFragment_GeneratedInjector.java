/*
 * Declares a one-method interface that accepts an InfographicFragment and returns nothing.
 */
package com.cyvafen.progress.infographic;

public interface InfographicFragment_GeneratedInjector {
  void injectInfographicFragment(InfographicFragment infographicFragment);
}
