/*
 * Declares a single method that receives a CoachFeedbackFragment so its dependencies can be filled
 * in.
 */
package com.cyvafen.catalog.v2.masterclasses.feedback;

public interface CoachFeedbackFragment_GeneratedInjector {
  void injectCoachFeedbackFragment(CoachFeedbackFragment coachFeedbackFragment);
}
