/*
 * Static helpers that write an already-built presenter and event logger straight into a
 * HealthInterestsActivity's fields, overwriting any earlier value.
 */
package com.cyvafen.healthinterests;

import com.cyvafen.analytics.IEventLogger;

public final class HealthInterestsActivity_MembersInjector {
  public static void injectPresenter(HealthInterestsActivity instance,
      HealthInterestsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventLogger(HealthInterestsActivity instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
