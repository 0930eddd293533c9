/*
 * Dagger factory for PremiumProcessMapper, which takes the same two dependencies as PaywallMapper:
 * an event logger and a user-experience helper. create only wraps the two providers, and nothing
 * is resolved until get. get asks each provider for a value once per call and builds a new mapper
 * through newInstance.
 */
package com.cyvafen.utilitiesandroid.leanplum;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.utilities.helper.UserExperienceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumProcessMapper_Factory implements Factory<PremiumProcessMapper> {
  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<UserExperienceHelper> userExperienceHelperProvider;

  public PremiumProcessMapper_Factory(Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.userExperienceHelperProvider = userExperienceHelperProvider;
  }

  @Override
  public PremiumProcessMapper get() {
    // Provider values are passed in the constructor's parameter order, logger first and helper
    // second.
    return newInstance(eventLoggerProvider.get(), userExperienceHelperProvider.get());
  }

  public static PremiumProcessMapper_Factory create(Provider<IEventLogger> eventLoggerProvider,
      Provider<UserExperienceHelper> userExperienceHelperProvider) {
    return new PremiumProcessMapper_Factory(eventLoggerProvider, userExperienceHelperProvider);
  }

  /**
   * Constructs the mapper directly from already-resolved dependencies.
   */
  public static PremiumProcessMapper newInstance(IEventLogger eventLogger,
      UserExperienceHelper userExperienceHelper) {
    return new PremiumProcessMapper(eventLogger, userExperienceHelper);
  }
}
