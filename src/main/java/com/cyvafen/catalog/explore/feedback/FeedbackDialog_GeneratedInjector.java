/*
 * Contract with one void method that accepts a FeedbackDialog to inject.
 */
package com.cyvafen.catalog.explore.feedback;

public interface FeedbackDialog_GeneratedInjector {
  void injectFeedbackDialog(FeedbackDialog feedbackDialog);
}
