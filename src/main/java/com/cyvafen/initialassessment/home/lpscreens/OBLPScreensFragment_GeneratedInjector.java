/*
 * Declares one method that fills an OBLPScreensFragment's dependencies.
 */
package com.cyvafen.initialassessment.home.lpscreens;

public interface OBLPScreensFragment_GeneratedInjector {
  void injectOBLPScreensFragment(OBLPScreensFragment oBLPScreensFragment);
}
