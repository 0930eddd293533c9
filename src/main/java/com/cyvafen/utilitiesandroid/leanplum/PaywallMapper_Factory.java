/*
 * Dagger factory that builds a PaywallMapper from an event logger and a user-experience helper. It
 * holds one Provider for each dependency. Each get call takes one value from each provider, logger
 * first, and passes both to newInstance, so a new mapper is built per call.
 */
package com.cyvafen.utilitiesandroid.leanplum;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallMapper_Factory implements Factory<PaywallMapper> {
  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  public PaywallMapper_Factory(Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
  }

  @Override
  public PaywallMapper get() {
    return newInstance(eventLoggerProvider.get(), userExperienceHelperProvider.get());
  }

  public static PaywallMapper_Factory create(Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    return new PaywallMapper_Factory(eventLoggerProvider, userExperienceHelperProvider);
  }

  /**
   * Builds the mapper straight from values the caller already holds, with no providers involved.
   */
  public static PaywallMapper newInstance(IEventLogger eventLogger,
      UserExperienceHelper userExperienceHelper) {
    return new PaywallMapper(eventLogger, userExperienceHelper);
  }
}
