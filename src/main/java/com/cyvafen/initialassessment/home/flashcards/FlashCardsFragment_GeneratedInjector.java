/*
 * Declares one method that fills a FlashCardsFragment's dependencies.
 */
package com.cyvafen.initialassessment.home.flashcards;

public interface FlashCardsFragment_GeneratedInjector {
  void injectFlashCardsFragment(FlashCardsFragment flashCardsFragment);
}
