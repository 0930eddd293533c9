package com.cyvafen.initialassessment.chooseinterests;

/**
 * Hilt key module for the choose-interests view model.
 */
public final class ChooseInterestsViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; nothing in this class can yield false.
   */
  public static boolean provide() {
    return true;
  }
}
