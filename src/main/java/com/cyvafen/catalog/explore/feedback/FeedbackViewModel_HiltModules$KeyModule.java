/*
 * Exposes a single static method whose result is always true.
 */
package com.cyvafen.catalog.explore.feedback;

public final class FeedbackViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
