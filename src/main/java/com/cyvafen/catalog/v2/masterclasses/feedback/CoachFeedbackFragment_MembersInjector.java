/*
 * Stores the given FeedbackEventBus reference in the fragment's field without checking it, so null
 * is accepted.
 */
package com.cyvafen.catalog.v2.masterclasses.feedback;

public final class CoachFeedbackFragment_MembersInjector {
  public static void injectFeedbackEventBus(CoachFeedbackFragment instance,
      FeedbackEventBus feedbackEventBus) {
    instance.feedbackEventBus = feedbackEventBus;
  }
}
