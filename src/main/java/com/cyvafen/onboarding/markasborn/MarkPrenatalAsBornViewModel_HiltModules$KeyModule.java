/*
 * Holds one static method that takes nothing and always returns true.
 */
package com.cyvafen.onboarding.markasborn;

public final class MarkPrenatalAsBornViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
