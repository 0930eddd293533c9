/*
 * Declares one method that supplies a given InitialAssessmentActivity with its dependencies.
 */
package com.cyvafen.initialassessment;

public interface InitialAssessmentActivity_GeneratedInjector {
  void injectInitialAssessmentActivity(InitialAssessmentActivity initialAssessmentActivity);
}
