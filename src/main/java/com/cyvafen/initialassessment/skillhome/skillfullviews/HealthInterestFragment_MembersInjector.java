/*
 * Writes an event logger and a presenter directly into a fragment's fields, one per static call,
 * without checking either value or keeping any state.
 */
package com.cyvafen.initialassessment.skillhome.skillfullviews;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.healthinterests.HealthInterestsPresenter;

public final class HealthInterestFragment_MembersInjector {
  public static void injectEventLogger(
      HealthInterestFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectPresenter(
      HealthInterestFragment instance, HealthInterestsPresenter presenter) {
    instance.presenter = presenter;
  }
}
