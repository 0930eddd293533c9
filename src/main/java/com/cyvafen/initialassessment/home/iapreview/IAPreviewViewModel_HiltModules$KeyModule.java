/*
 * Exposes one parameterless provider method that always returns true.
 */
package com.cyvafen.initialassessment.home.iapreview;

public final class IAPreviewViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
