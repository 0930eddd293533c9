/*
 * Declares one method that supplies a given InappFragment instance with its dependencies.
 */
package com.cyvafen.inapps;

public interface InappFragment_GeneratedInjector {
  void injectInappFragment(InappFragment inappFragment);
}
