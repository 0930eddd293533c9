package com.cyvafen.initialassessment.ia;

/**
 * Exposes one parameterless provider that always returns true.
 */
public final class InitialAssessmentViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
