/*
 * Exposes one argument-free provider whose result is always true.
 */
package com.cyvafen.initialassessment.home.flashcards;

public final class FlashCardsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
