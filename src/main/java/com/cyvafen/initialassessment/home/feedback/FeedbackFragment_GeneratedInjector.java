/*
 * Declares one method that fills a FeedbackFragment's dependencies.
 */
package com.cyvafen.initialassessment.home.feedback;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
