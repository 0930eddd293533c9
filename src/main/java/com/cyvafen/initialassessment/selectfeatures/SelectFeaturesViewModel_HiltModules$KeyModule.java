/*
 * Provides a stateless static method whose result is the constant true, regardless of when it is
 * called.
 */
package com.cyvafen.initialassessment.selectfeatures;

public final class SelectFeaturesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
