/*
 * Declares one method that takes a MarkPrenatalAsBornFragment; implementing classes supply its
 * behavior.
 */
package com.cyvafen.onboarding.markasborn;

public interface MarkPrenatalAsBornFragment_GeneratedInjector {
  void injectMarkPrenatalAsBornFragment(
      MarkPrenatalAsBornFragment markPrenatalAsBornFragment);
}
