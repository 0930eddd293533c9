/*
 * Declares a single static provider that needs no arguments or setup and returns the constant
 * true.
 */
package com.cyvafen.initialassessment.setup.welcomevideo;

public final class WelcomeVideoViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
