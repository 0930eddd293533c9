/*
 * Declares one method that fills an InitialAssessmentHomeFragment's dependencies.
 */
package com.cyvafen.initialassessment.home;

public interface InitialAssessmentHomeFragment_GeneratedInjector {
  void injectInitialAssessmentHomeFragment(
      InitialAssessmentHomeFragment initialAssessmentHomeFragment);
}
