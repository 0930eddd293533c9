/*
 * Declares one method that fills an InitialAssessmentFragment's dependencies.
 */
package com.cyvafen.initialassessment.ia;

public interface InitialAssessmentFragment_GeneratedInjector {
  void injectInitialAssessmentFragment(InitialAssessmentFragment initialAssessmentFragment);
}
