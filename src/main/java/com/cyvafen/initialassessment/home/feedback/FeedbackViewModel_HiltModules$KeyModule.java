/*
 * Exposes one parameterless provider method that always returns true.
 */
package com.cyvafen.initialassessment.home.feedback;

public final class FeedbackViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
