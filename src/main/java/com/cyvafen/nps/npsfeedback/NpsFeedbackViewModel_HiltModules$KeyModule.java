/*
 * Offers a static provide method that takes no input and always returns true.
 */
package com.cyvafen.nps.npsfeedback;

public final class NpsFeedbackViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
